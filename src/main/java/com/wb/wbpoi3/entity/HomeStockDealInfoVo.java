/*
 * Holds a list of HomeStockDealListVo entries and a separate count String, with plain accessors
 * and no checks.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
    首页导航提示（时间段内 利好利空个股数量，融资 融券 新股 交易时间）
 */
public class HomeStockDealInfoVo {
    private List<HomeStockDealListVo> stockDealList;
    /**
     * Set separately from stockDealList; nothing keeps it equal to the list's size.
     */
    private String stockDealNum;


    public List<HomeStockDealListVo> getStockDealList() {
        return stockDealList;
    }

    public void setStockDealList(List<HomeStockDealListVo> stockDealList) {
        this.stockDealList = stockDealList;
    }

    public String getStockDealNum() {
        return stockDealNum;
    }

    public void setStockDealNum(String stockDealNum) {
        this.stockDealNum = stockDealNum;
    }

    @Override
    public String toString() {
        // The printed label is HomeStockDealInfo, not the class name, so searching output for
        // HomeStockDealInfoVo will not match it.
        return "HomeStockDealInfo{" +
                "stockDealList=" + stockDealList +
                ", stockDealNum='" + stockDealNum + '\'' +
                '}';
    }
}
