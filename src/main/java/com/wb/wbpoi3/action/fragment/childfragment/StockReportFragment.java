/*
 * Shows a paged list of reports for the stock held by the host StockDetailActivity. onCreateView
 * binds the views, sets up the adapter and click handlers, requests page 1, and registers a
 * receiver whose "STOCK_ALL" broadcast reloads page 1. requestData shares pageNo and params with
 * the load-more row and that receiver: page 1 replaces the list, later pages append to it, and the
 * load-more row stays visible only while a reply holds at least 10 items. Tapping a row opens a
 * PDF viewer or a web view, depending on how the report URL ends.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.PDFViewerActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.adapter.ReportAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.ReportVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.ReportParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个股报告
 */

public class StockReportFragment extends BaseFragment {

    public static final String TAG = StockReportFragment.class.getSimpleName();

    @Bind(R.id.new_list) MyListView new_list;
    @Bind(R.id.load_more_bottom) RelativeLayout load_more_bottom;
    @Bind(R.id.no_data) LinearLayout no_data;

    /**
     * The load-more click raises this, the broadcast resets it to 1, and a failed request steps it
     * back by one unless it is already 1.
     */
    private int pageNo = 1;
    public ReportAdapter newAdapter = null;

    /**
     * Reused for every request; each call overwrites both "page" and "stockCode" before sending.
     */
    private Map<String,String> params = new HashMap<>();
    /**
     * Rows the adapter shows and that item clicks index into; page 1 swaps in the reply's list
     * object, while later pages add to it.
     */
    private List<ReportVo> newsListVos = new ArrayList<>();

    StockDetailActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type; mActivity supplies stockCode and resetViewPagerHeight.
        mActivity = ((StockDetailActivity) activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_stock_detail_new, null);

        ButterKnife.bind(this, v);

        initView();

        // The first load passes true for needCache, as load-more does; only the broadcast reload
        // passes false.
        requestData(true);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK_ALL");
        // Registered on mContext here and unregistered in onDetach.
        mContext.registerReceiver(broadcastReceiver, intentFilter);

        return v;
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("STOCK_ALL".equals(action)) {
                // 刷新列表
                pageNo = 1;
                requestData(false);
            }
        }
    };

    private void requestData(boolean needCache) {
        // A fresh HttpRequestImpl is made per call and kept in the inherited httpRequest field.
        httpRequest = new HttpRequestImpl(mContext);

        params.put("page", String.valueOf(pageNo));
        params.put("stockCode", mActivity.stockCode);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // Replies with any other code change neither the list nor the visibility of any
                // view.
                if(response.getCode() == SysConstance.SUCCESS) {
                    List<ReportVo> newsListVosTmp = (List<ReportVo>) response.getObj();
                    // 默认加载 10 条，满一页(10条)才显示加载更多按钮
                    // 加载一次更多以后，根据判断为最后一页，隐藏加载更多
                    if(pageNo == 1) {
                        if(newsListVosTmp != null) {
                            // A null reply on page 1 keeps whatever list was already shown.
                            newsListVos = newsListVosTmp;
                        }
                    } else if(newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }
                    // Examples: page 1 with 10 items shows the row; page 2 with 3 items hides it;
                    // page 2 empty hides it; page 1 empty reaches the else branch, where 0 < 10
                    // hides it and no_data below becomes visible.
                    if(newsListVosTmp == null || (newsListVosTmp.size() <= 0 && pageNo > 1)) {
                        load_more_bottom.setVisibility(View.GONE);
                    } else {
                        // 根据当前解析结果调整按钮显示情况
                        if(newsListVosTmp.size() < 10) {
                            load_more_bottom.setVisibility(View.GONE);
                        } else {
                            load_more_bottom.setVisibility(View.VISIBLE);
                        }
                    }

                    if(newsListVos == null || newsListVos.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    // The adapter is handed the same list object that clicks index into, so
                    // positions and data stay aligned.
                    newAdapter.setNewItemVoList(newsListVos);

                    // Only the tab the user currently sees asks the activity to resize the pager,
                    // passing 3.
                    if(getUserVisibleHint()) {
                        mActivity.resetViewPagerHeight(3);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Example: load-more moves the page from 2 to 3; if that request fails, it goes
                // back to 2, so the next click asks for page 3 again.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                // Passes the default network check through showNetTips and returns its result.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
            }
        }, needCache , new ReportParse());
    }

    public void initView() {
        newAdapter = new ReportAdapter(mContext);
        new_list.setAdapter(newAdapter);
        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position is used directly as the list index, with no header offset.
                ReportVo newsListVo = newsListVos.get(i);
                if(newsListVo != null) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // The ".pdf" check is case-sensitive, so a URL ending in ".PDF" opens in the
                    // web view.
                    if(newsListVo.getStockReportUrl().endsWith(".pdf")) {
                        Intent intent2 = new Intent(mContext, PDFViewerActivity.class);
                        intent2.putExtra("pdfUrl", newsListVo.getStockReportUrl());
                        intent2.putExtra("title", newsListVo.getStockReportTitle());
                        mContext.startActivity(intent2);
                    } else {
                        intent.putExtra("url", newsListVo.getStockReportUrl());
                        intent.putExtra("title", newsListVo.getStockReportTitle());
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        load_more_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page number goes up before the request so that params carries the next page.
                // The reply is then appended to the list; a failed request moves the page back.
                pageNo = pageNo + 1;
                requestData(true);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreateView, so broadcasts stop reaching the receiver
        // once the fragment leaves its activity.
        mContext.unregisterReceiver(broadcastReceiver);
    }
}
