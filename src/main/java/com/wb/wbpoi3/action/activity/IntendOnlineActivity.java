/*
 * Shows a searchable, paged list of companies under the title 拟挂牌库 and opens a company's detail
 * page when a row is tapped. onCreate inflates the layout and binds the views, then initTitle sets
 * up the back button and calls initViewLayout, which wires the adapter, the pull-to-refresh view
 * and the search box. Pull-down, typing and the first auto refresh reset pageNo to 1, and pull-up
 * increments it; each path then calls requestData. requestData sends keywords and pageNo, then
 * replaces or extends companyAllListVoList before pushing it to the adapter. The list, keywords
 * and pageNo are state shared between these callbacks and the response handler.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.IntendAdapter;
import com.wb.wbpoi3.entity.CompanyAllListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.PageCompanyHttpParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：拟挂牌 活动 类
 */
public class IntendOnlineActivity extends BaseActivity {
    private final String TAG = TacticsActivity.class.getSimpleName();

    @Bind(R.id.intend_search)//输入框
    EditText intend_search;
    @Bind(R.id.intend_search_img)//搜索图标
    ImageView intend_search_img;

    @Bind(R.id.intend_plist)//拟挂牌头像列表
    MyListView intend_plist;

    @Bind(R.id.p_scroll)//主页面视图
    PullToRefreshScrollView p_scroll;

    /**
     * Null until the first response arrives. It is replaced on page 1 and appended to on later
     * pages, and the row click handler reads it by position.
     */
    List<CompanyAllListVo> companyAllListVoList;//存放拟挂牌的信息
	//拟挂牌适配器
    IntendAdapter intendAdapter = null;

    /**
     * Sent as companyName on every request. It stays empty until the user types, so the first load
     * asks with an empty name.
     */
    private String keywords = "";
    /**
     * Page index sent as "page". It is reset to 1 on pull-down and on each text change, and
     * incremented on pull-up.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intend);

        super.setTranslucent(mContext);//设置StatusBar样式
        // Must follow setContentView so the @Bind fields can find their views; initTitle below
        // relies on them.
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        // A failure while building the title bar is only logged, so initViewLayout still runs
        // after it.
        try {
            super.baseInitTitle(this);//初始化titleBarView
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "拟挂牌库", 0, "");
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
        initViewLayout();
    }

    private void initViewLayout() {
        //设置搜索图标
        intend_search_img.setImageResource(R.mipmap.ic_intend_search);
        intendAdapter = new IntendAdapter(mContext);
        //为MyListview设置适配器
        intend_plist.setAdapter(intendAdapter);

        // BOTH enables pull-down to reload from page 1 and pull-up to fetch the next page.
        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        //自动刷新
        p_scroll.autoRefresh();
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Increments before requesting. For example, with page 2 loaded, a pull-up asks
                // for page 3 and its rows are appended.
                pageNo++;
                requestData();
            }
        });

        intend_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
			//当点击拟挂牌列表某个数据，跳转到拟挂牌详情
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, CompanyDetailActivity.class);//拟挂牌详情
                // The position indexes straight into companyAllListVoList, the same list last
                // handed to the adapter.
                CompanyAllListVo companyAllListVo = companyAllListVoList.get(position);
                intent.putExtra("title", companyAllListVo.getCompanyName());
                intent.putExtra("companyId", companyAllListVo.getCompanyId());
                startActivity(intent);
            }
        });

        intend_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Fires on every character change. Each change restarts from page 1 and uses the
                // whole current text as keywords.
                keywords = s.toString();
                pageNo = 1;
                requestData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void requestData() {
        // Puts a fresh HttpRequestImpl in the inherited httpRequest field on each call.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("companyName", keywords);
        params.put("page", String.valueOf(pageNo));
        // PageCompanyHttpParse turns the reply into the list read from requestResponse.getObj().
        // The true argument sits in the position that LauncherActivity fills from its isReadCache
        // parameter.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                List<CompanyAllListVo> companyAllListVosTmp = (List<CompanyAllListVo>) requestResponse.getObj();


                // pageNo is read when the response arrives, not when the request was sent, so the
                // choice to replace or append follows the latest page number. Page 1 replaces the
                // list outright, which can leave it null if the parser returned null.
                if (pageNo == 1) {
                    companyAllListVoList = companyAllListVosTmp;
                } else {
                    if (companyAllListVoList == null)
                        companyAllListVoList = new ArrayList<>();

                    // Appends the new page to the rows already shown; for example, 10 existing
                    // rows plus a page of 10 gives 20.
                    companyAllListVoList.addAll(companyAllListVosTmp);

                }
                // Shown when the merged list is null or empty. A later page that adds nothing to
                // existing rows shows no message.
                if (companyAllListVoList == null || companyAllListVoList.size() == 0) {
                    showMsg("没有更多数据");
                }
                intendAdapter.setIntendVos(companyAllListVoList);

            }

            @Override
            public void onFailed(String error) {
                showMsg(error);
            }

            @Override
            public boolean isNet(Context context) {
                // Checks the network with the activity's mContext rather than the passed context;
                // showNetTips receives that result and its return value is what the request sees.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取结束");
                // Ends the refresh spinner, whether a pull in either direction or autoRefresh
                // started it.
                p_scroll.onRefreshComplete();
            }
        }, true, new PageCompanyHttpParse());
    }
}
