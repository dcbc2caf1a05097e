/*
 * Groups the pieces of one F10 view of a stock into a single holder: a list of event entries, one
 * info object, one share-info object, a list of share entries, and the string bbStr. Each part is
 * set and read on its own through its accessor pair. Nothing here checks that the parts belong
 * together or that any of them is non-null.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class StockF10 {
    private String bbStr;
    private  List<F10StockEventListVo> stockEventList ;
    private  F10StockInfoVo stockInfo ;
    private  F10stockShareInfoVo stockShareInfo;
    private List<F10StockShareListVo> stockShareList ;

    public List<F10StockEventListVo> getStockEventList() {
        return stockEventList;
    }

    public void setStockEventList(List<F10StockEventListVo> stockEventList) {
        this.stockEventList = stockEventList;
    }

    public F10StockInfoVo getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(F10StockInfoVo stockInfo) {
        this.stockInfo = stockInfo;
    }

    public F10stockShareInfoVo getStockShareInfo() {
        return stockShareInfo;
    }

    public void setStockShareInfo(F10stockShareInfoVo stockShareInfo) {
        this.stockShareInfo = stockShareInfo;
    }

    public List<F10StockShareListVo> getStockShareList() {
        return stockShareList;
    }

    public void setStockShareList(List<F10StockShareListVo> stockShareList) {
        this.stockShareList = stockShareList;
    }

    public String getBbStr() {
        return bbStr;
    }

    public void setBbStr(String bbStr) {
        this.bbStr = bbStr;
    }

    @Override
    public String toString() {
        // Prints the four nested parts in declaration order; bbStr is not included, so it never
        // appears in this output.
        return "StockF10{" +
                "stockEventList=" + stockEventList +
                ", stockInfo=" + stockInfo +
                ", stockShareInfo=" + stockShareInfo +
                ", stockShareList=" + stockShareList +
                '}';
    }
}
