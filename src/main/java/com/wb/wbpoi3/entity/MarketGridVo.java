/*
 * Bean for one grid row of four string cells, data through data4, with getters and setters only.
 * The class gives the cells no type or meaning beyond their numbered names.
 */
package com.wb.wbpoi3.entity;

/*
 * 行情统计表格的一行
 * */
public class MarketGridVo {
    private String data;
    private String data2;
    private String data3;
    private String data4;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getData3() {
        return data3;
    }

    public void setData3(String data3) {
        this.data3 = data3;
    }

    public String getData4() {
        return data4;
    }

    public void setData4(String data4) {
        this.data4 = data4;
    }
}
