/*
 * Carries the display attributes of one stock-list category tied to a module id: icon, flag, name,
 * count and show color. All of them are plain strings copied in and out by the accessors with no
 * checks.
 */
package com.wb.wbpoi3.entity;

public class StockListByCommentVo {
    private  String stockModuleId;
    private  String stockListCatIcon ;
    private  String stockListCatFlag ;
    private  String stockListCatName ;
    /**
     * The count is kept as text, so it is neither parsed nor range-checked here; callers that need
     * a number must convert it and handle non-numeric or null values themselves.
     */
    private  String stockListCount ;
    private  String stockListCatShowColor ;

    public String getStockModuleId() {
        return stockModuleId;
    }

    public void setStockModuleId(String stockModuleId) {
        this.stockModuleId = stockModuleId;
    }

    public String getStockListCatIcon() {
        return stockListCatIcon;
    }

    public void setStockListCatIcon(String stockListCatIcon) {
        this.stockListCatIcon = stockListCatIcon;
    }

    public String getStockListCatFlag() {
        return stockListCatFlag;
    }

    public void setStockListCatFlag(String stockListCatFlag) {
        this.stockListCatFlag = stockListCatFlag;
    }

    public String getStockListCatName() {
        return stockListCatName;
    }

    public void setStockListCatName(String stockListCatName) {
        this.stockListCatName = stockListCatName;
    }

    public String getStockListCatShowColor() {
        return stockListCatShowColor;
    }

    public void setStockListCatShowColor(String stockListCatShowColor) {
        this.stockListCatShowColor = stockListCatShowColor;
    }

    public String getStockListCount() {
        return stockListCount;
    }

    public void setStockListCount(String stockListCount) {
        this.stockListCount = stockListCount;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' between quotes
        // instead of failing, and every field appears in declaration order.
        return "StockListByCommentVo{" +
                "stockModuleId='" + stockModuleId + '\'' +
                ", stockListCatIcon='" + stockListCatIcon + '\'' +
                ", stockListCatFlag='" + stockListCatFlag + '\'' +
                ", stockListCatName='" + stockListCatName + '\'' +
                ", stockListCount='" + stockListCount + '\'' +
                ", stockListCatShowColor='" + stockListCatShowColor + '\'' +
                '}';
    }
}
