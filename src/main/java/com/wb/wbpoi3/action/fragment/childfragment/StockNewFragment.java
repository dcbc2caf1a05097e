/*
 * Shows a paged news list for the stock held by the host StockDetailActivity. onCreateView binds
 * the views, initView installs the adapter and click handlers, requestData(true) loads page 1, and
 * a receiver is registered for "STOCK_ALL" broadcasts, which reset to page 1 and reload without
 * cache. The fields pageNo, params and newsListVos link the callbacks: load more raises pageNo,
 * onSuccess replaces or extends the list, and onFailed steps the page back. Tapping an item sends
 * a click report to /service/news/click and opens the article in NewWebViewActivity. onDetach
 * unregisters the receiver.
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
import com.wb.wbpoi3.action.activity.NewWebViewActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.NewAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.StockNewParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StockNewFragment extends BaseFragment {


    public static final String TAG = StockNewFragment.class.getSimpleName();
    /**
     * Set in onAttach by a cast, so a host that is not a StockDetailActivity fails there; it
     * supplies stockCode and resetViewPagerHeight.
     */
    StockDetailActivity mActivity;

    /**
     * These views are filled when ButterKnife.bind runs in onCreateView, so they are null before
     * that.
     */
    @Bind(R.id.new_list)
    MyListView new_list;
    @Bind(R.id.load_more_bottom)
    RelativeLayout load_more_bottom;

    @Bind(R.id.no_data)
    LinearLayout no_data;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (StockDetailActivity) activity;
    }

    /**
     * Sent as the "page" parameter. The steps shown keep it at 1 or more: it starts at 1, refresh
     * sets 1, load more adds 1, and failure subtracts 1 only above 1.
     */
    private int pageNo = 1;
    public NewAdapter newAdapter = null;
    /**
     * Reused across requests; each call overwrites the same two keys rather than building a new
     * map.
     */
    private Map<String, String> params = new HashMap<>();
    /**
     * The adapter shows this list and the click handler indexes it by position, so both must see
     * the same list.
     */
    private List<NewsListVo> newsListVos = new ArrayList<>();

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("STOCK_ALL".equals(action)) {
                pageNo = 1;
                requestData(false);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the fragment container adds the view itself.
        View v = inflater.inflate(R.layout.fragment_stock_detail_new, null);
        ButterKnife.bind(this, v);

        initView();
        // Runs after initView so newAdapter exists before onSuccess calls setNewItemVoList.
        requestData(true);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK_ALL");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        return v;
    }

    /**
     * Sends a GET with the current page and stockCode, parsed by StockNewParse; isReadCache is
     * true for the first load and load more, false for a broadcast refresh.
     */
    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        params.put("page", String.valueOf(pageNo));
        params.put("stockCode", mActivity.stockCode);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                // Other result codes leave the list and views as they are.
                if (requestResponse.getCode() == SysConstance.SUCCESS) {
                    // The parsed object is a map whose "newsList" entry holds this page.
                    Map<String, Object> map = (Map<String, Object>) requestResponse.getObj();
                    List<NewsListVo> newsListVosTmp = (List<NewsListVo>) map.get("newsList");
                    // Page 1 replaces the list, so a refresh after three pages drops the older
                    // items; a later page of 10 grows a 10-item list to 20. A null page 1 keeps
                    // the old list.
                    if (pageNo == 1) {
                        if (newsListVosTmp != null)
                            newsListVos = newsListVosTmp;
                    } else if (newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }

                    // Load more is shown only when the latest response was a full page (10 items).
                    // For example, 10 items on page 1 shows it, 4 items hides it, and an empty or
                    // null page hides it.
                    if (newsListVosTmp != null && (newsListVosTmp.size() > 0 || pageNo <= 1)) {
                        if (newsListVosTmp.size() < 10) {
                            load_more_bottom.setVisibility(View.GONE);
                        } else {
                            load_more_bottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        load_more_bottom.setVisibility(View.GONE);
                    }
                    // The empty view follows the combined list, not the latest page.
                    if (newsListVos == null || newsListVos.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    newAdapter.setNewItemVoList(newsListVos);

                    // Runs after each successful update, without the visibility check the notice
                    // fragment makes.
                    mActivity.resetViewPagerHeight(1);
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // A failed load more undoes its increment: if page 3 fails, pageNo returns to 2
                // and the next tap asks for page 3 again.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                // The network check result passes through showNetTips before being returned.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
            }
        }, isReadCache, new StockNewParse());
    }

    public void initView() {
        newAdapter = new NewAdapter(mContext);
        new_list.setAdapter(newAdapter);

        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes newsListVos directly, which holds only while the adapter
                // shows that same list.
                NewsListVo newsListVo = newsListVos.get(position);
                if (newsListVo != null) {
                    // The click report goes out before the article opens, and its result is
                    // ignored.
                    onClickPost(newsListVo.getNewsId());

                    Intent intent = new Intent(mContext, NewWebViewActivity.class);
                    intent.putExtra("url", newsListVo.getNewsUrl());
                    intent.putExtra("news_id", newsListVo.getNewsId());
                    intent.putExtra("title", "新闻详情");
                    startActivity(intent);
                }
            }
        });
        load_more_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Load more moves to the next page and allows the cached response. A failed request
                // moves it back.
                pageNo += 1;
                requestData(true);
            }
        });
    }

    /**
     * Reports a news click as a GET of newsId to /service/news/click, with no cache and an inline
     * parser; both success and failure are ignored.
     */
    private void onClickPost(String newsId) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String,String> map = new HashMap<>();
        map.put("newsId", newsId);

        httpRequest.doGet(map, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "点击请求完成");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String result) throws Exception {
                JSONObject jsonObject = new JSONObject(result);
                // Wraps the raw JSON with the inherited requestResponse helper.
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/news/click";
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreateView.
        mContext.unregisterReceiver(broadcastReceiver);
    }
}
