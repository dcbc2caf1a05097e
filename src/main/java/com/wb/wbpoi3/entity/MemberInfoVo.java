/*
 * Member profile bean of thirteen string fields, each with a plain getter and setter and no
 * checks, so every field is null until set. Three pairs keep an id or type beside its name: cityId
 * with cityName, provinceId with provinceName, and companyType with companyTypeName.
 */
package com.wb.wbpoi3.entity;

/*
 * 用户信息
 * */
public class MemberInfoVo {
    private String nickName;
    private String name;
    /**
     * cityId and cityName share their names with CityListVo fields, and setting one never updates
     * the other.
     */
    private String cityId;
    private String cityName;
    /**
     * provinceId shares its name with the CityListVo field. provinceName is a separate string that
     * the bean never derives from it.
     */
    private String provinceId;
    private String provinceName;
    private String face;
    private String title;
    private String tel;
    private String info;
    private String company;
    /**
     * companyType and companyTypeName mirror the two CompanyTypeVo columns and must be set
     * together to stay consistent.
     */
    private String companyType;
    private String companyTypeName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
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
