// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh): only what this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A PullToRefreshBase around a ScrollView (android:fillViewport applies to it); the scroll listener gets its scrollY. */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    private ScrollViewListener mScrollViewListener;

    public PullToRefreshScrollView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.fillViewport});
        getRefreshableView().setFillViewport(a.getBoolean(0, false));
        a.recycle();
    }

    public PullToRefreshScrollView(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        setMode(mode);
    }

    /**
     * The style argument is ignored here, while the library builds its loading indicator in the
     * given style.
     */
    public PullToRefreshScrollView(Context context, Mode mode, AnimationStyle style) {
        this(context, mode);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        return new ScrollView(context) {
            @Override
            protected void onScrollChanged(int l, int t, int oldl, int oldt) {
                super.onScrollChanged(l, t, oldl, oldt);
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScroll(t);
                }
            }
        };
    }

    public void setOnScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }
}
