// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.chart.kline.entity.ColoredStickEntity;
import com.chart.kline.entity.IStickEntity;
import com.chart.kline.entity.ListChartData;

import java.util.List;

/** Sticks from low to high, each in its ColoredStickEntity colour (volume). */
public class ColoredSlipStickChart extends BaseChart {

    private List<IStickEntity> sticks;

    public ColoredSlipStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickData(ListChartData<IStickEntity> stickData) {
        sticks = stickData == null ? null : stickData.getData();
        dataChanged();
    }

    @Override
    protected int getDataSize() {
        return sticks == null ? 0 : sticks.size();
    }

    @Override
    protected String getDate(int index) {
        return sticks.get(index).getDate();
    }

    @Override
    protected void calcRange(int from, int to) {
        for (int i = from; i < to; i++) {
            include(sticks.get(i).getLow());
            include(sticks.get(i).getHigh());
        }
    }

    @Override
    protected void drawData(Canvas canvas, int from, int to) {
        float half = stickWidth() * 0.4f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = from; i < to; i++) {
            IStickEntity stick = sticks.get(i);
            paint.setColor(stick instanceof ColoredStickEntity ? ((ColoredStickEntity) stick).getColor() : Color.GRAY);
            float x = toX(i);
            canvas.drawRect(x - half, toY(stick.getHigh()), x + half, toY(stick.getLow()), paint);
        }
    }
}
