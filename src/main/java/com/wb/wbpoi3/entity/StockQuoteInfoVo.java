/*
 * Holds a market quote snapshot as nineteen strings: a quote time plus six groups of three. Each
 * group has an All value and values suffixed 1 and 2, covering share total, Liutong share total,
 * market share number, market money, market number and ZhangFu. The accessors copy values in and
 * out unchanged, so nothing here computes, parses or cross-checks them.
 */
package com.wb.wbpoi3.entity;

public class StockQuoteInfoVo {
    /**
     * No code here sums the 1 and 2 values into the All value, so a caller that updates one part
     * must also set the matching All field or the three will disagree.
     */
    private String stockShareTotalAll ;
    private String stockShareLiutongTotalAll ;
    private String stockMarketShareNum2 ;
    private String stockMarketShareNum1 ;
    private String stockMarketMoneyAll ;
    /**
     * The only field outside the All/1/2 groups; it is kept as text with no time format enforced.
     */
    private String stockQuoteTime ;
    private String stockMarketNumAll ;
    private String stockMarketNum2 ;
    private String stockMarketNum1 ;
    private String stockShareLiutongTotal1 ;
    private String stockMarketMoney1 ;
    private String stockShareLiutongTotal2 ;
    private String stockMarketMoney2 ;
    private String stockMarketShareNumAll ;
    /**
     * The parts of this group are named stockShareTotalAll1 and stockShareTotalAll2, keeping All
     * in the name, unlike stockShareLiutongTotal1 and stockShareLiutongTotal2; code that builds
     * names from a pattern must allow for both forms.
     */
    private String stockShareTotalAll1 ;
    private String stockShareTotalAll2 ;
    /**
     * These three fields start with a capital letter, so their setters assign them without this
     * and rely on the lower-case parameter name to avoid shadowing.
     */
    private String ZhangFu2 ;
    private String ZhangFu1 ;
    private String ZhangFuAll ;

    /**
     * Lists all nineteen fields in declaration order, each quoted, so a null field shows as 'null'
     * between quotes.
     */
    @Override
    public String toString() {
        return "StockQuoteInfoVo{" +
                "stockShareTotalAll='" + stockShareTotalAll + '\'' +
                ", stockShareLiutongTotalAll='" + stockShareLiutongTotalAll + '\'' +
                ", stockMarketShareNum2='" + stockMarketShareNum2 + '\'' +
                ", stockMarketShareNum1='" + stockMarketShareNum1 + '\'' +
                ", stockMarketMoneyAll='" + stockMarketMoneyAll + '\'' +
                ", stockQuoteTime='" + stockQuoteTime + '\'' +
                ", stockMarketNumAll='" + stockMarketNumAll + '\'' +
                ", stockMarketNum2='" + stockMarketNum2 + '\'' +
                ", stockMarketNum1='" + stockMarketNum1 + '\'' +
                ", stockShareLiutongTotal1='" + stockShareLiutongTotal1 + '\'' +
                ", stockMarketMoney1='" + stockMarketMoney1 + '\'' +
                ", stockShareLiutongTotal2='" + stockShareLiutongTotal2 + '\'' +
                ", stockMarketMoney2='" + stockMarketMoney2 + '\'' +
                ", stockMarketShareNumAll='" + stockMarketShareNumAll + '\'' +
                ", stockShareTotalAll1='" + stockShareTotalAll1 + '\'' +
                ", stockShareTotalAll2='" + stockShareTotalAll2 + '\'' +
                ", ZhangFu2='" + ZhangFu2 + '\'' +
                ", ZhangFu1='" + ZhangFu1 + '\'' +
                ", ZhangFuAll='" + ZhangFuAll + '\'' +
                '}';
    }

    /**
     * Each accessor pair below reads or replaces one field as is; no setter trims, validates or
     * normalises its string.
     */
    public String getStockShareTotalAll() {
        return stockShareTotalAll;
    }

    public void setStockShareTotalAll(String stockShareTotalAll) {
        this.stockShareTotalAll = stockShareTotalAll;
    }

    public String getStockShareLiutongTotalAll() {
        return stockShareLiutongTotalAll;
    }

    public void setStockShareLiutongTotalAll(String stockShareLiutongTotalAll) {
        this.stockShareLiutongTotalAll = stockShareLiutongTotalAll;
    }

