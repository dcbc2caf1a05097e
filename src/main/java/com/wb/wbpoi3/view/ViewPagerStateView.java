/*
 * Draws a centered row of viewNum dots: white for index curState and half-transparent white for
 * the rest. setViewNum sets both values, setCurState only moves the highlight, and each one
 * triggers a redraw. A curState outside 0..viewNum-1 highlights no dot.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播页指示点：共 viewNum 个点，当前页的点为白色
 */
public class ViewPagerStateView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewNum = 0;
    private int curState = 0;

    public ViewPagerStateView(Context context) {
        super(context);
    }

    public ViewPagerStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewNum(int viewNum, int curState) {
        this.viewNum = viewNum;
        this.curState = curState;
        invalidate();
    }

    public void setCurState(int curState) {
        this.curState = curState;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewNum <= 0) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float radius = 3 * d;
        float gap = 8 * d;
        // The row width is every dot's diameter plus the gaps between dots. Example: 3 dots at
        // density 1 give 3·6 + 2·8 = 34 px, so on a 100 px view the first center is at (100 -
        // 34)/2 + 3 = 36.
        float total = viewNum * radius * 2 + (viewNum - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < viewNum; i++) {
            paint.setColor(i == curState ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
