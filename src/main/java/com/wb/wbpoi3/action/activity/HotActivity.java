/*
 * Shows a paged list of hot stocks that the user can pull down to reload or pull up to extend, and
 * opens StockDetailActivity for a tapped row. pageNo is shared by the refresh listeners and
 * requestData's callbacks. The listeners set it before a request, onSuccess reads it to replace or
 * append, and onFailed rolls it back. onCreate binds the views and builds the adapter through
 * initTitle before the first requestData.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.HomeHotAdapter;
import com.wb.wbpoi3.entity.HomeStockHotListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.HotParse;
import com.wb.wbpoi3.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 热门股票
 * ClassName: HotActivity
 * PackageName: com.wb.wbpoi3.action.activity
 */
public class HotActivity extends BaseActivity {
    private final String TAG = HotActivity.class.getSimpleName();

    @Bind(R.id.hot_plist)
    PullToRefreshListView hot_plist;//热门股票列表

    List<HomeStockHotListVo> stockHotListVos;

    HomeHotAdapter homeHotAdapter = null;

    /**
     * This is the 1-based page number sent as the page parameter.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot);
        super.setTranslucent(mContext);
        ButterKnife.bind(this);
        initTitle();
        requestData(true);
    }

    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "热门股票", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        // This call sits outside the try, so the list is set up even when the title setup throws.
        initViewLayout();
    }

    public void initViewLayout() {
        homeHotAdapter = new HomeHotAdapter(mContext);

        hot_plist.setAdapter(homeHotAdapter);
        // BOTH allows pull-down and pull-up; onSuccess narrows this to PULL_FROM_START when a
        // later page comes back empty.
        hot_plist.setMode(PullToRefreshBase.Mode.BOTH);//上下拉刷新
        hot_plist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                pageNo = 1;
                // A reload starts from page 1 and passes false for isReadCache, while the first
                // load and pull-up pass true.
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                //上拉加载更多
                pageNo++;
                requestData(true);
            }
        });
        hot_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // Positions run one ahead of list indexes, so row position 1 is stockHotListVos
                // index 0.
                intent.putExtra("stockCode",stockHotListVos.get(position - 1).getStockCode());
                startActivity(intent);
            }
        });
    }

    /**
     * [请求数据]<br/>
     */
    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageNo));
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                Logger.d(TAG, "请求热门股票成功");
                // The cast relies on HotParse putting a list of HomeStockHotListVo into getObj().
                List<HomeStockHotListVo> stockHotListVosTmp = (List<HomeStockHotListVo>) requestResponse.getObj();
                // Page 1 replaces the whole list, taking whatever the response held; later pages
                // append to it.
                if (pageNo == 1) {
                    stockHotListVos = stockHotListVosTmp;
                } else {
                    if (stockHotListVos == null) {
                        stockHotListVos = new ArrayList<HomeStockHotListVo>();
                    }
                    // An empty or missing page switches the list to pull-down only, while a
                    // non-empty later page sets BOTH again. For example, if page 4 returns zero
                    // items, pages 1 to 3 stay shown and only pull-down is offered.
                    if (stockHotListVosTmp == null || stockHotListVosTmp.size() == 0) {
                        hot_plist.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        hot_plist.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    if (stockHotListVosTmp != null) {
                        stockHotListVos.addAll(stockHotListVosTmp);
                    }
                }
                homeHotAdapter.setHomeHotVoList(stockHotListVos);
            }

            @Override
            public void onFailed(String result) {
                Logger.d(TAG, "请求热门股票失败");
                // Undoing the increment means the next pull-up asks for the same page again. For
                // example, a failed page 3 resets pageNo to 2, so the retry requests 3.
                if (pageNo > 1) pageNo--;
                showMsg(result);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求热门股票结束");
                // Ends the pull-to-refresh indicator started by the pull gesture.
                hot_plist.onRefreshComplete();
            }
        }, isReadCache, new HotParse());
    }
}
