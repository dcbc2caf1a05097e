/*
 * Holds one module head together with its list of content entries; each is set and read
 * separately, and nothing links the two.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

public class StockListByCategoryVo {
    /**
     * The accessors carry the same moudle spelling, so renaming the field alone leaves the
     * property names unchanged.
     */
    private List<HomeModuleContentListVo> moudleContentList ;
    private HomeModuleHeadVo moduleHead;

    public List<HomeModuleContentListVo> getMoudleContentList() {
        return moudleContentList;
    }

    public void setMoudleContentList(List<HomeModuleContentListVo> moudleContentList) {
        this.moudleContentList = moudleContentList;
    }

    public HomeModuleHeadVo getModuleHead() {
        return moduleHead;
    }

    public void setModuleHead(HomeModuleHeadVo moduleHead) {
        this.moduleHead = moduleHead;
    }

    @Override
    public String toString() {
        return "StockListByCategoryVo{" +
                "moudleContentList=" + moudleContentList +
                ", moduleHead=" + moduleHead +
                '}';
    }
}
