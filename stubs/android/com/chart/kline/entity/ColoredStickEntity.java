// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.entity;

public class ColoredStickEntity implements IStickEntity {

    private final double high;
    private final double low;
    private final String date;
    private final int color;

    public ColoredStickEntity(double high, double low, String date, int color) {
        this.high = high;
        this.low = low;
        this.date = date;
        this.color = color;
    }

    @Override
    public double getHigh() {
        return high;
    }

    @Override
    public double getLow() {
        return low;
    }

    @Override
    public String getDate() {
        return date;
    }

    public int getColor() {
        return color;
    }
}
