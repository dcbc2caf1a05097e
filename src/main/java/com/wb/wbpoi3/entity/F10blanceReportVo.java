/*
 * Holds ten financial figures as independent Strings, each set and read through plain accessors
 * with no parsing or checking. Callers fill fields in any order, and any field not set stays null.
 */
package com.wb.wbpoi3.entity;

/*
    个股详情-F10    资产负债表
 */
public class F10blanceReportVo {
    /**
     * None of these values is converted to a number here. The class computes no relation among
     * them, so a total such as zctj is stored as given, not summed from the other fields.
     */
    private String jzcsyl;//净资产收益率(%)
    private String mgjzc;//每股净资产
    private String fldfz;//非流动负债
    private String fldzc;//非流动资产
    private String gdqy;//股东权益
    private String fzhj;//负债合计
    private String nbmc;//年报名称
    private String zctj;//资产总计
    private String ldzc;//流动资产
    private String ldfz;//流动负债

    public String getJzcsyl() {
        return jzcsyl;
    }

    public void setJzcsyl(String jzcsyl) {
        this.jzcsyl = jzcsyl;
    }

    public String getMgjzc() {
        return mgjzc;
    }

    public void setMgjzc(String mgjzc) {
        this.mgjzc = mgjzc;
    }

    public String getFldfz() {
        return fldfz;
    }

    public void setFldfz(String fldfz) {
        this.fldfz = fldfz;
    }

    public String getFldzc() {
        return fldzc;
    }

    public void setFldzc(String fldzc) {
        this.fldzc = fldzc;
    }

    public String getGdqy() {
        return gdqy;
    }

    public void setGdqy(String gdqy) {
        this.gdqy = gdqy;
    }

    public String getFzhj() {
        return fzhj;
    }

    public void setFzhj(String fzhj) {
        this.fzhj = fzhj;
    }

    /**
     * nbmc is stored exactly like the numeric fields, as an unchecked String.
     */
    public String getNbmc() {
        return nbmc;
    }

    public void setNbmc(String nbmc) {
        this.nbmc = nbmc;
    }


    public String getZctj() {
        return zctj;
    }

    public void setZctj(String zctj) {
        this.zctj = zctj;
    }

    public String getLdzc() {
        return ldzc;
    }

    public void setLdzc(String ldzc) {
        this.ldzc = ldzc;
    }

    public String getLdfz() {
        return ldfz;
    }

    public void setLdfz(String ldfz) {
        this.ldfz = ldfz;
    }

    /**
     * Prints all ten fields in declaration order by concatenation; a null value appears as 'null'
     * in quotes, the same as the string "null".
     */
    @Override
    public String toString() {
        return "F10blanceReportVo{" +
                "jzcsyl='" + jzcsyl + '\'' +
                ", mgjzc='" + mgjzc + '\'' +
                ", fldfz='" + fldfz + '\'' +
                ", fldzc='" + fldzc + '\'' +
                ", gdqy='" + gdqy + '\'' +
                ", fzhj='" + fzhj + '\'' +
                ", nbmc='" + nbmc + '\'' +
                ", zctj='" + zctj + '\'' +
                ", ldzc='" + ldzc + '\'' +
                ", ldfz='" + ldfz + '\'' +
                '}';
    }
}
