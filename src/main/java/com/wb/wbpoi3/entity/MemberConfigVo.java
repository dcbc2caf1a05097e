/*
 * Pairs a CityListVo list with a CompanyTypeVo list. Each list is stored and returned by reference
 * with no copying, so every holder shares the same list objects.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class MemberConfigVo {
    /**
     * These fields are package-private, so classes in this package can read or replace them
     * without the setters.
     */
    List<CityListVo> cityList;
    List<CompanyTypeVo> companyTypeList;

    @Override
    public String toString() {
        return "MemberConfigVo{" +
                "cityList=" + cityList +
                ", companyTypeList=" + companyTypeList +
                '}';
    }

    public List<CityListVo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityListVo> cityList) {
        this.cityList = cityList;
    }

    public List<CompanyTypeVo> getCompanyTypeList() {
        return companyTypeList;
    }

    public void setCompanyTypeList(List<CompanyTypeVo> companyTypeList) {
        this.companyTypeList = companyTypeList;
    }
}