    public String getStockMarketShareNum2() {
        return stockMarketShareNum2;
    }

    public void setStockMarketShareNum2(String stockMarketShareNum2) {
        this.stockMarketShareNum2 = stockMarketShareNum2;
    }

    public String getStockMarketShareNum1() {
        return stockMarketShareNum1;
    }

    public void setStockMarketShareNum1(String stockMarketShareNum1) {
        this.stockMarketShareNum1 = stockMarketShareNum1;
    }

    public String getStockMarketMoneyAll() {
        return stockMarketMoneyAll;
    }

    public void setStockMarketMoneyAll(String stockMarketMoneyAll) {
        this.stockMarketMoneyAll = stockMarketMoneyAll;
    }

    public String getStockQuoteTime() {
        return stockQuoteTime;
    }

    public void setStockQuoteTime(String stockQuoteTime) {
        this.stockQuoteTime = stockQuoteTime;
    }

    public String getStockMarketNumAll() {
        return stockMarketNumAll;
    }

    public void setStockMarketNumAll(String stockMarketNumAll) {
        this.stockMarketNumAll = stockMarketNumAll;
    }

    public String getStockMarketNum2() {
        return stockMarketNum2;
    }

    public void setStockMarketNum2(String stockMarketNum2) {
        this.stockMarketNum2 = stockMarketNum2;
    }

    public String getStockMarketNum1() {
        return stockMarketNum1;
    }

    public void setStockMarketNum1(String stockMarketNum1) {
        this.stockMarketNum1 = stockMarketNum1;
    }

    public String getStockShareLiutongTotal1() {
        return stockShareLiutongTotal1;
    }

    public void setStockShareLiutongTotal1(String stockShareLiutongTotal1) {
        this.stockShareLiutongTotal1 = stockShareLiutongTotal1;
    }

    public String getStockMarketMoney1() {
        return stockMarketMoney1;
    }

    public void setStockMarketMoney1(String stockMarketMoney1) {
        this.stockMarketMoney1 = stockMarketMoney1;
    }

    public String getStockShareLiutongTotal2() {
        return stockShareLiutongTotal2;
    }

    public void setStockShareLiutongTotal2(String stockShareLiutongTotal2) {
        this.stockShareLiutongTotal2 = stockShareLiutongTotal2;
    }

    public String getStockMarketMoney2() {
        return stockMarketMoney2;
    }

    public void setStockMarketMoney2(String stockMarketMoney2) {
        this.stockMarketMoney2 = stockMarketMoney2;
    }

    public String getStockMarketShareNumAll() {
        return stockMarketShareNumAll;
    }

    public void setStockMarketShareNumAll(String stockMarketShareNumAll) {
        this.stockMarketShareNumAll = stockMarketShareNumAll;
    }

    /**
     * Reads the first part of the stockShareTotalAll group, despite the different naming pattern
     * noted on the field.
     */
    public String getStockShareTotalAll1() {
        return stockShareTotalAll1;
    }

    public void setStockShareTotalAll1(String stockShareTotalAll1) {
        this.stockShareTotalAll1 = stockShareTotalAll1;
    }

    public String getStockShareTotalAll2() {
        return stockShareTotalAll2;
    }

    public void setStockShareTotalAll2(String stockShareTotalAll2) {
        this.stockShareTotalAll2 = stockShareTotalAll2;
    }

    public String getZhangFu2() {
        return ZhangFu2;
    }

    /**
     * Assigns the capitalised field directly; renaming the parameter to ZhangFu2 would make the
     * line assign the parameter to itself and leave the field unchanged.
     */
    public void setZhangFu2(String zhangFu2) {
        ZhangFu2 = zhangFu2;
    }

    public String getZhangFu1() {
        return ZhangFu1;
    }

    public void setZhangFu1(String zhangFu1) {
        ZhangFu1 = zhangFu1;
    }

    /**
     * Returns the All value as stored; it is never derived from ZhangFu1 and ZhangFu2.
     */
    public String getZhangFuAll() {
        return ZhangFuAll;
    }

    public void setZhangFuAll(String zhangFuAll) {
        ZhangFuAll = zhangFuAll;
    }
}
