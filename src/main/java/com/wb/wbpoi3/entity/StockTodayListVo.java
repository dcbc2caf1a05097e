/*
 * Bean for one entry with stockCode, stockName, industryName and brokerName, all strings with
 * getters and setters only. stockCode is kept as text, so leading zeros survive and no number
 * check is made.
 */
package com.wb.wbpoi3.entity;

/*
 * 今日挂牌
 * */
public class StockTodayListVo {
    private String stockCode;
    private String stockName;
    private String industryName;
    private String brokerName;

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

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }
}
