/*
 * Holds one row of stock deal data as seven independent String properties. Each property is set
 * and read through its own setter and getter, with no checks or conversions. Nothing ties the
 * fields together and no call order is required; any field left unset stays null.
 */
package com.wb.wbpoi3.entity;

public class HomeStockDealListVo {
    /**
     * Amounts and prices such as this one and dealPrice are kept as text, so any arithmetic or
     * sorting has to parse them first; the class never does.
     */
    private String dealMoneyNum;
    private String stockCode;
    private String stockName;
    private String stockDealType;
    private String dealUpdateTime;
    private String dealProcess;
    private String dealPrice;

    public String getDealMoneyNum() {
        return dealMoneyNum;
    }

    public void setDealMoneyNum(String dealMoneyNum) {
        this.dealMoneyNum = dealMoneyNum;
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

    public String getDealUpdateTime() {
        return dealUpdateTime;
    }

    public void setDealUpdateTime(String dealUpdateTime) {
        this.dealUpdateTime = dealUpdateTime;
    }

    public String getDealProcess() {
        return dealProcess;
    }

    public void setDealProcess(String dealProcess) {
        this.dealProcess = dealProcess;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes after its name, and an unset field appears as
        // 'null' because string concatenation turns null into the text null.
        return "HomeStockDealListVo{" +
                "dealMoneyNum='" + dealMoneyNum + '\'' +
                ", stockCode='" + stockCode + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", dealUpdateTime='" + dealUpdateTime + '\'' +
                ", dealProcess='" + dealProcess + '\'' +
                ", dealPrice='" + dealPrice + '\'' +
                '}';
    }
}
