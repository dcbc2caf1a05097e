/*
 * Shows a stock's intraday chart in landscape: a price line chart, a coloured volume stick chart
 * and five bid and five ask levels. onCreateView binds the views, starts an HTTP request and then
 * sets up both charts' styles. The request's success callback stores the parsed KTimelineInfo,
 * fills the level text views and loads line and stick data built from its time entries. That
 * stored object and the hosting StockKlineDetailActivity, held between onAttach and onDetach, are
 * shared with the touch listener and the custom gesture detector, which show or hide the
 * activity's time info panel on long press and release.
 */
package com.wb.wbpoi3.action.fragment.childfragment.k_line;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chart.kline.entity.ColoredStickEntity;
import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.IStickEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.entity.ListChartData;
import com.chart.kline.event.ISlipable;
import com.chart.kline.event.ITouchable;
import com.chart.kline.event.ITouchedIndexListener;
import com.chart.kline.event.LongPressSlipGestureDetector;
import com.chart.kline.view.ColoredSlipStickChart;
import com.chart.kline.view.TickChart;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.k_line.StockKlineDetailActivity;
import com.wb.wbpoi3.entity.KTimelineInfo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.TimesEntity;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.KTimesParse;
import com.wb.wbpoi3.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeLandscapeFragment extends BaseFragment {

    public static final String TAG = TimeLandscapeFragment.class.getSimpleName();

    /**
     * Bound by TimeLandscapeFragment$$ViewBinder; null before onCreateView binds and after unbind.
     */
    @Bind(R.id.my_fen_shi_view)
    TickChart mTickChart; // 分时图
    @Bind(R.id.sale1)
    TextView sale1;
    @Bind(R.id.saleNum1)
    TextView saleNum1;
    @Bind(R.id.sale2)
    TextView sale2;
    @Bind(R.id.saleNum2)
    TextView saleNum2;
    @Bind(R.id.sale3)
    TextView sale3;
    @Bind(R.id.saleNum3)
    TextView saleNum3;
    @Bind(R.id.sale4)
    TextView sale4;
    @Bind(R.id.saleNum4)
    TextView saleNum4;
    @Bind(R.id.sale5)
    TextView sale5;
    @Bind(R.id.saleNum5)
    TextView saleNum5;
    @Bind(R.id.buy1)
    TextView buy1;
    @Bind(R.id.buyNum1)
    TextView buyNum1;
    @Bind(R.id.buy2)
    TextView buy2;
    @Bind(R.id.buyNum2)
    TextView buyNum2;
    @Bind(R.id.buy3)
    TextView buy3;
    @Bind(R.id.buyNum3)
    TextView buyNum3;
    @Bind(R.id.buy4)
    TextView buy4;
    @Bind(R.id.buyNum4)
    TextView buyNum4;
    @Bind(R.id.buy5)
    TextView buy5;
    @Bind(R.id.buyNum5)
    TextView buyNum5;
    @Bind(R.id.coloredslipstickchart)
    ColoredSlipStickChart coloredslipstickchart; //红绿图(量)

    /**
     * Set only in the request's success callback; getData, initVOLC and the touched-index listener
     * all read it.
     */
    private KTimelineInfo kTimelineInfo;

    /**
     * Assigned in onAttach and cleared in onDetach; the chart listeners use it to reach the
     * activity's time_info panel and stock_info_text.
     */
    StockKlineDetailActivity stockKlineDetailActivity = null;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape_k_time, null);
        ButterKnife.bind(this, view);
        // Views are already bound at this point, so the success callback can write to them; the
        // chart style setup below does not depend on the data.
        requestTimeData();
        initChart();
        return view;
    }


    /*
    * 开始请求分时图数据
    * */
    public void requestTimeData() {
        // A new request object is created on each call and stored in the httpRequest field,
        // replacing any earlier one.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        // klineType "1" selects the intraday data; the stock code comes from the hosting
        // activity's intent extra "stockCode", and the response is parsed by the KTimesParse
        // passed as the last argument.
        params.put("klineType", "1");
        params.put("stockCode", getActivity().getIntent().getStringExtra("stockCode"));

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // Stored in the field so the long-press listener can later look up entries by
                // index.
                kTimelineInfo = (KTimelineInfo) response.getObj();
                Logger.d(TAG, "填充分时图数据");


                sale1.setText(kTimelineInfo.getSale1());
                sale2.setText(kTimelineInfo.getSale2());
                sale3.setText(kTimelineInfo.getSale3());
                sale4.setText(kTimelineInfo.getSale4());
                sale5.setText(kTimelineInfo.getSale5());
                saleNum1.setText(kTimelineInfo.getSaleNum1());
                saleNum2.setText(kTimelineInfo.getSaleNum2());
                saleNum3.setText(kTimelineInfo.getSaleNum3());
                saleNum4.setText(kTimelineInfo.getSaleNum4());
                saleNum5.setText(kTimelineInfo.getSaleNum5());


                buy1.setText(kTimelineInfo.getBuy1());
                buy2.setText(kTimelineInfo.getBuy2());
                buy3.setText(kTimelineInfo.getBuy3());
                buy4.setText(kTimelineInfo.getBuy4());
                buy5.setText(kTimelineInfo.getBuy5());
                buyNum1.setText(kTimelineInfo.getBuyNum1());
                buyNum2.setText(kTimelineInfo.getBuyNum2());
                buyNum3.setText(kTimelineInfo.getBuyNum3());
                buyNum4.setText(kTimelineInfo.getBuyNum4());
                buyNum5.setText(kTimelineInfo.getBuyNum5());

                // Line data is loaded before volume data; both read the entity list of the object
                // just stored.
                loadSlipAreaChart();
                loadColoredSlipStickChart();

            }

            @Override
            public void onFailed(String msg) {
                // The failure message is shown to the user as is; no chart data is loaded in this
                // case.
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求分时图数据成功");

            }
        }, false, new KTimesParse());

    }


    /**
     * 初始化图相关设置项
     */
    public void initChart() {
        // Five vertical grid lines, matching the five longitude titles added below.
        int longitudeNum = 5;
        mTickChart.setAxisXColor(Color.parseColor("#c7c9ce"));
        mTickChart.setAxisYColor(Color.parseColor("#c7c9ce"));
        mTickChart.setBorderColor(Color.parseColor("#c7c9ce"));
        mTickChart.setLongitudeFontSize(16);
        mTickChart.setLatitudeFontSize(16);
        mTickChart.setLongitudeFontColor(Color.parseColor("#7c7c7c"));
        mTickChart.setLatitudeColor(Color.parseColor("#f5f5f5"));
        mTickChart.setLatitudeFontColor(Color.parseColor("#7c7c7c"));
        mTickChart.setLongitudeColor(Color.parseColor("#f5f5f5"));
        mTickChart.setBackgroundColor(Color.parseColor("#ffffff"));
        mTickChart.setDisplayLongitudeTitle(true);
        mTickChart.setDisplayLatitudeTitle(true);
        mTickChart.setDisplayLatitude(true);
        mTickChart.setDisplayLongitude(true);
        mTickChart.setDataQuadrantPaddingTop(0);
        mTickChart.setDataQuadrantPaddingBottom(0);
        mTickChart.setDataQuadrantPaddingLeft(0);
        mTickChart.setDataQuadrantPaddingRight(0);
        // Zero points are shown until data arrives; both load methods replace this with the entity
        // count.
        mTickChart.setDisplayNumber(0);
        mTickChart.setMinDisplayNumber(0);
        List<String> longitudeTitles = new ArrayList<>();
        longitudeTitles.add("9:30");
        longitudeTitles.add("10:30");
        longitudeTitles.add("11:30/13:00");
        longitudeTitles.add("14:00");
        longitudeTitles.add("15:00");
        // Automatic title calculation is off, so the five fixed session times below are used as
        // the x-axis labels.
        mTickChart.setAutoCalcLongitudeTitle(false);
        mTickChart.setLongitudeTitles(longitudeTitles);
        mTickChart.setAxisXPosition(1);
        mTickChart.setAxisYPosition(4);
        mTickChart.setLongitudeSplitor(new int[]{60, 60, 60, 60, 60});
        // Dates arrive in the "yyyy-MM-dd HH:mm" pattern and are drawn with only hour and minute,
        // as in "10:30".
        mTickChart.setAxisXDateSourceFormat("yyyy-MM-dd HH:mm");
        mTickChart.setAxisXDateTargetFormat("HH:mm");
        mTickChart.setLongitudeNum(longitudeNum);
        mTickChart.setDetectSlipEvent(true);
        mTickChart.setDetectZoomEvent(false);
        mTickChart.setDisplayFrom(0);
        // The custom detector below hides the time info panel when the finger lifts.
        mTickChart.setSlipGestureDetector(new MyLongPressSlipGestureDetector(mTickChart));
        mTickChart.setTouchedIndexListener(new ITouchedIndexListener() {

            @Override
            public void onSelectedIndexChanged(ITouchable owner, int selectedIndex) {
                // Chart points are built by walking the entity list from its end, so chart index i
                // maps to list position size-1-i; with 240 entries, index 0 is entry 239 and index
                // 239 is entry 0.
                MyLongPressSlipGestureDetector longPressSlipGestureDetector = (MyLongPressSlipGestureDetector) mTickChart.getSlipGestureDetector();
                if (longPressSlipGestureDetector.isLongPressed()) {
                    TimesEntity timesEntity = kTimelineInfo.getTimesEntities().get(kTimelineInfo.getTimesEntities().size() - 1 - selectedIndex);
                    if (timesEntity != null && timesEntity.getShiJian() != null) {
                        stockKlineDetailActivity.time_info.setVisibility(View.VISIBLE);
                        // Prices are stored multiplied by 100, so dividing by 100f turns a raw
                        // 1234 into 12.34 for display; volume is shown unscaled.
                        stockKlineDetailActivity.stock_info_text.setText(timesEntity.getShiJian() + "  当前价:" + (timesEntity.getChengJiaoJia() / 100f) + "  平均价:" + (timesEntity.getJunJia() / 100f) + "  成交量:" + timesEntity.getChengJiaoLiang());
                    }
                } else {
                    // Touches without a long press hide the panel instead of updating it.
                    stockKlineDetailActivity.time_info.setVisibility(View.GONE);
                }
            }
        });

        coloredslipstickchart.setAxisXColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setAxisYColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setLatitudeColor(Color.parseColor("#f5f5f5"));
        coloredslipstickchart.setLongitudeColor(Color.parseColor("#f5f5f5"));
        coloredslipstickchart.setBorderColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setLongitudeFontColor(Color.WHITE);
        coloredslipstickchart.setLatitudeFontColor(Color.parseColor("#b71d0c"));
        coloredslipstickchart.setBackgroundColor(Color.parseColor("#ffffff"));
        coloredslipstickchart.setLatitudeFontSize(16);
        coloredslipstickchart.setDisplayLongitudeTitle(false);
        coloredslipstickchart.setDisplayLatitudeTitle(true);
        coloredslipstickchart.setDisplayLatitude(true);
        coloredslipstickchart.setDisplayLongitude(true);
        // One horizontal grid line; the data multiple of 100 matches the price scaling used by the
        // tick chart.
        coloredslipstickchart.setLatitudeNum(1);
        coloredslipstickchart.setDataMultiple(100);
        coloredslipstickchart.setDataQuadrantPaddingTop(0);
        coloredslipstickchart.setDataQuadrantPaddingBottom(0);
        coloredslipstickchart.setDataQuadrantPaddingLeft(0);
        coloredslipstickchart.setDataQuadrantPaddingRight(0);
        coloredslipstickchart.setAxisXPosition(1);
        coloredslipstickchart.setAxisYPosition(4);

    }

    /**
     * 初始化分时图
     */
    public void loadSlipAreaChart() {
        // Three lines are built: a flat reference line at the previous price, the average price
        // line and the trade price line drawn as a filled area.
        List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();
        LineEntity<DateValueEntity> kaipLine = new LineEntity<DateValueEntity>();
        kaipLine.setTitle("");
        kaipLine.setLineColor(Color.parseColor("#df2c23"));
        kaipLine.setLineType(1);
        kaipLine.setLineData(getData(1));
        lines.add(kaipLine);
        LineEntity<DateValueEntity> junJiaLine = new LineEntity<DateValueEntity>();
        junJiaLine.setTitle("");
        junJiaLine.setLineColor(Color.parseColor("#ec7915"));
        junJiaLine.setLineData(getData(2));

        lines.add(junJiaLine);
        LineEntity<DateValueEntity> chengjiaLine = new LineEntity<DateValueEntity>();
        chengjiaLine.setTitle("");
        chengjiaLine.setLineColor(Color.parseColor("#7dacdf"));
        chengjiaLine.setLineData(getData(3));
        chengjiaLine.setIsArea(true);
        chengjiaLine.setAreaColor(Color.parseColor("#999999"));
        lines.add(chengjiaLine);

        // The value range is fixed at 300 to 800 raw units rather than derived from the data.
        mTickChart.setMaxValue(800);
        mTickChart.setMinValue(300);
        // Without lastValue the previous close is not set on the chart.
        if (kTimelineInfo.getLastValue() != null) {
            mTickChart.setLastClose(kTimelineInfo.getLastValue().getChengJiaoJia());
        }
        // Display count equals the entity count, so all points are drawn at once without sliding.
        mTickChart.setDisplayNumber(kTimelineInfo.getTimesEntities().size());
        mTickChart.setMinDisplayNumber(kTimelineInfo.getTimesEntities().size());
        mTickChart.setDataMultiple(100);
        mTickChart.setLinesData(lines);
        mTickChart.postInvalidate();

    }


    /**
     * 初始化红绿图(量)
     */
    private void loadColoredSlipStickChart() {
        // Volume axis is fixed from 0 to 6000 regardless of the actual volumes.
        coloredslipstickchart.setMaxValue(6000.0);
        coloredslipstickchart.setMinValue(0);
        coloredslipstickchart.setDisplayFrom(0);
        coloredslipstickchart.setDisplayNumber(kTimelineInfo.getTimesEntities().size());
        coloredslipstickchart.setMinDisplayNumber(kTimelineInfo.getTimesEntities().size());
        // Sticks come from initVOLC in the same reversed order as the line data, so the two charts
        // line up point by point.
        coloredslipstickchart.setStickData(new ListChartData<IStickEntity>(initVOLC()));
        coloredslipstickchart.postInvalidate();

    }

   /*
   * 构造分时图数据
   * type  1:参考价(lastValue的成交价) 2:均价 3:成交价
   * */

    private List<DateValueEntity> getData(int type) {
        List<TimesEntity> timesEntities = kTimelineInfo.getTimesEntities();
        List<DateValueEntity> dateValueEntities = new ArrayList<DateValueEntity>();

        if (timesEntities != null) {
            for (int i = timesEntities.size() - 1; i >= 0; --i) {
                TimesEntity timesEntity = timesEntities.get(i);
                DateValueEntity dateValueEntity = new DateValueEntity();
                if (type == 1) {
                    if (kTimelineInfo.getLastValue() != null) {
                        dateValueEntity.setValue(kTimelineInfo.getLastValue().getChengJiaoJia());
                    }
                } else if (type == 2) {
                    dateValueEntity.setValue(timesEntity.getJunJia());
                } else if (type == 3) {
                    dateValueEntity.setValue(timesEntity.getChengJiaoJia());
                }
                // For average and trade lines an entry without time is hidden; the reference line
                // keeps every point, even with a null date, so it spans the whole chart.
                if (timesEntity.getShiJian() == null && type != 1) {
                    dateValueEntity.setIsDisplay(false);
                } else {
                    dateValueEntity.setDate(timesEntity.getShiJian());
                }
                dateValueEntities.add(dateValueEntity);
            }
        }
        return dateValueEntities;
    }

    /*
 * 构造成交量数据
 * */
    protected List<IStickEntity> initVOLC() {
        List<IStickEntity> stick = new ArrayList<IStickEntity>();
        List<TimesEntity> timesEntities = kTimelineInfo.getTimesEntities();
        if (timesEntities != null) {
            // Starts at 0, so the first dated stick is red for any non-negative volume.
            int lastNum = 0;
            for (int i = timesEntities.size() - 1; i >= 0; --i) {
                TimesEntity timesEntity = timesEntities.get(i);
                if (timesEntity.getShiJian() != null) {
                    String time = timesEntity.getShiJian();
                    try {
                        int color = Color.RED;
                        if (lastNum > timesEntity.getChengJiaoLiang()) {
                            color = Color.GREEN;
                        }
                        stick.add(new ColoredStickEntity(timesEntity.getChengJiaoLiang(), 0, time, color));
                        lastNum = timesEntity.getChengJiaoLiang();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Entries without time add a zero-height green stick with a fixed time string
                    // and do not change lastNum.
                    stick.add(new ColoredStickEntity(0, 0, "2016-04-15 11:28", Color.GREEN));

                }
            }
        }
        return stick;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a StockKlineDetailActivity; any other host throws
        // ClassCastException here.
        this.stockKlineDetailActivity = (StockKlineDetailActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stockKlineDetailActivity = null;
    }

    /**
     * Adds to the library's long-press slip detection a step that hides the time info panel when
     * the finger lifts, then lets the base class handle the event as usual.
     */
    class MyLongPressSlipGestureDetector extends LongPressSlipGestureDetector {

        public MyLongPressSlipGestureDetector(ISlipable slipable) {
            super(slipable);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    // Runs before the base handler, so the panel shown during a long press is
                    // hidden on every release.
                    stockKlineDetailActivity.time_info.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            return super.onTouchEvent(event);
        }
    }
}
