/*
 * Bean pairing a tagName with its tagInfo, both strings with plain getters and setters, null until
 * set.
 */
package com.wb.wbpoi3.entity;

/*
 * 个股标签
 * */
public class StockTagList {
    private String tagName;
    private String tagInfo;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }
}
