/*
 * Holds one shareholder entry as four mutable Strings, set and read through plain accessors with
 * no checks. The class has no collection of its own, so several holders need several instances.
 */
package com.wb.wbpoi3.entity;

/*
    个股详情-F10 -股东信息  shareHolderInfo
 */
public class F10StockShareListVo {
    private String shareHolderNum;
    private String shareHolderName;
    /**
     * The rate stays text with no numeric range or percent format checked. Callers that compare or
     * sort rates must parse them first, since string order differs from number order; for example
     * "9" sorts after "10".
     */
    private String shareHolderRate;
    private String shareHolderChangeInfo;

    public String getShareHolderNum() {
        return shareHolderNum;
    }

    public void setShareHolderNum(String shareHolderNum) {
        this.shareHolderNum = shareHolderNum;
    }

    public String getShareHolderName() {
        return shareHolderName;
    }

    public void setShareHolderName(String shareHolderName) {
        this.shareHolderName = shareHolderName;
    }

    public String getShareHolderRate() {
        return shareHolderRate;
    }

    public void setShareHolderRate(String shareHolderRate) {
        this.shareHolderRate = shareHolderRate;
    }

    public String getShareHolderChangeInfo() {
        return shareHolderChangeInfo;
    }

    public void setShareHolderChangeInfo(String shareHolderChangeInfo) {
        this.shareHolderChangeInfo = shareHolderChangeInfo;
    }

    /**
     * Prints all four fields in field order; an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "F10StockShareListVo{" +
                "shareHolderNum='" + shareHolderNum + '\'' +
                ", shareHolderName='" + shareHolderName + '\'' +
                ", shareHolderRate='" + shareHolderRate + '\'' +
                ", shareHolderChangeInfo='" + shareHolderChangeInfo + '\'' +
                '}';
    }
}
