/*
 * Holds the header settings of one module as six Strings with plain accessors and no checks.
 * HomeModuleListVo pairs one of these with the module's content blocks.
 */
package com.wb.wbpoi3.entity;

/*
    首页模块_头部节点实体
 */
public class HomeModuleHeadVo {
    /**
     * The allowed codes appear only in the comment. The setter accepts any String, so readers must
     * handle unknown or null values themselves.
     */
    private String moduleShowMoreFlag;//是否显示更多 0不显示 1显示star  2显示qiehuan
    private String moduleType;//模块类型ID
    private String moduleName;//模块名称
    private String moduleShowHeadFlag;//模块左侧样式  0竖长条，1小蓝点
    private String moduleIcon;//模块Icon
    /**
     * Stored as one raw String; the semicolon-separated entries shown in the comment are not split
     * or parsed here.
     */
    private String moduleShowStyle;//模块样式；16*1;17*1;18*1;19*1;20*1;21*1;

    public String getModuleShowMoreFlag() {
        return moduleShowMoreFlag;
    }

    public void setModuleShowMoreFlag(String moduleShowMoreFlag) {
        this.moduleShowMoreFlag = moduleShowMoreFlag;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleShowHeadFlag() {
        return moduleShowHeadFlag;
    }

    public void setModuleShowHeadFlag(String moduleShowHeadFlag) {
        this.moduleShowHeadFlag = moduleShowHeadFlag;
    }

    public String getModuleIcon() {
        return moduleIcon;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public String getModuleShowStyle() {
        return moduleShowStyle;
    }

    public void setModuleShowStyle(String moduleShowStyle) {
        this.moduleShowStyle = moduleShowStyle;
    }

    /**
     * Prints all six fields in field order; unset ones show as 'null'.
     */
    @Override
    public String toString() {
        return "HomeModuleHeadVo{" +
                "moduleShowMoreFlag='" + moduleShowMoreFlag + '\'' +
                ", moduleType='" + moduleType + '\'' +
                ", moduleName='" + moduleName + '\'' +
                ", moduleShowHeadFlag='" + moduleShowHeadFlag + '\'' +
                ", moduleIcon='" + moduleIcon + '\'' +
                ", moduleShowStyle='" + moduleShowStyle + '\'' +
                '}';
    }
}
