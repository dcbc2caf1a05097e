/*
 * Groups a list of today's stock entries with a time, a count and an add time, all held as given
 * and exposed through plain accessors.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class StockTodayInfoVo {
    private List<StockTodayListVo> stockTodayList ;
    private String stockTodayTime ;
    /**
     * The count is separate text, not computed from stockTodayList, so it can differ from the
     * list's size unless the caller keeps the two in step.
     */
    private String stockTodayNum ;
    private String addTime ;

    public List<StockTodayListVo> getStockTodayList() {
        return stockTodayList;
    }

    public void setStockTodayList(List<StockTodayListVo> stockTodayList) {
        this.stockTodayList = stockTodayList;
    }

    public String getStockTodayTime() {
        return stockTodayTime;
    }

    public void setStockTodayTime(String stockTodayTime) {
        this.stockTodayTime = stockTodayTime;
    }

    public String getStockTodayNum() {
        return stockTodayNum;
    }

    public void setStockTodayNum(String stockTodayNum) {
        this.stockTodayNum = stockTodayNum;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @Override
    public String toString() {
        // Prints the list through each element's own toString, while the three string fields are
        // quoted.
        return "StockTodayInfoVo{" +
                "stockTodayList=" + stockTodayList +
                ", stockTodayTime='" + stockTodayTime + '\'' +
                ", stockTodayNum='" + stockTodayNum + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
