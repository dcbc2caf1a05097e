/*
 * Shows one stock's candlestick chart with three moving-average lines above a colored volume stick
 * chart, filled from one HTTP request. newInstance stores a position in the arguments, and
 * onCreate reads it back as the klineType parameter. onCreateView binds the views, styles both
 * charts in initChart and only then calls requestData. On success, loadBollData turns the records
 * into chart series through getGroupCharData and fills both charts. Both charts share two
 * listeners: one keeps their visible windows in step, and the other writes the MA values at the
 * touched index into three labels.
 */
package com.wb.wbpoi3.action.fragment.childfragment.k_line;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chart.kline.bean.GroupChartData;
import com.chart.kline.bean.OHLCVData;
import com.chart.kline.common.IDataCursor;
import com.chart.kline.event.IDisplayCursorListener;
import com.chart.kline.event.ITouchable;
import com.chart.kline.event.ITouchedIndexListener;
import com.chart.kline.view.ColoredSlipStickChart;
import com.chart.kline.view.MASlipCandleStickChart;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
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

public class DateLandscapeFragment extends BaseFragment {

    public final static String TAG = DateLandscapeFragment.class.getSimpleName();

    private final static String ARG_POSITION = "ARG_POSITION";
    /**
     * Default of 3, replaced in onCreate by the value stored under ARG_POSITION; it is sent as the
     * klineType request parameter.
     */
    private int position = 3;

    @Bind(R.id.ma_5)
    TextView ma_5;
    @Bind(R.id.ma_10)
    TextView ma_10;
    @Bind(R.id.ma_20)
    TextView ma_20;
    @Bind(R.id.bollma_slip_candle_stick_chart)
    MASlipCandleStickChart mBollmaslipcandlestickchart;
    @Bind(R.id.coloredslipstickchart)
    ColoredSlipStickChart coloredslipstickchart;

    /**
     * Replaced as a whole by the list from the response, not appended to.
     */
    private List<KlineDateVo> klineDateVos = new ArrayList<>();

