/*
 * Shows one stock's detail screen. The "stockCode" intent extra drives a detail request whose
 * result fills the header, the price colours, the indicator grid, the tags and the watchlist
 * button, and resets the chart area to the intraday fragment. The first onResume builds the five
 * lower pages and starts the detail and share requests. Period tabs swap chart fragments into
 * R.id.k_line, and each fragment is created lazily and cached in a field. After the page scrolls
 * past the lower tab strip, a copy of that strip floats as a separate window; it mirrors the pager
 * and drives it. Watchlist changes go to the server when a token exists and to a local database
 * otherwise.
 */
package com.wb.wbpoi3.action.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.socialize.UMShareAPI;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.fragment.childfragment.DateFragment;
import com.wb.wbpoi3.action.fragment.childfragment.StockBBSFragment;
import com.wb.wbpoi3.action.fragment.childfragment.StockF10Fragment;
import com.wb.wbpoi3.action.fragment.childfragment.StockNewFragment;
import com.wb.wbpoi3.action.fragment.childfragment.StockNoticeFragment;
import com.wb.wbpoi3.action.fragment.childfragment.StockReportFragment;
import com.wb.wbpoi3.action.fragment.childfragment.TimeFragment;
import com.wb.wbpoi3.adapter.DetailGridAdapter;
import com.wb.wbpoi3.entity.DetailStockInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.entity.StockTagList;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.DetailBaseInfo;
import com.wb.wbpoi3.parse.ShareParse;
import com.wb.wbpoi3.parse.StockDetailParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.ShareUtil;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.util.dialog.WBZSInfoDialog;
import com.wb.wbpoi3.view.CustomViewPager;
import com.wb.wbpoi3.view.PagerSlidingTabStrip;
import com.wb.wbpoi3.view.StockMorePopWindows;
import com.wb.wbpoi3.view.TabDetailView;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 股票详情页面
 *
 */
public class StockDetailActivity extends BaseActivity {

    /**
     * Log tag passed to Logger in the request callbacks and the pager listener.
     */
    public static final String TAG = StockDetailActivity.class.getSimpleName();

    @Bind(R.id.detail_title_code)
    TextView detail_title_code;
    @Bind(R.id.detail_title_state)
    TextView detail_title_state;
    @Bind(R.id.detail_title_name)
    TextView detail_title_name;
    @Bind(R.id.detail_price)
    TextView detail_price;
    @Bind(R.id.detail_price_small)
    TextView detail_price_small;
    @Bind(R.id.detail_price_small_avg)
    TextView detail_price_small_avg;
    @Bind(R.id.detail_time)
    TextView detail_time;
    @Bind(R.id.detail_dz_btn)
    TextView detail_dz_btn;
    @Bind(R.id.detail_grid)
    GridView detail_grid;
    /**
     * Holds the label/value pairs that initBaseGridData builds; it is created once in
     * initViewLayout and refilled after each detail request that redraws.
     */
    private DetailGridAdapter detailGridAdapter;
    @Bind(R.id.img_myself)
    ImageView img_myself;
    @Bind(R.id.text_myself)
    TextView text_myself;
    @Bind(R.id.tag_info)
    TagContainerLayout tag_info; //标签
    private TextView tag_info_;
    @Bind(R.id.scrollview_stock)
    PullToRefreshScrollView scrollview_stock;
    /**
     * The height and top of up_tab, measured in onWindowFocusChanged; both stay 0 until the window
     * first gains focus. The scroll listener uses them as its thresholds, and initTab uses the
     * height to size the floating bar.
     */
    private int buyLayoutHeight;
    private int buyLayoutTop;
    private int myScrollViewTop;
    //上方pager
    @Bind(R.id.detail_tabs)
    PagerSlidingTabStrip up_tab;
    @Bind(R.id.detail_pager)
    CustomViewPager up_pager;
    //指数
    @Bind(R.id.wbzs_01)
    TextView wbzs_01;
    @Bind(R.id.wbzs_02)
    ImageView wbzs_02;
    @Bind(R.id.wbzs_03)
    TextView wbzs_03;
    @Bind(R.id.wbzs_04)
    ImageView wbzs_04;
    //Tab栏目
    @Bind({R.id.tab_m, R.id.tab_five_date, R.id.tab_date, R.id.tab_week, R.id.tab_month})
    TabDetailView[] tabDetailView = new TabDetailView[5];
    /**
     * The tabs of the floating bar, in the same order as the lower pager pages. Entries stay null
     * until initTab first inflates the bar, and changeTab skips nulls.
     */
    TabDetailView[] tabDetailView2 = new TabDetailView[5];
    private MyPagerAdapter adapter;
    /**
     * Replaced in onCreate by the intent extra, so it becomes null when the extra is absent; every
     * request and local database query keys on it.
     */
    public String stockCode = "";
    /**
     * The last selected lower page, kept so that a freshly shown floating bar can highlight the
     * matching tab.
     */
    private int selectPosstion = 0;

