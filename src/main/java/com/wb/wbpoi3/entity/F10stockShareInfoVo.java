/*
 * Holds one set of share-capital figures as four Strings with plain accessors and no checks.
 * Counts, totals and the date are all kept as text in whatever form the caller supplies.
 */
package com.wb.wbpoi3.entity;

/*
    个股详情-F10  股本
 */
public class F10stockShareInfoVo {
    /**
     * Same field name as in F10StockShareListVo, but this is a separate class and the two values
     * are not linked.
     */
    private String shareHolderNum;
    private String shareHolderTotal;
    private String shareHolderDate;
    private String shareHolderOutstanding;

    public String getShareHolderNum() {
        return shareHolderNum;
    }

    public void setShareHolderNum(String shareHolderNum) {
        this.shareHolderNum = shareHolderNum;
    }

    public String getShareHolderTotal() {
        return shareHolderTotal;
    }

    public void setShareHolderTotal(String shareHolderTotal) {
        this.shareHolderTotal = shareHolderTotal;
    }

    public String getShareHolderDate() {
        return shareHolderDate;
    }

    public void setShareHolderDate(String shareHolderDate) {
        this.shareHolderDate = shareHolderDate;
    }

    public String getShareHolderOutstanding() {
        return shareHolderOutstanding;
    }

    public void setShareHolderOutstanding(String shareHolderOutstanding) {
        this.shareHolderOutstanding = shareHolderOutstanding;
    }

    /**
     * Prints all four fields in field order; unset ones show as 'null'.
     */
    @Override
    public String toString() {
        return "F10stockShareInfoVo{" +
                "shareHolderNum='" + shareHolderNum + '\'' +
                ", shareHolderTotal='" + shareHolderTotal + '\'' +
                ", shareHolderDate='" + shareHolderDate + '\'' +
                ", shareHolderOutstanding='" + shareHolderOutstanding + '\'' +
                '}';
    }
}
