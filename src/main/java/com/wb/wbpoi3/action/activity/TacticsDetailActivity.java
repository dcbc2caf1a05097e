/*
 * Shows the stocks chosen by one stock-picking module in a list inside a pull-to-refresh scroll
 * view, with a header showing the count, update time and description. onCreate reads the module id
 * and title from the intent, sets up the title bar, adapter and listeners in initTitle, then loads
 * page 1. requestData sends the current pageNo with the module id. On success it replaces the list
 * for page 1 and appends for later pages, and onFinish ends the refresh animation. pageNo is
 * shared state: pulling down resets it to 1, pulling up raises it, and a failed request lowers it
 * again.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.MySelfAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListCatVo;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.entity.StockPickerInfoVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.TacticsDetailParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;
import com.wb.wbpoi3.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选股明细页
 */
public class TacticsDetailActivity extends BaseActivity {
    /**
     * The tag takes the simple name of CreateNewActivity, so log lines from this screen carry that
     * name.
     */
    public static final String TAG = CreateNewActivity.class.getSimpleName();

    @Bind(R.id.tactics_detail_list)
    MyListView tactics_detail_list;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scoll;

    MySelfAdapter mySelfAdapter = null;
    /**
     * One-based page number, sent as the "page" parameter.
     */
    private int pageNo = 1;
    /**
     * Module id from the stockModuleId extra. If the extra is missing it is null and is put into
     * the params map as null.
     */
    private String modleId = "";
    private String titleName = "";
    @Bind(R.id.detail_count)
    TextView detail_count;
    @Bind(R.id.detail_desc)
    TextView detail_desc;
    @Bind(R.id.detail_time)
    TextView detail_time;

    /**
     * Backing list shared with the item click listener, where list view positions index into it.
     * It stays null until a page-1 success or a later page creates it.
     */
    List<StockListVo> stockListVos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tactics_detayl);
        setTranslucent(this);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        modleId = intent.getStringExtra("stockModuleId");
        titleName = intent.getStringExtra("titleName");

        initTitle();

        // The first load passes true, so it may read from cache.
        requestData(true);

    }

    public void initTitle() {
        // This screen builds its own TitleBarView for the inherited field rather than calling
        // baseInitTitle.
        titleBarView = new TitleBarView(TacticsDetailActivity.this);
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", titleName, 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mySelfAdapter = new MySelfAdapter(mContext);
        tactics_detail_list.setAdapter(mySelfAdapter);

        // BOTH enables pull down, which reloads page 1, and pull up, which fetches the next page.
        p_scoll.setMode(PullToRefreshBase.Mode.BOTH);
        p_scoll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes onSuccess replace the whole list and rewrite the header
                // text.
                pageNo = 1;
                // false skips the cache so a pull-down refresh asks for current data.
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNo is raised before the request, so the params carry the next page; a
                // failed request takes it back.
                pageNo++;
                // Later pages pass true, so they may be served from cache.
                requestData(true);
            }
        });

        tactics_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // position indexes stockListVos directly, which holds because the adapter is
                // handed this same list on every success.
                intent.putExtra("stockCode", stockListVos.get(position).getStockCode());
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据列表
     * isReadCach是否读取缓存
     */
    private void requestData(boolean isReadCach) {
        // 请求策略选股列表数据
        httpRequest = new HttpRequestImpl(mContext);

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageNo));
        params.put("stockModuleId", modleId);
        // The response is parsed by TacticsDetailParse, whose result onSuccess casts to
        // StockPickerInfoVo.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse res) {
                Logger.d(TAG, "请求行业策略详情层成功");

                // A null parsed object leaves the list, the header and the pull mode unchanged.
                StockPickerInfoVo stockPickerInfoVo = (StockPickerInfoVo) res.getObj();
                if (stockPickerInfoVo != null) {
                    List<StockListVo> stockListVosTmp = stockPickerInfoVo.getStockPickerList();
                    // Page 1 replaces the list outright, even with a null list from the response.
                    if (pageNo == 1) {
                        stockListVos = stockListVosTmp;
                        // Page 1 turns pull up back on, after a later empty page turned it off.
                        p_scoll.setMode(PullToRefreshBase.Mode.BOTH);

                        // The header text comes only from the page-1 response.
                        StockListCatVo stockListCatVo = stockPickerInfoVo.getStockListCat();

                        // Example: with a count of 12 the line reads 下面是我们为您筛选出的12个投资机会.
                        detail_count.setText("下面是我们为您筛选出的" + stockListCatVo.getStockListCount() + "个投资机会");
                        detail_time.setText(stockListCatVo.getStockListUpdateTime());
                        detail_desc.setText(stockListCatVo.getStockListCatName());
                    } else {

                        // A later page can arrive while the list is still null, for example after
                        // page 1 returned no list. An empty list is started here so there is
                        // something to append to.
                        if (stockListVos == null) {
                            stockListVos = new ArrayList<>();
                        }

                        // An empty or missing page means there is nothing more to load, so pull up
                        // is turned off and only pull down remains. Example: if page 3 returns 0
                        // items, the mode becomes PULL_FROM_START and pageNo stays 3 until a pull
                        // down resets it.
                        if (stockListVosTmp == null || stockListVosTmp.size() == 0) {
                            p_scoll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        } else {
                            p_scoll.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        if (stockListVosTmp != null) {
                            stockListVos.addAll(stockListVosTmp);
                        }
                    }

                    // The adapter receives the whole accumulated list on each success, whether it
                    // was page 1 or a later page.
                    mySelfAdapter.setMySelfVos(stockListVos);

                }
            }


            @Override
            public void onFailed(String result) {
                Logger.d(TAG, "请求行业策略详情层失败");
                // Undoes the pull-up increment so the next pull asks for the same page again.
                // Example: if a request for page 3 fails, pageNo drops to 2 and the next pull up
                // requests 3. Page 1 is never lowered.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context mContext) {
                // The context argument is ignored, and the activity's own mContext is checked
                // instead.
                return showNetTips(super.isNet(TacticsDetailActivity.this.mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求行业策略详情层结束");

                // Ends the pull animation. Without this call the scroll view stays in its
                // refreshing state.
                p_scoll.onRefreshComplete();
            }
        }, isReadCach, new TacticsDetailParse());
    }

}
