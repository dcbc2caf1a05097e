/*
 * Shows one stock's intraday and period K-line charts behind a tab strip, under a header with the
 * stock's name, latest price, volume and time. onCreate binds the views, selects tab 0, places a
 * TimeLandscapeFragment in the k_line container and sends one GET request whose parsed
 * KTimelineInfo fills the header. Tab clicks go through onViewClick, which highlights a tab with
 * changeTab and shows that tab's fragment with switchFragment. Each fragment is built on its first
 * use and kept in a field, and nowFragment records which one is showing so the next switch knows
 * what to replace.
 */
package com.wb.wbpoi3.action.activity.k_line;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.fragment.childfragment.k_line.DateLandscapeFragment;
import com.wb.wbpoi3.action.fragment.childfragment.k_line.TimeLandscapeFragment;
import com.wb.wbpoi3.entity.KTimelineInfo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.KTimesParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.TabDetailView;

import java.util.HashMap;
import java.util.Map;

/**
 * 进入股票K线分时图activity
 */

public class StockKlineDetailActivity extends BaseActivity {

    public static final String TAG = StockKlineDetailActivity.class.getSimpleName();
    /**
     * The binder replaces this five-slot array, with index 0 for tab_m through index 4 for
     * tab_month.
     */
    @Bind({R.id.tab_m, R.id.tab_five_date, R.id.tab_date, R.id.tab_week, R.id.tab_month})
    TabDetailView[] tabDetailView = new TabDetailView[5];
    @Bind(R.id.stock_name)
    TextView stock_name;
    @Bind(R.id.stock_price)
    TextView stock_price;
    @Bind(R.id.stock_vol)
    TextView stock_vol;
    @Bind(R.id.stock_time)
    TextView stock_time;
    @Bind(R.id.stock_close)
    TextView stock_close;
    @Bind(R.id.time_info)
    public RelativeLayout time_info;//时间和价格显示相关的view
    @Bind(R.id.stock_info_text)
    public TextView stock_info_text;

    private Fragment oneFragment;
    private Fragment twoFragment;
    private Fragment threeFragment;
    private Fragment fourFragment;

    /**
     * Stays null until onCreate's first switch, so that call passes null as the previous fragment.
     */
    private Fragment nowFragment;//把当前显示的fragment记录下来 用于切换fragment

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_k_line);
        setTranslucent(this);

        // Must run before stock_name and tabDetailView are used below, because those fields are
        // still null until bind fills them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        stock_name.setText(intent.getStringExtra("stockName"));
        changeTab(tabDetailView, 0);
        if (oneFragment == null) {
            oneFragment = new TimeLandscapeFragment();
        }
        switchFragment(nowFragment, oneFragment, R.id.k_line, "k_time");
        nowFragment = oneFragment;
        // The header is filled only by this one request; switching tabs does not fetch new data.
        requestTimeData();
    }

    @OnClick({R.id.tab_m, R.id.stock_close, R.id.tab_five_date, R.id.tab_date, R.id.tab_week, R.id.tab_month})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tab_m:
                changeTab(tabDetailView, 0);
                if (oneFragment == null) {
                    oneFragment = new TimeLandscapeFragment();
                }
                switchFragment(nowFragment, oneFragment, R.id.k_line, "k_time");
                nowFragment = oneFragment;
                break;
            case R.id.tab_five_date:
            // Both ids fall into this branch, so a click on tab_five_date highlights index 2
            // (tab_date) and shows the same fragment as the daily tab.
            case R.id.tab_date:
                changeTab(tabDetailView, 2);
                if (twoFragment == null) {
                    // Each period tab passes its own argument to newInstance and keeps its own
                    // cached instance, so returning to a tab reuses the fragment built the first
                    // time.
                    twoFragment = DateLandscapeFragment.newInstance(3);
                }
                switchFragment(nowFragment, twoFragment, R.id.k_line, "k_date");
                nowFragment = twoFragment;
                break;
            case R.id.tab_week:
                changeTab(tabDetailView, 3);
                if (threeFragment == null) {
                    threeFragment = DateLandscapeFragment.newInstance(4);
                }
                switchFragment(nowFragment, threeFragment, R.id.k_line, "k_week");
                nowFragment = threeFragment;
                break;
            case R.id.tab_month:
                changeTab(tabDetailView, 4);
                if (fourFragment == null) {
                    fourFragment = DateLandscapeFragment.newInstance(5);
                }
                switchFragment(nowFragment, fourFragment, R.id.k_line, "k_month");
                nowFragment = fourFragment;
                break;
            // finish closes the screen; no fragment or tab state is changed first.
            case R.id.stock_close:
                finish();
                break;
        }
    }

    /**
     * 切换Tab的状态
     */
    private void changeTab(TabDetailView[] specifiedTabs, int selectPosstion) {
        // Null slots are skipped. When selectPosstion is between 0 and length - 1, only that tab
        // is selected; any other value deselects every tab.
        for (int i = 0; i < specifiedTabs.length; i++) {
            if (specifiedTabs[i] != null) {
                if (i == selectPosstion) {
                    specifiedTabs[i].setSelect(true);
                } else {
                    specifiedTabs[i].setSelect(false);
                }
            }
        }
    }

    public void requestTimeData() {
        // A new request object is built on each call and stored in the inherited httpRequest
        // field.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("klineType", "1");
        // If the intent has no stockCode extra, getStringExtra returns null and the map holds a
        // null value, which HashMap allows.
        params.put("stockCode", getIntent().getStringExtra("stockCode"));
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                KTimelineInfo tInfo = (KTimelineInfo) requestResponse.getObj();
                Logger.d(TAG, "填充分时图数据");
                // When the response has no newest value, the header keeps whatever it showed
                // before.
                if (tInfo.getNewestValue() != null) {
                    // The price is divided by 100f to give a decimal, so 1234 is shown as 12.34.
                    // The volume is divided by 100 before it is shown in 手.
                    stock_price.setText(String.valueOf(tInfo.getNewestValue().getChengJiaoJia() / 100f));
                    stock_vol.setText("成交" + String.valueOf(tInfo.getNewestValue().getChengJiaoLiang() / 100) + "手");
                    stock_time.setText(tInfo.getNewestValue().getShiJian());
                }
            }

            @Override
            public void onFailed(String msg) {
                // On failure, showMsg reports the message and the header is left as it was.
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求分时图数据成功");
            }
        }, false, new KTimesParse());
    }

}
