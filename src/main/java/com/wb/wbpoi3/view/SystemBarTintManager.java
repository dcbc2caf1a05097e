/*
 * Adds one hidden, full-width View at the top of the activity's decor view for the status bar
 * tint. Its height defaults to the platform status_bar_height dimension; on API 23 and later,
 * onMeasure uses the window's top system inset instead. Callers show it and set its background
 * through the two setters.
 */
package com.wb.wbpoi3.view;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * 状态栏着色：在窗口顶部、状态栏下方放一个与窗口顶部 inset 等高的着色 View（状态栏半透明时可见）
 */
public class SystemBarTintManager {

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int height = 0;
        // getIdentifier returns 0 when the name is not found, which leaves the height at 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        statusBarTintView = new View(activity) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // as tall as the top inset the window hands out, the figure fitsSystemWindows pads the content by;
                // without insets (before API 23) the layout params' status_bar_height
                WindowInsets insets = Build.VERSION.SDK_INT >= 23 ? getRootWindowInsets() : null;
                // getRootWindowInsets returns null while the view is detached; in that case the
                // layout-params height is used.
                if (insets == null) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), insets.getSystemWindowInsetTop());
                }
            }
        };
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = Gravity.TOP;
        statusBarTintView.setLayoutParams(params);
        statusBarTintView.setVisibility(View.GONE);
        // The decor view is a FrameLayout, which is why FrameLayout.LayoutParams with TOP gravity
        // place the view.
        decorView.addView(statusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        statusBarTintView.setBackgroundResource(res);
    }
}
