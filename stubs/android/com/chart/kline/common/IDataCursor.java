// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.common;

/** A chart showing a window (display from, display number) of its data. */
public interface IDataCursor {
}
