/*
 * Shows a paged list of stocks and opens StockDetailActivity for a tapped row. The list is loaded
 * by a GET request whose "page" parameter follows pageNo. onCreate binds the views, then initTitle
 * wires the back button, the adapter and the pull listeners, and only then starts the first
 * request, because the request callbacks use both the adapter and the list view. Pulling down
 * reloads page 1 and pulling up asks for the next page. Each reply either replaces or extends
 * stockListVos before it is handed to the adapter, and onFinish closes the pull indicator.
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
import com.wb.wbpoi3.adapter.MySelfAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.CreateNewParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创新层
 */
public class CreateNewActivity extends BaseActivity {

    public static final String TAG = CreateNewActivity.class.getSimpleName();

    @Bind(R.id.create_new_list)
    PullToRefreshListView create_new_list;
    MySelfAdapter mySelfAdapter = null;
    /**
     * Page number sent as "page". Pull-down resets it to 1 and pull-up increments it; a failed
     * request takes the increment back. Page 1 replaces the list and any later page appends to it.
     */
    private int pageNo = 1;
    List<StockListVo> stockListVos = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_new);
        setTranslucent(this);
        // ButterKnife.bind fills create_new_list, which initTitle uses right after, so it must run
        // first.
        ButterKnife.bind(this);
        initTitle();
        // The first load passes true as the cache flag, as does loading a further page; a
        // pull-down passes false.
        requestData(true);
    }

    public void initTitle() {
        titleBarView = new TitleBarView(this);
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "创新层", 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mySelfAdapter = new MySelfAdapter(mContext);
        create_new_list.setAdapter(mySelfAdapter);
        // BOTH enables pull-down at the top and pull-up at the bottom, which reach the two
        // callbacks below.
        create_new_list.setMode(PullToRefreshBase.Mode.BOTH);
        create_new_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo = 1;
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNo++;
                requestData(true);
            }
        });

        create_new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // Click positions count the header row that the pull-to-refresh list places above
                // the items, so position 1 opens stockListVos.get(0).
                intent.putExtra("stockCode", stockListVos.get(position - 1).getStockCode());
                startActivity(intent);
            }
        });
    }

    private void requestData(boolean isReadCach) {
        // Each call puts a new HttpRequestImpl in the shared httpRequest field; the CreateNewParse
        // passed last supplies the endpoint and parses the reply.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageNo));

        httpRequest.doGet(params, new HttpRequestResponse() {
                    @Override
                    public void onSuccess(RequestResponse response) {
                        Logger.d(TAG, "请求创新层成功");
                        // Worked case: page 1 returns 20 rows and replaces the list; page 2 then
                        // returns 20 more, and the list grows to 40 before the adapter is
                        // refreshed with it.
                        List<StockListVo> stockListVosTmp = (List<StockListVo>) response.getObj();

                        if (pageNo == 1) {
                            stockListVos = stockListVosTmp;
                        } else {
                            if (stockListVos == null) {
                                stockListVos = new ArrayList<StockListVo>();
                            }
                            stockListVos.addAll(stockListVosTmp);
                        }
                        mySelfAdapter.setMySelfVos(stockListVos);
                    }

                    @Override
                    public void onFailed(String msg) {
                        Logger.d(TAG, "请求创新层失败");
                        // Undoing the pull-up increment makes the next pull-up ask for the same
                        // page again; page 1 is never lowered.
                        if (pageNo > 1) pageNo--;
                    }

                    @Override
                    public boolean isNet(Context context) {
                        // The default network check, made with the activity's context, is passed
                        // through showNetTips and its result returned.
                        return showNetTips(super.isNet(mContext));
                    }

                    @Override
                    public void onFinish() {
                        Logger.d(TAG, "请求创新层结束");
                        // Closes the indicator of whichever pull started this request.
                        create_new_list.onRefreshComplete();
                    }
                }, isReadCach,
                new CreateNewParse());
    }
}
