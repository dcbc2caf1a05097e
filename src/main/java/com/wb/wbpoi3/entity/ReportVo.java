/*
 * Carries one report entry as five String fields: author, URL, info, title and add time. Each has
 * a plain getter and setter that store and return the value unchanged, and unset fields stay null.
 */
package com.wb.wbpoi3.entity;

public class ReportVo {

    private String stockReportAuthor;
    /**
     * The URL is kept as text; it is not parsed or checked.
     */
    private String stockReportUrl;
    private String stockReportInfo;
    private String stockReportTitle;
    /**
     * stockAddTime is a String, so its format is whatever the producer supplies. Comparing two
     * times as strings only works if they share one fixed-width format.
     */
    private String stockAddTime;

    public String getStockReportAuthor() {
        return stockReportAuthor;
    }

    public void setStockReportAuthor(String stockReportAuthor) {
        this.stockReportAuthor = stockReportAuthor;
    }

    public String getStockReportUrl() {
        return stockReportUrl;
    }

    public void setStockReportUrl(String stockReportUrl) {
        this.stockReportUrl = stockReportUrl;
    }

    public String getStockReportInfo() {
        return stockReportInfo;
    }

    public void setStockReportInfo(String stockReportInfo) {
        this.stockReportInfo = stockReportInfo;
    }

    public String getStockReportTitle() {
        return stockReportTitle;
    }

    public void setStockReportTitle(String stockReportTitle) {
        this.stockReportTitle = stockReportTitle;
    }

    public String getStockAddTime() {
        return stockAddTime;
    }

    public void setStockAddTime(String stockAddTime) {
        this.stockAddTime = stockAddTime;
    }

    @Override
    public String toString() {
        return "ReportVo{" +
                "stockReportAuthor='" + stockReportAuthor + '\'' +
                ", stockReportUrl='" + stockReportUrl + '\'' +
                ", stockReportInfo='" + stockReportInfo + '\'' +
                ", stockReportTitle='" + stockReportTitle + '\'' +
                ", stockAddTime='" + stockAddTime + '\'' +
                '}';
    }
}
