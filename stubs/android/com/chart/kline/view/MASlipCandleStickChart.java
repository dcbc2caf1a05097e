// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.chart.kline.bean.OHLCVData;
import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.LineEntity;

import java.util.List;

/** Candles (red when close >= open, green otherwise) with moving-average lines over them. */
public class MASlipCandleStickChart extends BaseChart {

    private List<OHLCVData> stickData;
    private List<LineEntity<DateValueEntity>> linesData;

    public MASlipCandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCrossLinesColor(int color) {
        crossLinesColor = color;
    }

    public void setStickData(List<OHLCVData> stickData) {
        this.stickData = stickData;
        dataChanged();
    }

    public List<LineEntity<DateValueEntity>> getLinesData() {
        return linesData;
    }

    public void setLinesData(List<LineEntity<DateValueEntity>> linesData) {
        this.linesData = linesData;
        dataChanged();
    }

    @Override
    protected int getDataSize() {
        return stickData == null ? 0 : stickData.size();
    }

    @Override
    protected String getDate(int index) {
        return stickData.get(index).getDate();
    }

    @Override
    protected void calcRange(int from, int to) {
        for (int i = from; i < to; i++) {
            include(stickData.get(i).getLow());
            include(stickData.get(i).getHigh());
        }
        includeLines(linesData, from, to);
    }

    @Override
    protected void drawData(Canvas canvas, int from, int to) {
        float half = stickWidth() * 0.4f;
        for (int i = from; i < to; i++) {
            OHLCVData d = stickData.get(i);
            float x = toX(i);
            paint.setColor(d.getClose() >= d.getOpen() ? Color.RED : Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(x, toY(d.getHigh()), x, toY(d.getLow()), paint);
            paint.setStyle(Paint.Style.FILL);
            float top = toY(Math.max(d.getOpen(), d.getClose()));
            float bottom = toY(Math.min(d.getOpen(), d.getClose()));
            canvas.drawRect(x - half, top, x + half, Math.max(bottom, top + 1), paint);
        }
        drawLines(canvas, linesData, from, to);
    }
}
