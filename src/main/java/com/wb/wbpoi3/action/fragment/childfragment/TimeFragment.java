/*
 * Shows an intraday tick chart, a volume stick chart and five sale and five buy price and quantity
 * pairs for one stock. onCreateView binds the layout, then issues a GET request with the stock
 * code taken from the host activity's intent, then styles both charts. The success callback stores
 * the parsed KTimelineInfo in a field, fills the twenty text views and builds the data for both
 * charts from that shared object. The host StockDetailActivity is held between onAttach and
 * onDetach, and a double tap on the tick chart uses it to open the K-line detail screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chart.kline.entity.ColoredStickEntity;
import com.chart.kline.entity.DateValueEntity;
import com.chart.kline.entity.IStickEntity;
import com.chart.kline.entity.LineEntity;
import com.chart.kline.entity.ListChartData;
import com.chart.kline.view.ColoredSlipStickChart;
import com.chart.kline.view.TickChart;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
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

/**
 * 分时图控制层
 */

public class TimeFragment extends BaseFragment {
    /**
     * This is the log tag for every Logger call in this class.
     */
    public final  static String TAG = TimeFragment.class.getSimpleName();

    /**
     * This field is only set in the request's success callback, and loadSlipAreaChart,
     * loadColoredSlipStickChart, getData and initVOLC all read it afterwards.
     */
    private KTimelineInfo kTimelineInfo;
    @Bind(R.id.my_fen_shi_view)TickChart mTickChart;//分时图

    @Bind(R.id.sale1) TextView sale1;
    @Bind(R.id.saleNum1) TextView saleNum1;
    @Bind(R.id.sale2) TextView sale2;
    @Bind(R.id.saleNum2) TextView saleNum2;
    @Bind(R.id.sale3) TextView sale3;
    @Bind(R.id.saleNum3) TextView saleNum3;
    @Bind(R.id.sale4) TextView sale4;
    @Bind(R.id.saleNum4) TextView saleNum4;
    @Bind(R.id.sale5) TextView sale5;
    @Bind(R.id.saleNum5) TextView saleNum5;

    @Bind(R.id.buy1) TextView buy1;
    @Bind(R.id.buyNum1) TextView buyNum1;
    @Bind(R.id.buy2) TextView buy2;
    @Bind(R.id.buyNum2) TextView buyNum2;
    @Bind(R.id.buy3) TextView buy3;
    @Bind(R.id.buyNum3) TextView buyNum3;
    @Bind(R.id.buy4) TextView buy4;
    @Bind(R.id.buyNum4) TextView buyNum4;
    @Bind(R.id.buy5) TextView buy5;
    @Bind(R.id.buyNum5) TextView buyNum5;

    @Bind(R.id.coloredslipstickchart) ColoredSlipStickChart coloredslipstickchart;

    @Bind(R.id.d_onck) LinearLayout d_onck;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局
        View view = inflater.inflate(R.layout.fragment_k_time, null);
        // Binding comes before both later calls, because the request callback and initChart both
        // write to the bound fields.
        ButterKnife.bind(this, view);

        //填充分时图数据
        requestTimeData();

        //初始化分时图
        initChart();

