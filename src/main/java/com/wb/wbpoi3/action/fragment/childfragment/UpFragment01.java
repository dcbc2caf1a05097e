/*
 * Shows a paged, pull-to-refresh list of stock deal rows for one of four periods, with three
 * summary counts above it, and opens a stock detail screen when a row is tapped. params is the
 * shared request state: the tab handler sets "period", requestData sets "page" from pageNo, and a
 * response is applied only while params still equal the copy taken when it was sent. Pulling down
 * reloads page 1, and pulling up asks for the next page unless the last response was empty.
 * onSuccess replaces or extends stockDealList and hands it to the adapter; page 1 also fills the
 * summary counts.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.UpFragment01Adapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.HomeStockDealListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockDealInfoVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.UpParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.TabDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpFragment01 extends BaseFragment {
    public static final String TAG = UpFragment01.class.getSimpleName();

    @Bind(R.id.up_o1_plist)
    protected PullToRefreshListView up_o1_plist;         //排序列表
    protected UpFragment01Adapter upFragment01Adapter;     //适配器

    /**
     * Index 0 to 3 follows the id order here and is the index changeTab selects; the binder
     * replaces this initial array.
     */
    @Bind({R.id.tab_m, R.id.tab_five_date, R.id.tab_date, R.id.tab_week})
    TabDetailView[] tabDetailView = new TabDetailView[4];
    @Bind(R.id.up_item_05)
    protected LinearLayout up_item_05;
    @Bind(R.id.up_item_06)
    protected LinearLayout up_item_06;
    @Bind(R.id.up_item_07)
    protected LinearLayout up_item_07;
    @Bind(R.id.up_item_count_05)
    protected TextView up_item_count_05;
    @Bind(R.id.up_item_count_06)
    protected TextView up_item_count_06;
    @Bind(R.id.up_item_count_07)
    protected TextView up_item_count_07;
    /**
     * Summary from the most recent page-1 response, overwritten even when that response has none.
     */
    private StockDealInfoVo stockDealInfo;

    /**
     * Query for every request: "period" is "1" to "4" by tab and "page" is the page number.
     * requestData copies it to detect stale answers.
     */
    private Map<String, String> params = new HashMap<String, String>();
    /**
     * One-based page the latest request asked for; pull-down and tab changes reset it to 1.
     */
    private int pageNo = 1;
    private boolean isNext = false;
    /**
     * Becomes false after a response with no rows, and true again after any non-empty one. While
     * it is false, pull-up shows a message instead of requesting.
     */
    private boolean is_load_mroe = true;
    /**
     * Null until the first non-empty response; page 1 replaces it, later pages append to it (or
     * start it when page 1 never came).
     */
    List<HomeStockDealListVo> stockDealList;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_up_01, null);
        // Binding must precede initView, which calls methods on the bound list and tab array.
        ButterKnife.bind(this, v);
        initView();
        // The first request is for period "1", matching tab 0 selected in initView; requestData
        // adds the page.
        params.put("period", "1");
        // true lets this first load read the cache; the pull gestures pass false.
        requestData(true);
        return v;
    }

    private void initView() {
        upFragment01Adapter = new UpFragment01Adapter(mContext);
        up_o1_plist.setAdapter(upFragment01Adapter);
        // BOTH enables pull-down and pull-up, which arrive at the two callbacks of this
        // OnRefreshListener2.
        up_o1_plist.setMode(PullToRefreshBase.Mode.BOTH);
        up_o1_plist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                pageNo = 1;
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!is_load_mroe) {
                    showMsg("没有更多数据了");
                    // No request is made, so onFinish will not end the indicator; this delayed
                    // post ends it after 500 ms.
                    up_o1_plist.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            up_o1_plist.onRefreshComplete();
                        }
                    }, 500);
                } else {
                    // The page number goes up before the request, so the request asks for the next
                    // page. A failed request moves it back.
                    pageNo++;
                    requestData(false);
                }
            }
        });
        //启动某个股票的详情界面
        up_o1_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // The pull-to-refresh list keeps its loading header at position 0, so tapped row
                // position 1 maps to stockDealList index 0.
                intent.putExtra("stockCode", stockDealList.get(position - 1).getStockCode());
                startActivity(intent);
            }
        });
        // Shows tab 0 as selected, matching the period set before the first request.
        changeTab(tabDetailView, 0);
    }

    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        // The page is written before the copy is taken, so the copy holds both period and page.
        params.put("page", String.valueOf(pageNo));
        // What this request asks for: its answer is used only while params still hold the same
        // period and page, so a late answer after a tab switch is dropped.
        final Map<String, String> asked = new HashMap<String, String>(params);
        ///获取网络数据
        httpRequest.doGet(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse requestResponse) {
                // Example: a pull-up sends period "1", page "2", and the user then taps tab_date.
                // params become period "3", page "1", the copy no longer matches, and the late
                // answer is dropped.
                if (requestResponse.getCode() == SysConstance.SUCCESS && asked.equals(params)) {/// 请求成功
                    // The response object is cast to a map read by the keys "stockDealList" and
                    // "stockDealInfo"; any other shape fails at the cast.
                    Map<String, Object> dataInfo = (Map<String, Object>) requestResponse.getObj();
                    List<HomeStockDealListVo> homeStockDealListVos = (List<HomeStockDealListVo>)
                            dataInfo.get("stockDealList");
                    if (homeStockDealListVos != null && homeStockDealListVos.size() > 0) {
                        // pageNo is still the page this request asked for. With no earlier page
                        // (page 1 failed), a later page starts the list.
                        if (pageNo > 1 && stockDealList != null) {
                            stockDealList.addAll(homeStockDealListVos);
                        } else {
                            stockDealList = homeStockDealListVos;
                        }
                        is_load_mroe = true;
                    } else {
                        // For an empty or missing page, the list is left unchanged and only
                        // further pull-ups stop.
                        is_load_mroe = false;
                    }
                    // The list passed here is still null if no non-empty page has arrived yet.
                    upFragment01Adapter.setUpStockVoList(stockDealList);

                    // Only page-1 responses update the summary counts; later pages leave them as
                    // they are.
                    if (pageNo == 1) {
                        stockDealInfo = (StockDealInfoVo) dataInfo.get("stockDealInfo");
                        if (stockDealInfo != null) {
                            up_item_count_05.setText(stockDealInfo.getStockDealNum());
                            up_item_count_06.setText(stockDealInfo.getStockDealMoneyTotal());
                            up_item_count_07.setText(stockDealInfo.getStockDealPe());
                        }
                    }
                }

            }

            @Override
            public void onFailed(String errorEvent) {
                showMsg(errorEvent);
                // Undoes the increment made by pull-up. For example, a failed request for page 3
                // sets pageNo back to 2, so the next pull-up asks for page 3 again.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                // The connectivity result is passed through showNetTips, and its return value is
                // what the request sees.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
                // Ends the pull indicator opened by the gesture that started this request.
                up_o1_plist.onRefreshComplete();
            }
        }, isReadCache, new UpParse()
        );
    }

    /**
     * Sets the period for the tapped tab and marks it selected, then reloads from page 1 with
     * cache reading allowed.
     */
    @OnClick({R.id.tab_m, R.id.tab_five_date, R.id.tab_date, R.id.tab_week})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tab_m:
                params.put("period", "1");
                changeTab(tabDetailView, 0);
                break;
            case R.id.tab_five_date:
                changeTab(tabDetailView, 1);
                params.put("period", "2");
                break;
            case R.id.tab_date:
                changeTab(tabDetailView, 2);
                params.put("period", "3");
                break;
            case R.id.tab_week:
                changeTab(tabDetailView, 3);
                params.put("period", "4");
                break;
        }
        // Resetting the page before requestData means the new copy holds page 1 and the new
        // period, so answers to earlier requests no longer match.
        pageNo = 1;
        // Clearing, rather than replacing, empties the list object already held, so the list shows
        // empty until the new response arrives.
        if (stockDealList != null)
            stockDealList.clear();
        upFragment01Adapter.notifyDataSetChanged();
        requestData(true);
    }

    /**
     * The switch has no cases, so taps on the three summary rows have no effect.
     */
    @OnClick({R.id.up_item_05, R.id.up_item_06, R.id.up_item_07})
    public void onViewClick2(View view) {
        switch (view.getId()) {
        }
    }

    ///控制点击的tab选中状态
    private void changeTab(TabDetailView[] views, int i) {
        // Null entries are skipped and only index i is selected. An i outside 0 to 3 deselects
        // every tab.
        for (int index = 0; index < views.length; index++) {
            if (views[index] != null) {
                if (index == i) {
                    views[index].setSelect(true);
                } else {
                    views[index].setSelect(false);
                }
            }
        }
    }

}
