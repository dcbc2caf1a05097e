/*
 * Maps one stock to the xUtils table StockVo: code, name, deal type, the strings stockChars and
 * stockChar, an option flag and an int primary key. Each annotated field is stored in the column
 * of the same name and read back through plain accessors.
 */
package com.wb.wbpoi3.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "StockVo")
public class StockVo {
    @Column(name = "stockCode")
    private String stockCode ;
    @Column(name = "stockChars")
    private String stockChars ;
    @Column(name = "stockName")
    private String stockName ;
    @Column(name = "stockDealType")
    private String stockDealType ;
    /**
     * A separate column from stockChars above; the two are set independently, and the class does
     * not derive one from the other.
     */
    @Column(name = "stockChar")
    private String stockChar ;
    /**
     * The primary key; the ORM identifies rows by it rather than by stockCode, so two rows may
     * share a code.
     */
    @Column(isId = true,name = "id")
    private int id ;

    @Column(name = "stockOptionFlag")
    private String stockOptionFlag ;

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockChars() {
        return stockChars;
    }

    public void setStockChars(String stockChars) {
        this.stockChars = stockChars;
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

    public String getStockChar() {
        return stockChar;
    }

    public void setStockChar(String stockChar) {
        this.stockChar = stockChar;
    }

    @Override
    public String toString() {
        // Starts with id and omits stockOptionFlag, so the flag never shows in this output.
        return "StockVo{" +
                "id=" + id +
                ", stockCode='" + stockCode + '\'' +
                ", stockChars='" + stockChars + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", stockChar='" + stockChar + '\'' +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStockOptionFlag() {
        return stockOptionFlag;
    }

    public void setStockOptionFlag(String stockOptionFlag) {
        this.stockOptionFlag = stockOptionFlag;
    }
}
