package com.wb.wbpoi3.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MScrollView extends PullToRefreshScrollView {

    /**
     * Last scroll offset of the scrolling content seen by the handler, starting at 0.
     */
    private int lastScrollY;

    public MScrollView(Context context) {
        super(context);
    }

    public MScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MScrollView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public MScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }



    private ScrollViewListener onScrollViewListener;

    /**
     * Polls the scroll offset while it keeps moving and reports each reading to the listener.
     * A touch starts it.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getRefreshableView().getScrollY();

            //此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if(lastScrollY != scrollY){
                lastScrollY = scrollY;
                // Repolls every 5ms only while the offset changes. The run that finds it unchanged
                // reports the settled offset once more and stops.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if(onScrollViewListener != null){
                onScrollViewListener.onScroll(scrollY);
            }

        }
    };

    /**
     * Each touch starts the polling unless it is already running, so a drag and the fling after
     * it are both reported.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!handler.hasMessages(0)) {
            handler.sendMessageDelayed(handler.obtainMessage(), 5);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnScrollViewListener(ScrollViewListener onScrollViewListener){
        this.onScrollViewListener = onScrollViewListener;
    }

    public interface ScrollViewListener{
        void onScroll(int scrollY);
    }

}
