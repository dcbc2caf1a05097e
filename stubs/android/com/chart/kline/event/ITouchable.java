// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.event;

/** A chart that reports its touched index. */
public interface ITouchable {
}
