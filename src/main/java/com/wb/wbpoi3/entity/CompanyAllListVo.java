/*
 * Maps a company record onto the CompanyAllListVo table through xUtils database annotations. Each
 * annotated field is a column whose name matches the field, and id is the key column. Plain
 * getters and setters let the database layer and callers read and fill rows.
 */
package com.wb.wbpoi3.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CompanyAllListVo")
public class CompanyAllListVo {


    /**
     * isId marks the key column; as an int, id reads 0 until it is set.
     */
    @Column(isId = true, name = "id")
    private int id;
    /**
     * Column names are plain strings, so renaming one changes the table layout, and rows stored
     * under the old name no longer map to this field.
     */
    @Column(name = "companyId")
    private String companyId;
    @Column(name = "companyName")
    private String companyName;
    @Column(name = "companyDate")
    private String companyDate;
    @Column(name = "stockIndustryId")
    private String stockIndustryId;
    @Column(name = "provinceId")
    private String provinceId;

    /**
     * Prints companyDate before companyName, which differs from the field order.
     */
    @Override
    public String toString() {
        return "CompanyAllListVo{" +
                "id=" + id +
                ", companyId='" + companyId + '\'' +
                ", companyDate='" + companyDate + '\'' +
                ", companyName='" + companyName + '\'' +
                ", stockIndustryId='" + stockIndustryId + '\'' +
                ", provinceId='" + provinceId + '\'' +
                '}';
    }

    public String getStockIndustryId() {
        return stockIndustryId;
    }

    public void setStockIndustryId(String stockIndustryId) {
        this.stockIndustryId = stockIndustryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyDate() {
        return companyDate;
    }

    public void setCompanyDate(String companyDate) {
        this.companyDate = companyDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
