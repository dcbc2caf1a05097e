/*
 * Keeps a list (empty when given null) and returns the last page as a copy: 25 items with pageSize
 * 10 give items 15 to 24, while 7 items give all 7.
 */
package com.wb.wbpoi3.util;

import java.util.ArrayList;
import java.util.List;

/*
 * 列表分页：getList 为全部，getLastPage 为最后 pageSize 条
 * */
public class PageModel<T> {

    private List<T> list;
    private int pageSize;

    public PageModel(List<T> list, int pageSize) {
        this.list = list == null ? new ArrayList<T>() : list;
        this.pageSize = pageSize;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getLastPage() {
        int from = Math.max(0, list.size() - pageSize);
        return new ArrayList<T>(list.subList(from, list.size()));
    }
}
