/*
 * Forms the root of the module tree: a list of HomeModuleListVo entries plus a count, with plain
 * accessors. Printing it renders the whole nested tree.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
    首页模块数据
 */
public class HomeModuleInfoVo {
    /**
     * The accessors keep the moudleList spelling, so bean-based tools see the property as
     * moudleList.
     */
    private List<HomeModuleListVo> moudleList;
    /**
     * Not derived from the list's size; the caller sets both.
     */
    private String moduleNum;

    public List<HomeModuleListVo> getMoudleList() {
        return moudleList;
    }

    public void setMoudleList(List<HomeModuleListVo> moudleList) {
        this.moudleList = moudleList;
    }

    public String getModuleNum() {
        return moduleNum;
    }

    public void setModuleNum(String moduleNum) {
        this.moduleNum = moduleNum;
    }

    @Override
    public String toString() {
        return "HomeModuleInfoVo{" +
                "moudleList=" + moudleList +
                ", moduleNum='" + moduleNum + '\'' +
                '}';
    }
}
