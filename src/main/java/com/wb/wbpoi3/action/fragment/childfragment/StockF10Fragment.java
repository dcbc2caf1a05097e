/*
 * Shows a stock's F10 profile as seven lists: latest events, company facts, share structure,
 * shareholders and three two-period financial statements. onCreateView binds the lists, gives each
 * one an adapter, starts a request for the stock code held by the host StockDetailActivity, and
 * registers for the STOCK_ALL broadcast, which repeats that request. The success callback turns
 * the StockF10 result into row objects for each adapter. It then hands the embedded report JSON to
 * parseBB, which fills the three statement tables through nb, zcfzb and xjllb. onAttach must run
 * before requestData, because the stock code is read from the activity that onAttach stores.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.F10_01_Adapter;
import com.wb.wbpoi3.adapter.F10_03_Adapter;
import com.wb.wbpoi3.adapter.F10_04_Adapter;
import com.wb.wbpoi3.adapter.F10_05_Adapter;
import com.wb.wbpoi3.entity.F10NianBao;
import com.wb.wbpoi3.entity.F10StockEventListVo;
import com.wb.wbpoi3.entity.F10StockInfoVo;
import com.wb.wbpoi3.entity.F10stockShareInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockF10;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.F10Parse;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uses mContext and httpRequest without declaring them, so both come from BaseFragment; mContext
 * serves the adapters, the requests and the receiver registration.
 */
public class StockF10Fragment extends BaseFragment {

    /**
     * Both F10_01_Adapter instances are filled through setF10_01_vos: the first with the event
     * list as returned, the second with company facts rebuilt as name/content rows.
     */
    F10_01_Adapter f1001Adapter=null;
    F10_01_Adapter f1002Adapter=null;
    F10_03_Adapter f10_03_adapter=null;
    F10_04_Adapter f10_04_adapter=null;
    /**
     * Each of the three F10_05_Adapter instances holds one statement table of F10NianBao rows:
     * profit, balance sheet and cash flow, filled by nb, zcfzb and xjllb respectively.
     */
    F10_05_Adapter f10_05_adapter=null;
    F10_05_Adapter f10_06_adapter=null;
    F10_05_Adapter f10_07_adapter=null;
    /**
     * These seven fields are assigned by the generated ViewBinder during ButterKnife.bind; they
     * are null before that call and after unbind.
     */
    @Bind(R.id.important_list)
    MyListView important_list;//最新动态

    @Bind(R.id.company_info_list)
    MyListView company_info_list;//公司资料


    @Bind(R.id.stock_list)
    MyListView stock_list;//股本结构

    @Bind(R.id.stock_person_list)
    MyListView stock_person_list;//股东列表

    @Bind(R.id.finance_list_01)
    MyListView finance_list_01;//利润表

    @Bind(R.id.finance_list_02)
    MyListView finance_list_02;//资产负债表

    @Bind(R.id.finance_list_03)
    MyListView finance_list_03;//现金流量表

