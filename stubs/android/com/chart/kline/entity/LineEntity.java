// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.entity;

import java.util.List;

/** A line of a chart. Line type 1 is drawn dashed; an area line is filled down to the bottom. */
public class LineEntity<T> {

    private String title;
    private int lineColor;
    private int lineType;
    private List<T> lineData;
    private boolean isArea;
    private int areaColor;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public List<T> getLineData() {
        return lineData;
    }

    public void setLineData(List<T> lineData) {
        this.lineData = lineData;
    }

    public boolean isArea() {
        return isArea;
    }

    public void setIsArea(boolean isArea) {
        this.isArea = isArea;
    }

    public int getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(int areaColor) {
        this.areaColor = areaColor;
    }
}
