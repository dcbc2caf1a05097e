/*
 * Holds the figures of one deal as nine strings: its time, money amount, process, overflow ratio,
 * share number, price, PE, target and update time. Every value is copied in and out without
 * parsing, so formats and units are whatever the source supplied.
 */
package com.wb.wbpoi3.entity;

public class StockUpVo {
    private  String dealTime ;
    private  String dealMoneyNum ;
    private  String dealProcess ;
    /**
     * Kept as text, so no range or percent format is enforced; a caller doing arithmetic must
     * parse it and handle a null or malformed value.
     */
    private  String dealOverflowRatio ;
    private  String dealShareNum ;
    private  String dealPrice ;
    private  String dealPE ;
    private  String dealTarget ;
    /**
     * Distinct from dealTime; the class does not relate the two or check their order.
     */
    private  String dealUpdateTime ;

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getDealMoneyNum() {
        return dealMoneyNum;
    }

    public void setDealMoneyNum(String dealMoneyNum) {
        this.dealMoneyNum = dealMoneyNum;
    }

    public String getDealProcess() {
        return dealProcess;
    }

    public void setDealProcess(String dealProcess) {
        this.dealProcess = dealProcess;
    }

    public String getDealOverflowRatio() {
        return dealOverflowRatio;
    }

    public void setDealOverflowRatio(String dealOverflowRatio) {
        this.dealOverflowRatio = dealOverflowRatio;
    }

    public String getDealShareNum() {
        return dealShareNum;
    }

    public void setDealShareNum(String dealShareNum) {
        this.dealShareNum = dealShareNum;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getDealPE() {
        return dealPE;
    }

    public void setDealPE(String dealPE) {
        this.dealPE = dealPE;
    }

    public String getDealTarget() {
        return dealTarget;
    }

    public void setDealTarget(String dealTarget) {
        this.dealTarget = dealTarget;
    }

    public String getDealUpdateTime() {
        return dealUpdateTime;
    }

    public void setDealUpdateTime(String dealUpdateTime) {
        this.dealUpdateTime = dealUpdateTime;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, each between single quotes.
        return "StockUpVo{" +
                "dealTime='" + dealTime + '\'' +
                ", dealMoneyNum='" + dealMoneyNum + '\'' +
                ", dealProcess='" + dealProcess + '\'' +
                ", dealOverflowRatio='" + dealOverflowRatio + '\'' +
                ", dealShareNum='" + dealShareNum + '\'' +
                ", dealPrice='" + dealPrice + '\'' +
                ", dealPE='" + dealPE + '\'' +
                ", dealTarget='" + dealTarget + '\'' +
                ", dealUpdateTime='" + dealUpdateTime + '\'' +
                '}';
    }
}