    /**
     * Set in onAttach; requestData reads its stockCode and the success callback calls its
     * resetViewPagerHeight.
     */
    StockDetailActivity mActivity;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to StockDetailActivity; any other host throws
        // ClassCastException at attach time.
        mActivity= (StockDetailActivity) activity;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout attributes are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_f10_layout, null);
        ButterKnife.bind(this, view);
        // Order matters here. Binding must come before initView, which calls setAdapter on the
        // bound lists, and initView must come before requestData, whose callback writes into the
        // adapters that initView creates.
        initView();
        // The first load passes true for isReadCache; only the STOCK_ALL refresh passes false.
        requestData(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK_ALL");
        // From here on, every STOCK_ALL broadcast triggers a new request; the receiver is
        // unregistered in onDetach.
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        return view;
    }


    /**
     * Creates one adapter per list. F10_01_Adapter serves the two event-style lists and
     * F10_05_Adapter serves all three statement lists.
     */
    private void initView() {
        f1001Adapter = new F10_01_Adapter(mContext);
        important_list.setAdapter(f1001Adapter);
        f1002Adapter=new F10_01_Adapter(mContext);
        company_info_list.setAdapter(f1002Adapter);
        f10_03_adapter=new F10_03_Adapter(mContext);
        stock_list.setAdapter(f10_03_adapter);
        f10_04_adapter=new F10_04_Adapter(mContext);
        stock_person_list.setAdapter(f10_04_adapter);
        f10_05_adapter=new F10_05_Adapter(mContext);
        finance_list_01.setAdapter(f10_05_adapter);
        f10_06_adapter=new F10_05_Adapter(mContext);
        finance_list_02.setAdapter(f10_06_adapter);
        f10_07_adapter=new F10_05_Adapter(mContext);
        finance_list_03.setAdapter(f10_07_adapter);

    }

    /**
     * Builds a GET request whose only parameter is stockCode. F10Parse converts the reply so that
     * response.getObj() yields a StockF10, and isReadCache is passed straight through to doGet.
     */
    private void requestData(boolean isReadCache) {
        // A new HttpRequestImpl replaces httpRequest on every call, including each broadcast
        // refresh.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> param = new HashMap<>();
        param.put("stockCode", mActivity.stockCode);
        httpRequest.doGet(param, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // The cast assumes F10Parse produced a StockF10. The callback fills adapters in
                // this order: events, company facts, share structure, shareholders, then the three
                // statements.
                StockF10 stockF10 = (StockF10) response.getObj();
                f1001Adapter.setF10_01_vos(stockF10.getStockEventList());
                //公司资料
                List<F10StockEventListVo> stockEventListVos = new ArrayList<>();
                // Company facts are rebuilt as name/content pairs so that the same adapter type
                // used for events can show them; each row pairs a fixed label with the value from
                // one getter.
                F10StockInfoVo f10StockInfoVo = stockF10.getStockInfo();

                F10StockEventListVo f10StockEventListVo=new F10StockEventListVo();
                f10StockEventListVo.setEventName("公司名称");
                f10StockEventListVo.setEventContent(f10StockInfoVo.getCompanyName());
                stockEventListVos.add(f10StockEventListVo);


                F10StockEventListVo f10StockEventListVo1=new F10StockEventListVo();
                f10StockEventListVo1.setEventName("挂牌日期");
                f10StockEventListVo1.setEventContent(f10StockInfoVo.getStockDealDate());
                stockEventListVos.add(f10StockEventListVo1);

                F10StockEventListVo f10StockEventListVo2=new F10StockEventListVo();
                f10StockEventListVo2.setEventName("主办券商");
                f10StockEventListVo2.setEventContent(f10StockInfoVo.getBrokerName());
                stockEventListVos.add(f10StockEventListVo2);

                F10StockEventListVo f10StockEventListVo3=new F10StockEventListVo();
                // Because the comparison is written as "2".equals(...), a null deal type falls to
                // the else branch. Code "2" shows market making, and every other value, null
                // included, shows the agreement label.
                if("2".equals(f10StockInfoVo.getStockDealType())){
                    f10StockEventListVo3.setEventContent("做市");
                }else {
                    f10StockEventListVo3.setEventContent("协议");
                }
                f10StockEventListVo3.setEventName("交易方式");
                stockEventListVos.add(f10StockEventListVo3);

                F10StockEventListVo f10StockEventListVo4=new F10StockEventListVo();
                f10StockEventListVo4.setEventName("行业分类");
                f10StockEventListVo4.setEventContent(f10StockInfoVo.getIndustryName());
                stockEventListVos.add(f10StockEventListVo4);

                F10StockEventListVo f10StockEventListVo5=new F10StockEventListVo();
                f10StockEventListVo5.setEventName("所属地区");
                f10StockEventListVo5.setEventContent(f10StockInfoVo.getProvinceName());
                stockEventListVos.add(f10StockEventListVo5);

                F10StockEventListVo f10StockEventListVo6=new F10StockEventListVo();
                f10StockEventListVo6.setEventName("注册资本");
                f10StockEventListVo6.setEventContent(f10StockInfoVo.getCompanyRegCapital());
                stockEventListVos.add(f10StockEventListVo6);

                F10StockEventListVo f10StockEventListVo7=new F10StockEventListVo();
                f10StockEventListVo7.setEventName("法人");
                f10StockEventListVo7.setEventContent(f10StockInfoVo.getCompanyLegalName());
                stockEventListVos.add(f10StockEventListVo7);

                // The variable is reused, but it now points to a new object, so the trading-mode
                // row added earlier keeps its content. The main-business row becomes the ninth and
                // last company fact.
                f10StockEventListVo3=new F10StockEventListVo();
                f10StockEventListVo3.setEventName("主营业务");
                f10StockEventListVo3.setEventContent(f10StockInfoVo.getCompanyBusiness());
                stockEventListVos.add(f10StockEventListVo3);

                f1002Adapter.setF10_01_vos(stockEventListVos);

                //股本结构
                F10stockShareInfoVo stockShareInfo = stockF10.getStockShareInfo();
                // Share-structure rows also carry an event time. It is blank for the two
                // share-capital rows, so only the holder-count row shows a date.
                List<F10StockEventListVo> stockEventListVos2 = new ArrayList<>();

                F10StockEventListVo f10ShareEventVo=new F10StockEventListVo();
                f10ShareEventVo.setEventContent(stockShareInfo.getShareHolderTotal());
                f10ShareEventVo.setEventName("总股本");
                f10ShareEventVo.setEventTime("");
                stockEventListVos2.add(f10ShareEventVo);

                F10StockEventListVo f10ShareEventVo1=new F10StockEventListVo();
                f10ShareEventVo1.setEventContent(stockShareInfo.getShareHolderOutstanding());
                f10ShareEventVo1.setEventName("流通股本");
                f10ShareEventVo1.setEventTime("");
                stockEventListVos2.add(f10ShareEventVo1);

                F10StockEventListVo f10ShareEventVo2=new F10StockEventListVo();
                // Appends the 户 unit to the holder count and wraps the holder date in parentheses;
                // for example, a count of 120 with date d shows as "120户" and "(d)".
                f10ShareEventVo2.setEventContent(stockShareInfo.getShareHolderNum()+"户");
                f10ShareEventVo2.setEventName("股东户数");
                f10ShareEventVo2.setEventTime("("+stockShareInfo.getShareHolderDate()+")");
                stockEventListVos2.add(f10ShareEventVo2);

                f10_03_adapter.setF10_01_vos(stockEventListVos2);

                //股东列表
                f10_04_adapter.setF10_01_vos(stockF10.getStockShareList());

                /*
                 年报解析
                 */
                parseBB(stockF10.getBbStr());
                // Runs after parseBB, which catches its own exceptions, so it is reached even when
                // the report JSON is missing or malformed.
                mActivity.resetViewPagerHeight(4);

            }

            // A failure only shows the message; every list keeps whatever rows it last held.
            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, isReadCache, new F10Parse());

    }

    /**
     * Expects bbStr to be a JSON object with arrays under profitReport, blanceReport and
     * cashReport, and fills the profit, balance and cash tables in that order. Any exception, such
     * as a null or malformed bbStr or a missing array, is printed and swallowed, and the tables
     * after the failing one are left unchanged.
     */
    private void parseBB(String bbStr) {
        try {
            JSONObject jsonObject=new JSONObject(bbStr);
            // optJSONArray returns null when the key is absent or not an array; nb then throws
            // NullPointerException on its first access, which lands in the catch below.
            JSONArray profitReport_nb=jsonObject.optJSONArray("profitReport");//利润表
            nb(profitReport_nb);

            // The key is read as blanceReport, so the reply must use exactly that spelling for the
            // balance-sheet table to fill.
            JSONArray balanceReport_zb=jsonObject.optJSONArray("blanceReport");//资产负债表
            zcfzb(balanceReport_zb);

            JSONArray cashReport_js=jsonObject.optJSONArray("cashReport");//现金流量表
            xjllb(cashReport_js);
        }catch (Exception e){
            // Only a stack trace is printed; the user sees no message.
            e.printStackTrace();
        }
    }

    /**
     * Builds the profit table as rows of a label plus two values, with value_01 taken from the
     * array's first object and value_02 from its second. The first row takes the report names
     * under 年报名称 as column headings, and every later row uses its own label as the JSON key. For
     * example, [{"年报名称":"A","净利润":"10"},{"年报名称":"B","净利润":"8"}] gives headings A and B and a 净利润
     * row of 10 and 8. A missing key yields an empty string through optString.
     */
    private void nb(JSONArray nb) {
        List<F10NianBao> f10NianBaos_01=new ArrayList<>();
        F10NianBao f10NianBao = new F10NianBao();
        // With fewer than two objects, optJSONObject returns null here and the heading row throws,
        // which leaves this table as it was.
        JSONObject jsonObject1= nb.optJSONObject(0);
        JSONObject jsonObject2= nb.optJSONObject(1);
        {
            F10NianBao f10NianBao_n = new F10NianBao();
            f10NianBao_n.setNb_name("利润表");
            f10NianBao_n.setNb_value_01(jsonObject1.optString("年报名称"));
            f10NianBao_n.setNb_value_02(jsonObject2.optString("年报名称"));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("净利润");
            // Reading the key back through getNb_name keeps the label and the JSON key identical,
            // so changing a label also changes which field is read.
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("营业收入同比增长率");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("净利润扣非同比增长率");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("每股收益");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("净利润扣非");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("营业收入");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("净利润同比增长率");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }

        // The row order above is the display order; the profit adapter receives eight rows.
        f10_05_adapter.setF10_01_vos(f10NianBaos_01);
    }

    /**
     * Applies the same two-column scheme as nb to the balance sheet. A heading row from 年报名称 is
     * followed by nine rows whose labels double as keys, and all of them go to f10_06_adapter.
     */
    private void zcfzb(JSONArray zcfzb) {
        List<F10NianBao> f10NianBaos_01=new ArrayList<>();
        F10NianBao f10NianBao = new F10NianBao();
        JSONObject jsonObject1= zcfzb.optJSONObject(0);
        JSONObject jsonObject2= zcfzb.optJSONObject(1);
        {
            F10NianBao f10NianBao_n = new F10NianBao();
            f10NianBao_n.setNb_name("资产负债表");
            f10NianBao_n.setNb_value_01(jsonObject1.optString("年报名称"));
            f10NianBao_n.setNb_value_02(jsonObject2.optString("年报名称"));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("净资产收益率");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("每股净资产");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("非流动负债");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("非流动资产");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("股东权益");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("负债合计");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("资产总计");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("流动资产");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("流动负债");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        f10_06_adapter.setF10_01_vos(f10NianBaos_01);
    }

    /**
     * Applies the same scheme to cash flow: a heading row plus five label-keyed rows, sent to
     * f10_07_adapter.
     */
    private void xjllb(JSONArray xjll) {
        List<F10NianBao> f10NianBaos_01=new ArrayList<>();
        // If cashReport holds only one object, jsonObject2 is null and the heading row throws.
        // parseBB's catch then leaves this table unchanged, while the two earlier tables have
        // already been filled.
        JSONObject jsonObject1= xjll.optJSONObject(0);
        JSONObject jsonObject2= xjll.optJSONObject(1);
        {
            F10NianBao f10NianBao_n = new F10NianBao();
            f10NianBao_n.setNb_name("现金流量表");
            f10NianBao_n.setNb_value_01(jsonObject1.optString("年报名称"));
            f10NianBao_n.setNb_value_02(jsonObject2.optString("年报名称"));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("筹资现金流净额");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("投资现金流净额");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("总现金流");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("每股现金流净额");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);
        }
        {
            F10NianBao f10NianBao_n=new F10NianBao();
            f10NianBao_n.setNb_name("经营现金流净额");
            f10NianBao_n.setNb_value_01(jsonObject1.optString(f10NianBao_n.getNb_name()));
            f10NianBao_n.setNb_value_02(jsonObject2.optString(f10NianBao_n.getNb_name()));
            f10NianBaos_01.add(f10NianBao_n);

        }
        f10_07_adapter.setF10_01_vos(f10NianBaos_01);
    }


    /**
     * Created as a field initializer, so the same receiver instance is registered in onCreateView
     * and unregistered in onDetach.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The intent filter already limits delivery to STOCK_ALL; this check repeats that
            // guard.
            if ("STOCK_ALL".equals(action)) {
                // Each broadcast starts a full reload, which replaces httpRequest and, on success,
                // every adapter's rows.
                requestData(false);
            }
        }
    };
    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters through the same mContext that was used to register the receiver.
        mContext.unregisterReceiver(broadcastReceiver);
    }

}
