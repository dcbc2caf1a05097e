// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.event;

public interface ITouchedIndexListener {
    void onSelectedIndexChanged(ITouchable chart, int selectedIndex);
}
