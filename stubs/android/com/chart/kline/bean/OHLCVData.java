// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.bean;

/** One bar: open, high, low, close, volume and date. */
public class OHLCVData {

    private double open;
    private double high;
    private double low;
    private double close;
    private double vol;
    private String date;
    private double current;
    private double preclose;
    private double change;

    public double getOpen() {
        return open;
    }

    public void setOpen(double open) {
        this.open = open;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public double getClose() {
        return close;
    }

    public void setClose(double close) {
        this.close = close;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCurrent(double current) {
        this.current = current;
    }

    public void setPreclose(double preclose) {
        this.preclose = preclose;
    }

    public void setChange(double change) {
        this.change = change;
    }
}