    private WindowManager mWindowManager;
    private int screenWidth;
    /**
     * Both floating-bar fields are static, so they are shared by every instance of this activity.
     * The layout params are built only once, so later instances reuse the size measured by the
     * first one.
     */
    private static WindowManager.LayoutParams suspendLayoutParams;
    private static View suspendView;

    //Fragment
    private Fragment oneFragment;
    /**
     * Cached chart fragments: oneFragment for the minute tab, twoFragment for the five-day and day
     * tabs, threeFragment for week and fourFragment for month. nowFragment is the one on screen
     * and is passed to switchFragment as the fragment to leave.
     */
    private Fragment twoFragment;
    private Fragment threeFragment;
    private Fragment fourFragment;
    private Fragment nowFragment;
    /**
     * Pages of the lower pager, filled in onResume in the same order as title.
     */
    List<Fragment> fragments = null;

    /**
     * Stays null until the share request succeeds; the share button checks for this and shows a
     * message instead of sharing.
     */
    ShareVo shareVo = null;
    /**
     * True between onResume and onPause; the scroll listener only shows or hides the floating bar
     * while it is true.
     */
    private boolean isShow = false;
    List<String> title = null; //页面标题

    /**
     * 详情对象VO
     */
    public DetailStockInfoVo detailStockInfoVo;

    private StockMorePopWindows stockMorePopWindows;
    LinearLayout stock_alarm; //股价提醒
    LinearLayout stock_remark; //添加备注
    TextView edit_remark; //编辑备注

    private PopupWindow popupWindow = null;
    private View view = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setTranslucent(mContext);
        // The binding must come after setContentView because the binder finds the views in the
        // activity's content.
        ButterKnife.bind(this);
        // title and fragments are created here so that onResume can fill them; title is later
        // replaced by a fixed-size list.
        title = new ArrayList<String>();
        stockCode = getIntent().getStringExtra("stockCode");
        fragments = new ArrayList<Fragment>();
        initViewLayout();
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Width used for the floating tab bar window.
        screenWidth = mWindowManager.getDefaultDisplay().getWidth();
        // Starts with the minute tab highlighted, matching the intraday fragment that the detail
        // request loads.
        changeTab(tabDetailView,0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        // adapter is set only here, so only the first resume builds the pages and sends the
        // requests; later resumes (for example after returning from the remark screen) only set
        // isShow.
        if(adapter==null){
            // Five titles for the five fragments added below; MyPagerAdapter pairs them by index,
            // so both lists must stay the same length and order.
            String[] strings = {"股吧","新闻","公告","研报","F10"};
            title = Arrays.asList(strings);
            StockBBSFragment stockBBSFragment = new StockBBSFragment();
            fragments.add(stockBBSFragment);
            StockNewFragment stockNewFragment = new StockNewFragment();
            fragments.add(stockNewFragment);
            StockNoticeFragment stockNoticeFragment = new StockNoticeFragment();
            fragments.add(stockNoticeFragment);
            StockReportFragment stockReportFragment = new StockReportFragment();
            fragments.add(stockReportFragment);
            StockF10Fragment stockF10Fragment = new StockF10Fragment();
            fragments.add(stockF10Fragment);
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            up_pager.setAdapter(adapter);
            up_tab.setViewPager(up_pager);
            // The first load may use the cached response and redraws the header and grid;
            // watchlist changes call it later with false, false.
            requestData(true,true);
            requestShareData();
        }
    }

