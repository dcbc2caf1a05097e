// Stand-in for the k-line chart library (com.chart.kline): only what this app calls.
package com.chart.kline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chart.kline.common.IDataCursor;
import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.event.IDisplayCursorListener;
import com.chart.kline.event.ISlipable;
import com.chart.kline.event.ITouchable;
import com.chart.kline.event.ITouchedIndexListener;
import com.chart.kline.event.LongPressSlipGestureDetector;

import java.util.List;

/**
 * What the three charts share: the grid (border, axes, latitude and longitude lines and titles),
 * the window of data shown (display from, display number), the value range (max and min, or the
 * shown data's own range when max <= min) and touch: a touch reports the index under the finger,
 * a long press then drag moves it, and a plain horizontal drag slips the window when slip
 * detection is on (else it moves the index too).
 */
public abstract class BaseChart extends View implements ITouchable, IDataCursor, ISlipable {

    protected int axisXColor = Color.GRAY;
    protected int axisYColor = Color.GRAY;
    protected int latitudeColor = Color.LTGRAY;
    protected int longitudeColor = Color.LTGRAY;
    protected int borderColor = Color.GRAY;
    protected int longitudeFontColor = Color.GRAY;
    protected int latitudeFontColor = Color.GRAY;
    protected int crossLinesColor = Color.GRAY;
    protected float latitudeFontSize = 16;
    protected float longitudeFontSize = 16;
    protected int latitudeNum = 3;
    protected int longitudeNum = 3;
    protected boolean displayLongitudeTitle = true;
    protected boolean displayLatitudeTitle = true;
    protected boolean displayLatitude = true;
    protected boolean displayLongitude = true;
    protected float dataPaddingTop;
    protected float dataPaddingBottom;
    protected float dataPaddingLeft;
    protected float dataPaddingRight;
    protected double maxValue;
    protected double minValue;
    protected int dataMultiple = 1;
    protected int displayFrom;
    protected int displayNumber;
    protected int minDisplayNumber;
    protected int axisXPosition = 1;
    protected int axisYPosition = 4;
    protected boolean autoCalcLongitudeTitle = true;
    protected boolean detectSlipEvent = true;
    protected boolean detectZoomEvent = true;
    protected LongPressSlipGestureDetector slipGestureDetector = new LongPressSlipGestureDetector(this);

    private ITouchedIndexListener touchedIndexListener;
    private IDisplayCursorListener displayCursorListener;
    private int touchedIndex = -1;
    private float slipRest;

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The data quadrant, set at each draw. */
    protected final RectF area = new RectF();
    /** The value range of the data quadrant, set at each draw. */
    protected double low;
    protected double high;

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of data points (sticks, candles or line points). */
    protected abstract int getDataSize();

    /** The date of a data point, for automatic longitude titles. */
    protected abstract String getDate(int index);

    /** Widens low/high to the shown data, through include(). */
    protected abstract void calcRange(int from, int to);

    /** Draws the shown data points [from, to). */
    protected abstract void drawData(Canvas canvas, int from, int to);

    public void setAxisXColor(int color) {
        axisXColor = color;
    }

    public void setAxisYColor(int color) {
        axisYColor = color;
    }

    public void setLatitudeColor(int color) {
        latitudeColor = color;
    }

