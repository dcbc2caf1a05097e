// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.entity;

/** One stick of a stick chart, drawn from low to high. */
public interface IStickEntity {
    double getHigh();

    double getLow();

    String getDate();
}
