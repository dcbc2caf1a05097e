/*
 * Carries a company profile as nine independent String fields, filled through setters and read
 * through getters with no validation or parsing. Values such as the listing date and registered
 * capital stay as text in whatever format the caller supplies. Fields that are never set remain
 * null.
 */
package com.wb.wbpoi3.entity;

/*
    个股详情-F10-个股简介
 */
public class F10StockInfoVo {
    private String companyBusiness; //经营范围
    private String industryName; //所属行业
    private String companyLegalName; //法人代表
    private String provinceName; //所属地域
    private String companyName; //公司名称 gsmc
    /**
     * Shares its name with stockDealType in DetailStockInfoVo, but the two classes hold separate
     * values and nothing here links them.
     */
    private String stockDealType; //上市市场 sssc
    /**
     * Stored as a plain String, so no date format is enforced or checked.
     */
    private String stockDealDate; //上市时间
    private String brokerName; //保荐机构 bjjg
    /**
     * Kept as text, so no unit or number format is checked; a caller that needs arithmetic must
     * parse it.
     */
    private String companyRegCapital; //注册资本



    public String getCompanyBusiness() {
        return companyBusiness;
    }

    /**
     * Setters store their argument unchanged, null and empty strings included.
     */
    public void setCompanyBusiness(String companyBusiness) {
        this.companyBusiness = companyBusiness;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getCompanyLegalName() {
        return companyLegalName;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStockDealType() {
        return stockDealType;
    }

    public void setStockDealType(String stockDealType) {
        this.stockDealType = stockDealType;
    }

    public String getStockDealDate() {
        return stockDealDate;
    }

    public void setStockDealDate(String stockDealDate) {
        this.stockDealDate = stockDealDate;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getCompanyRegCapital() {
        return companyRegCapital;
    }

    public void setCompanyRegCapital(String companyRegCapital) {
        this.companyRegCapital = companyRegCapital;
    }

    /**
     * Prints all nine fields in declaration order by concatenation; a null field shows as 'null'
     * inside quotes.
     */
    @Override
    public String toString() {
        return "F10StockInfoVo{" +
                "companyBusiness='" + companyBusiness + '\'' +
                ", industryName='" + industryName + '\'' +
                ", companyLegalName='" + companyLegalName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", stockDealType='" + stockDealType + '\'' +
                ", stockDealDate='" + stockDealDate + '\'' +
                ", brokerName='" + brokerName + '\'' +
                ", companyRegCapital='" + companyRegCapital + '\'' +
                '}';
    }
}
