/*
 * Holds one point of an intraday series: a time label, a price, an average price and a volume. The
 * values are filled by one of three constructors or by the setters.
 */
package com.wb.wbpoi3.entity;

public class TimesEntity {

    private String shiJian; //时间
    private float chengJiaoJia;//成交价
    private float junJia;//均价
    private int chengJiaoLiang;//成交量
    /**
     * Stores the time argument in shiJian; all four values are taken as given, without checks.
     */
    public TimesEntity(String time, float chengJiaoJia, float junJia, int chengJiaoLiang) {
        this.shiJian = time;
        this.chengJiaoJia=chengJiaoJia;
        this.junJia=junJia;
        this.chengJiaoLiang=chengJiaoLiang;
    }
    /**
     * Leaves shiJian null and the three numbers at zero until the setters fill them.
     */
    public TimesEntity() {
    }
    /**
     * Sets only chengJiaoJia; shiJian stays null and junJia and chengJiaoLiang stay zero, so code
     * reading them gets defaults rather than data.
     */
    public TimesEntity(float close) {
        this.chengJiaoJia=close;
    }
    public String getShiJian() {
        return shiJian;
    }

    public void setShiJian(String shiJian) {
        this.shiJian = shiJian;
    }

    public float getChengJiaoJia() {
        return chengJiaoJia;
    }

    public void setChengJiaoJia(float chengJiaoJia) {
        this.chengJiaoJia = chengJiaoJia;
    }

    public float getJunJia() {
        return junJia;
    }

    public void setJunJia(float junJia) {
        this.junJia = junJia;
    }

    public int getChengJiaoLiang() {
        return chengJiaoLiang;
    }

    public void setChengJiaoLiang(int chengJiaoLiang) {
        this.chengJiaoLiang = chengJiaoLiang;
    }

    @Override
    public String toString() {
        return "TimesEntity{" +
                "shiJian='" + shiJian + '\'' +
                ", chengJiaoJia=" + chengJiaoJia +
                ", junJia=" + junJia +
                ", chengJiaoLiang=" + chengJiaoLiang +
                '}';
    }
}
