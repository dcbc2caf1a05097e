/*
 * Shows a paged list of stock notices for the host StockDetailActivity, using the same layout and
 * paging flow as the news fragment. onCreateView binds views, sets up the adapter, loads page 1
 * from cache and registers a "STOCK_ALL" receiver that reloads page 1 without cache. onSuccess
 * replaces or extends newsListVos, load more raises pageNo, and onFailed steps it back. A tap
 * opens the notice in PDFViewerActivity or WebViewActivity, depending on its URL.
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
import com.wb.wbpoi3.adapter.NoticeAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NoticeVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.NoticeParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockNoticeFragment extends BaseFragment {


    public static final String TAG = StockNoticeFragment.class.getSimpleName();
    /**
     * Set in onAttach by a cast; it supplies stockCode for the request and resetViewPagerHeight.
     */
    StockDetailActivity mActivity;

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
     * Page sent as "page": refresh sets 1, load more adds 1, failure subtracts 1 only above 1.
     */
    private int pageNo = 1;
    public NoticeAdapter newAdapter = null;
    private Map<String, String> params = new HashMap<>();
    /**
     * Named after news but holds NoticeVo items; the adapter and click handler both use it.
     */
    private List<NoticeVo> newsListVos = new ArrayList<>();

    /**
     * A "STOCK_ALL" broadcast resets to page 1 and reloads, skipping the cache.
     */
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
        View v = inflater.inflate(R.layout.fragment_stock_detail_new, null);
        ButterKnife.bind(this, v);
        initView();
        // Runs after initView so newAdapter exists when the response arrives.
        requestData(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK_ALL");
        mContext.registerReceiver(broadcastReceiver, intentFilter);

        return v;
    }

    /**
     * Sends a GET with page and stockCode, parsed by NoticeParse, with isReadCache passed through
     * to doGet.
     */
    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        params.put("page", String.valueOf(pageNo));
        params.put("stockCode", mActivity.stockCode);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                if (requestResponse.getCode() == SysConstance.SUCCESS) {
                    // Here the parsed object is the notice list itself, not a map.
                    List<NoticeVo> newsListVosTmp = (List<NoticeVo>) requestResponse.getObj();

                    // Page 1 replaces the list; later pages append, so a second full page takes 10
                    // notices to 20.
                    if (pageNo == 1) {
                        if (newsListVosTmp != null)
                            newsListVos = newsListVosTmp;
                    } else if (newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }

                    // Load more is hidden when the response is null, or when it is less than a
                    // full page (10 notices).
                    if (newsListVosTmp != null && (newsListVosTmp.size() > 0 || pageNo <= 1)) {
                        if (newsListVosTmp.size() < 10) {
                            load_more_bottom.setVisibility(View.GONE);
                        } else {
                            load_more_bottom.setVisibility(View.VISIBLE);
                        }
                    } else {
                        load_more_bottom.setVisibility(View.GONE);
                    }
                    if (newsListVos == null || newsListVos.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    newAdapter.setNewItemVoList(newsListVos);

                    // The pager is resized only while this fragment is visible to the user.
                    if(getUserVisibleHint())
                        mActivity.resetViewPagerHeight(2);
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Undoes a failed load more, so page 3 failing leaves pageNo at 2.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
            }
        }, isReadCache, new NoticeParse());
    }

    public void initView() {
        newAdapter = new NoticeAdapter(mContext);
        new_list.setAdapter(newAdapter);

        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes newsListVos by position, matching the list given to the adapter.
                NoticeVo newsListVo = newsListVos.get(position);
                if (newsListVo != null) {

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // A URL ending in ".pdf", such as report.pdf, goes to PDFViewerActivity as
                    // "pdfUrl"; any other URL goes to WebViewActivity as "url". Both carry the
                    // notice title.
                    if (newsListVo.getNoticeUrl().endsWith(".pdf")) {
                        intent = new Intent(mContext, PDFViewerActivity.class);
                        intent.putExtra("pdfUrl", newsListVo.getNoticeUrl());
                        intent.putExtra("title", newsListVo.getNoticeTitle());
                    } else {
                        intent.putExtra("url", newsListVo.getNoticeUrl());
                        intent.putExtra("title", newsListVo.getNoticeTitle());
                    }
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

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreateView.
        mContext.unregisterReceiver(broadcastReceiver);
    }
}
