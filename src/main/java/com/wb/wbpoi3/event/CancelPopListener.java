/*
 * Callback with one method, run when a popup is cancelled.
 */
package com.wb.wbpoi3.event;

/**
 * 弹窗取消回调
 */
public interface CancelPopListener {
    void cancel();
}
