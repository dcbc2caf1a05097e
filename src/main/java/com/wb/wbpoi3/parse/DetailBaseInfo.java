/*
 * One row of the stock detail table: a title label and its value, both plain strings.
 */
package com.wb.wbpoi3.parse;

/*
 * 个股详情表格的一项
 * */
public class DetailBaseInfo {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
