// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.event;

import com.chart.kline.common.IDataCursor;

public interface IDisplayCursorListener {
    void onCursorChanged(IDataCursor cursor, int displayFrom, int displayNumber);
}
