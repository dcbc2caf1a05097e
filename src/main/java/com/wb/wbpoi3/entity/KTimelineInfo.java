/*
 * Bundles a list of TimesEntity items, two single TimesEntity values kept apart from the list, and
 * twenty numbered String fields in four groups of five. Every property is set and read on its own
 * through its getter and setter. Nothing checks that lastValue or newestValue also appear in the
 * list, or that the numbered fields are filled in any order. The list reference is stored and
 * returned as given, and unset fields stay null.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class KTimelineInfo {

    /**
     * lastValue and newestValue are independent of timesEntities; setting one does not update the
     * other or the list.
     */
    private TimesEntity lastValue;
    private TimesEntity newestValue;
    /**
     * Holds the caller's list itself rather than a copy; null is allowed and is what a fresh
     * instance has.
     */
    private List<TimesEntity> timesEntities;

    /**
     * The four groups sale, saleNum, buy and buyNum are plain, unrelated fields, and the code
     * keeps no link between them. A caller that fills sale1 but not saleNum1 gets saleNum1 as
     * null, with no error.
     */
    private String sale1;
    private String sale2;
    private String sale3;
    private String sale4;
    private String sale5;
    private String saleNum1;
    private String saleNum2;
    private String saleNum3;
    private String saleNum4;
    private String saleNum5;
    private String buy1;
    private String buy2;
    private String buy3;
    private String buy4;
    private String buy5;
    private String buyNum1;
    private String buyNum2;
    private String buyNum3;
    private String buyNum4;
    private String buyNum5;


    /**
     * Returns the stored list reference, so adding or removing items through the result changes
     * this object's list.
     */
    public List<TimesEntity> getTimesEntities() {
        return timesEntities;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up here.
     */
    public void setTimesEntities(List<TimesEntity> timesEntities) {
        this.timesEntities = timesEntities;
    }

    public String getSale1() {
        return sale1;
    }

    public void setSale1(String sale1) {
        this.sale1 = sale1;
    }

    public String getSale2() {
        return sale2;
    }

    public void setSale2(String sale2) {
        this.sale2 = sale2;
    }

    public String getSale3() {
        return sale3;
    }

    public void setSale3(String sale3) {
        this.sale3 = sale3;
    }

    public String getSale4() {
        return sale4;
    }

    public void setSale4(String sale4) {
        this.sale4 = sale4;
    }

    public String getSale5() {
        return sale5;
    }

    public void setSale5(String sale5) {
        this.sale5 = sale5;
    }

    public String getSaleNum1() {
        return saleNum1;
    }

    public void setSaleNum1(String saleNum1) {
        this.saleNum1 = saleNum1;
    }

    public String getSaleNum2() {
        return saleNum2;
    }

    public void setSaleNum2(String saleNum2) {
        this.saleNum2 = saleNum2;
    }

    public String getSaleNum3() {
        return saleNum3;
    }

    public void setSaleNum3(String saleNum3) {
        this.saleNum3 = saleNum3;
    }

    public String getSaleNum4() {
        return saleNum4;
    }

    public void setSaleNum4(String saleNum4) {
        this.saleNum4 = saleNum4;
    }

    public String getSaleNum5() {
        return saleNum5;
    }

    public void setSaleNum5(String saleNum5) {
        this.saleNum5 = saleNum5;
    }

    public String getBuy1() {
        return buy1;
    }

    public void setBuy1(String buy1) {
        this.buy1 = buy1;
    }

    public String getBuy2() {
        return buy2;
    }

    public void setBuy2(String buy2) {
        this.buy2 = buy2;
    }

    public String getBuy3() {
        return buy3;
    }

    public void setBuy3(String buy3) {
        this.buy3 = buy3;
    }

    public String getBuy4() {
        return buy4;
    }

    public void setBuy4(String buy4) {
        this.buy4 = buy4;
    }

    public String getBuy5() {
        return buy5;
    }

    public void setBuy5(String buy5) {
        this.buy5 = buy5;
    }

    public String getBuyNum1() {
        return buyNum1;
    }

    public void setBuyNum1(String buyNum1) {
        this.buyNum1 = buyNum1;
    }

    public String getBuyNum2() {
        return buyNum2;
    }

    public void setBuyNum2(String buyNum2) {
        this.buyNum2 = buyNum2;
    }

    public String getBuyNum3() {
        return buyNum3;
    }

    public void setBuyNum3(String buyNum3) {
        this.buyNum3 = buyNum3;
    }

    public String getBuyNum4() {
        return buyNum4;
    }

    public void setBuyNum4(String buyNum4) {
        this.buyNum4 = buyNum4;
    }

    public String getBuyNum5() {
        return buyNum5;
    }

    public void setBuyNum5(String buyNum5) {
        this.buyNum5 = buyNum5;
    }

    /**
     * May be null if never set; code reading it should check before dereferencing.
     */
    public TimesEntity getLastValue() {
        return lastValue;
    }

    public void setLastValue(TimesEntity lastValue) {
        this.lastValue = lastValue;
    }

    public TimesEntity getNewestValue() {
        return newestValue;
    }

    public void setNewestValue(TimesEntity newestValue) {
        this.newestValue = newestValue;
    }

    @Override
    public String toString() {
        // Prints the list through its own toString, which for standard lists calls each element's
        // toString. lastValue and newestValue print the same way without quotes, while the twenty
        // numbered strings are single-quoted. A null list or entity prints as null.
        return "KTimelineInfo{" +
                "timesEntities=" + timesEntities +
                ", lastValue=" + lastValue +
                ", newestValue=" + newestValue +
                ", sale1='" + sale1 + '\'' +
                ", sale2='" + sale2 + '\'' +
                ", sale3='" + sale3 + '\'' +
                ", sale4='" + sale4 + '\'' +
                ", sale5='" + sale5 + '\'' +
                ", saleNum1='" + saleNum1 + '\'' +
                ", saleNum2='" + saleNum2 + '\'' +
                ", saleNum3='" + saleNum3 + '\'' +
                ", saleNum4='" + saleNum4 + '\'' +
                ", saleNum5='" + saleNum5 + '\'' +
                ", buy1='" + buy1 + '\'' +
                ", buy2='" + buy2 + '\'' +
                ", buy3='" + buy3 + '\'' +
                ", buy4='" + buy4 + '\'' +
                ", buy5='" + buy5 + '\'' +
                ", buyNum1='" + buyNum1 + '\'' +
                ", buyNum2='" + buyNum2 + '\'' +
                ", buyNum3='" + buyNum3 + '\'' +
                ", buyNum4='" + buyNum4 + '\'' +
                ", buyNum5='" + buyNum5 + '\'' +
                '}';
    }
}
