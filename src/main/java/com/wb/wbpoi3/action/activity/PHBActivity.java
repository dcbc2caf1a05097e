/*
 * Shows a paged stock list in a pull-to-refresh ListView, filtered by the level and sub values
 * from the launching Intent. onCreate binds the views and sets up the title bar, whose override
 * also builds the adapter and listeners, then loads page 1. Pulling down resets pageNo to 1 and
 * reloads. Pulling up increments pageNo and appends the next page. Tapping a row opens
 * StockDetailActivity for that stock's code.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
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
import com.wb.wbpoi3.adapter.MarketListAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.HpbParse;
import com.wb.wbpoi3.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PHBActivity extends BaseActivity {

    public static final String TAG = PHBActivity.class.getSimpleName();

    @Bind(R.id.p_list)
    public PullToRefreshListView p_list;

    /**
     * Holds every page loaded so far; the adapter receives this same list reference.
     */
    private List<StockListVo> stockListVos;

    private String title = "";
    private String level = "";
    private String sub = "";
    /**
     * Page numbers start at 1. onSuccess reads pageNo when the response arrives, so it decides
     * whether to replace or append by the value at that moment.
     */
    private int pageNo = 1;

    /**
     * Read from the "isCjb" extra, defaulting to false, and passed to the adapter.
     */
    private boolean isCjb =false;

    private MarketListAdapter marketListAdapter_01 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdb);
        setTranslucent(mContext);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        level = getIntent().getStringExtra("level");
        sub = getIntent().getStringExtra("sub");
        isCjb=getIntent().getBooleanExtra("isCjb",false);
        baseInitTitle(this);
        requestDataList(true);

    }


    @Override
    protected void baseInitTitle(Activity mActivity) {


        // A failure in the base setup is only printed, and the code goes on to use titleBarView.
        try {
            super.baseInitTitle(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", title, 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called from here so the adapter and listeners exist before onCreate's first
        // requestDataList.
        initView();


    }

    private void initView() {
        marketListAdapter_01 = new MarketListAdapter(mContext,isCjb);
        p_list.setAdapter(marketListAdapter_01);

        p_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down passes false for isReadCache, while pull-up and the first load pass
                // true.
                pageNo = 1;
                requestDataList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, with page 1 shown, pageNo becomes 2, the request sends page=2, and
                // onSuccess appends the results.
                pageNo++;
                requestDataList(true);
            }
        });

        p_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent_02 = new Intent(mContext, StockDetailActivity.class);
                // the pull-to-refresh header takes position 0
                intent_02.putExtra("stockCode", stockListVos.get(position - 1).getStockCode());
                startActivity(intent_02);

            }
        });
        // BOTH enables pull-down refresh and pull-up loading of the next page.
        p_list.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void requestDataList(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));
        params.put("level", level);
        params.put("sub", sub);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "成功");
                List<StockListVo> stockListVoListTmp = (List<StockListVo>) response.getObj();
                // Page 1 replaces the list with the response list itself, which may be null. Later
                // pages append, creating the list first if no earlier page set one.
                if (pageNo == 1) {
                    stockListVos = stockListVoListTmp;
                } else {
                    if (stockListVos == null) {
                        stockListVos = new ArrayList<>();
                    }
                    stockListVos.addAll(stockListVoListTmp);
                }

                marketListAdapter_01.setMarketListVos(stockListVos);

            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "失败");
                showMsg(msg);

            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
                // The refresh indicator is cleared in onFinish rather than in onSuccess or
                // onFailed.
                p_list.onRefreshComplete();
            }
        }, isReadCache, new HpbParse());
    }
}