        return view;
    }

    /**
     * 填充分时图数据
     */
    public void requestTimeData(){
        // A new request object is created on every call and kept in the httpRequest field.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("klineType", "1");
        // The stock code is read from the extras of the host activity's intent. If that extra is
        // absent, null is put into the parameter map.
        params.put("stockCode", getActivity().getIntent().getStringExtra("stockCode"));

        // KTimesParse turns the reply into the response object, and onSuccess casts that object to
        // KTimelineInfo, so the parser's result must be of that type.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                kTimelineInfo = (KTimelineInfo)response.getObj();

                Logger.d(TAG, "填充分时图数据");

                // Each text view receives the matching getter's value unchanged, with sale and
                // saleNum indexed 1 to 5, then buy and buyNum.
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

                //加载图形区域
                loadSlipAreaChart();

                //加载分时Volc区域
                loadColoredSlipStickChart();
            }

            @Override
            public void onFailed(String msg) {
                // On failure only a message is shown, and the text views and charts keep whatever
                // they showed before.
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求分时图数据成功");
            }
        }, false, new KTimesParse());
    }


    /**
     * These three fields hold the state for double-tap detection in the touch listener below.
     */
    int count = 0;
    long firClick;
    long secClick;

    /**
     * 调整分时图坐标数据
     */
    public void initChart() {
        // Only the look and axes are configured here, with no data. The display number is left at
        // 0 until loadSlipAreaChart sets it to the point count.
        mTickChart.setAxisXColor(Color.parseColor("#c7c9ce"));
        mTickChart.setAxisYColor(Color.parseColor("#c7c9ce"));

        //设置TickChart图样式
        mTickChart.setBorderColor(Color.parseColor("#c7c9ce"));//设置表格边框颜色
        mTickChart.setLongitudeFontSize(16);//设置经线字体大小
        mTickChart.setLatitudeFontSize(16);//设置纬线字体大小
        mTickChart.setLongitudeFontColor(Color.parseColor("#7c7c7c"));//经线字体颜色
        mTickChart.setLatitudeColor(Color.parseColor("#f5f5f5"));//设置该图的纬线颜色
        mTickChart.setLatitudeFontColor(Color.parseColor("#7c7c7c"));
        mTickChart.setLongitudeColor(Color.parseColor("#f5f5f5"));//设置经线颜色
        mTickChart.setBackgroundColor(Color.parseColor("#ffffff"));

        mTickChart.setDisplayLongitudeTitle(true);//显示经度上的刻度值
        mTickChart.setDisplayLatitudeTitle(false);

        mTickChart.setDisplayLatitude(true);//显示纬度
        mTickChart.setDisplayLongitude(true);//显示经度

        mTickChart.setDataQuadrantPaddingTop(0f);//数据象限内边距-上
        mTickChart.setDataQuadrantPaddingBottom(0);//数据象限内边距-下
        mTickChart.setDataQuadrantPaddingLeft(0);//数据象限内边距-左
        mTickChart.setDataQuadrantPaddingRight(0);//数据象限内边距-右

        mTickChart.setDisplayNumber(0);//显示多少个点
        mTickChart.setMinDisplayNumber(0);

        // Five fixed titles go with the five entries of the splitor array and with
        // setLongitudeNum(5). Turning off automatic titles keeps these labels.
        List<String> longitudeTitles = new ArrayList<String>();
        longitudeTitles.add("9:30");
        longitudeTitles.add("10:30");
        longitudeTitles.add("11:30/13:00");
        longitudeTitles.add("14:00");
        longitudeTitles.add("15:00");

        mTickChart.setAutoCalcLongitudeTitle(false);
        mTickChart.setLongitudeTitles(longitudeTitles);

        mTickChart.setAxisXPosition(1);
        mTickChart.setAxisYPosition(4);

        mTickChart.setLongitudeSplitor(new int[]{60,60,60,60,60});
        // Each point's date string is parsed with the source pattern and shown with the target
        // pattern, so a value like "yyyy-MM-dd 10:30" is labelled "10:30". The shiJian values from
        // the data must use the source pattern.
        mTickChart.setAxisXDateSourceFormat("yyyy-MM-dd HH:mm");
        mTickChart.setAxisXDateTargetFormat("HH:mm");
        mTickChart.setLongitudeNum(5);
        // Sliding and zooming are off, so all loaded points stay in view.
        mTickChart.setDetectSlipEvent(false);//滑动事件
        mTickChart.setDetectZoomEvent(false);//缩放事件
        mTickChart.setDisplayFrom(0);

        //双击进入K线详情
        mTickChart.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN counts as a tap. The first tap stores its time, and the second
                // compares the two times and then resets everything. For example, taps at 0 ms and
                // 700 ms open the detail screen because 700 < 1000, while taps at 0 ms and 1500 ms
                // just reset so the next tap starts a new pair.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.d(TAG, "-----");
                    count++;
                    if (count == 1) {
                        firClick = System.currentTimeMillis();
                    } else if (count == 2) {
                        secClick = System.currentTimeMillis();
                        if (secClick - firClick < 1000) {
                            // The host activity is null after onDetach, so no screen is opened
                            // from a detached fragment.
                            if (stockDetailActivity!=null) {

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
                // Returning true consumes every touch event, so the chart's own touch handling
                // never receives them.
                return true;
            }
        });

        coloredslipstickchart.setAxisXColor(Color.parseColor("#c7c9ce"));
        coloredslipstickchart.setAxisYColor(Color.parseColor("#c7c9ce"));

        coloredslipstickchart.setLatitudeColor(Color.parseColor("#f5f5f5"));//设置该图的纬线颜色
        coloredslipstickchart.setLongitudeColor(Color.parseColor("#f5f5f5"));//设置经线颜色

        coloredslipstickchart.setBorderColor(Color.parseColor("#c7c9ce"));//设置表格边框颜色

        coloredslipstickchart.setLongitudeFontColor(Color.WHITE);//XY轴的文字颜色
        coloredslipstickchart.setLatitudeFontColor(Color.parseColor("#b71d0c"));//XY轴的文字颜色

        coloredslipstickchart.setBackgroundColor(Color.parseColor("#ffffff"));

        coloredslipstickchart.setLatitudeFontSize(16);

        coloredslipstickchart.setDisplayLongitudeTitle(false);//不显示经度上的刻度值
        coloredslipstickchart.setDisplayLatitudeTitle(true);

        coloredslipstickchart.setDisplayLatitude(true);
        coloredslipstickchart.setDisplayLongitude(true);
        coloredslipstickchart.setLatitudeNum(1);

        coloredslipstickchart.setDataMultiple(100);//数据倍数

        coloredslipstickchart.setDataQuadrantPaddingTop(0f);//数据象限内边距-上
        coloredslipstickchart.setDataQuadrantPaddingBottom(0f);//数据象限内边距-下
        coloredslipstickchart.setDataQuadrantPaddingLeft(0f);//数据象限内边距-左
        coloredslipstickchart.setDataQuadrantPaddingRight(0f);//数据象限内边距-右

        coloredslipstickchart.setAxisXPosition(1);

        coloredslipstickchart.setAxisYPosition(4);
    }

    /**
     * 加载分时图
     */
    public void loadSlipAreaChart(){
        List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();

        //开盘价
        LineEntity<DateValueEntity> kaipLine = new LineEntity<DateValueEntity>();
        kaipLine.setTitle("");
        kaipLine.setLineColor(Color.parseColor("#df2c23"));
        kaipLine.setLineType(1);
        kaipLine.setLineData(getData(1));
        lines.add(kaipLine);

        //均价
        LineEntity<DateValueEntity> junJiaLine = new LineEntity<DateValueEntity>();
        junJiaLine.setTitle("");
        junJiaLine.setLineColor(Color.parseColor("#ec7915"));
        junJiaLine.setLineData(getData(2));
        lines.add(junJiaLine);

        //成交价
        LineEntity<DateValueEntity> chengjiaLine = new LineEntity<DateValueEntity>();
        chengjiaLine.setTitle("");
        chengjiaLine.setLineColor(Color.parseColor("#7dacdf"));
        chengjiaLine.setLineData(getData(3));
        chengjiaLine.setIsArea(true);
        chengjiaLine.setAreaColor(Color.parseColor("#999999"));
        lines.add(chengjiaLine);

        //固定取值范围
        mTickChart.setMaxValue(800);
        mTickChart.setMinValue(300);

        // Setting both the display and minimum display counts to the point count makes every point
        // fit in view at once.
        mTickChart.setDisplayNumber(kTimelineInfo.getTimesEntities().size());
        mTickChart.setMinDisplayNumber(kTimelineInfo.getTimesEntities().size());
        // The last close is only set when a last value exists.
        if(kTimelineInfo.getLastValue()!=null){
            mTickChart.setLastClose(kTimelineInfo.getLastValue().getChengJiaoJia());
        }

        mTickChart.setDataMultiple(100);

        mTickChart.setLinesData(lines);

        //更新分时数据
        mTickChart.postInvalidate();
    }

    /**
     * Fixes the volume range from 0 to 6000, shows every point starting from index 0 and uses the
     * sticks produced by initVOLC.
     */
    private void loadColoredSlipStickChart(){
        //固定取值范围
        coloredslipstickchart.setMaxValue(6000);
        coloredslipstickchart.setMinValue(0);

        coloredslipstickchart.setDisplayFrom(0);
        coloredslipstickchart.setDisplayNumber(kTimelineInfo.getTimesEntities().size());
        coloredslipstickchart.setMinDisplayNumber(kTimelineInfo.getTimesEntities().size());

        coloredslipstickchart.setStickData(new ListChartData<IStickEntity>(initVOLC()));

        coloredslipstickchart.postInvalidate();
    }


    /**
     * 处理图形各数据，按时间倒序遍历
     * 1、开盘价；2、均价；3、成交价；
     * @param type
     * @return
     */
    private List<DateValueEntity> getData(int type) {
        List<TimesEntity> timesEntities = kTimelineInfo.getTimesEntities();
        List<DateValueEntity> dateValueEntities = new ArrayList<DateValueEntity>();

        if(timesEntities!=null){
            for(int i=timesEntities.size()-1;i>=0;i--){
                TimesEntity timesEntity = timesEntities.get(i);
                DateValueEntity dateValueEntity = new DateValueEntity();
                if(type==1){
                    //开盘价
                    dateValueEntity.setValue(kTimelineInfo.getLastValue().getChengJiaoJia());
                }
                else if(type==2){
                    dateValueEntity.setValue(timesEntity.getJunJia());
                }
                else if(type==3){
                    dateValueEntity.setValue(timesEntity.getChengJiaoJia());
                }

                //没有时间的点不显示
                if(timesEntity.getShiJian()==null&&type!=1){
                    dateValueEntity.setIsDisplay(false);
                }
                else{
                    dateValueEntity.setDate(timesEntity.getShiJian());
                }
                dateValueEntities.add(dateValueEntity);
            }
        }
        return dateValueEntities;
    }

    /**
     * Also walks the list in reverse. A stick is green when the previous stick in this order had a
     * larger volume and red otherwise, and lastNum starts at 0 so the first stick is red. For
     * example, volumes 500, 300, 300 give red, green, red, because 300 is not greater than 300.
     */
    protected List<IStickEntity> initVOLC(){
        List<IStickEntity> stick = new ArrayList<IStickEntity>();
        List<TimesEntity> timesEntities = kTimelineInfo.getTimesEntities();
        if(timesEntities != null){
            int lastNum = 0;
            for(int i=timesEntities.size()-1;i>=0;i--){
                TimesEntity timesEntity = timesEntities.get(i);
                if(timesEntity.getShiJian()!=null){
                    String time = timesEntity.getShiJian();
                    try{
                        int color = Color.RED;
                        if(lastNum > timesEntity.getChengJiaoLiang()){
                            color = Color.GREEN;
                        }
                        stick.add(new ColoredStickEntity(timesEntity.getChengJiaoLiang(), 0, time, color));
                        lastNum = timesEntity.getChengJiaoLiang();
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else{
                    // An entry with no time becomes a zero-height green stick with a fixed time
                    // string. It does not update lastNum, so the next stick is compared with the
                    // last timed one.
                    stick.add(new ColoredStickEntity(0, 0, "2016-04-15 11:28", Color.GREEN));
                }
            }
        }

        return stick;
    }

    /**
     * The host activity is set in onAttach and cleared in onDetach, and it is read only by the
     * double-tap handler.
     */
    StockDetailActivity stockDetailActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a StockDetailActivity. Any other host throws a
        // ClassCastException when the fragment is attached.
        stockDetailActivity = (StockDetailActivity)activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        stockDetailActivity = null;
    }
}
