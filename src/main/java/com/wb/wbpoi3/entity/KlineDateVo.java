/*
 * Holds one record made of a String shiJian, four float values and an int chengJiaoLiang, each
 * with a plain getter and setter and no validation.
 */
package com.wb.wbpoi3.entity;

public class KlineDateVo {

    private String  shiJian;
    /**
     * Unset floats default to 0.0 and the int to 0, so an unset value cannot be told apart from a
     * real zero.
     */
    private float kaiPanJia;
    private float shouPanJia;
    private float zuiGaoJia;
    private float zuiDiJia;
    /**
     * An int holds at most 2,147,483,647, so larger values have to be narrowed by the caller
     * before the setter can take them.
     */
    private int  chengJiaoLiang;

    public String getShiJian() {
        return shiJian;
    }

    public void setShiJian(String shiJian) {
        this.shiJian = shiJian;
    }

    public float getKaiPanJia() {
        return kaiPanJia;
    }

    /**
     * A float keeps about seven significant digits: 1234567.89f is stored as 1234567.875 and
     * prints as 1234567.9.
     */
    public void setKaiPanJia(float kaiPanJia) {
        this.kaiPanJia = kaiPanJia;
    }

    public float getShouPanJia() {
        return shouPanJia;
    }

    public void setShouPanJia(float shouPanJia) {
        this.shouPanJia = shouPanJia;
    }

    public float getZuiGaoJia() {
        return zuiGaoJia;
    }

    public void setZuiGaoJia(float zuiGaoJia) {
        this.zuiGaoJia = zuiGaoJia;
    }

    public float getZuiDiJia() {
        return zuiDiJia;
    }

    public void setZuiDiJia(float zuiDiJia) {
        this.zuiDiJia = zuiDiJia;
    }

    public int getChengJiaoLiang() {
        return chengJiaoLiang;
    }

    public void setChengJiaoLiang(int chengJiaoLiang) {
        this.chengJiaoLiang = chengJiaoLiang;
    }

    @Override
    public String toString() {
        return "KlineDateVo{" +
                "shiJian='" + shiJian + '\'' +
                ", kaiPanJia=" + kaiPanJia +
                ", shouPanJia=" + shouPanJia +
                ", zuiGaoJia=" + zuiGaoJia +
                ", zuiDiJia=" + zuiDiJia +
                ", chengJiaoLiang=" + chengJiaoLiang +
                '}';
    }
}
