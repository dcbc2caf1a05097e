/*
 * Draws a pill-shaped toggle. When on, the knob sits at the right end and the track takes
 * c_tab_select; when off, the knob is at the left on grey. Each click flips the flag through
 * setSlideable, which also redraws. There is no drag handling or change callback, so callers read
 * getSlideable when they need the state.
 */
package com.wb.wbpoi3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.wb.wbpoi3.R;

/**
 * 开关：点击切换开/关，setSlideable/getSlideable 设置和读取开关状态
 */
public class SlideSwitch extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean slideable = false;

    public SlideSwitch(Context context) {
        this(context, null);
    }

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setSlideable(boolean slideable) {
        this.slideable = slideable;
        invalidate();
    }

    public boolean getSlideable() {
        return slideable;
    }

    @Override
    public void onClick(View v) {
        setSlideable(!slideable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Asks for 50 by 28 dp. resolveSize keeps that under WRAP_CONTENT, up to any AT_MOST
        // bound, and gives way to an EXACTLY size. Example: at density 2 the wish is 100 by 56 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The radius is half the height, so the track ends are semicircles and the knob's center
        // lies one radius in from either end.
        float r = h / 2f;
        paint.setColor(slideable ? getResources().getColor(R.color.c_tab_select) : 0xffcccccc);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        paint.setColor(0xffffffff);
        // The knob is inset by 2 dp, so a ring of track color shows around it.
        canvas.drawCircle(slideable ? w - r : r, r, r - margin, paint);
    }
}
