/*
 * Pairs one HomeModuleHeadVo with its list of HomeModuleContentListVo blocks, forming the middle
 * level between HomeModuleInfoVo and the content blocks.
 */
package com.wb.wbpoi3.entity;

import java.util.List;

/*
    首页模块数据 节点实体
 */
public class HomeModuleListVo {
    private HomeModuleHeadVo moduleHead;
    private List<HomeModuleContentListVo> moudleContentList;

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

    /**
     * Prints the content list before the head, the reverse of field order; both nested values are
     * rendered through their own toString.
     */
    @Override
    public String toString() {
        return "HomeModuleListVo{" +
                "moudleContentList=" + moudleContentList +
                ", moduleHead=" + moduleHead +
                '}';
    }
}
