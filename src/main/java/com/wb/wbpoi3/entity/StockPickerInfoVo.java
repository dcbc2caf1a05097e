/*
 * Pairs one stock-list category description with the list of stock rows picked under it; both are
 * set and read separately, and the class does not check that the rows match the category.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class StockPickerInfoVo {
    private StockListCatVo stockListCat ;
    private List<StockListVo> stockPickerList ;

    public StockListCatVo getStockListCat() {
        return stockListCat;
    }

    public void setStockListCat(StockListCatVo stockListCat) {
        this.stockListCat = stockListCat;
    }

    public List<StockListVo> getStockPickerList() {
        return stockPickerList;
    }

    public void setStockPickerList(List<StockListVo> stockPickerList) {
        this.stockPickerList = stockPickerList;
    }

    @Override
    public String toString() {
        return "StockPickerInfoVo{" +
                "stockListCat=" + stockListCat +
                ", stockPickerList=" + stockPickerList +
                '}';
    }
}
