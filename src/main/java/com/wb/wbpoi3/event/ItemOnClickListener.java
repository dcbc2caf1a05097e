/*
 * Click callback that passes an id and an arbitrary object for the clicked item.
 */
package com.wb.wbpoi3.event;

/**
 * 列表项、弹窗项点击回调
 */
public interface ItemOnClickListener {
    void onClick(int id, Object obj);
}