    public void setLongitudeColor(int color) {
        longitudeColor = color;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setLongitudeFontColor(int color) {
        longitudeFontColor = color;
    }

    public void setLatitudeFontColor(int color) {
        latitudeFontColor = color;
    }

    public void setLatitudeFontSize(int size) {
        latitudeFontSize = size;
    }

    public void setLongitudeFontSize(int size) {
        longitudeFontSize = size;
    }

    public void setLatitudeNum(int num) {
        latitudeNum = num;
    }

    public void setLongitudeNum(int num) {
        longitudeNum = num;
    }

    public void setDisplayLongitudeTitle(boolean display) {
        displayLongitudeTitle = display;
    }

    public void setDisplayLatitudeTitle(boolean display) {
        displayLatitudeTitle = display;
    }

    public void setDisplayLatitude(boolean display) {
        displayLatitude = display;
    }

    public void setDisplayLongitude(boolean display) {
        displayLongitude = display;
    }

    public void setDataQuadrantPaddingTop(float padding) {
        dataPaddingTop = padding;
    }

    public void setDataQuadrantPaddingBottom(float padding) {
        dataPaddingBottom = padding;
    }

    public void setDataQuadrantPaddingLeft(float padding) {
        dataPaddingLeft = padding;
    }

    public void setDataQuadrantPaddingRight(float padding) {
        dataPaddingRight = padding;
    }

    public void setMaxValue(double value) {
        maxValue = value;
    }

    public void setMinValue(double value) {
        minValue = value;
    }

    public void setDataMultiple(int multiple) {
        dataMultiple = multiple;
    }

    public void setDisplayFrom(int from) {
        displayFrom = from;
    }

    public void setDisplayNumber(int number) {
        displayNumber = number;
    }

    public void setMinDisplayNumber(int number) {
        minDisplayNumber = number;
    }

    public void setAxisXPosition(int position) {
        axisXPosition = position;
    }

    public void setAxisYPosition(int position) {
        axisYPosition = position;
    }

    public void setAutoCalcLongitudeTitle(boolean auto) {
        autoCalcLongitudeTitle = auto;
    }

    public void setDetectSlipEvent(boolean detect) {
        detectSlipEvent = detect;
    }

    public void setDetectZoomEvent(boolean detect) {
        detectZoomEvent = detect;
    }

    public void setTouchedIndexListener(ITouchedIndexListener listener) {
        touchedIndexListener = listener;
    }

    public void setOnDisplayCursorListener(IDisplayCursorListener listener) {
        displayCursorListener = listener;
    }

    /** Called when the data changes: the touched index no longer applies. */
    protected void dataChanged() {
        touchedIndex = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slipGestureDetector.onTouchEvent(event);
    }

    @Override
    public void touchAt(float x) {
        int size = getDataSize();
        if (size == 0) {
            return;
        }
        updateArea();
        int from = Math.max(0, Math.min(displayFrom, size - 1));
        int to = Math.min(size, from + Math.max(1, displayNumber));
        int index = from + (int) ((x - area.left) / stickWidth());
        index = Math.max(from, Math.min(to - 1, index));
        touchedIndex = index;
        invalidate();
        if (touchedIndexListener != null) {
            touchedIndexListener.onSelectedIndexChanged(this, index);
        }
    }

    @Override
    public void slip(float x, float dx) {
        if (!detectSlipEvent) {
            touchAt(x);
            return;
        }
        updateArea();
        if (stickWidth() <= 0) {
            return;
        }
        slipRest += dx;
        int steps = (int) (slipRest / stickWidth());
        if (steps == 0) {
            return;
        }
        slipRest -= steps * stickWidth();
        int from = Math.max(0, Math.min(displayFrom - steps, getDataSize() - displayNumber));
        if (from != displayFrom) {
            displayFrom = from;
            invalidate();
            if (displayCursorListener != null) {
                displayCursorListener.onCursorChanged(this, displayFrom, displayNumber);
            }
        }
    }

    private void updateArea() {
        float titleHeight = displayLongitudeTitle ? longitudeFontSize + 6 : 0;
        area.set(dataPaddingLeft, dataPaddingTop, getWidth() - dataPaddingRight,
                getHeight() - dataPaddingBottom - titleHeight);
    }

    protected float stickWidth() {
        return area.width() / Math.max(1, displayNumber);
    }

    /** The x of the middle of a data point's slot. */
    protected float toX(int index) {
        return area.left + (index - displayFrom + 0.5f) * stickWidth();
    }

    protected float toY(double value) {
        return (float) (area.bottom - (value - low) / (high - low) * area.height());
    }

    protected void include(double value) {
        low = Math.min(low, value);
        high = Math.max(high, value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateArea();
        int size = getDataSize();
        int from = Math.max(0, Math.min(displayFrom, size));
        int to = Math.min(size, from + displayNumber);
        if (maxValue > minValue) {
            low = minValue;
            high = maxValue;
        } else {
            low = Double.MAX_VALUE;
            high = -Double.MAX_VALUE;
            calcRange(from, to);
            if (low > high) {
                low = 0;
                high = 1;
            } else if (low == high) {
                high = low + 1;
            }
        }
        drawGrid(canvas);
        if (to > from) {
            canvas.save();
            canvas.clipRect(area);
            drawData(canvas, from, to);
            canvas.restore();
        }
        if (touchedIndex >= from && touchedIndex < to) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(crossLinesColor);
            float x = toX(touchedIndex);
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(borderColor);
        canvas.drawRect(area, paint);
        paint.setColor(axisXColor);
        canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);
        paint.setColor(axisYColor);
        float axisY = axisYPosition == 8 ? area.right : area.left;
        canvas.drawLine(axisY, area.top, axisY, area.bottom, paint);
        // Latitude lines split the height evenly; titles give the value at each line and edge.
        paint.setTextSize(latitudeFontSize);
        paint.setTextAlign(axisYPosition == 8 ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i <= latitudeNum + 1; i++) {
            float y = area.bottom - area.height() * i / (latitudeNum + 1);
            if (displayLatitude && i > 0 && i <= latitudeNum) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(latitudeColor);
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
            if (displayLatitudeTitle) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(latitudeFontColor);
                double value = low + (high - low) * i / (latitudeNum + 1);
                float textY = i == 0 ? y - 2 : y + latitudeFontSize;
                canvas.drawText(String.format("%.2f", value / dataMultiple), axisY + (axisYPosition == 8 ? -2 : 2),
                        textY, paint);
            }
        }
        drawLongitudes(canvas);
    }

