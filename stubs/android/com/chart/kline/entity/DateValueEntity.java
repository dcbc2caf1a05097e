// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.entity;

/** One point of a line; a point with isDisplay false is not drawn. */
public class DateValueEntity {

    private float value;
    private String date;
    private boolean isDisplay = true;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }
}
