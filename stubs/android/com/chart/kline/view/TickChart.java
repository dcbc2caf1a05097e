// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.event.LongPressSlipGestureDetector;

import java.util.List;

/**
 * The intraday chart: lines (price, average, reference) over the day. Without automatic
 * longitude titles, the i-th longitude line stands at the sum of the first i splitor entries,
 * titled with the i-th given title.
 */
public class TickChart extends BaseChart {

    private List<LineEntity<DateValueEntity>> linesData;
    private List<String> longitudeTitles;
    private int[] longitudeSplitor;
    private String axisXDateSourceFormat;
    private String axisXDateTargetFormat;
    private double lastClose;

    public TickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinesData(List<LineEntity<DateValueEntity>> linesData) {
        this.linesData = linesData;
        dataChanged();
    }

    public void setLongitudeTitles(List<String> titles) {
        longitudeTitles = titles;
    }

    public void setLongitudeSplitor(int[] splitor) {
        longitudeSplitor = splitor;
    }

    public void setAxisXDateSourceFormat(String format) {
        axisXDateSourceFormat = format;
    }

    public void setAxisXDateTargetFormat(String format) {
        axisXDateTargetFormat = format;
    }

    public void setLastClose(double lastClose) {
        this.lastClose = lastClose;
    }

    public LongPressSlipGestureDetector getSlipGestureDetector() {
        return slipGestureDetector;
    }

    public void setSlipGestureDetector(LongPressSlipGestureDetector detector) {
        slipGestureDetector = detector;
    }

    @Override
    protected int getDataSize() {
        int size = 0;
        if (linesData != null) {
            for (LineEntity<DateValueEntity> line : linesData) {
                if (line.getLineData() != null) {
                    size = Math.max(size, line.getLineData().size());
                }
            }
        }
        return size;
    }

    @Override
    protected String getDate(int index) {
        for (LineEntity<DateValueEntity> line : linesData) {
            if (line.getLineData() != null && index < line.getLineData().size()
                    && line.getLineData().get(index).getDate() != null) {
                return line.getLineData().get(index).getDate();
            }
        }
        return null;
    }

    @Override
    protected void calcRange(int from, int to) {
        includeLines(linesData, from, to);
    }

    @Override
    protected void drawData(Canvas canvas, int from, int to) {
        drawLines(canvas, linesData, from, to);
    }

    @Override
    protected void drawLongitudes(Canvas canvas) {
        if (autoCalcLongitudeTitle || longitudeSplitor == null) {
            super.drawLongitudes(canvas);
            return;
        }
        int index = 0;
        for (int i = 0; i < longitudeNum; i++) {
            float x = Math.min(area.right, area.left + index * stickWidth());
            String title = longitudeTitles != null && i < longitudeTitles.size() ? longitudeTitles.get(i) : null;
            Paint.Align align = i == 0 ? Paint.Align.LEFT : i == longitudeNum - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER;
            drawLongitude(canvas, x, title, align);
            if (i < longitudeSplitor.length) {
                index += longitudeSplitor[i];
            }
        }
    }
}
