/*
 * Category bean. TwoFragment uses catName as each tab's title and passes catId to
 * NewsFragmentChild.newInstance.
 */
package com.wb.wbpoi3.entity;

/*
 * 分类
 * */
public class CatListVo {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
