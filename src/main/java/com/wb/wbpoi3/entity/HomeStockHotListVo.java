/*
 * Carries one stock's hot-list entry as five String properties with plain getters and setters;
 * none validates or converts its argument, and unset fields stay null.
 */
package com.wb.wbpoi3.entity;

public class HomeStockHotListVo {
    /**
     * All five values, including stockAllHot and stockHotOffset, are stored as text, so any
     * numeric comparison is left to the caller.
     */
    private String stockCode;
    private String stockName;
    private String stockDealType;
    private String stockAllHot;
    private String stockHotOffset;

    public String getStockHotOffset() {
        return stockHotOffset;
    }

    public void setStockHotOffset(String stockHotOffset) {
        this.stockHotOffset = stockHotOffset;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockDealType() {
        return stockDealType;
    }

    public void setStockDealType(String stockDealType) {
        this.stockDealType = stockDealType;
    }

    public String getStockAllHot() {
        return stockAllHot;
    }

    public void setStockAllHot(String stockAllHot) {
        this.stockAllHot = stockAllHot;
    }

    @Override
    public String toString() {
        // Output begins with the label HomeStockHotList and single-quotes each listed value; a
        // null field prints as the word null.
        return "HomeStockHotList{" +
                "stockCode='" + stockCode + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", stockAllHot='" + stockAllHot + '\'' +
                '}';
    }
}
