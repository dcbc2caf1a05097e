/*
 * Holds one stock's detail snapshot as a flat, mutable JavaBean with twenty-nine private fields,
 * each exposed through a plain getter and setter that does no validation, conversion or
 * defaulting. Every field except stockTagList is a String, so prices, volumes and ratios come in
 * and go out as text and are never parsed here. Callers fill an instance through the setters in
 * any order and read it back through the getters. Any field that is never set stays null. toString
 * renders most, but not all, of the fields.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
    个股详情---页面上方个股数据---返回实体
 */
public class DetailStockInfoVo {
    private String stockName;
    private String stockCode;
    private String stockDealType;
    /**
     * Capital-initial fields, here and KaiPanJia through LiuTongShiZhi, have getters such as
     * getZuiXinJia. JavaBeans introspection therefore names the property zuiXinJia, while toString
     * prints the field name ZuiXinJia.
     */
    private String ZuiXinJia;
    private String ZhangFu;
    private String ZhangDie;
    private String ShiJian;
    private String dealId;
    private String stockLevelType;
    private String KaiPanJia;
    private String ZuoShou;
    /**
     * ChengJiaoLiangStr and ChengJiaoLiang are separate fields with separate setters, and nothing
     * here derives one from the other. A caller that updates one must update the other itself; the
     * ChengJiaoE, ZongShiZhi and LiuTongShiZhi pairs work the same way.
     */
    private String ChengJiaoLiangStr;
    private String ChengJiaoLiang;
    private String HuanShou;
    private String ChengJiaoEStr;
    private String ChengJiaoE;
    private String ZuiGaoJia;
    private String ZuiDiJia;
    private String ShiYingLv;
    private String ZongShiZhiStr;
    private String ZongShiZhi;
    private String LiuTongShiZhiStr;
    private String LiuTongShiZhi;
    private String stockOptionFlag;
    private String stockRemark;
    private String stockId;
    /**
     * The only non-String field; it is stored as given and may be null or empty.
     */
    private List<StockTagList> stockTagList;
    /**
     * stockHotOffset and stockAllHot have accessors but are left out of toString, so they never
     * appear in its output even when set.
     */
    private String stockHotOffset;
    private String stockAllHot;

    public String getStockName() {
        return stockName;
    }

    /**
     * Like every setter in this class, stores the argument unchanged, null and empty strings
     * included, with no trimming or format check.
     */
    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockDealType() {
        return stockDealType;
    }

    public void setStockDealType(String stockDealType) {
        this.stockDealType = stockDealType;
    }

    public String getZuiXinJia() {
        return ZuiXinJia;
    }

    /**
     * Assigns the capital-initial field without this. because the lower-case parameter name does
     * not shadow it.
     */
    public void setZuiXinJia(String zuiXinJia) {
        ZuiXinJia = zuiXinJia;
    }

    public String getZhangFu() {
        return ZhangFu;
    }

    public void setZhangFu(String zhangFu) {
        ZhangFu = zhangFu;
    }

    public String getZhangDie() {
        return ZhangDie;
    }

    public void setZhangDie(String zhangDie) {
        ZhangDie = zhangDie;
    }

    public String getShiJian() {
        return ShiJian;
    }

    public void setShiJian(String shiJian) {
        ShiJian = shiJian;
    }

    public String getDealId() {
        return dealId;
    }

    public void setDealId(String dealId) {
        this.dealId = dealId;
    }

    public String getStockLevelType() {
        return stockLevelType;
    }

    public void setStockLevelType(String stockLevelType) {
        this.stockLevelType = stockLevelType;
    }

    public String getKaiPanJia() {
        return KaiPanJia;
    }

    public void setKaiPanJia(String kaiPanJia) {
        KaiPanJia = kaiPanJia;
    }

    public String getZuoShou() {
        return ZuoShou;
    }

    public void setZuoShou(String zuoShou) {
        ZuoShou = zuoShou;
    }

    public String getChengJiaoLiangStr() {
        return ChengJiaoLiangStr;
    }

    public void setChengJiaoLiangStr(String chengJiaoLiangStr) {
        ChengJiaoLiangStr = chengJiaoLiangStr;
    }

    public String getChengJiaoLiang() {
        return ChengJiaoLiang;
    }

    public void setChengJiaoLiang(String chengJiaoLiang) {
        ChengJiaoLiang = chengJiaoLiang;
    }

    public String getHuanShou() {
        return HuanShou;
    }

    public void setHuanShou(String huanShou) {
        HuanShou = huanShou;
    }

    public String getChengJiaoEStr() {
        return ChengJiaoEStr;
    }

