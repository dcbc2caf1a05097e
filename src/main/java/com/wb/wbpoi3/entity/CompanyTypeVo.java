/*
 * xUtils table row for CompanyTypeVo, with an int primary key id and the companyType and
 * companyTypeName strings as columns. MemberInfoVo holds two fields with these same names.
 */
package com.wb.wbpoi3.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/*
 * 公司类型
 * */
@Table(name = "CompanyTypeVo")
public class CompanyTypeVo {
    @Column(isId = true, name = "id")
    private int id;
    @Column(name = "companyType")
    private String companyType;
    @Column(name = "companyTypeName")
    private String companyTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }
}
