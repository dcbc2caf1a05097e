/*
 * Carries the result of an app upgrade check: force flag, version, app name, build number, update
 * link and release notes. All fields are strings without defaults, so any field not set stays
 * null.
 */
package com.wb.wbpoi3.entity;

public class AppVersionVo {
    /**
     * Held as text, so compare it with "1", not with the number 1.
     */
    private String upgradeFlag; //强制更新标识(1强制更新 0不强制更新)
    private String appVersion; //版本号
    private String upgradeName; //APP名字
    private String appBuildNum;
    private String upgradeUrl;//更新链接
    private String upgradeContent;//升级内容

    public String getUpgradeFlag() {
        return upgradeFlag;
    }

    public void setUpgradeFlag(String upgradeFlag) {
        this.upgradeFlag = upgradeFlag;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    public String getAppBuildNum() {
        return appBuildNum;
    }

    public void setAppBuildNum(String appBuildNum) {
        this.appBuildNum = appBuildNum;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getUpgradeContent() {
        return upgradeContent;
    }

    public void setUpgradeContent(String upgradeContent) {
        this.upgradeContent = upgradeContent;
    }

    /**
     * Prints every field in declaration order for logging; a null field shows as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "AppVersionVo{" +
                "upgradeFlag='" + upgradeFlag + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", upgradeName='" + upgradeName + '\'' +
                ", appBuildNum='" + appBuildNum + '\'' +
                ", upgradeUrl='" + upgradeUrl + '\'' +
                ", upgradeContent='" + upgradeContent + '\'' +
                '}';
    }
}