    public void setChengJiaoEStr(String chengJiaoEStr) {
        ChengJiaoEStr = chengJiaoEStr;
    }

    public String getChengJiaoE() {
        return ChengJiaoE;
    }

    public void setChengJiaoE(String chengJiaoE) {
        ChengJiaoE = chengJiaoE;
    }

    public String getZuiGaoJia() {
        return ZuiGaoJia;
    }

    public void setZuiGaoJia(String zuiGaoJia) {
        ZuiGaoJia = zuiGaoJia;
    }

    public String getZuiDiJia() {
        return ZuiDiJia;
    }

    public void setZuiDiJia(String zuiDiJia) {
        ZuiDiJia = zuiDiJia;
    }

    public String getShiYingLv() {
        return ShiYingLv;
    }

    public void setShiYingLv(String shiYingLv) {
        ShiYingLv = shiYingLv;
    }

    public String getZongShiZhiStr() {
        return ZongShiZhiStr;
    }

    public void setZongShiZhiStr(String zongShiZhiStr) {
        ZongShiZhiStr = zongShiZhiStr;
    }

    public String getZongShiZhi() {
        return ZongShiZhi;
    }

    public void setZongShiZhi(String zongShiZhi) {
        ZongShiZhi = zongShiZhi;
    }

    public String getLiuTongShiZhiStr() {
        return LiuTongShiZhiStr;
    }

    public void setLiuTongShiZhiStr(String liuTongShiZhiStr) {
        LiuTongShiZhiStr = liuTongShiZhiStr;
    }

    public String getLiuTongShiZhi() {
        return LiuTongShiZhi;
    }

    public void setLiuTongShiZhi(String liuTongShiZhi) {
        LiuTongShiZhi = liuTongShiZhi;
    }

    public String getStockOptionFlag() {
        return stockOptionFlag;
    }

    public void setStockOptionFlag(String stockOptionFlag) {
        this.stockOptionFlag = stockOptionFlag;
    }

    public String getStockRemark() {
        return stockRemark;
    }

    public void setStockRemark(String stockRemark) {
        this.stockRemark = stockRemark;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this object's tags.
     */
    public List<StockTagList> getStockTagList() {
        return stockTagList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setStockTagList(List<StockTagList> stockTagList) {
        this.stockTagList = stockTagList;
    }

    public String getStockHotOffset() {
        return stockHotOffset;
    }

    public void setStockHotOffset(String stockHotOffset) {
        this.stockHotOffset = stockHotOffset;
    }

    public String getStockAllHot() {
        return stockAllHot;
    }

    public void setStockAllHot(String stockAllHot) {
        this.stockAllHot = stockAllHot;
    }

    /**
     * Builds the text by concatenating 27 fields. An unset field appears as 'null' in quotes, for
     * example stockName='null', which reads the same as a stored string "null". stockTagList is
     * printed without quotes through the list's own toString.
     */
    @Override
    public String toString() {
        return "DetailStockInfoVo{" +
                "stockName='" + stockName + '\'' +
                ", stockCode='" + stockCode + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", ZuiXinJia='" + ZuiXinJia + '\'' +
                ", ZhangFu='" + ZhangFu + '\'' +
                ", ZhangDie='" + ZhangDie + '\'' +
                ", ShiJian='" + ShiJian + '\'' +
                ", dealId='" + dealId + '\'' +
                ", stockLevelType='" + stockLevelType + '\'' +
                ", KaiPanJia='" + KaiPanJia + '\'' +
                ", ZuoShou='" + ZuoShou + '\'' +
                ", ChengJiaoLiangStr='" + ChengJiaoLiangStr + '\'' +
                ", ChengJiaoLiang='" + ChengJiaoLiang + '\'' +
                ", HuanShou='" + HuanShou + '\'' +
                ", ChengJiaoEStr='" + ChengJiaoEStr + '\'' +
                ", ChengJiaoE='" + ChengJiaoE + '\'' +
                ", ZuiGaoJia='" + ZuiGaoJia + '\'' +
                ", ZuiDiJia='" + ZuiDiJia + '\'' +
                ", ShiYingLv='" + ShiYingLv + '\'' +
                ", ZongShiZhiStr='" + ZongShiZhiStr + '\'' +
                ", ZongShiZhi='" + ZongShiZhi + '\'' +
                ", LiuTongShiZhiStr='" + LiuTongShiZhiStr + '\'' +
                ", LiuTongShiZhi='" + LiuTongShiZhi + '\'' +
                ", stockOptionFlag='" + stockOptionFlag + '\'' +
                ", stockRemark='" + stockRemark + '\'' +
                ", stockId='" + stockId + '\'' +
                ", stockTagList=" + stockTagList +
                '}';
    }
}
