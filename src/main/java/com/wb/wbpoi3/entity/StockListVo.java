/*
 * Maps one stock row onto the xUtils table StockListVo, so each annotated field becomes a column
 * of the same name and the int id is the primary key. Market values are held as strings, and a
 * boolean selection flag is stored alongside them. The same rows can therefore be saved, reloaded
 * and shown with their selected state.
 */
package com.wb.wbpoi3.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "StockListVo")
public class StockListVo {
    @Column(name = "stockCode")
    private  String  stockCode ;
    /**
     * The blank line below does not detach this annotation; it still applies to the ZhangFu field.
     */
    @Column(name = "ZhangFu")

    private  String  ZhangFu ;
    @Column(name = "stockName")
    private  String  stockName ;
    @Column(name = "stockDealType")
    private  String  stockDealType ;
    @Column(name = "ZuiXinJia")
    private  String  ZuiXinJia ;
    @Column(name = "stockIndex")
    private  String  stockIndex ;
    @Column(name = "stockId")
    private  String  stockId ;
    @Column(name = "ZhangDie")
    private  String  ZhangDie ;
    @Column(name = "uuid")
    private  String  uuid ;
    @Column(name = "ChengJiaoEStr")
    private  String  ChengJiaoEStr ;
    /**
     * Marked as the id column, so the ORM keys rows by this value rather than by stockCode or
     * uuid; nothing here prevents two rows from sharing a code.
     */
    @Column(isId = true ,name = "id")
    private int id ;
    /**
     * Mapped like the other columns, so the selection state is written whenever the row is saved.
     */
    @Column(name = "isSelect")
    private boolean isSelect ;

    public String getChengJiaoEStr() {
        return ChengJiaoEStr;
    }

    /**
     * The parameter differs from the field only in case, which lets the bare assignment reach the
     * field; renaming the parameter to ChengJiaoEStr would make it assign to itself.
     */
    public void setChengJiaoEStr(String chengJiaoEStr) {
        ChengJiaoEStr = chengJiaoEStr;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getZhangFu() {
        return ZhangFu;
    }

    public void setZhangFu(String zhangFu) {
        ZhangFu = zhangFu;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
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

    public void setZuiXinJia(String zuiXinJia) {
        ZuiXinJia = zuiXinJia;
    }

    public String getStockIndex() {
        return stockIndex;
    }

    public void setStockIndex(String stockIndex) {
        this.stockIndex = stockIndex;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getZhangDie() {
        return ZhangDie;
    }

    public void setZhangDie(String zhangDie) {
        ZhangDie = zhangDie;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Prints the stock values and uuid but leaves out id, isSelect and ChengJiaoEStr.
        return "StockListVo{" +
                "stockCode='" + stockCode + '\'' +
                ", ZhangFu='" + ZhangFu + '\'' +
                ", stockName='" + stockName + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", ZuiXinJia='" + ZuiXinJia + '\'' +
                ", stockIndex='" + stockIndex + '\'' +
                ", stockId='" + stockId + '\'' +
                ", ZhangDie='" + ZhangDie + '\'' +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
