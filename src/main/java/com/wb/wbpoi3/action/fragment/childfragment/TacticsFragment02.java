/*
 * Shows a pull-down-refreshable list of strategy stock picks and opens a detail screen for the one
 * tapped. onCreateView binds the view, sets up the adapter, the refresh mode and the listeners in
 * initLayout, then requests data with caching off. Each successful reply replaces
 * stockListByCommentVos and the adapter's data together, and item clicks look rows up in that
 * field. A pull-down repeats the same request, and onFinish closes the refresh indicator.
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
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.TacticsDetailActivity;
import com.wb.wbpoi3.adapter.TacticsFragment02Adapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListByCommentVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.Tactics02Parse;
import com.wb.wbpoi3.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TacticsFragment02 extends BaseFragment {
    @Bind(R.id.tactics_02_list)
    PullToRefreshListView tactics_02_list;
    private static final String TAG = TacticsFragment02.class.getSimpleName();

    TacticsFragment02Adapter tacticsFragment02Adapter;

    /**
     * Set only by onSuccess, so it stays null until the first successful reply.
     */
    List<StockListByCommentVo> stockListByCommentVos;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tactics_02,null);
        ButterKnife.bind(this,view);

        initLayout();
        
        requestData(false);

        return view;
    }

    /**
     * 初始化UI
     */
    public void initLayout() {

        tacticsFragment02Adapter = new TacticsFragment02Adapter(mContext);
        tactics_02_list.setAdapter(tacticsFragment02Adapter);

        // Only pull-down is enabled, which is why onPullUpToRefresh below does nothing.
        tactics_02_list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        tactics_02_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // A refresh repeats the initial request with caching off and replaces the whole
                // list.
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });

        tactics_02_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The library's refresh header occupies list position 0, so position 1 maps to
                // index 0 here.
                if(stockListByCommentVos.get(i-1)!=null) {

                    Intent intent = new Intent(mContext,TacticsDetailActivity.class);
                    // The detail screen gets the picked module's id and a fixed title.
                    intent.putExtra("stockModuleId",stockListByCommentVos.get(i-1).getStockModuleId());
                    intent.putExtra("titleName","策略选股");
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * 请求策略选股数据
     */
    public void requestData(boolean isReadCache) {

        httpRequest = new HttpRequestImpl(mContext);
        Map<String,String> params = new HashMap<String,String>();
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "请求策略选股成功");
                // The reply list replaces the previous one outright; nothing is appended.
                stockListByCommentVos = (List<StockListByCommentVo>)response.getObj();
                tacticsFragment02Adapter.setStockListByCommentVos(stockListByCommentVos);
            }

            @Override
            public void onFailed(String msg) {
                // A failure is only logged and shows no message, unlike TacticsFragment01; the old
                // list stays in place.
                Logger.d(TAG, "请求策略选股失败");
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG,"请求策略选股结束");
                // Ends the pull-down animation, including one started by onPullDownToRefresh.
                tactics_02_list.onRefreshComplete();
            }
        }, isReadCache , new Tactics02Parse());
    }
}
