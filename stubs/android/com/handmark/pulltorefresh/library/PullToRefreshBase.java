// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh): only what this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout: loading header, the refreshable view, loading footer. A drag of more than
 * PULL_DISTANCE px down at the top (or up at the end) in an allowed mode starts a refresh: the
 * header (or footer) shows until onRefreshComplete() and the listener is called.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float PULL_DISTANCE = 80;

    /**
     * Only these three modes exist in this stub; the library's Mode also has PULL_FROM_END and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, BOTH
    }

    /**
     * This stub defines no values, so only null can be passed; the library defines ROTATE and
     * FLIP.
     */
    public enum AnimationStyle {
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Gets the refreshable view's scroll position on every scroll change. */
    public interface ScrollViewListener {
        void onScroll(int scrollY);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private boolean mRefreshing;
    private boolean mPulled;
    private float mStartY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeader = newLoadingView(context);
        mFooter = newLoadingView(context);
        mRefreshableView = createRefreshableView(context);
        addLoadingHeader(mHeader);
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** Puts the loading header above the refreshable view. */
    protected void addLoadingHeader(View header) {
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView newLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setText("加载中...");
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 20, 0, 20);
        view.setVisibility(GONE);
        return view;
    }

    /** Children declared inside the layout element go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /** Shows the refreshing header and then, posted, calls the listener as a pull down does. */
    public void autoRefresh() {
        if (mRefreshing) {
            return;
        }
        showRefreshing(true);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callListener(true);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mPulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPulled || mRefreshing || (mListener == null && mListener2 == null)) {
                    break;
                }
                boolean atStart = !mRefreshableView.canScrollVertically(-1);
                boolean atEnd = !mRefreshableView.canScrollVertically(1);
                float dy = ev.getY() - mStartY;
                if (dy > PULL_DISTANCE && atStart && mMode != Mode.DISABLED) {
                    mPulled = true;
                    showRefreshing(true);
                    callListener(true);
                } else if (dy < -PULL_DISTANCE && atEnd && mMode == Mode.BOTH) {
                    mPulled = true;
                    showRefreshing(false);
                    callListener(false);
                } else if (!atStart && !atEnd) {
                    // The pull is measured from where the view reached its edge.
                    mStartY = ev.getY();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showRefreshing(boolean fromStart) {
        mRefreshing = true;
        (fromStart ? mHeader : mFooter).setVisibility(VISIBLE);
    }

    private void callListener(boolean fromStart) {
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null) {
            if (fromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        }
    }
}
