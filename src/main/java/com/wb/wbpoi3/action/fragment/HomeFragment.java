/*
 * Home screen that shows six stock summary counters, a popularity list, a latest-deal list and a
 * customer module list, all filled from a single index request. onCreateView binds the views,
 * wires the title buttons, creates the adapters and pull-to-refresh, then starts the index load
 * and a token check. A successful token check loads member info. A token-out result instead
 * re-logs in with the stored phone and password and then loads member info. onResume refreshes the
 * unread-message badge and, once the GUIDE flag is "1", checks for a new app version and downloads
 * the launcher image when its URL has changed. The adapters must exist before the index callback
 * runs, because that callback only calls setters on them.
 */
package com.wb.wbpoi3.action.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.CreateNewActivity;
import com.wb.wbpoi3.action.activity.HotActivity;
import com.wb.wbpoi3.action.activity.IntendOnlineActivity;
import com.wb.wbpoi3.action.activity.MessageActivity;
import com.wb.wbpoi3.action.activity.SearchStockActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.TacticsActivity;
import com.wb.wbpoi3.action.activity.TodayOnlineActivity;
import com.wb.wbpoi3.action.activity.UpActivity;
import com.wb.wbpoi3.adapter.HomeCustomerModleAdapter;
import com.wb.wbpoi3.adapter.HomeHotAdapter;
import com.wb.wbpoi3.adapter.HomeNewAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.AppVersionVo;
import com.wb.wbpoi3.entity.HomeModuleInfoVo;
import com.wb.wbpoi3.entity.HomeStockDealInfoVo;
import com.wb.wbpoi3.entity.HomeStockHotListVo;
import com.wb.wbpoi3.entity.HomeStockStatInfoVo;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.AppVersionParse;
import com.wb.wbpoi3.parse.IndexParse;
import com.wb.wbpoi3.parse.LoginParse;
import com.wb.wbpoi3.parse.MemberInfoParse;
import com.wb.wbpoi3.parse.MsgCountParse;
import com.wb.wbpoi3.util.FileUtil;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.util.dialog.AppUpdateDialog;
import com.wb.wbpoi3.view.MyListView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeFragment extends BaseFragment {
    private final String TAG = HomeFragment.class.getSimpleName();
    
    /**
     * Shows stockStatTime from the index response's stockStatInfo.
     */
    @Bind(R.id.home_sum_title_time)
    protected TextView home_sum_title_time;
    
    /**
     * sum_01 to sum_06 are filled in requestIndexInfo from the six counts of HomeStockStatInfoVo,
     * in the order given there.
     */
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
    
    /**人气榜 */
    @Bind(R.id.hot_list)
    protected MyListView hot_list;
    /** 最新成交 */
    @Bind(R.id.home_new_title_count)
    protected TextView home_new_title_count;
    @Bind(R.id.new_list)
    protected MyListView new_list;
    @Bind(R.id.customer_module)
    MyListView customer_module;
    
    /**
     * Pulling this scroll view down reloads the index with the cache bypassed.
     */
    @Bind(R.id.pull_refresh_scrollview)
    protected PullToRefreshScrollView pull_refresh_scrollview;
    
    /**
     * Kept alongside the adapter so a hot_list item click can turn its position into a stockCode;
     * replaced on every successful index response.
     */
    private List<HomeStockHotListVo> homeStockHotListVos; // 人气榜
    private HomeHotAdapter homeHotAdapter = null;
    
    /**
     * Holds the whole deal info, not just the list, because new_list item clicks read
     * getStockDealList() from it by position.
     */
    private HomeStockDealInfoVo homeStockDealInfoVo; // 最新成交
    private HomeNewAdapter homeNewAdapter = null;
    HomeCustomerModleAdapter homeCustomerModleAdapter;
    
    /**
     * Despite its name, tapping this opens stock search, as set in initTitle.
     */
    @Bind(R.id.btn_back)
    public LinearLayout btn_back;
    
    /**
     * Opens the message screen; msg_count below sits on it as the unread badge.
     */
    @Bind(R.id.btn_more)
    public RelativeLayout btn_more;
    
    @Bind(R.id.msg_count)
    public TextView msg_count;
    
    /** 启动网络图片  */
    private final String launcherImgFile = Utils.getRootFilePath()+".Cache/img";
    
    /**
     * Created at most once per fragment; once non-null, later version checks ignore their
     * responses.
     */
    private AppUpdateDialog appUpdateDialog = null;
    
    /**
     * Order matters: ButterKnife.bind must run before initTitle and initLayoutView touch the bound
     * fields, and initLayoutView must create the adapters before requestIndexInfo's callback uses
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d(TAG, getStr(R.string.d_come_in_fragment));
        View v = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, v);
        
        initTitle();
        initLayoutView();
        
        // true allows the first load to be served from cache; a pull refresh passes false.
        requestIndexInfo(true);
        requestCheckToken();
        
        return v;
    }
    
    /**
     * Runs on every return to the screen, so the unread badge is refreshed each time, while the
     * version check and launcher download run only once the GUIDE flag reads "1";
     * "1".equals(first) also treats a missing flag as not set.
     */
    @Override
    public void onResume() {
        super.onResume();
        
        requestGetNoReadMsg();
        
        String first = UtilSharedPreferences.getToSpNormal("GUIDE", mContext); // 1 不是第一次
        if("1".equals(first)){
            requestCheckVersion();
            downLauncherImage();
        }
    }
    
    /**
     * 初始化标题
     */
    private void initTitle() {
        // Any exception while wiring the two buttons is logged instead of aborting view creation.
        try {
            btn_back.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchStockActivity.class);
                    startActivity(intent);
                }
            });
            btn_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MessageActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
    }
    
    /**
     * 请求首页信息
     * 
     * @param isReadCache
     */
    public void requestIndexInfo(boolean isReadCache) {
        // Overwrites the shared httpRequest field on each call, so a pull refresh replaces the
        // reference held from the first load.
        httpRequest = new HttpRequestImpl(mContext);
        httpRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {

                Logger.d(TAG, "请求成功,开始填充数据");
                // Only a SUCCESS code updates the screen; any other code leaves the previous data,
                // and onFinish still ends a running refresh.
                if (response.getCode() == SysConstance.SUCCESS) {
                    // IndexParse supplies a map keyed stockHotList, dealInfoVo, moduleInfo and
                    // stockStatInfo; the casts below assume those value types.
                    Map<String, Object> homeInfoMap = (Map<String, Object>) response.getObj();
                    
                    homeStockHotListVos = (List<HomeStockHotListVo>) homeInfoMap.get("stockHotList");
                    homeHotAdapter.setHomeHotVoList(homeStockHotListVos);
                    
                    homeStockDealInfoVo = (HomeStockDealInfoVo) homeInfoMap.get("dealInfoVo");
                    // With no deal info, the deal list and its count keep their old values; a
                    // stockDealNum of 12 is shown as "(共12家)".
                    if (homeStockDealInfoVo != null) {
                        homeNewAdapter.setHomeNewVoList(homeStockDealInfoVo.getStockDealList());
                        if (homeStockDealInfoVo.getStockDealNum() != null) {
                            home_new_title_count.setText("(共" + homeStockDealInfoVo.getStockDealNum() + "家)");
                        }
                    }
                    
                    HomeModuleInfoVo homeModuleInfoVo = (HomeModuleInfoVo) homeInfoMap.get("moduleInfo");
                    
                    homeCustomerModleAdapter.setMoudleList(homeModuleInfoVo.getMoudleList());
                    
                    
                    HomeStockStatInfoVo homeStockStatInfoVo = (HomeStockStatInfoVo)homeInfoMap.get("stockStatInfo");
                    home_sum_title_time.setText(homeStockStatInfoVo.getStockStatTime());
                    sum_01.setText(homeStockStatInfoVo.getTotalStockNum()); // 已挂牌库存股
                    sum_02.setText(homeStockStatInfoVo.getAgreementStockNum()); // 协议库存股
                    sum_03.setText(homeStockStatInfoVo.getBrokerStockNum()); //  证券公司报价
                    
                    sum_04.setText(homeStockStatInfoVo.getTodayStockNum()); //  今日在线库存股
                    sum_05.setText(homeStockStatInfoVo.getTodayStockConvertNum()); //  今日在线转让数量
                    
                    sum_06.setText(homeStockStatInfoVo.getApplyStockNum()); // 正在办理库存股 
                }
            }

            @Override
            public void onFailed(String msg) {
                // Null or empty failure messages are swallowed rather than shown as a blank toast.
                if (msg != null && msg.length() > 0) {
                    showMsg(msg);
                }
            }

            @Override
            public boolean isNet(Context context) {
                // Routes the base connectivity check through showNetTips, so an offline index load
                // gets the fragment's network tip.
                return showNetTips(super.isNet(context));
            }
            
            @Override
            public void onFinish() {
                Logger.d(TAG, "首页请求结束");
                
                // The first load is not a pull refresh, so the spinner is only stopped when a
                // refresh is actually running.
                if(pull_refresh_scrollview.isRefreshing()){
                    pull_refresh_scrollview.onRefreshComplete();
                }
            }

        }, isReadCache, new IndexParse());
    }
    
    /**
     * Creates the three list adapters empty; they are filled later by requestIndexInfo, and the
     * two stock lists open StockDetailActivity with the tapped row's stockCode.
     */
    private void initLayoutView() {
        homeHotAdapter = new HomeHotAdapter(mContext);
        hot_list.setAdapter(homeHotAdapter);
        hot_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // Position i indexes the same list handed to homeHotAdapter in requestIndexInfo,
                // so both must be replaced together to stay in step.
                intent.putExtra("stockCode", homeStockHotListVos.get(i).getStockCode());
                startActivity(intent);
            }
        });
        
        
        homeNewAdapter = new HomeNewAdapter(mContext);
        new_list.setAdapter(homeNewAdapter);
        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, StockDetailActivity.class);
                // Reads through homeStockDealInfoVo, which is set in the same callback that fills
                // homeNewAdapter.
                intent.putExtra("stockCode", homeStockDealInfoVo.getStockDealList().get(i).getStockCode());
                startActivity(intent);
            }
        });
        homeCustomerModleAdapter = new HomeCustomerModleAdapter(mContext);
        customer_module.setAdapter(homeCustomerModleAdapter);
        

        initPullRefresh();
    }
    
    
    /**
     * 初始化下拉刷新
     */
    private void initPullRefresh() {

        // PULL_FROM_START allows only a pull down from the top; there is no pull-up load.
        pull_refresh_scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pull_refresh_scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // 执行下拉刷新的具体代码
                requestIndexInfo(false);
            }

        });
        
    }
    
    /** 
     * 点击事件处理方法 
     */
    @OnClick({R.id.home_center_more_btn, R.id.home_hot_more_btn,R.id.home_new_more_btn,R.id.home_up,
        R.id.today_online, R.id.like_up, R.id.create_new, R.id.industry_select, R.id.tactics_select
    })
    public void viewOnClick(View view) {
        switch (view.getId()) {
            // Opens the same TodayOnlineActivity as the today_online case.
            case R.id.home_center_more_btn: { // 今日在线
               Intent intent = new Intent(mContext, TodayOnlineActivity.class);
               startActivity(intent);
            }
            
                break;
            case R.id.home_hot_more_btn: {  // 人气榜
               Intent intent = new Intent(mContext, HotActivity.class);
               startActivity(intent);
            }
            
                break;
            // No break here, so home_new_more_btn falls through to home_up and also opens
            // UpActivity.
            case R.id.home_new_more_btn: // 最新成交
            case R.id.home_up:
            {
                
                Intent intent = new Intent(mContext, UpActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.today_online: { // 今日在线
                Intent intent = new Intent(mContext, TodayOnlineActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.like_up: { // 求上
                
                Intent intent = new Intent(mContext, IntendOnlineActivity.class);
                startActivity(intent);
            }
                break;
            case R.id.create_new: {  // 加挂
                
                Intent intent = new Intent(mContext, CreateNewActivity.class);
                startActivity(intent);
            }
                break;
            // Both this case and tactics_select open TacticsActivity; the extra "type" is 0 here
            // and 1 there.
            case R.id.industry_select: { //　我要卖
                
                Intent intent = new Intent(mContext, TacticsActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
                break;
            case R.id.tactics_select: { // 我要买
                
                Intent intent = new Intent(mContext, TacticsActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
                break;
            default:
                break;
        }
    }
    
    /**
     * 进入时，判断用户的token是否过期
     */
    private void requestCheckToken(){
        Request httpRequest = new HttpRequestImpl(mContext);

        httpRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "检查token成功");
              requestGetMemberInfo();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "检查token，异常");
                // Only the exact message set by the parser below for TOKEN_OUT triggers re-login;
                // other failures are just logged.
                if ("需要重新登录".equals(msg)) { 
                
                    // loginRequest reads USER_INFO synchronously before its request is sent, so it
                    // still sees the stored credentials even though the next line blanks them; its
                    // success handler writes the new login info back.
                    loginRequest();
                    UtilSharedPreferences.saveToSp(new LoginInfoVo(), "USER_INFO", mContext);
                }
            }

            @Override
            public boolean isNet(Context context) {
                return super.isNet(context);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "检查token，结束");
            }

        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                RequestResponse requestResponse = requestResponse(jsonObject);
                // On success the whole JSON body is mapped to LoginInfoVo. On TOKEN_OUT the code
                // becomes 100000 and the message becomes the string onFailed compares against, so
                // the two strings must stay equal.
                if (requestResponse.getCode() == SysConstance.SUCCESS) {
                    LoginInfoVo loginInfoVo = new Gson().fromJson(jsonStr, LoginInfoVo.class);
                    requestResponse.setObj(loginInfoVo);
                } else if (requestResponse.getCode() == SysConstance.TOKEN_OUT) {
                    requestResponse.setCode(100000);
                    requestResponse.setMsg("需要重新登录");
                }
                return requestResponse;
            }

            @Override
            public String getUrl() {
                return "/service/member/check_token";
            }
        });
    }
    
    /**
     * 获取用户信息
     */
    private void requestGetMemberInfo(){
        Request httRequest = new HttpRequestImpl(mContext);
        httRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse requestResponse) {
                
                MemberInfoVo memberInfoVo = (MemberInfoVo) requestResponse.getObj();
                // Keying by token means a re-login with a new token stores the member info under a
                // new entry.
                String token = MApplication.getInstance().getToken();
                UtilSharedPreferences.saveToSp(memberInfoVo, token, mContext);
                
                Intent intent = new Intent();
                intent.setAction("com.wb.wbpo3.GET_LOGIN_INFO"); // 登录后获取信息
                
                mContext.sendBroadcast(intent);

            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "获取用户信息失败");
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取用户信息结束");
            }
        }, false, new MemberInfoParse());
    }
    
    
    /** 
     * 如果用户状态不正常，就重新登录一下
     */
    public void loginRequest(){
        
        final  LoginInfoVo loginInfoVo = (LoginInfoVo) UtilSharedPreferences.getObjBySp(LoginInfoVo.class, "USER_INFO", mContext);
        if(loginInfoVo == null || loginInfoVo.getPassword() == null || loginInfoVo.getPhone() == null ||
            loginInfoVo.getPassword().length() == 0 || loginInfoVo.getPhone().length() == 0){
            Logger.d(TAG, "没有登录信息");
            return;
        }
        
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", loginInfoVo.getPhone());
        params.put("passwd", loginInfoVo.getPassword());
        httpRequest.doPost(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
                LoginInfoVo infoVo = (LoginInfoVo) response.getObj();
                // A successful response without a LoginInfoVo leaves the stored login untouched
                // and only logs.
                if(infoVo == null){
                    Logger.d(TAG, "自动登录失败");
                }else{
                    UtilSharedPreferences.saveToSp(infoVo, "USER_INFO", mContext);
                    requestGetMemberInfo();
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
                Logger.d(TAG, "登录请求结束");
            }
        }, false, new LoginParse());
    }

   /**
    * 获取未读消息
    */
    public void requestGetNoReadMsg(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        httpRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "获取未读消息成功");
                String num = (String)response.getObj();
                if(num != null && num.length() > 0){
                    int count = Integer.parseInt(num);
                    if(count > 0){
                        // The badge is shown as a plain marker with no number. A count of 0 hides it.
                        msg_count.setText("");
                        msg_count.setVisibility(View.VISIBLE);
                    } else {
                        msg_count.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailed(String msg) {
                
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取未读消息结束");
            }
        }, false, new MsgCountParse());
    }
    /**
     * 检查是否有新版本
     */
    public void requestCheckVersion(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        httpRequest.doPost(new HashMap<String, String>(), new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
                
                if(appUpdateDialog == null){
                    AppVersionVo appVersionVo = (AppVersionVo) response.getObj();
                    if(appVersionVo != null && appVersionVo.getAppBuildNum() != null && appVersionVo.getAppBuildNum().length() > 0){
                        appUpdateDialog = new AppUpdateDialog(mContext,
                                appVersionVo);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                
            }

            @Override
            public void onFinish() {
                
            }
        }, false, new AppVersionParse());
    }
    
    /**
     * 下启动图
     */
    private void downLauncherImage(){
       Parse loadingParse = new Parse() {
            
            @Override
            public RequestResponse parse(String paramString) throws Exception {
               
               JSONObject jsonObject = new JSONObject(paramString);
               RequestResponse response = requestResponse(jsonObject);
               
               if(response.getCode() == SysConstance.SUCCESS){
                   // appLoadingInfo is itself parsed as a JSON object, and optString returns an
                   // empty string when appLoadingPicture is absent.
                   JSONObject loadingInfo = new JSONObject(jsonObject.optString("appLoadingInfo"));
                   response.setObj(loadingInfo.optString("appLoadingPicture"));
               }
               return response;
            }
            
            @Override
            public String getUrl() {
                return "/service/app/loading";
            }
        };
        
        Request httpRequest = new HttpRequestImpl(mContext);
        httpRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {
            
            @Override
            public void onSuccess(RequestResponse response) {
                final String url = (String) response.getObj();
                String lac = UtilSharedPreferences.getToSpNormal("LAUCNHER", mContext);
                // A matching URL means the cached image is current, so no download starts.
                if(lac.equals(url)){
                    // 启动: 网络图片与本地地址里的相同，什么都不作
                }else{//　启动: 网络图片与本地地址里的不相同，下载
                    
                    x.http().get(new RequestParams(url), new Callback.ProgressCallback<File>() {

                        @Override
                        public void onCancelled(Callback.CancelledException cex) {
                            
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Logger.d(TAG, "启动图片下载失败");
                            
                        }

                        @Override
                       public void onFinished() {
                            
                        }

                        @Override
                        public void onSuccess(File result) {
                            Logger.d(TAG, "启动图片下载完成："+result.getAbsolutePath());
                            // The file is copied before the URL is saved, so the stored URL never
                            // names an image that has not been copied.
                            FileUtil.copy(result.getAbsolutePath(), launcherImgFile);
                            UtilSharedPreferences.saveToSpNormal(url, "LAUCNHER", mContext);
                        }

                        @Override
                        public void onLoading(long total, long current, boolean isDownloading) {
                            
                        }

                        @Override
                        public void onStarted() {
                            
                        }

                        @Override
                        public void onWaiting() {
                            
                        }
                   });
                  
                }
            }
            
            @Override
            public void onFailed(String msg) {
                
            }
            
            @Override
            public void onFinish() {
                
            }
            
        }, false, loadingParse);
    }
}
