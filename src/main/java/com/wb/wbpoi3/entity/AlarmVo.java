/*
 * Holds one price alert: the change rate, the high and low price thresholds, an enable flag and
 * the StockListVo it belongs to. Numbers are kept as text, so callers parse them. Fields have no
 * defaults, so unset ones are null.
 */
package com.wb.wbpoi3.entity;

public class AlarmVo {
    private String rateNum; //股票涨跌幅
    private String alertFlag; //	预警启用标识
    private String risePrice; //高于价格预警
    private String fallPrice; //低于价格预警

    public String getRateNum() {
        return rateNum;
    }

    public void setRateNum(String rateNum) {
        this.rateNum = rateNum;
    }

    public String getAlertFlag() {
        return alertFlag;
    }

    public void setAlertFlag(String alertFlag) {
        this.alertFlag = alertFlag;
    }

    public String getRisePrice() {
        return risePrice;
    }

    public void setRisePrice(String risePrice) {
        this.risePrice = risePrice;
    }

    public String getFallPrice() {
        return fallPrice;
    }

    public void setFallPrice(String fallPrice) {
        this.fallPrice = fallPrice;
    }

    public StockListVo getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(StockListVo stockInfo) {
        this.stockInfo = stockInfo;
    }

    private StockListVo stockInfo;
}
