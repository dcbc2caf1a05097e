/*
 * Drives the market screen: five category pages under a tab strip, two headline quotes, a row of
 * counts and a statistics grid, all inside a scroll view with pull-to-refresh disabled.
 * onCreateView binds the views, builds the pager and listeners, and registers a receiver that
 * onDestroyView unregisters. onResume fetches the quote pair and the statistics, and the callbacks
 * write straight into the bound views. chbox_tj is the single switch between pager and grid.
 * Scroll position compared with buyLayoutTop decides when showSuspend or removeSuspend is called
 * for the floating strip kept in the static suspendView.
 */
package com.wb.wbpoi3.action.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.SearchStockActivity;
import com.wb.wbpoi3.action.fragment.childfragment.MarketFragmentChild;
import com.wb.wbpoi3.adapter.MarketGridAdapter;
import com.wb.wbpoi3.entity.CatListVo;
import com.wb.wbpoi3.entity.HomeStockStatInfoVo;
import com.wb.wbpoi3.entity.MarketGridVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.entity.StockQuoteInfoVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.QuoteDetailGridParse;
import com.wb.wbpoi3.parse.QuoteDetailListParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.CustomViewPager;
import com.wb.wbpoi3.view.MyListView;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;
import com.wb.wbpoi3.view.TabDetailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情
 */

public class FourFragment extends BaseFragment {
    /**
     * Log tag for the Logger calls; getSimpleName yields "FourFragment".
     */
    private final String TAG = FourFragment.class.getSimpleName();
    /**
     * Created in initViewLayout and given new rows by total each time statistics arrive.
     */
    private MarketGridAdapter marketGridAdapter = null;
    /**
     * Holds the five category pages. It is built on getChildFragmentManager so those pages belong
     * to this fragment.
     */
    private MyPagerAdapter adapter;
    /**
     * Display width in pixels, read in onCreateView. It sizes the floating window when initTab
     * first builds its layout params.
     */
    private int screenWidth;
    private WindowManager mWindowManager;
    @Bind(R.id.market_tabs)
    PagerSlidingTabStrip market_tabs;

    @Bind(R.id.market_pager)
    CustomViewPager market_pager;

    @Bind(R.id.chbox_tj)
    CheckBox chbox_tj;

    /**
     * Not bound by the binder. initTab takes it from the floating layout and mirrors its changes
     * into chbox_tj; it stays null until initTab runs.
     */
    CheckBox chbox_tj_w;

    @Bind(R.id.market_txt_01)
    TextView market_txt_01;

    @Bind(R.id.market_txt_02)
    TextView market_txt_02;

    @Bind(R.id.market_txt_name_01)
    TextView market_txt_name_01;

    @Bind(R.id.market_txt_name_02)
    TextView market_txt_name_02;

    @Bind(R.id.market_price_01)
    TextView market_price_01;

    @Bind(R.id.market_price_02)
    TextView market_price_02;

    @Bind(R.id.market_price_vag_01)
    TextView market_price_vag_01;

    @Bind(R.id.market_price_vag_02)
    TextView market_price_vag_02;


    /**
     * Shows the quote time from the statistics response, set in total.
     */
    @Bind(R.id.xsbtj)
    public TextView xsbtj;

    @Bind(R.id.market_child_grid)
    public MyListView market_child_grid;

    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;


    /**
     * Binding must come before initTitle, because initTitle ends in initViewLayout, which uses the
     * bound pager, tabs, check box and scroll view. The layout is inflated with a null parent, so
     * container does not supply the root's layout params. The receiver registered here listens for
     * the addSuspend and removeSuspend actions.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_market, null);
        ButterKnife.bind(this, v);
        initTitle(v);
        mWindowManager = (WindowManager) getActivity().getSystemService(getActivity().WINDOW_SERVICE);
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        // changeTab skips null entries, so this call only has an effect if the floating tabs have
        // already been looked up.
        changeTab(tabWindowsView, 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("removeSuspend");
        intentFilter.addAction("addSuspend");
        mContext.registerReceiver(broadcastReceiver, intentFilter);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must stay paired with registerReceiver in onCreateView, because a view created again
        // registers the same receiver object again.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, not only the first, so the figures are refreshed
        // whenever the user returns. true is passed to doGet as isReadCache.
        requestData(true);
        requestGridData(true);
    }

    /**
     * Fetches the two headline quotes with no parameters. QuoteDetailListParse supplies a HashMap,
     * and its stock001 and stock002 values are read here. The request object is kept in the
     * inherited httpRequest field, whereas requestGridData uses a local.
     */
    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                HashMap<String, Object> dataInfo = (HashMap<String, Object>) response.getObj();
                StockListVo stock001 = (StockListVo) dataInfo.get("stock001");
                StockListVo stock002 = (StockListVo) dataInfo.get("stock002");
                // stock002 fills the views ending in _01 and stock001 fills those ending in _02.
                // The colour blocks below must keep the same pairing.
                market_txt_01.setText(stock002.getZuiXinJia());
                market_txt_02.setText(stock001.getZuiXinJia());
                market_txt_name_01.setText(stock002.getStockName());
                market_txt_name_02.setText(stock001.getStockName());
                market_price_01.setText(stock002.getZhangDie());
                market_price_02.setText(stock001.getZhangDie());
                market_price_vag_01.setText(stock002.getZhangFu());
                market_price_vag_02.setText(stock001.getZhangFu());

