// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.event;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Turns touches into touchAt (down, and every move after a long press) and slip (a horizontal
 * drag without a long press) calls on its ISlipable.
 */
public class LongPressSlipGestureDetector {

    private static final float SLOP = 10;

    private final ISlipable mSlipable;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLongPressed;
    private boolean mSlipping;
    private float mDownX;
    private float mDownY;
    private float mLastX;

    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            mLongPressed = true;
            mSlipable.touchAt(mLastX);
        }
    };

    public LongPressSlipGestureDetector(ISlipable slipable) {
        mSlipable = slipable;
    }

    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = event.getY();
                mLastX = x;
                mLongPressed = false;
                mSlipping = false;
                mHandler.postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                mSlipable.touchAt(x);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLongPressed) {
                    mSlipable.touchAt(x);
                } else if (mSlipping || Math.abs(x - mDownX) > SLOP) {
                    mHandler.removeCallbacks(mLongPress);
                    mSlipping = true;
                    mSlipable.slip(x, x - mLastX);
                    mLastX = x;
                } else if (Math.abs(event.getY() - mDownY) > SLOP) {
                    mHandler.removeCallbacks(mLongPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHandler.removeCallbacks(mLongPress);
                break;
            default:
                break;
        }
        return true;
    }

    public boolean isLongPressed() {
        return mLongPressed;
    }
}
