/*
 * Describes one content block within a module, held as a group id, icon, flag, name, display style
 * and count, a list of StockListVo items, and ad url, name and picture. HomeModuleListVo keeps a
 * list of these blocks, so each instance is the level of the HomeModuleInfoVo tree just above the
 * stock items. All members are plain accessors with no checks, and unset fields stay null.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
    首页模块_内容块节点实体
 */
public class HomeModuleContentListVo {
    private String stockModuleId;//所属模块id
    private String stockListCatIcon;//个股分组icon
    private String stockListCatFlag;//个股分组ID
    private String stockListCatName;//个股分组名称
    /**
     * Kept as a String set independently of stockList. Nothing here compares it with
     * stockList.size(), so a caller that changes the list must update the count too.
     */
    private String stockListCount;//个股集合数量
    private String stockListCatShowColor;//个股分组显示样式
    private List<StockListVo> stockList;//个股集合
    /**
     * No rule links the three ad fields to the stock group fields; since nothing is checked, a
     * block may carry either set, both or neither.
     */
    private String moduleAdUrl;
    private String moduleAdName;
    private String moduleAdPicture;

    public String getStockModuleId() {
        return stockModuleId;
    }

    public void setStockModuleId(String stockModuleId) {
        this.stockModuleId = stockModuleId;
    }

    public String getStockListCatIcon() {
        return stockListCatIcon;
    }

    public void setStockListCatIcon(String stockListCatIcon) {
        this.stockListCatIcon = stockListCatIcon;
    }

    public String getStockListCatFlag() {
        return stockListCatFlag;
    }

    public void setStockListCatFlag(String stockListCatFlag) {
        this.stockListCatFlag = stockListCatFlag;
    }

    public String getStockListCatName() {
        return stockListCatName;
    }

    public void setStockListCatName(String stockListCatName) {
        this.stockListCatName = stockListCatName;
    }

    public String getStockListCatShowColor() {
        return stockListCatShowColor;
    }

    public void setStockListCatShowColor(String stockListCatShowColor) {
        this.stockListCatShowColor = stockListCatShowColor;
    }

    /**
     * Returns the stored list reference, so changes made through the result alter this block; the
     * setter likewise keeps the caller's reference.
     */
    public List<StockListVo> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockListVo> stockList) {
        this.stockList = stockList;
    }

    public String getModuleAdUrl() {
        return moduleAdUrl;
    }

    public void setModuleAdUrl(String moduleAdUrl) {
        this.moduleAdUrl = moduleAdUrl;
    }

    public String getModuleAdName() {
        return moduleAdName;
    }

    public void setModuleAdName(String moduleAdName) {
        this.moduleAdName = moduleAdName;
    }

    public String getModuleAdPicture() {
        return moduleAdPicture;
    }

    public void setModuleAdPicture(String moduleAdPicture) {
        this.moduleAdPicture = moduleAdPicture;
    }

    /**
     * These accessors sit after the ad accessors rather than in field order, which has no effect
     * on behaviour.
     */
    public String getStockListCount() {
        return stockListCount;
    }

    public void setStockListCount(String stockListCount) {
        this.stockListCount = stockListCount;
    }

    /**
     * stockList is printed through List.toString, which calls each StockListVo's own toString, so
     * the output can grow long with many items.
     */
    @Override
    public String toString() {
        return "HomeModuleContentListVo{" +
                "stockModuleId='" + stockModuleId + '\'' +
                ", stockListCatIcon='" + stockListCatIcon + '\'' +
                ", stockListCatFlag='" + stockListCatFlag + '\'' +
                ", stockListCatName='" + stockListCatName + '\'' +
                ", stockListCount='" + stockListCount + '\'' +
                ", stockListCatShowColor='" + stockListCatShowColor + '\'' +
                ", stockList=" + stockList +
                ", moduleAdUrl='" + moduleAdUrl + '\'' +
                ", moduleAdName='" + moduleAdName + '\'' +
                ", moduleAdPicture='" + moduleAdPicture + '\'' +
                '}';
    }
}