                // A getZhangFu value starting with "-" colours all four views of that quote
                // c_05c028; any other value uses c_ff3f3b. For example, "-1.20" takes the first
                // colour and "0.00" the second.
                if (stock001.getZhangFu().startsWith("-")) {
                    market_txt_02.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_txt_name_02.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_price_vag_02.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_price_02.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                } else {
                    market_txt_02.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_txt_name_02.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_price_vag_02.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_price_02.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                }

                if (stock002.getZhangFu().startsWith("-")) {
                    market_txt_01.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_txt_name_01.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_price_vag_01.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                    market_price_01.setTextColor(mContext.getResources().getColor(R.color.c_05c028));
                } else {
                    market_txt_01.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_txt_name_01.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_price_vag_01.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                    market_price_01.setTextColor(mContext.getResources().getColor(R.color.c_ff3f3b));
                }

            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                // Takes the base class's network check and passes it through showNetTips; the
                // value showNetTips returns is the answer.
                return FourFragment.this.showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求列表结束");
            }
        }, isReadCache, new QuoteDetailListParse());
    }

    /**
     * Sets up the title bar so that its search icon opens SearchStockActivity. Any exception
     * during this setup is logged and swallowed. initViewLayout runs either way, so the pager and
     * listeners are built even if the title fails.
     */
    private void initTitle(View view) {
        try {
            super.baseInitTitle(this, view);
            titleBarView.setTitleValue(0, "", "行情", R.mipmap.ic_home_title_search, "");
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchStockActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        initViewLayout();
    }

    /**
     * Builds the pager, links the tab strip and installs every listener. The two scroll thresholds
     * are assigned last and are 0 until then.
     */
    private void initViewLayout() {
        adapter = new MyPagerAdapter(getChildFragmentManager());
        market_pager.setAdapter(adapter);
        market_pager.setScrollble(true);
        market_tabs.setViewPager(market_pager);
        market_tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Unchecking first returns the screen to the pager; setChecked only notifies when
                // the state really changes. The check box listener then calls changeTab with the
                // old selectPosstion, which the next two lines replace with position.
                chbox_tj.setChecked(false);
                changeTab(tabWindowsView, position);
                selectPosstion = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        market_tabs.setOnTabReselectedListener(new PagerSlidingTabStrip.OnTabReselectedListener() {
            @Override
            public void onTabReselected(int position) {
                // Reselecting the current tab does not fire onPageSelected, so the grid is
                // dismissed here too.
                chbox_tj.setChecked(false);
            }
        });
        // Every switch between the statistics grid and the pager happens here. hq_tj_btn,
        // chbox_tj_w and tab selection all act by setting this check box.
        chbox_tj.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    market_tabs.setIndicatorColor(getResources().getColor(R.color.c_ffffff));
                    market_tabs.setTextColor(getResources().getColorStateList(R.drawable.market_tab_text_default));
                    grid_area.setVisibility(View.VISIBLE);
                    market_pager.setVisibility(View.GONE);
                    // -1 matches no index, so every floating tab shows as unselected while the
                    // grid is up.
                    changeTab(tabWindowsView, -1);
                } else {
                    market_tabs.setIndicatorColor(getResources().getColor(R.color.c_tab_select));
                    market_tabs.setTextColor(getResources().getColorStateList(R.drawable.market_tab_text));
                    grid_area.setVisibility(View.GONE);
                    market_pager.setVisibility(View.VISIBLE);
                    changeTab(tabWindowsView, selectPosstion);
                }
                // Visibility has just changed, so the scroll position is checked again. With
                // buyLayoutTop at 200 px, a scrollY of 250 calls showSuspend if no suspendView
                // exists, while 150 calls removeSuspend if one does.
                int scrollY = p_scroll.getScrollY();
                if (scrollY >= buyLayoutTop) {
                    if (suspendView == null) {
                        showSuspend();
                    }
                } else if (scrollY > buyLayoutTop + buyLayoutHeight) {

                } else {
                    if (suspendView != null) {
                        removeSuspend();
                    }
                }
            }
        });

        marketGridAdapter = new MarketGridAdapter(mContext);
        market_child_grid.setAdapter(marketGridAdapter);

        // Pull-to-refresh is switched off; the view is used here for its scroll callback.
        p_scroll.setMode(PullToRefreshBase.Mode.DISABLED);
        p_scroll.setOnScrollViewListener(new PullToRefreshBase.ScrollViewListener() {
            @Override
            public void onScroll(int y) {
                if (y >= buyLayoutTop) {
                    if (suspendView == null) {
                        showSuspend();
                        // The tab highlight is refreshed only when the floating view is first
                        // shown, not on every scroll step.
                        changeTab(tabWindowsView, selectPosstion);
                    }
                } else if (y > buyLayoutTop + buyLayoutHeight) {

                } else {
                    if (suspendView != null) {
                        removeSuspend();
                    }
                }
            }
        });
        market_tabs.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

            }
        });
        // Pixel thresholds from dp values. Scrolling past 100 dp reaches buyLayoutTop, and the
        // floating window is 44 dp plus 2 px high.
        buyLayoutHeight = Utils.dip2px(mContext, 44);
        buyLayoutTop = Utils.dip2px(mContext, 100);
    }

    /**
     * Reached through the binder's debounced listener. A click flips chbox_tj, and that check
     * box's listener does the actual switching.
     */
    @OnClick({R.id.hq_tj_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.hq_tj_btn:
                chbox_tj.setChecked(!chbox_tj.isChecked());
                break;
        }
    }

    @Bind(R.id.home_sum_title_time)
    protected TextView home_sum_title_time;

    @Bind(R.id.sum_01)
    protected TextView sum_01;
    @Bind(R.id.sum_02)
    protected TextView sum_02;

    @Bind(R.id.sum_03)
    protected TextView sum_03;

    @Bind(R.id.sum_04)
    protected TextView sum_04;

    @Bind(R.id.sum_05)
    protected TextView sum_05;

    @Bind(R.id.sum_06)
    protected TextView sum_06;

    /**
     * Fetches statistics with level=mtj. From the map QuoteDetailGridParse supplies, the
     * stockStatInfo entry fills the time and six counts, and the stockQuoteInfoVo entry goes to
     * total.
     */
    private void requestGridData(boolean isReadCache) {
        Request httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("level", "mtj");

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                HashMap<String, Object> dataInfo = (HashMap<String, Object>) response.getObj();
                HomeStockStatInfoVo homeStockStatInfoVo = (HomeStockStatInfoVo) dataInfo.get("stockStatInfo");
                StockQuoteInfoVo stockQuoteInfoVo = (StockQuoteInfoVo) dataInfo.get("stockQuoteInfoVo");
                home_sum_title_time.setText(homeStockStatInfoVo.getStockStatTime());

                sum_01.setText(homeStockStatInfoVo.getTotalStockNum());
                sum_02.setText(homeStockStatInfoVo.getAgreementStockNum());
                sum_03.setText(homeStockStatInfoVo.getBrokerStockNum());
                sum_04.setText(homeStockStatInfoVo.getTodayStockNum());
                sum_05.setText(homeStockStatInfoVo.getTodayStockConvertNum());
                sum_06.setText(homeStockStatInfoVo.getApplyStockNum());

                total(stockQuoteInfoVo);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return FourFragment.this.showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求统计数据结束");
            }
        }, isReadCache, new QuoteDetailGridParse());
    }

    /**
     * Builds five grid rows: a header and four figure rows, each with a label, a market-making
     * value, an agreement value and a total. data2 takes the getters ending in 2 and data3 those
     * ending in 1, so the column order is the reverse of the getter numbering.
     */
    private void total(StockQuoteInfoVo stockQuoteInfoVo) {
        List<MarketGridVo> marketGridVos = new ArrayList<>();
        MarketGridVo marketGridVo = new MarketGridVo();
        marketGridVo.setData("");
        marketGridVo.setData2("做市转让");
        marketGridVo.setData3("协议转让");
        marketGridVo.setData4("合计");
        marketGridVos.add(marketGridVo);

        marketGridVo = new MarketGridVo();
        marketGridVo.setData("成交股票数");
        marketGridVo.setData2(stockQuoteInfoVo.getStockMarketNum2());
        marketGridVo.setData3(stockQuoteInfoVo.getStockMarketNum1());
        marketGridVo.setData4(stockQuoteInfoVo.getStockMarketNumAll());
        marketGridVos.add(marketGridVo);

        marketGridVo = new MarketGridVo();
        marketGridVo.setData("成交金额");
        marketGridVo.setData2(stockQuoteInfoVo.getStockMarketMoney2());
        marketGridVo.setData3(stockQuoteInfoVo.getStockMarketMoney1());
        marketGridVo.setData4(stockQuoteInfoVo.getStockMarketMoneyAll());
        marketGridVos.add(marketGridVo);

        marketGridVo = new MarketGridVo();
        marketGridVo.setData("成交股数");
        marketGridVo.setData2(stockQuoteInfoVo.getStockMarketShareNum2());
        marketGridVo.setData3(stockQuoteInfoVo.getStockMarketShareNum1());
        marketGridVo.setData4(stockQuoteInfoVo.getStockMarketShareNumAll());
        marketGridVos.add(marketGridVo);

        marketGridVo = new MarketGridVo();
        marketGridVo.setData("涨幅");
        marketGridVo.setData2(stockQuoteInfoVo.getZhangFu2());
        marketGridVo.setData3(stockQuoteInfoVo.getZhangFu1());
        marketGridVo.setData4(stockQuoteInfoVo.getZhangFuAll());
        marketGridVos.add(marketGridVo);

        // Concatenating "" turns a null time into the text "null" instead of passing null to
        // setText.
        xsbtj.setText(stockQuoteInfoVo.getStockQuoteTime() + "");
        // A new list is built for every response and handed to the adapter.
        marketGridAdapter.setMarketGridVos(marketGridVos);
    }

    /**
     * Static, so the floating view and its window params are shared by every FourFragment in the
     * process and outlive any one instance. The params are built once, with whatever width and
     * height were known at that time.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private static View suspendView = null;
    private int myScrollViewTop;
    /**
     * Both are set at the end of initViewLayout. buyLayoutTop is the scroll offset at which the
     * floating strip applies, and buyLayoutHeight is its height.
     */
    private int buyLayoutHeight;
    private int buyLayoutTop;
    /**
     * Last pager page chosen. It is restored as the floating highlight when the grid is hidden,
     * and starts at 0.
     */
    private int selectPosstion = 0;

    private void showSuspend() {

    }

    /**
     * Floating tabs indexed like the pager pages, 0 to 4. Entries stay null until initTab looks
     * them up, and changeTab tolerates that.
     */
    TabDetailView[] tabWindowsView = new TabDetailView[5];

    /**
     * Inflates the floating layout only while suspendView is null and builds the window params if
     * they do not exist yet. It then wires the floating tabs and check box back to the pager and
     * chbox_tj. Nothing here adds the view to the window manager.
     */
    private void initTab() {
        if (suspendView == null) {
            suspendView = LayoutInflater.from(mContext).inflate(R.layout.layout_market_windows, null);

            if (suspendLayoutParams == null) {

                suspendLayoutParams = new WindowManager.LayoutParams();
                //注意这里的这几个数值的设置
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                // The window takes no key focus, and touches outside its bounds go to the windows
                // behind it.
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight + 2;
                suspendLayoutParams.x = 0;

                // y places the strip below the action bar height read from the theme. getDimension
                // returns 0 when the attribute is unset, which puts the strip at the very top.
                TypedArray actionbarSizeTypedArray = mContext.obtainStyledAttributes(new int[]{
                        android.R.attr.actionBarSize
                });
                float h = actionbarSizeTypedArray.getDimension(0, 0);
                suspendLayoutParams.y = (int) h;
            }

            tabWindowsView[0] = (TabDetailView) suspendView.findViewById(R.id.market_tab_w_qb);
            tabWindowsView[1] = (TabDetailView) suspendView.findViewById(R.id.market_tab_w_cxc);
            tabWindowsView[2] = (TabDetailView) suspendView.findViewById(R.id.market_tab_w_jcc);
            tabWindowsView[3] = (TabDetailView) suspendView.findViewById(R.id.market_tab_w_zs);
            tabWindowsView[4] = (TabDetailView) suspendView.findViewById(R.id.market_tab_w_xy);

            chbox_tj_w = (CheckBox) suspendView.findViewById(R.id.chbox_tj_w);

            // Each floating tab only moves the pager. onPageSelected then clears chbox_tj and
            // updates the highlight, so the floating strip needs no selection logic of its own.
            tabWindowsView[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    market_pager.setCurrentItem(0);
                }
            });
            tabWindowsView[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    market_pager.setCurrentItem(1);
                }
            });
            tabWindowsView[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    market_pager.setCurrentItem(2);
                }
            });
            tabWindowsView[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    market_pager.setCurrentItem(3);
                }
            });
            tabWindowsView[4].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    market_pager.setCurrentItem(4);
                }
            });

            // The initial state is set before the listener is attached, so it does not push false
            // into chbox_tj. Later changes are mirrored one way only, from chbox_tj_w to chbox_tj.
            chbox_tj_w.setChecked(false);
            chbox_tj_w.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    chbox_tj.setChecked(isChecked);
                }
            });
        }
    }

    /**
     * A removeSuspend broadcast records the current scroll offset in scrollY. A later addSuspend
     * decides from that recorded value, not the live one. For example, with buyLayoutTop at 200, a
     * recorded 250 calls showSuspend when suspendView is null. A recorded 0, the value before any
     * removeSuspend, calls removeSuspend when suspendView exists.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("removeSuspend".equals(action)) {
                FourFragment.this.removeSuspend();
                scrollY = p_scroll.getScrollY();
            } else if ("addSuspend".equals(action)) {
                if (scrollY >= buyLayoutTop) {
                    if (suspendView == null) {
                        showSuspend();
                    }
                } else if (scrollY <= buyLayoutTop + buyLayoutHeight) {
                    if (suspendView != null) {
                        removeSuspend();
                    }
                }
            }
        }
    };

    /**
     * Marks at most one tab as selected, the one whose index equals selectPosstion, and clears the
     * rest. Null entries are skipped, and an index outside 0 to 4, such as -1, clears them all.
     * The parameter hides the field of the same name.
     */
    private void changeTab(TabDetailView[] tabs, int selectPosstion) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                if (i == selectPosstion) {
                    tabs[i].setSelect(true);
                } else {
                    tabs[i].setSelect(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        removeSuspend();
        super.onPause();

    }

    private void removeSuspend() {

    }

    /**
     * Scroll offset saved when a removeSuspend broadcast arrives; 0 until then.
     */
    int scrollY;

    /**
     * Statistics area shown in place of the pager while chbox_tj is checked.
     */
    @Bind(R.id.grid_area)
    LinearLayout grid_area;


    /**
     * Keeps two parallel lists: catalogs supplies titles and the page count, and fragments
     * supplies the pages. Both are filled in the same order, so position i in one belongs with
     * position i in the other.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<CatListVo> catalogs = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();

        /**
         * Five categories with ids all, cx, jc, zs and xy, each paired with a MarketFragmentChild
         * created from that id. All five fragment instances exist from the start.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            CatListVo catListVo = new CatListVo();
            catListVo.setCatName("全部");
            catListVo.setCatId("all");
            catalogs.add(catListVo);
            fragments.add(MarketFragmentChild.newInstance(catListVo.getCatId()));

            catListVo = new CatListVo();
            catListVo.setCatName("创新");
            catListVo.setCatId("cx");
            catalogs.add(catListVo);
            fragments.add(MarketFragmentChild.newInstance(catListVo.getCatId()));

            catListVo = new CatListVo();
            catListVo.setCatName("基础");
            catListVo.setCatId("jc");
            catalogs.add(catListVo);
            fragments.add(MarketFragmentChild.newInstance(catListVo.getCatId()));

            catListVo = new CatListVo();
            catListVo.setCatName("做市");
            catListVo.setCatId("zs");
            catalogs.add(catListVo);
            fragments.add(MarketFragmentChild.newInstance(catListVo.getCatId()));

            catListVo = new CatListVo();
            catListVo.setCatName("协议");
            catListVo.setCatId("xy");
            catalogs.add(catListVo);
            fragments.add(MarketFragmentChild.newInstance(catListVo.getCatId()));
        }

        /**
         * Replaces only the title list and ignores null. fragments is not changed, so vos must
         * have no more than five entries, or getItem fails at the extra positions.
         * notifyDataSetChanged makes the pager read getCount again.
         */
        public void setCatalogs(List<CatListVo> vos) {
            if (vos != null) {
                catalogs = vos;

                notifyDataSetChanged();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position).getCatName();
        }

        @Override
        public int getCount() {
            // The count comes from catalogs, not fragments, which is why the two lists must stay
            // the same length.
            return catalogs.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