    @OnClick({R.id.detail_back, R.id.detail_title_refresh, R.id.tab_m, R.id.tab_five_date, R.id.tab_date, R.id.tab_week, R.id.tab_month,
            R.id.bottom_ft, R.id.bottom_share, R.id.bottom_more, R.id.bottom_myself, R.id.detail_dz_btn, R.id.wbzs_help})
    public void onClickView(final View view) {
        switch (view.getId()) {
            case R.id.detail_back://返回按钮 关闭当前界面
                // When the screen was opened with the "jpush" extra, the main activity is started
                // before this one finishes, so closing leads there instead of leaving the app.
                String param = getIntent().getStringExtra("jpush");
                if(param != null){
                    if(param.equals("jpush")){
                        Intent intent= new Intent(mContext,MainActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
                break;
            case R.id.detail_title_refresh://刷新按钮
                // Sends the "STOCK_ALL" broadcast and drops the cached chart fragments, so the
                // next period tap builds a new one. nowFragment still refers to the fragment on
                // screen, so switchFragment can leave it.
                Intent bIntent = new Intent();
                bIntent.setAction("STOCK_ALL");
                mContext.sendBroadcast(bIntent);
                fourFragment = null;
                threeFragment = null;
                twoFragment = null;
                oneFragment = null;
                break;
            case R.id.tab_m://分时
                // changeTab on the next line also selects index 0, so this direct call only
                // repeats it.
                tabDetailView[0].setSelect(true);
                changeTab(tabDetailView, 0);
                if (oneFragment == null) {
                    oneFragment = new TimeFragment();
                }
                switchFragment(nowFragment, oneFragment, R.id.k_line, "k_time");
                nowFragment = oneFragment;
                break;
            // Five-day and day taps share this branch: both use twoFragment, built with
            // DateFragment.newInstance(3), and both highlight index 2, the day tab.
            case R.id.tab_five_date:
            case R.id.tab_date:
                changeTab(tabDetailView, 2);
                if (twoFragment == null) {
                    twoFragment = DateFragment.newInstance(3);
                }
                switchFragment(nowFragment, twoFragment, R.id.k_line, "k_date");
                nowFragment = twoFragment;
                break;
            case R.id.tab_week://周
                changeTab(tabDetailView, 3);
                if (threeFragment == null) {
                    // Each period passes its own number to DateFragment.newInstance (3, 4 or 5),
                    // and the cached field keeps that fragment until a refresh tap clears it.
                    threeFragment = DateFragment.newInstance(4);
                }
                switchFragment(nowFragment, threeFragment, R.id.k_line, "k_week");
                nowFragment = threeFragment;
                break;
            case R.id.tab_month://月
                changeTab(tabDetailView, 4);
                if (fourFragment == null) {
                    fourFragment = DateFragment.newInstance(5);
                }
                switchFragment(nowFragment, fourFragment, R.id.k_line, "k_month");
                nowFragment = fourFragment;
                break;
            case R.id.bottom_ft://发帖按钮
                // Opens the post editor with an empty fromTopicId and this stock's code.
                Intent intent = new Intent(mContext, BBSEditTiziActivity.class);
                intent.putExtra("fromTopicId", "");
                intent.putExtra("title", "发帖");
                intent.putExtra("stockCode", stockCode);
                startActivity(intent);
                break;
            case R.id.bottom_share://分享
                if (shareVo == null) {
                    showMsg("分享失败，请稍候再试");
                } else {
                    ShareUtil.showShareView(this, shareVo, view);
                }
                break;
            case R.id.bottom_more:
                // Ignored until the detail request has filled detailStockInfoVo, whose remark the
                // menu shows.
                if(detailStockInfoVo!=null){
                    initMorePop(view);
                }
                break;
            case R.id.bottom_myself: //加入或取消自选
                // A non-empty token counts as logged in. The server flag "1" means the stock is
                // already in the watchlist, so a tap removes it; until the detail request has
                // brought that flag, a logged-in tap is ignored. Logged-out toggling goes through
                // the local database.
                if (MApplication.getInstance().getToken().length() > 0) {
                    //已登录，通过网络加入或取消自选
                    if(detailStockInfoVo == null){
                        break;
                    }
                    if("1".equals(detailStockInfoVo.getStockOptionFlag())){
                        deleteStock();
                    }else{
                        requestMyself();
                    }
                }else{
                    //未登录，存入本地数据库
                    saveMySelf();
                }
                break;
            case R.id.detail_dz_btn:
                // The button is visible only when the detail has a deal id other than "" or "0",
                // and this guard also covers taps made before the detail arrives.
                if(detailStockInfoVo!=null){
                    Intent intent2 = new Intent(mContext, StockUpActivity.class);
                    intent2.putExtra("stock_name",detailStockInfoVo.getStockName());
                    intent2.putExtra("stock_code",detailStockInfoVo.getStockCode());
                    intent2.putExtra("deal_type",detailStockInfoVo.getStockDealType());
                    intent2.putExtra("deal_id",detailStockInfoVo.getDealId());
                    startActivity(intent2);
                }
                break;
            case R.id.wbzs_help://指数帮助页面
                showWbzsHelp();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化页面布局
     */
    private void initViewLayout() {
        // The grid adapter must exist before any detail response, because initBaseGridData writes
        // into it.
        detailGridAdapter = new DetailGridAdapter(mContext);
        detail_grid.setAdapter(detailGridAdapter);
        up_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Keeps the floating bar's highlight in step with swipes and records the page, so
                // a bar shown later starts on the right tab.
                Logger.d(TAG, "-----------" + position);
                resetViewPagerHeight(position);
                changeTab(tabDetailView2, position);
                selectPosstion = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pull-to-refresh is turned off; the scroll view is used here only for its scroll
        // callbacks.
        scrollview_stock.setMode(PullToRefreshBase.Mode.DISABLED);
        scrollview_stock.setOnScrollViewListener(new PullToRefreshBase.ScrollViewListener() {
            @Override
            public void onScroll(int scrollY) {
                if(isShow){
                    // Example with buyLayoutTop 600 and buyLayoutHeight 120: scrollY 650 shows the
                    // bar. Any scrollY below 600 is also at most 720, so the else branch removes
                    // the bar as soon as the view scrolls back above the tab strip's top.
                    if (scrollY >= buyLayoutTop) {
                        if (suspendView == null) {
                            showSuspend();
                            // The new bar's tabs are freshly inflated, so the current page is
                            // highlighted right after it is added.
                            changeTab(tabDetailView2, selectPosstion);
                        }
                    } else if (scrollY <= (buyLayoutTop + buyLayoutHeight)) {
                        if (suspendView != null) {
                            removeSuspend();
                        }
                    }
                }
            }
        });
    }

    /**
     * 请求网络数据
     * 请求股票的基本信息及基本指标
     * @param isReadCache
     */
    private void requestData(boolean isReadCache,final boolean isShow) {
        // Replaces the inherited httpRequest field each time. StockDetailParse turns the response
        // into the DetailStockInfoVo read in onSuccess, and isReadCache is passed straight through
        // to doGet.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("stockCode", stockCode);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse ret) {
                Logger.d(TAG, "请求股票信息成功");
                // Replaced on every success, including the reloads after a watchlist change, so
                // flags set locally are overwritten by the server copy.
                detailStockInfoVo = (DetailStockInfoVo) ret.getObj();
                // The final parameter isShow hides the field of the same name, so this checks the
                // argument, not whether the activity is resumed.
                if(isShow){
                    initBaseGridData();//基本指标数据
                    initBaseInfo(); //股票基本信息
                }
                // Every successful load resets the chart area to the minute tab and the intraday
                // fragment, whichever period was selected before.
                changeTab(tabDetailView,0);
                if (oneFragment == null) {
                    oneFragment = new TimeFragment();
                }
                switchFragment(nowFragment, oneFragment, R.id.k_line, "k_time");
                nowFragment = oneFragment;
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "请求股票信息失败");
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context mContext) {
                // Passes the base connectivity result through showNetTips, the same way the
                // watchlist requests do.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求股票信息结束");
            }
        }, isReadCache, new StockDetailParse());
    }

    /**
     * 初始化基本指标数据
     */
    private void initBaseGridData() {
        // Builds ten title/value pairs in a fixed order. When detailStockInfoVo is null the list
        // stays empty and the grid is cleared.
        List<DetailBaseInfo> detailBaseInfos = new ArrayList<DetailBaseInfo>();
        if (detailStockInfoVo != null) {
            DetailBaseInfo detailBaseInfo = new DetailBaseInfo();
            detailBaseInfo.setTitle("今开");
            detailBaseInfo.setValue(detailStockInfoVo.getKaiPanJia());
            detailBaseInfos.add(detailBaseInfo);

            DetailBaseInfo detailBaseInfo1 = new DetailBaseInfo();
            detailBaseInfo1.setTitle("昨收");
            detailBaseInfo1.setValue(detailStockInfoVo.getZuoShou());
            detailBaseInfos.add(detailBaseInfo1);

            DetailBaseInfo detailBaseInfo2 = new DetailBaseInfo();
            detailBaseInfo2.setTitle("成交量");
            detailBaseInfo2.setValue(detailStockInfoVo.getChengJiaoLiangStr());
            detailBaseInfos.add(detailBaseInfo2);

            DetailBaseInfo detailBaseInfo3 = new DetailBaseInfo();
            detailBaseInfo3.setTitle("换手率");
            detailBaseInfo3.setValue(detailStockInfoVo.getHuanShou());
            detailBaseInfos.add(detailBaseInfo3);

            DetailBaseInfo detailBaseInfo4 = new DetailBaseInfo();
            detailBaseInfo4.setTitle("成交额");
            detailBaseInfo4.setValue(detailStockInfoVo.getChengJiaoEStr());
            detailBaseInfos.add(detailBaseInfo4);

            DetailBaseInfo detailBaseInfo5 = new DetailBaseInfo();
            detailBaseInfo5.setTitle("最高");
            detailBaseInfo5.setValue(detailStockInfoVo.getZuiGaoJia());
            detailBaseInfos.add(detailBaseInfo5);

            DetailBaseInfo detailBaseInfo6 = new DetailBaseInfo();
            detailBaseInfo6.setTitle("最低");
            detailBaseInfo6.setValue(detailStockInfoVo.getZuiDiJia());
            detailBaseInfos.add(detailBaseInfo6);

            DetailBaseInfo detailBaseInfo7 = new DetailBaseInfo();
            detailBaseInfo7.setTitle("市盈率");
            detailBaseInfo7.setValue(detailStockInfoVo.getShiYingLv());
            detailBaseInfos.add(detailBaseInfo7);

            DetailBaseInfo detailBaseInfo8 = new DetailBaseInfo();
            detailBaseInfo8.setTitle("总市值");
            detailBaseInfo8.setValue(detailStockInfoVo.getZongShiZhiStr());
            detailBaseInfos.add(detailBaseInfo8);

            DetailBaseInfo detailBaseInfo9 = new DetailBaseInfo();
            detailBaseInfo9.setTitle("流通市值");
            detailBaseInfo9.setValue(detailStockInfoVo.getLiuTongShiZhiStr());
            detailBaseInfos.add(detailBaseInfo9);

        }
        detailGridAdapter.setDetailGridVos(detailBaseInfos);
        // Runs after the adapter has received the new list, so the helper works from the current
        // items.
        Utils.setListViewHeightBasedOnChildren(detail_grid);
    }

    /**
     * 初始化基本信息
     */
    private void initBaseInfo() {
        if (detailStockInfoVo != null) {
            detail_title_code.setText(detailStockInfoVo.getStockCode());
            detail_title_name.setText(detailStockInfoVo.getStockName());
            // Deal type "2" gets one label on a red background; any other value, null included,
            // gets the other label on blue.
            if ("2".equals(detailStockInfoVo.getStockDealType())) {
                detail_title_state.setText("市");
                detail_title_state.setBackgroundResource(R.drawable.item_hot_bg_red);
            } else {
                detail_title_state.setText("协");
                detail_title_state.setBackgroundResource(R.drawable.item_hot_bg_bule);
            }
            //----------数据赋值start -----------
            detail_price.setText(detailStockInfoVo.getZuiXinJia());
            // A latest price of exactly "0" or "0.00" greys all three price texts. Otherwise the
            // sign of the change decides: "-0.15" turns them green, "0.15" turns them red.
            if("0".equals(detailStockInfoVo.getZuiXinJia())||"0.00".equals(detailStockInfoVo.getZuiXinJia())){
                detail_price.setTextColor(getResources().getColor(R.color.c_e0e0e0e));
                detail_price_small.setTextColor(getResources().getColor(R.color.c_e0e0e0e));
                detail_price_small_avg.setTextColor(getResources().getColor(R.color.c_e0e0e0e));
            }else{
                if (detailStockInfoVo.getZhangDie().startsWith("-")) {
                    detail_price.setTextColor(getResources().getColor(R.color.c_1dc83d));
                    detail_price_small.setTextColor(getResources().getColor(R.color.c_1dc83d));
                    detail_price_small_avg.setTextColor(getResources().getColor(R.color.c_1dc83d));
                } else {
                    detail_price.setTextColor(getResources().getColor(R.color.c_ff3e3e));
                    detail_price_small.setTextColor(getResources().getColor(R.color.c_ff3e3e));
                    detail_price_small_avg.setTextColor(getResources().getColor(R.color.c_ff3e3e));
                }
            }
            wbzs_01.setText(detailStockInfoVo.getStockAllHot());
            // The minus sign is stripped from the display and the direction is shown by colour and
            // arrow instead: "-3" shows as "3" in green with the down icon.
            wbzs_03.setText(detailStockInfoVo.getStockHotOffset().replace("-", ""));
            if (!detailStockInfoVo.getStockHotOffset().startsWith("-")) {
                wbzs_01.setTextColor(getResources().getColor(R.color.c_ff3e3e));
                wbzs_03.setTextColor(getResources().getColor(R.color.c_ff3e3e));
                wbzs_02.setImageResource(R.mipmap.ic_wb_zs_up);
            } else {
                wbzs_01.setTextColor(getResources().getColor(R.color.c_1dc83d));
                wbzs_03.setTextColor(getResources().getColor(R.color.c_1dc83d));
                wbzs_02.setImageResource(R.mipmap.ic_wb_zs_down);
            }
            detail_price_small.setText(detailStockInfoVo.getZhangDie());
            detail_price_small_avg.setText(detailStockInfoVo.getZhangFu());
            detail_time.setText(detailStockInfoVo.getShiJian());
            //----------数据赋值end -----------

            if(detailStockInfoVo.getDealId()!=null && !detailStockInfoVo.getDealId().equals("") && !detailStockInfoVo.getDealId().equals("0")){
                detail_dz_btn.setVisibility(View.VISIBLE);
            }else{
                detail_dz_btn.setVisibility(View.GONE);
            }
            // The tags are rebuilt from scratch: slot 0 holds the level type and each stock tag
            // follows in list order, so tag position p > 0 matches list index p - 1.
            tag_info.removeAllTags();
            tag_info.addTag(detailStockInfoVo.getStockLevelType());
            if(detailStockInfoVo.getStockTagList()!=null){
                for (StockTagList stckTagVo : detailStockInfoVo.getStockTagList()){
                    tag_info.addTag(stckTagVo.getTagName());
                }
            }
            tag_info.setSelectTag(0);
            //判断是否加自选和取消自选
            myselfView();

            // A tag whose text is one of the two level names opens a web page for this stock.
            // Other taps show a tooltip anchored on the tapped tag's child view, with the text
            // chosen by position as the branches below show.
            tag_info.setOnTagClickListener(new TagView.OnTagClickListener() {
                @Override
                public void onTagClick(int position, String text) {
                    //显示标签详情页面
                    if("创新层".equals(text)){
                        Intent intent = new Intent(StockDetailActivity.this,WebViewActivity.class);
                        intent.putExtra("url","http://app.example/mobile/stock/cx?"+"stockCode="+stockCode);
                        intent.putExtra("title","创新层");
                        startActivity(intent);
                    }else if("基础层".equals(text)){
                        Intent intent = new Intent(StockDetailActivity.this,WebViewActivity.class);
                        intent.putExtra("url","http://app.example/mobile/stock/cx?"+"stockCode="+stockCode);
                        intent.putExtra("title","基础层");
                        startActivity(intent);
                    }else if(position==0){
                        showPopupWindow(tag_info.getmChildViews().get(position),detailStockInfoVo.getStockTagList().get(position).getTagInfo());
                    }else if(position > 0){
                        showPopupWindow(tag_info.getmChildViews().get(position),detailStockInfoVo.getStockTagList().get(position-1).getTagInfo());
                    }else{
                        showPopupWindow(tag_info.getmChildViews().get(position),"");
                    }
                }
                @Override
                public void onTagLongClick(int position, String text) {

                }
            });
        }
    }

    /**
     * Logged in (non-empty token): the server flag "1" shows the remove state. Logged out: a
     * matching row in the local database shows it. Any other case shows the add state.
     */
    private void myselfView(){
        if (MApplication.getInstance().getToken().length() > 0) {
            if("1".equals(detailStockInfoVo.getStockOptionFlag())){
                img_myself.setImageResource(R.mipmap.ic_delete_myself);
                text_myself.setText("取消自选");
                text_myself.setTextColor(res.getColor(R.color.c_999999));
            }else{
                img_myself.setImageResource(R.mipmap.ic_add_myself);
                text_myself.setText("加入自选");
                text_myself.setTextColor(res.getColor(R.color.c_187cf3));
            }
        }else{
            if (checkStockAleary()) {
                img_myself.setImageResource(R.mipmap.ic_delete_myself);
                text_myself.setTextColor(res.getColor(R.color.c_999999));
                text_myself.setText("取消自选");
            } else {
                img_myself.setImageResource(R.mipmap.ic_add_myself);
                text_myself.setTextColor(res.getColor(R.color.c_187cf3));
                text_myself.setText("加入自选");
            }
        }
    }

    /**
     * Posts stockCode to option_add. On success it marks the flag "1" at once so the button
     * updates, then reloads the detail without cache and without redrawing the header. That reload
     * still resets the chart to the intraday tab.
     */
    public void requestMyself(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> param = new HashMap<String, String>();
        param.put("stockCode",stockCode);
        httpRequest.doPost(param, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse ret) {
                detailStockInfoVo.setStockOptionFlag("1");
                myselfView();
                showMsg("成功加入自选");
                requestData(false,false);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(StockDetailActivity.this.mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG,"加入自选股结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // Both watchlist requests parse the reply with the inherited requestResponse, so
                // onSuccess receives no stock object; they only care about success or failure.
                return requestResponse(jsonObject);
            }
            @Override
            public String getUrl() {
                return "/service/stock/option_add";
            }
        });
    }

