// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.bean;

import android.content.Context;
import android.graphics.Color;

import com.chart.kline.entity.ColoredStickEntity;
import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.IStickEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.entity.ListChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart data for a list of bars: the bars as candles, their MA5/MA10/MA20 close lines (one
 * point per bar; a point before the period is complete is hidden, value 0) and their volume
 * sticks (red when the bar closes at or above its open, green otherwise).
 */
public class GroupChartData {

    private final List<OHLCVData> candles;
    private final List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();
    private final ListChartData<IStickEntity> vol;

    public GroupChartData(List<OHLCVData> data, Context context) {
        candles = data;
        lines.add(ma(5, Color.parseColor("#ec7915")));
        lines.add(ma(10, Color.parseColor("#3f7fd8")));
        lines.add(ma(20, Color.parseColor("#b03fc4")));
        List<IStickEntity> sticks = new ArrayList<IStickEntity>();
        for (OHLCVData d : data) {
            sticks.add(new ColoredStickEntity(d.getVol(), 0, d.getDate(),
                    d.getClose() >= d.getOpen() ? Color.RED : Color.GREEN));
        }
        vol = new ListChartData<IStickEntity>(sticks);
    }

    private LineEntity<DateValueEntity> ma(int days, int color) {
        List<DateValueEntity> points = new ArrayList<DateValueEntity>();
        double sum = 0;
        for (int i = 0; i < candles.size(); i++) {
            sum += candles.get(i).getClose();
            if (i >= days) {
                sum -= candles.get(i - days).getClose();
            }
            DateValueEntity point = new DateValueEntity();
            point.setDate(candles.get(i).getDate());
            if (i >= days - 1) {
                point.setValue((float) (sum / days));
            } else {
                point.setIsDisplay(false);
            }
            points.add(point);
        }
        LineEntity<DateValueEntity> line = new LineEntity<DateValueEntity>();
        line.setTitle("MA" + days);
        line.setLineColor(color);
        line.setLineData(points);
        return line;
    }

    public List<OHLCVData> getCandleStickData() {
        return candles;
    }

    public List<LineEntity<DateValueEntity>> getCandleStickLinesData() {
        return lines;
    }

    public ListChartData<IStickEntity> getVolData() {
        return vol;
    }
}
