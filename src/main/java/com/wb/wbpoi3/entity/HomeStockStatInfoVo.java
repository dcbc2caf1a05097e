/*
 * Groups eight String values, seven counters and a stat time, for a summary, each exposed by a
 * getter and setter that store and return the value unchanged. There is no shared state beyond the
 * fields and no required call order. Nothing checks that the counts add up to totalStockNum, and
 * unset fields remain null.
 */
package com.wb.wbpoi3.entity;

public class HomeStockStatInfoVo {
    /**
     * Counts are strings, so a value such as "1,024" or an empty string is kept exactly as given;
     * converting them to numbers is the caller's job.
     */
    private String todayStockNum;
    /**
     * stockStatTime is free text as well; no date format is enforced here.
     */
    private String stockStatTime;
    private String applyStockNum;
    private String brokerStockNum;
    private String todayStockConvertNum;
    private String todayBrokerStockNum;
    private String agreementStockNum;
    private String totalStockNum;

    public String getTodayStockNum() {
        return todayStockNum;
    }

    public void setTodayStockNum(String todayStockNum) {
        this.todayStockNum = todayStockNum;
    }

    public String getStockStatTime() {
        return stockStatTime;
    }

    public void setStockStatTime(String stockStatTime) {
        this.stockStatTime = stockStatTime;
    }

    public String getApplyStockNum() {
        return applyStockNum;
    }

    public void setApplyStockNum(String applyStockNum) {
        this.applyStockNum = applyStockNum;
    }

    public String getBrokerStockNum() {
        return brokerStockNum;
    }

    public void setBrokerStockNum(String brokerStockNum) {
        this.brokerStockNum = brokerStockNum;
    }

    public String getTodayStockConvertNum() {
        return todayStockConvertNum;
    }

    public void setTodayStockConvertNum(String todayStockConvertNum) {
        this.todayStockConvertNum = todayStockConvertNum;
    }

    public String getTodayBrokerStockNum() {
        return todayBrokerStockNum;
    }

    public void setTodayBrokerStockNum(String todayBrokerStockNum) {
        this.todayBrokerStockNum = todayBrokerStockNum;
    }

    public String getAgreementStockNum() {
        return agreementStockNum;
    }

    public void setAgreementStockNum(String agreementStockNum) {
        this.agreementStockNum = agreementStockNum;
    }

    public String getTotalStockNum() {
        return totalStockNum;
    }

    public void setTotalStockNum(String totalStockNum) {
        this.totalStockNum = totalStockNum;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order, each single-quoted, under the
        // HomeStockStatInfo label.
        return "HomeStockStatInfo{" +
                "todayStockNum='" + todayStockNum + '\'' +
                ", stockStatTime='" + stockStatTime + '\'' +
                ", applyStockNum='" + applyStockNum + '\'' +
                ", brokerStockNum='" + brokerStockNum + '\'' +
                ", todayStockConvertNum='" + todayStockConvertNum + '\'' +
                ", todayBrokerStockNum='" + todayBrokerStockNum + '\'' +
                ", agreementStockNum='" + agreementStockNum + '\'' +
                ", totalStockNum='" + totalStockNum + '\'' +
                '}';
    }
}
