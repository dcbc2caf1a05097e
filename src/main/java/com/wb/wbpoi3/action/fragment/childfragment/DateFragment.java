/*
 * Shows one stock's price history as a candlestick chart with line series, above a volume stick
 * chart. newInstance stores a kline type in the arguments, and onCreate reads it. onCreateView
 * binds both charts, styles them and sends a GET request with that type and the stock code from
 * the host activity's intent. On success, the parsed KlineDateVo records are converted to OHLCV
 * data and handed to both charts. A double tap on the candlestick chart opens
 * StockKlineDetailActivity for the stock held by the host StockDetailActivity, which onAttach
 * captures and onDetach clears.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chart.kline.bean.GroupChartData;
import com.chart.kline.bean.OHLCVData;
import com.chart.kline.view.ColoredSlipStickChart;
import com.chart.kline.view.MASlipCandleStickChart;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.k_line.StockKlineDetailActivity;
import com.wb.wbpoi3.entity.KlineDateVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.KDateParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.PageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateFragment extends BaseFragment {

    private static final String ARG_POSITION = "ARG_POSITION";

    public static final String TAG = DateFragment.class.getSimpleName();

    @Bind(R.id.bollma_slip_candle_stick_chart)
    MASlipCandleStickChart mBollmaslipcandlestickchart;

    @Bind(R.id.coloredslipstickchart)
    ColoredSlipStickChart coloredslipstickchart;
    /**
     * Kline type sent with the request; the value 3 is replaced in onCreate by the argument from
     * newInstance.
     */
    private int position = 3;

    public static DateFragment newInstance(int position) {
        DateFragment f = new DateFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: without arguments, getArguments returns null and
        // this line throws.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.fragment_k_line_date, null);
        // Binding must come before initChart, which dereferences both chart fields.
        ButterKnife.bind(this, view);
        initChart();
        requestData();
        return view;
    }


    private void initChart() {
        mBollmaslipcandlestickchart.setBackgroundResource(R.color.c_ffffff);

        mBollmaslipcandlestickchart.setAxisXColor(Color.parseColor("#c7c9ce"));
        mBollmaslipcandlestickchart.setAxisYColor(Color.parseColor("#c7c9ce"));
        mBollmaslipcandlestickchart.setLatitudeColor(Color.parseColor("#f5f5f5"));
        mBollmaslipcandlestickchart.setLongitudeColor(Color.parseColor("#f5f5f5"));
        mBollmaslipcandlestickchart.setBorderColor(Color.parseColor("#c7c9ce"));

        mBollmaslipcandlestickchart.setLongitudeFontColor(Color.parseColor("#272727"));
        mBollmaslipcandlestickchart.setLatitudeFontColor(Color.parseColor("#272727"));
        mBollmaslipcandlestickchart.setCrossLinesColor(Color.LTGRAY);
        mBollmaslipcandlestickchart.setLatitudeFontSize(16);
        mBollmaslipcandlestickchart.setLatitudeNum(3);
        mBollmaslipcandlestickchart.setLongitudeNum(3);
        mBollmaslipcandlestickchart.setDisplayLongitudeTitle(true);
        mBollmaslipcandlestickchart.setDisplayLatitudeTitle(false);
        mBollmaslipcandlestickchart.setDisplayLatitude(true);
        mBollmaslipcandlestickchart.setDisplayLongitude(true);
        mBollmaslipcandlestickchart.setLongitudeFontSize(16);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingTop(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingBottom(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingLeft(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingRight(0);
        // These zero max, min and display values are overwritten in loadBollData once data
        // arrives.
        mBollmaslipcandlestickchart.setMaxValue(0);
        mBollmaslipcandlestickchart.setMinValue(0);
        mBollmaslipcandlestickchart.setDataMultiple(100);
        mBollmaslipcandlestickchart.setDisplayFrom(0);
        mBollmaslipcandlestickchart.setDisplayNumber(0);
        mBollmaslipcandlestickchart.setMinDisplayNumber(0);
        mBollmaslipcandlestickchart.setAxisXPosition(1);
        mBollmaslipcandlestickchart.setAxisYPosition(8);


        // Each ACTION_DOWN bumps count; the first stores its time and the second compares the two.
        // Downs at 0 ms and 600 ms open the detail screen, while downs at 0 ms and 1500 ms do
        // nothing. Either way the counters reset after the second down, so a third down starts a
        // new pair.
        mBollmaslipcandlestickchart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.d(TAG, "-----");
                    count++;
                    if (1 == count) {
                        firClick = System.currentTimeMillis();
                    } else if (2 == count) {
                        secClick = System.currentTimeMillis();
                        //两次点击小于1000ms
                        if (secClick - firClick < 1000) {
                            //双击
                            if (stockDetailActivity != null) {
                                Intent intent = new Intent(mContext, StockKlineDetailActivity.class);
                                intent.putExtra("stockCode", stockDetailActivity.detailStockInfoVo.getStockCode());
                                intent.putExtra("stockName", stockDetailActivity.detailStockInfoVo.getStockName());
                                startActivity(intent);
                            }
                        }
                        count = 0;
                        firClick = 0;
                        secClick = 0;
                    }
                }
                // Returning true consumes every event, so the chart's own onTouchEvent never
                // receives them.
                return true;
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
     * 请求数据
     */
    private void requestData() {
        // The stock code is read from the host activity's intent extra stockCode, and KDateParse
        // turns the response into the object read in onSuccess.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("klineType", String.valueOf(position));
        params.put("stockCode", getActivity().getIntent().getStringExtra("stockCode"));
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "加载K线图数据");
                // The cast relies on KDateParse putting a list of KlineDateVo into the response
                // object.
                klineDateVos = (List<KlineDateVo>) response.getObj();
                loadBollData();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求K线图数据成功");
            }
        }, true, new KDateParse());
    }


    private void loadBollData() {
        mBollmaslipcandlestickchart.setMaxValue(0);
        mBollmaslipcandlestickchart.setMinValue(0);

        // Only the list returned by getLastPage of a PageModel built with 50 is charted, not the
        // whole response.
        PageModel pageModel = new PageModel(klineDateVos, 50);
        List list = pageModel.getLastPage();
        mBollmaslipcandlestickchart.setDisplayFrom(0);
        mBollmaslipcandlestickchart.setDetectZoomEvent(false);
        mBollmaslipcandlestickchart.setDetectSlipEvent(false);
        mBollmaslipcandlestickchart.setAutoCalcLongitudeTitle(true);

        // Display count and minimum display count both equal the list size, and zoom and slip
        // detection are off. So all charted records are drawn together and the view cannot be
        // moved.
        mBollmaslipcandlestickchart.setDisplayNumber(list.size());
        mBollmaslipcandlestickchart.setMinDisplayNumber(list.size());

        GroupChartData groupChartData = getGroupCharData(list);

        mBollmaslipcandlestickchart.setStickData(groupChartData.getCandleStickData());
        mBollmaslipcandlestickchart.setLinesData(groupChartData.getCandleStickLinesData());
        // postInvalidate only requests a redraw, and it may be called from any thread.
        mBollmaslipcandlestickchart.postInvalidate();

        // The volume axis is fixed at 0 to 6000 rather than taken from the data.
        coloredslipstickchart.setMaxValue(6000);
        coloredslipstickchart.setMinValue(0);
        coloredslipstickchart.setDisplayFrom(0);
        coloredslipstickchart.setDisplayNumber(list.size());
        coloredslipstickchart.setDataMultiple(100);

        coloredslipstickchart.setMinDisplayNumber(list.size());
        coloredslipstickchart.setStickData(groupChartData.getVolData());

        coloredslipstickchart.postInvalidate();
        Logger.d(TAG, "显示K线条完成");
    }

    private List<KlineDateVo> klineDateVos = new ArrayList<KlineDateVo>();

    /**
     * Maps each record field by field into OHLCVData, leaving current, preclose and change at
     * zero. GroupChartData then supplies the candle, line and volume series that loadBollData
     * reads.
     */
    private GroupChartData getGroupCharData(List<KlineDateVo> klineDateVos) {
        List<OHLCVData> chartData = new ArrayList<OHLCVData>();
        for (KlineDateVo kDateaVo : klineDateVos) {
            OHLCVData data = new OHLCVData();
            data.setOpen(kDateaVo.getKaiPanJia());
            data.setClose(kDateaVo.getShouPanJia());
            data.setHigh(kDateaVo.getZuiGaoJia());
            data.setLow(kDateaVo.getZuiDiJia());
            data.setVol(kDateaVo.getChengJiaoLiang());
            data.setDate(kDateaVo.getShiJian());
            data.setCurrent(0);
            data.setPreclose(0);
            data.setChange(0);

            chartData.add(data);

        }
        GroupChartData groupChartData = new GroupChartData(chartData,
                mContext);
        Logger.d(TAG, groupChartData.toString());
        return groupChartData;
    }


    /**
     * Host activity, set in onAttach; the double-tap handler checks it for null because onDetach
     * clears it.
     */
    StockDetailActivity stockDetailActivity;
    /**
     * Times of the first and second ACTION_DOWN; count holds how many downs are in the current
     * pair, from 0 to 2.
     */
    long firClick;
    long secClick;
    int count = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host, so this fragment can only be
        // attached to StockDetailActivity.
        stockDetailActivity = (StockDetailActivity) activity;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        stockDetailActivity = null;
    }
}
