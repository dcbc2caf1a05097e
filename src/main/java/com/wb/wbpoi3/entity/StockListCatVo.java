/*
 * Describes one stock-list category in full. Besides the icon, flag, name, show color and count
 * that StockListByCommentVo also carries, it adds info text, a picture and an update time, but it
 * has no module id. All eight values are plain strings set and read on their own, and
 * StockPickerInfoVo pairs one of these with its list of stock rows.
 */
package com.wb.wbpoi3.entity;

public class StockListCatVo {
    private  String stockListCatInfo ;
    private  String stockListCatPicture ;
    private  String stockListCatIcon ;
    private  String stockListCatFlag ;
    private  String stockListCatName ;
    private  String stockListCatShowColor ;

    /**
     * The update time stays an unparsed string, so no format is enforced and comparing two
     * categories by it would be textual unless a caller parses it first.
     */
    private  String stockListUpdateTime ;
    /**
     * Like the update time, the count is text and is not tied to the length of any stock list held
     * elsewhere.
     */
    private  String stockListCount ;

    public String getStockListCatInfo() {
        return stockListCatInfo;
    }

    public void setStockListCatInfo(String stockListCatInfo) {
        this.stockListCatInfo = stockListCatInfo;
    }

    public String getStockListCatPicture() {
        return stockListCatPicture;
    }

    public void setStockListCatPicture(String stockListCatPicture) {
        this.stockListCatPicture = stockListCatPicture;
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

    public String getStockListUpdateTime() {
        return stockListUpdateTime;
    }

    public void setStockListUpdateTime(String stockListUpdateTime) {
        this.stockListUpdateTime = stockListUpdateTime;
    }

    public String getStockListCount() {
        return stockListCount;
    }

    public void setStockListCount(String stockListCount) {
        this.stockListCount = stockListCount;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order, each quoted, so the output is a full
        // snapshot of the object.
        return "StockListCatVo{" +
                "stockListCatInfo='" + stockListCatInfo + '\'' +
                ", stockListCatPicture='" + stockListCatPicture + '\'' +
                ", stockListCatIcon='" + stockListCatIcon + '\'' +
                ", stockListCatFlag='" + stockListCatFlag + '\'' +
                ", stockListCatName='" + stockListCatName + '\'' +
                ", stockListCatShowColor='" + stockListCatShowColor + '\'' +
                ", stockListUpdateTime='" + stockListUpdateTime + '\'' +
                ", stockListCount='" + stockListCount + '\'' +
                '}';
    }
}