    /**
     * Creates the fragment with its position in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static DateLandscapeFragment newInstance(int position) {
        DateLandscapeFragment f = new DateLandscapeFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on creation through newInstance, because a fragment built any other way has no
        // arguments bundle to read.
        position = getArguments().getInt(ARG_POSITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape_k_line_date, null);
        // Must run before initChart, which reads the chart fields that binding fills.
        ButterKnife.bind(this, view);
        initChart();
        // Starts after initChart, so both charts already have their listeners when data arrives.
        requestData();
        return view;
    }


    /**
     * Sets a shared style on both charts and attaches the same two listener objects to each. Range
     * and window values start at zero until loadBollData supplies real ones.
     */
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
        mBollmaslipcandlestickchart.setDisplayLatitudeTitle(true);
        mBollmaslipcandlestickchart.setDisplayLatitude(true);
        mBollmaslipcandlestickchart.setDisplayLongitude(true);
        mBollmaslipcandlestickchart.setLongitudeFontSize(16);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingTop(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingBottom(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingLeft(0);
        mBollmaslipcandlestickchart.setDataQuadrantPaddingRight(0);
        mBollmaslipcandlestickchart.setMaxValue(0);
        mBollmaslipcandlestickchart.setMinValue(0);
        // The factor 100 matches the division by 100f when the MA labels are written.
        mBollmaslipcandlestickchart.setDataMultiple(100);
        mBollmaslipcandlestickchart.setDisplayFrom(0);
        mBollmaslipcandlestickchart.setDisplayNumber(0);
        mBollmaslipcandlestickchart.setMinDisplayNumber(0);
        mBollmaslipcandlestickchart.setAxisXPosition(1);
        mBollmaslipcandlestickchart.setAxisYPosition(8);
        mBollmaslipcandlestickchart.setOnDisplayCursorListener(displayCursorListener);
        mBollmaslipcandlestickchart.setTouchedIndexListener(mITouchedIndexListener);

        // The volume chart repeats most of the candle chart's style but has one latitude line and
        // its own Y-axis position.
        coloredslipstickchart.setAxisXColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setAxisYColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setLatitudeColor(Color.parseColor("#f5f5f5"));
        coloredslipstickchart.setLongitudeColor(Color.parseColor("#f5f5f5"));
        coloredslipstickchart.setBorderColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setLongitudeFontColor(Color.parseColor("#272727"));
        coloredslipstickchart.setLatitudeFontColor(Color.parseColor("#272727"));
        coloredslipstickchart.setBackgroundColor(Color.parseColor("#ffffff"));
        coloredslipstickchart.setLatitudeFontSize(16);
        coloredslipstickchart.setLongitudeFontSize(16);
        coloredslipstickchart.setDisplayLongitudeTitle(true);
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
        // With these shared listeners, a scroll on either chart reaches displayCursorListener and
        // a touch on either chart updates the MA labels.
        coloredslipstickchart.setOnDisplayCursorListener(displayCursorListener);
        coloredslipstickchart.setTouchedIndexListener(mITouchedIndexListener);
    }


    /**
     * Sends the klineType from position and the stockCode extra from the hosting activity's
     * intent, and KDateParse parses the reply.
     */
    private void requestData() {

        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("klineType", String.valueOf(position));
        params.put("stockCode", getActivity().getIntent().getStringExtra("stockCode"));

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "加载K线图数据");
                // The unchecked cast relies on KDateParse placing a List<KlineDateVo> in the
                // response object.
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

    /**
     * Fills both charts from the current records. Both charts start at index 0 and show the same
     * number of items, so candle and volume sticks line up index for index.
     */
    private void loadBollData() {
        mBollmaslipcandlestickchart.setMaxValue(0);
        mBollmaslipcandlestickchart.setMinValue(0);
        PageModel pageModel = new PageModel(klineDateVos, 50);
        List<KlineDateVo> list = pageModel.getList();
        // Shrinks the window when there are fewer records than the window size. For example, with
        // 20 records a displayNumber of 30 becomes 20. The field keeps the smaller value for later
        // calls, and with 50 records it stays 30.
        if (list.size() <= displayNumber) {
            displayNumber = list.size();
        }

        mBollmaslipcandlestickchart.setDisplayFrom(0);
        mBollmaslipcandlestickchart.setAutoCalcLongitudeTitle(true);
        mBollmaslipcandlestickchart.setDisplayNumber(displayNumber);
        mBollmaslipcandlestickchart.setMinDisplayNumber(displayNumber);

        GroupChartData groupChartData = getGroupCharData(list);
        mBollmaslipcandlestickchart.setStickData(groupChartData.getCandleStickData());
        mBollmaslipcandlestickchart.setLinesData(groupChartData.getCandleStickLinesData());
        mBollmaslipcandlestickchart.postInvalidate();


        // Unlike the candle chart, whose range is reset to 0, the volume chart gets a fixed range
        // from 0 to 6000.
        coloredslipstickchart.setMaxValue(6000);
        coloredslipstickchart.setMinValue(0);
        coloredslipstickchart.setDisplayFrom(0);
        coloredslipstickchart.setDisplayNumber(displayNumber);
        coloredslipstickchart.setDataMultiple(100);
        coloredslipstickchart.setMinDisplayNumber(displayNumber);
        coloredslipstickchart.setStickData(groupChartData.getVolData());
        coloredslipstickchart.postInvalidate();

        Logger.d(TAG, "显示K线条完成");
    }

    /**
     * Copies the open, close, high, low, volume and date from each record into an OHLCVData.
     * Current, previous close and change are set to zero. GroupChartData then supplies the candle,
     * line and volume series that loadBollData reads. An empty list passes an empty series.
     */
    private GroupChartData getGroupCharData(List<KlineDateVo> klineDateVos) {
        List<OHLCVData> chartData = new ArrayList<>();
        for (KlineDateVo kDateaVo : klineDateVos) {
            OHLCVData data = new OHLCVData();
            data.setOpen(kDateaVo.getKaiPanJia());
            data.setClose(kDateaVo.getShouPanJia());
            data.setHigh(kDateaVo.getZuiGaoJia());
            data.setLow(kDateaVo.getZuiDiJia());
            data.setVol(kDateaVo.getChengJiaoLiang());
            data.setDate(kDateaVo.getShiJian());
            data.setCurrent(0d);
            data.setPreclose(0d);
            data.setChange(0d);
            chartData.add(data);
        }
        GroupChartData groupChartData = new GroupChartData(chartData, mContext);
        Logger.d(TAG, groupChartData.toString());
        return groupChartData;
    }

    /**
     * Window size shared by both charts: it starts at 30 and loadBollData may lower it.
     */
    int displayNumber = 30;
    /**
     * Copies a window change from one chart to the other. Any cursor other than the candle chart
     * is treated as the volume chart, which sends its start and count to the candle chart.
     */
    IDisplayCursorListener displayCursorListener = new IDisplayCursorListener() {

        @Override
        public void onCursorChanged(IDataCursor cursor, int displayFrom, int displayNumber) {
            if (cursor == mBollmaslipcandlestickchart) {
                coloredslipstickchart.setDisplayFrom(displayFrom);
                coloredslipstickchart.setDisplayNumber(displayNumber);
                coloredslipstickchart.postInvalidate();
            } else {
                mBollmaslipcandlestickchart.setDisplayFrom(displayFrom);
                mBollmaslipcandlestickchart.setDisplayNumber(displayNumber);
                mBollmaslipcandlestickchart.postInvalidate();
            }
        }
    };

    /**
     * Reads line series 0, 1 and 2 of the candle chart at the touched index as MA5, MA10 and MA20,
     * even when the volume chart reports the touch. This needs at least three line series and an
     * index inside each series. A stored value of 1234 shows as "MA5: 12.34".
     */
    ITouchedIndexListener mITouchedIndexListener = new ITouchedIndexListener() {

        @Override
        public void onSelectedIndexChanged(ITouchable chart,
                                           int selectedIndex) {

            ma_5.setText("MA5: " + mBollmaslipcandlestickchart.getLinesData().get(0).getLineData().get(selectedIndex).getValue() / 100f);

            ma_10.setText("MA10: " + mBollmaslipcandlestickchart.getLinesData().get(1).getLineData().get(selectedIndex).getValue() / 100f);

            ma_20.setText("MA20: " + mBollmaslipcandlestickchart.getLinesData().get(2).getLineData().get(selectedIndex).getValue() / 100f);
        }
    };
}