    private void deleteStock(){
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> param = new HashMap<String, String>();
        param.put("stockCode",stockCode);
        httpRequest.doPost(param, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse ret) {
                // Any flag other than "1" counts as not in the watchlist, so "2" switches the
                // button back to add.
                detailStockInfoVo.setStockOptionFlag("2");
                myselfView();
                showMsg("已取消加入自选");
                requestData(false,false);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(StockDetailActivity.this.mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG,"删除自选股结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }
            @Override
            public String getUrl() {
                return "/service/stock/option_del";
            }
        });
    }


    /**
     * 重新设置ViewPager高度
     *
     * @param posstion
     */
    public void resetViewPagerHeight(int posstion) {
    }

    /**
     * 获取分享内容
     */
    private void requestShareData() {
        // Asks for share content of type "stock" for this code. On failure shareVo stays null, and
        // the share button keeps showing its message.
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> paramDeal = new HashMap<String, String>();
        paramDeal.put("shareType", "stock");
        paramDeal.put("shareValue", stockCode);
        httpRequest.doGet(paramDeal, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse ret) {
                shareVo = (ShareVo) ret.getObj();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);

            }

            @Override
            public void onFinish() {
            }
        }, false, new ShareParse());
    }

    /**
     * 初始化更多的弹出菜单
     *
     * @param view
     */
    public void initMorePop(View view) {
        // A new popup is built on every tap, and it reads detailStockInfoVo directly, so callers
        // must ensure that value is set, as onClickView does.
        stockMorePopWindows = new StockMorePopWindows(mContext);
        stock_alarm = (LinearLayout) stockMorePopWindows.getContentView().findViewById(R.id.stock_alarm);
        stock_remark = (LinearLayout) stockMorePopWindows.getContentView().findViewById(R.id.stock_remark);
        edit_remark = (TextView) stockMorePopWindows.getContentView().findViewById(R.id.edit_remark);
        stock_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StockAlarmActivity.class);
                intent.putExtra("stockCode",stockCode);
                startActivity(intent);
                stockMorePopWindows.dismiss();
            }
        });
        stock_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StockRemarkActivity.class);
                intent.putExtra("stockCode",stockCode);
                intent.putExtra("remark",detailStockInfoVo.getStockRemark());
                // Both remark entries start the remark screen with request code 1003, but
                // onActivityResult checks the result code for 1003, so the remark screen must
                // return 1003 for the local remark to update.
                startActivityForResult(intent,1003);
                stockMorePopWindows.dismiss();
            }
        });
        edit_remark.setText(detailStockInfoVo.getStockRemark());
        edit_remark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, StockRemarkActivity.class);
                intent.putExtra("stockCode",stockCode);
                intent.putExtra("remark",detailStockInfoVo.getStockRemark());
                startActivityForResult(intent,1003);
                stockMorePopWindows.dismiss();
            }
        });
        stockMorePopWindows.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Titles and pages are looked up by the same position, so getItem returns the instances built
     * in onResume; it never creates new ones.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (title.get(position));
        }

        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    /**
     * 显示悬浮的Tab栏
     */
    private void showSuspend() {
        // initTab must run first, because it creates suspendView and the static layout params that
        // addView needs.
        initTab();
        mWindowManager.addView(suspendView, suspendLayoutParams);
    }

    /**
     * 初始化Tab、新建布局
     */
    @SuppressLint("InflateParams")
    private void initTab() {
        // The bar is inflated only when none exists. Its window is as wide as the screen and two
        // pixels taller than the tab strip, so a 120 px strip gives 122. It sits 56 dp below the
        // top, and the flags keep it from taking focus while touches outside it still reach the
        // activity.
        if (suspendView == null) {
            suspendView = LayoutInflater.from(this).inflate(R.layout.layout_stock_tab, null);
            if (suspendLayoutParams == null) {
                suspendLayoutParams = new WindowManager.LayoutParams();
                suspendLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                suspendLayoutParams.format = PixelFormat.RGBA_8888;
                suspendLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                suspendLayoutParams.gravity = Gravity.TOP;
                suspendLayoutParams.width = screenWidth;
                suspendLayoutParams.height = buyLayoutHeight + 2;
                suspendLayoutParams.x = 0;
                suspendLayoutParams.y = Utils.dip2px(mContext,56f);
            }
            // Tabs are found in pager page order, and each click only moves the pager. The pager's
            // page listener then updates the highlight and selectPosstion.
            tabDetailView2[0] = (TabDetailView) suspendView.findViewById(R.id.tab_bbs);
            tabDetailView2[1] = (TabDetailView) suspendView.findViewById(R.id.tab_news);
            tabDetailView2[2] = (TabDetailView) suspendView.findViewById(R.id.tab_notice);
            tabDetailView2[3] = (TabDetailView) suspendView.findViewById(R.id.tab_report);
            tabDetailView2[4] = (TabDetailView) suspendView.findViewById(R.id.tab_f10);

            tabDetailView2[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    up_pager.setCurrentItem(0);
                }
            });
            tabDetailView2[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    up_pager.setCurrentItem(1);
                }
            });
            tabDetailView2[2].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    up_pager.setCurrentItem(2);
                }
            });
            tabDetailView2[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    up_pager.setCurrentItem(3);
                }
            });
            tabDetailView2[4].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    up_pager.setCurrentItem(4);
                }
            });
        }
    }

    /**
     * 根据pager切换tab状态
     */
    private void changeTab(TabDetailView[] tabs, int selectPo) {
        // Selects exactly the tab at selectPo and unselects the rest, skipping null slots; an
        // index outside 0..4 leaves every tab unselected.
        int length = tabs.length;
        for (int i = 0; i < length; i++) {
            if (tabs[i] != null) {
                if (i == selectPo) {
                    tabs[i].setSelect(true);
                } else {
                    tabs[i].setSelect(false);
                }
            }
        }
    }


    /**
     * 重写window获取焦点的方法来获取到控件的高度和上面的距离
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured here because the tab strip has been laid out by the time the window gains
            // focus; the values are refreshed each time focus returns.
            buyLayoutHeight = up_tab.getHeight();
            buyLayoutTop = up_tab.getTop();
            myScrollViewTop = up_tab.getTop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing isShow first stops the scroll listener from re-adding the bar. The bar is a
        // separate window, so it is removed here instead of going away with the activity's own
        // views.
        isShow = false;
        removeSuspend();
    }

    /**
     * The null check makes repeated calls harmless, and resetting to null lets the scroll listener
     * show a new bar later.
     */
    private void removeSuspend() {
        if (suspendView != null) {
            mWindowManager.removeView(suspendView);
            suspendView = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the sharing SDK so its share callbacks complete, before the
        // remark result is handled.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003 && data != null) {
            detailStockInfoVo.setStockRemark(data.getStringExtra("remark"));
        }
    }

    /**
     * 未登录时在本地数据库中加入或取消自选
     */
    private void saveMySelf(){
        // Opens the same database as checkStockAleary. If the stock is already there, every row
        // with this code is deleted; otherwise a row keyed by the JPush registration id is saved.
        // On success it broadcasts the change and redraws the button; on a DbException only the
        // stack trace is printed, and there is no broadcast or redraw.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("MY_SELF_DB_STOCK.db")
                .setDbVersion(2)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
        DbManager db = x.getDb(daoConfig);
        StockListVo stockListVo = new StockListVo();
        stockListVo.setUuid(JPushInterface.getRegistrationID(mContext));
        stockListVo.setStockCode(stockCode);
        try {
            if(checkStockAleary()){
                db.delete(StockListVo.class, WhereBuilder.b("stockCode", "=", stockCode));
                showMsg("取消自选成功");
            }else{
                db.save(stockListVo);
                showMsg("加入自选成功");
            }
            Intent intent = new Intent();
            intent.setAction("com.wb.wbpo3.MODIFY_MYSELF");
            mContext.sendBroadcast(intent);
            myselfView();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否已经存在
     * @return
     */
    public boolean checkStockAleary(){
        // Uses the same name, version and listeners as saveMySelf, so both open one database. A
        // failed query leaves the result null and counts as not present.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("MY_SELF_DB_STOCK.db")
                .setDbVersion(2)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                });
        DbManager db = x.getDb(daoConfig);
        List<StockListVo> all = null;
        try {
            all = db.selector(StockListVo.class).where(WhereBuilder.b("stockCode", "=", stockCode)).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // One or more rows for this code means the stock is already saved locally.
        if(all!=null && all.size()>0){
            return true;
        }
        return false;
    }

    private void showWbzsHelp(){
        WBZSInfoDialog wbzsInfoDialog = new WBZSInfoDialog(mContext);
        wbzsInfoDialog.showDialog();
    }

    /**
     * The tooltip is anchored below targetView and capped at 720 px wide, with the custom TextView
     * as its content. The show and dismiss listeners only print to standard output.
     */
    private void showPopupWindow(View targetView, String message) {
        TextView customView = new TextView(this);
        customView.setLayoutParams(new ViewGroup.LayoutParams(720, ViewGroup.LayoutParams.WRAP_CONTENT));
        customView.setBackgroundColor(Color.WHITE);
        customView.setTextColor(res.getColor(R.color.c_404040));
        customView.setTextSize(14);
        new SimpleTooltip.Builder(this)
                .anchorView(targetView)
                .text(message)
                .gravity(Gravity.BOTTOM)
                .arrowColor(Color.WHITE)
                .transparentOverlay(false)
                .backgroundColor(Color.WHITE)
                .textColor(res.getColor(R.color.c_404040))
                .arrowWidth(20)
                .maxWidth(720)
                .contentView(customView)
                .onDismissListener(new SimpleTooltip.OnDismissListener() {
                    @Override
                    public void onDismiss(SimpleTooltip tooltip) {
                        System.out.println("dismiss " + tooltip);
                    }
                })
                .onShowListener(new SimpleTooltip.OnShowListener() {
                    @Override
                    public void onShow(SimpleTooltip tooltip) {
                        System.out.println("show " + tooltip);
                    }
                })
                .build()
                .show();
    }
}
