/*
 * Wraps a focusable, full-width PopupWindow inflated from pop_photo_menu_window. Callers fetch the
 * content view to attach item handlers, then show and dismiss the popup through the two
 * pass-through methods. An outside touch is routed to the given CancelPopListener.
 */
package com.wb.wbpoi3.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.event.CancelPopListener;

/**
 * 选择头像/图片的底部菜单（PopupWindow）：图库(select_pic)、拍照(photo)、取消(cancel)，三项由调用方设置点击；
 * 点击菜单外部时回调 CancelPopListener。包装而不继承 PopupWindow，只有 showAtLocation(View, ...)
 * 一个重载，调用方传泛型 findViewById 的结果时不会与 showAtLocation(IBinder, ...) 产生歧义。
 */
public class PopPhotoMenuWindow {

    private final PopupWindow popupWindow;

    public PopPhotoMenuWindow(Activity context, final CancelPopListener cancelPopListener) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_photo_menu_window, null);
        // The final true makes the window focusable, so it takes key events such as back while it
        // is shown.
        popupWindow = new PopupWindow(rootView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        // Outside-touchable makes the window receive ACTION_OUTSIDE touches, which the interceptor
        // below catches.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setAnimationStyle(R.style.j_timepopwindow_anim_style);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && cancelPopListener != null) {
                    cancelPopListener.cancel();
                    // Consumes the outside touch. With no listener, the interceptor returns false
                    // and PopupWindow's default handling applies.
                    return true;
                }
                return false;
            }
        });
    }

    public View getContentView() {
        return popupWindow.getContentView();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
