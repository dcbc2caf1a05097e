/*
 * Shows three stock quote lists for one market level and opens detail or full-ranking screens from
 * them. newInstance stores the level in the arguments and onCreate reads it back. onCreateView
 * binds the views, sets up the adapters and click handlers in initView, then requests the data
 * unless the level is "mtj". One GET response fills three list fields that both the adapters and
 * the item-click handlers read, so a tapped row index maps to the same list the adapter displays.
 * The three buttons open PHBActivity for the matching full ranking.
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.PHBActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.MarketListAdapter;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.QuoteDetailListParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 市场
 */
public class MarketFragmentChild extends BaseFragment {
    public static final String TAG = MarketFragmentChild.class.getSimpleName();
    private static final String ARG_POSITION = "position";
    /**
     * This default lasts only until onCreate replaces it with the argument; a missing argument key
     * gives null here.
     */
    private String position = "cx";
    /**
     * These lists are filled by the request's success callback and stay null until then; each one
     * backs one list view and its item clicks.
     */
    List<StockListVo> stockQuoteListCjb;
    List<StockListVo> stockQuoteListZfb;
    List<StockListVo> stockQuoteListDfb;
    @Bind(R.id.market_child_list_01)
    public MyListView market_child_list_01;
    @Bind(R.id.market_child_list_02)
    public MyListView market_child_list_02;
    @Bind(R.id.market_child_list_03)
    public MyListView market_child_list_03;
    private MarketListAdapter marketListAdapter_01 = null;
    private MarketListAdapter marketListAdapter_02 = null;
    private MarketListAdapter marketListAdapter_03 = null;


    /**
     * Creating the fragment through this factory puts the level in the arguments, which onCreate
     * needs because it reads them without a null check.
     */
    public static MarketFragmentChild newInstance(String position) {
        MarketFragmentChild f = new MarketFragmentChild();
        Bundle b = new Bundle();
        b.putString(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getString(ARG_POSITION);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_market_child, null);
        ButterKnife.bind(this, v);
        initView();
        // For "mtj" no request is sent here, so the three lists stay empty.
        if (!"mtj".equals(position)) {//排行榜的请求
            requestListData(true);
        }
        return v;
    }

    public void initView() {
        // List 01 is paired with stockQuoteListZfb, 02 with stockQuoteListDfb and 03 with
        // stockQuoteListCjb. Only the third adapter gets true, matching the isCjb flag that the
        // third button sends.
        marketListAdapter_01 = new MarketListAdapter(mContext, false);
        market_child_list_01.setAdapter(marketListAdapter_01);
        market_child_list_01.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // index is the tapped row's position, and it selects the right item because this
                // adapter was given the same list.
                intent.putExtra("stockCode", stockQuoteListZfb.get(index).getStockCode());
                startActivity(intent);
            }
        });

        marketListAdapter_02 = new MarketListAdapter(mContext, false);
        market_child_list_02.setAdapter(marketListAdapter_02);
        market_child_list_02.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putExtra("stockCode", stockQuoteListDfb.get(index).getStockCode());
                startActivity(intent);
            }
        });

        marketListAdapter_03 = new MarketListAdapter(mContext, true);
        market_child_list_03.setAdapter(marketListAdapter_03);
        market_child_list_03.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                intent.putExtra("stockCode", stockQuoteListCjb.get(index).getStockCode());
                startActivity(intent);
            }
        });

    }

    private void requestListData(boolean isReadCache) {
        // A new HttpRequestImpl replaces the inherited httpRequest on every call, and the only
        // parameter sent is the level.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("level", position);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // The parser supplies a map; a key absent from it gives a null list, which is
                // handed to the adapter as it is.
                HashMap<String, Object> dataInfo = (HashMap) response.getObj();
                stockQuoteListCjb = (List<StockListVo>) dataInfo.get("stockQuoteListCjb");
                stockQuoteListZfb = (List<StockListVo>) dataInfo.get("stockQuoteListZfb");
                stockQuoteListDfb = (List<StockListVo>) dataInfo.get("stockQuoteListDfb");
                // Each adapter gets the same list its row clicks read from, which keeps display
                // order and click indexes in step.
                marketListAdapter_01.setMarketListVos(stockQuoteListZfb);
                marketListAdapter_02.setMarketListVos(stockQuoteListDfb);
                marketListAdapter_03.setMarketListVos(stockQuoteListCjb);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                // The base network check's result is passed through showNetTips, and that value is
                // returned.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求列表结束");
            }
        }, isReadCache, new QuoteDetailListParse());
    }

    @OnClick({R.id.fragment_list_btn_01, R.id.fragment_list_btn_02, R.id.fragment_list_btn_03})
    public void onViewClick(View view) {
        Intent intent = new Intent(mContext, PHBActivity.class);
        switch (view.getId()) {
            case R.id.fragment_list_btn_01:
                intent.putExtra("title", "涨幅榜");
                intent.putExtra("level", position);
                intent.putExtra("sub", "zf");
                intent.putExtra("isCjb", false);
                break;
            case R.id.fragment_list_btn_02:
                intent.putExtra("title", "跌幅榜");
                intent.putExtra("level", position);
                intent.putExtra("sub", "df");
                intent.putExtra("isCjb", false);
                break;
            case R.id.fragment_list_btn_03:
                intent.putExtra("title", "成交榜");
                intent.putExtra("level", position);
                intent.putExtra("sub", "cj");
                intent.putExtra("isCjb", true);
                break;
        }

        startActivity(intent);
    }
}
