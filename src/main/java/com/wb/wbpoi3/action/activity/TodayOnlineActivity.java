/*
 * Shows the stocks listed today, fetched over HTTP into a list inside a pull-to-refresh scroll
 * view. onCreate binds the views and calls initTitle, which also runs initViewLayout to build the
 * adapter and listeners. requestData then loads the data, first allowing the cache and later, on
 * pull-down, bypassing it. A scroll listener compares the scroll offset with the header position
 * measured in onWindowFocusChanged and adds or removes a floating copy of the header as a separate
 * window. That overlay view and its layout params are static, so they are shared by every
 * instance, and onPause removes the overlay.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.TodayOnlineAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockTodayInfoVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.TodayOnlineParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.MyListView;

import java.util.HashMap;
import java.util.Map;

/**
 * 今日挂牌的股票列表
 */
public class TodayOnlineActivity extends BaseActivity {
    private final String TAG = TodayOnlineActivity.class.getSimpleName();

    @Bind(R.id.today_online_time_count)
    TextView today_online_time_count;
    @Bind(R.id.t_o_list)
    MyListView t_o_list;
    @Bind(R.id.t_o_pull)
    PullToRefreshScrollView t_o_pull;
    @Bind(R.id.line)
    View line;

    /**
     * 当前悬浮View
     */
    private static View suspendView;
    /**
     * 悬浮view的布局参数
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private WindowManager mWindowManager;
    @Bind(R.id.today_list_title_bottom)
    public LinearLayout mBuyLayout;
    /**
     * Header top and height in pixels, read in onWindowFocusChanged; both stay 0 until the window
     * first gains focus, so before that any scroll with scrollY at or above 0 adds the overlay.
     */
    private int buyLayoutTop;
    private int buyLayoutHeight;
    private int myScrollViewTop;
    private int screenWidth;

    TodayOnlineAdapter todayOnlineAdapter = null;
    /**
     * Sent unchanged with every request; nothing is ever put into it here.
     */
    private Map<String, String> params = new HashMap<>();
    private StockTodayInfoVo stockTodayInfoVo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_online);
        setTranslucent(this);
        ButterKnife.bind(this);
        // initTitle also runs initViewLayout, which creates todayOnlineAdapter, so requestData has
        // to come after it because onSuccess writes into that adapter.
        initTitle();
        requestData(true);
    }

    /**
     * 初始化上方标题栏
     */
    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "今日挂牌", 0, "");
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
        // Runs even when title setup throws, so the list, the adapter and the listeners are still
        // set up.
        initViewLayout();
    }

    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse result) {
                // Only a SUCCESS code updates the screen; for example, a time value T and a count
                // of 5 give the text T followed by 新增挂牌5家.
                if (result.getCode() == SysConstance.SUCCESS) {
                    stockTodayInfoVo = (StockTodayInfoVo) result.getObj();
                    today_online_time_count.setText(stockTodayInfoVo.getStockTodayTime() + "新增挂牌"+stockTodayInfoVo.getStockTodayNum()+"家");
                    todayOnlineAdapter.setTodayOnlineVoList(stockTodayInfoVo.getStockTodayList());
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
                // Stops the pull-to-refresh indicator, including for the pull-down refresh that
                // started this request.
                t_o_pull.onRefreshComplete();
            }
        }, isReadCache, new TodayOnlineParse());
    }

    /**
     * 加载布局
     */
    private void initViewLayout() {
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        todayOnlineAdapter = new TodayOnlineAdapter(mContext);
        t_o_list.setAdapter(todayOnlineAdapter);
        // Only pulling down from the top is enabled, and it reloads the data without the cache.
        t_o_pull.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        t_o_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        t_o_pull.setOnScrollViewListener(new PullToRefreshBase.ScrollViewListener() {
            @Override
            public void onScroll(int scrollY) {
                // Crossing the header's top adds the overlay; the null check prevents a second
                // addView of a view that is already attached.
                if (scrollY >= buyLayoutTop) {
                    if (suspendView == null) {
                        showSuspend();
                    }
                } else if (scrollY <= (buyLayoutTop + buyLayoutHeight)) {
                    if (suspendView != null) {
                        removeSuspend();
                    }
                }
            }
        });
        t_o_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // position indexes the loaded stock list directly, which works because onSuccess
                // hands that same list to the adapter.
                intent.putExtra("stockCode", stockTodayInfoVo.getStockTodayList().get(position).getStockCode());
                startActivity(intent);
            }
        });
    }

    /**
     * 显示悬浮在最上方的标题布局
     */
    private void showSuspend() {
        // suspendLayoutParams is built only once and kept in a static field, so width, height and
        // offset keep the values measured when the overlay was first shown.
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.layout_today_title_top, null);
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                // A toast-type window with these flags takes no key focus and lets touches outside
                // it reach the activity below.
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                // The overlay is two pixels taller than the measured header.
                suspendLayoutParams.height = buyLayoutHeight + 2;
                suspendLayoutParams.y = Utils.dip2px(mContext, 56);
            }
        }
        // Reached only through onScroll while suspendView is null, because adding a view that is
        // already attached to the window manager throws.
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }

    /**
     * 界面获得焦点时，记录标题布局的Y坐标和控件高度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured here rather than in onCreate because views have no size or position before
            // layout; the values are read again each time the window gains focus.
            buyLayoutHeight = mBuyLayout.getHeight();
            buyLayoutTop = mBuyLayout.getTop();
            myScrollViewTop = t_o_pull.getTop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay lives in its own window, so removing it here keeps it from staying on screen
        // over other activities.
        removeSuspend();
    }

    /**
     * 移除悬浮View
     */
    private void removeSuspend() {
        if (suspendView != null) {
            // Resetting to null lets the next scroll past the header add the overlay again.
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }
}
