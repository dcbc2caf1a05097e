// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.entity;

import java.util.List;

public class ListChartData<T> {

    private final List<T> data;

    public ListChartData(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }
}
