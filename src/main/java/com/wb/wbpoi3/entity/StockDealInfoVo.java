/*
 * Holds three String deal figures, stockDealPe, stockDealNum and stockDealMoneyTotal, each set and
 * read on its own with no conversion or validation.
 */
package com.wb.wbpoi3.entity;

public class StockDealInfoVo {
    /**
     * Because these are strings, values like "12.5" or "--" are stored as given; callers must
     * parse them before doing arithmetic and must handle text that is not a number.
     */
    private String stockDealPe;
    private String stockDealNum;
    private String stockDealMoneyTotal;

    public String getStockDealPe() {
        return stockDealPe;
    }

    public void setStockDealPe(String stockDealPe) {
        this.stockDealPe = stockDealPe;
    }

    public String getStockDealNum() {
        return stockDealNum;
    }

    public void setStockDealNum(String stockDealNum) {
        this.stockDealNum = stockDealNum;
    }

    public String getStockDealMoneyTotal() {
        return stockDealMoneyTotal;
    }

    public void setStockDealMoneyTotal(String stockDealMoneyTotal) {
        this.stockDealMoneyTotal = stockDealMoneyTotal;
    }

    @Override
    public String toString() {
        return "StockDealInfoVo{" +
                "stockDealPe='" + stockDealPe + '\'' +
                ", stockDealNum='" + stockDealNum + '\'' +
                ", stockDealMoneyTotal='" + stockDealMoneyTotal + '\'' +
                '}';
    }
}
