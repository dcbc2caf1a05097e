/*
 * Loads one list of stock-category entries and shows it in a pull-to-refresh list. onCreateView
 * binds the view, attaches a new adapter in initLayout, then calls requestData with caching off.
 * On success the parsed list from Tactics01Parse goes straight to the adapter; on failure the
 * message is shown to the user. No refresh listener is set here, so requestData runs only from
 * onCreateView unless other code calls it.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.TacticsFragment01Adapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListByCategoryVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.Tactics01Parse;
import com.wb.wbpoi3.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TacticsFragment01 extends BaseFragment {

    @Bind(R.id.tactics_01_list)
    PullToRefreshListView tactics_01_list;
    TacticsFragment01Adapter tactics01Adapter;
    public static final String TAG = TacticsFragment01.class.getSimpleName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_tactics_01,null);
        ButterKnife.bind(this,view);

        initLayout();

        // The adapter must exist before this call, because onSuccess writes into it.
        requestData(false);

        return view;
    }

    public void initLayout() {

        tactics01Adapter = new TacticsFragment01Adapter(mContext);
        tactics_01_list.setAdapter(tactics01Adapter);
    }

    /**
     * 请求行业选股数据
     */
    public void requestData(boolean isCache) {

        httpRequest = new HttpRequestImpl(mContext);
        Map<String,String> params = new HashMap<String,String>();
        // No query parameters are sent; the response shape is decided by Tactics01Parse.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {

                Logger.d(TAG, "行业选股请求成功");
                // The list replaces the adapter's data as-is; the cast relies on Tactics01Parse
                // producing this element type.
                List<StockListByCategoryVo> stockListByCategoryVos = (List<StockListByCategoryVo>)response.getObj();
                tactics01Adapter.setStockListByCategoryVos(stockListByCategoryVos);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                Logger.d(TAG, "行业选股请求失败");
            }

            @Override
            public boolean isNet(Context context) {
                // Uses the fragment's mContext rather than the context argument for the network
                // check.
                return showNetTips(super.isNet(mContext)); // 请求前要判断网络状态
            }

            @Override
            public void onFinish() {
                Logger.d(TAG,"行业选股请求完成");
                // Resets the list's refresh indicator once the request ends.
                tactics_01_list.onRefreshComplete();
            }
        }, isCache , new Tactics01Parse());

    }

}