    /** Longitude lines split the width evenly; automatic titles are the dates under them. */
    protected void drawLongitudes(Canvas canvas) {
        int size = getDataSize();
        for (int i = 1; i <= longitudeNum; i++) {
            float x = area.left + area.width() * i / (longitudeNum + 1);
            int index = displayFrom + (int) ((x - area.left) / stickWidth());
            String title = autoCalcLongitudeTitle && index < size ? getDate(index) : null;
            drawLongitude(canvas, x, title, Paint.Align.CENTER);
        }
    }

    protected void drawLongitude(Canvas canvas, float x, String title, Paint.Align align) {
        if (displayLongitude) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(longitudeColor);
            canvas.drawLine(x, area.top, x, area.bottom, paint);
        }
        if (displayLongitudeTitle && title != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(longitudeFontColor);
            paint.setTextSize(longitudeFontSize);
            paint.setTextAlign(align);
            canvas.drawText(title, x, area.bottom + longitudeFontSize + 2, paint);
        }
    }

    protected void includeLines(List<LineEntity<DateValueEntity>> lines, int from, int to) {
        if (lines == null) {
            return;
        }
        for (LineEntity<DateValueEntity> line : lines) {
            List<DateValueEntity> points = line.getLineData();
            for (int i = from; points != null && i < to && i < points.size(); i++) {
                if (points.get(i).isDisplay()) {
                    include(points.get(i).getValue());
                }
            }
        }
    }

    /** Draws lines through their shown points; a hidden point breaks the line. */
    protected void drawLines(Canvas canvas, List<LineEntity<DateValueEntity>> lines, int from, int to) {
        if (lines == null) {
            return;
        }
        paint.setStrokeWidth(2);
        for (LineEntity<DateValueEntity> line : lines) {
            List<DateValueEntity> points = line.getLineData();
            if (points == null) {
                continue;
            }
            Path path = new Path();
            Path fill = new Path();
            boolean drawing = false;
            float lastX = 0;
            for (int i = from; i < to && i < points.size(); i++) {
                DateValueEntity point = points.get(i);
                if (!point.isDisplay()) {
                    if (drawing) {
                        fill.lineTo(lastX, area.bottom);
                    }
                    drawing = false;
                    continue;
                }
                float x = toX(i);
                float y = toY(point.getValue());
                if (drawing) {
                    path.lineTo(x, y);
                    fill.lineTo(x, y);
                } else {
                    path.moveTo(x, y);
                    fill.moveTo(x, area.bottom);
                    fill.lineTo(x, y);
                }
                drawing = true;
                lastX = x;
            }
            if (drawing) {
                fill.lineTo(lastX, area.bottom);
            }
            if (line.isArea()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getAreaColor());
                paint.setAlpha(60);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setPathEffect(line.getLineType() == 1 ? new DashPathEffect(new float[]{8, 6}, 0) : null);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        }
        paint.setStrokeWidth(1);
    }
}
