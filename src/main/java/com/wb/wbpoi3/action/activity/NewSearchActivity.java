/*
 * Lets the user search news by keyword and page through the results in a pull-to-refresh scroll
 * view, opening a tapped result in NewWebViewActivity. onCreate binds the views, then initTitle
 * sets up the title bar and hands on to initViewLayout, which wires the keyboard action, the list
 * and the pull listeners. The keyword is fixed when the user submits the search field; later pulls
 * reuse it with pageNo, pull-down going back to page 1 and pull-up moving on. requestData replaces
 * the list on page 1, appends otherwise, and rolls pageNo back on a failed fetch.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.NewAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.NewSearchParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 新闻搜索界面
 */

public class NewSearchActivity extends BaseActivity {
    public static final String TAG = NewSearchActivity.class.getSimpleName();

    /*新闻搜索内容*/
    @Bind(R.id.new_search)
    EditText new_search;
    @Bind(R.id.member_search_img)
    ImageView member_search_img;
    @Bind(R.id.new_list)
    MyListView new_list;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;
    /*新闻数据的适配器*/
    public NewAdapter newAdapter = null;
    /*新闻的分页数据*/
    private List<NewsListVo> newsListVos = new ArrayList<>();
    /*搜索的关键字*/
    private String keywords = "";
    /*页码从1开始，每成功加载出来一页，则 +=1 */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        setTranslucent(this);
        // Binding must precede initTitle, since initViewLayout uses every bound field.
        ButterKnife.bind(this);
        // 初始化标题栏
        initTitle();
    }

    /**
     * A failure in the title setup is logged and printed, and initViewLayout still runs
     * afterwards.
     */
    private void initTitle() {
        try {
            // 调用父类的baseInitTitle方法初始化标题栏
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "搜索", 0, "");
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

        // 界面的其他布局初始化
        initViewLayout();
    }

    // 初始化界面的一些其他布局的方法
    private void initViewLayout() {
        member_search_img.setImageResource(R.mipmap.ic_intend_search);

        new_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this is IME send, or a non-null event with the
                // Enter key; the event is null for some IME actions, hence the check. A submit
                // restarts at page 1 with the new text and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    pageNo = 1;
                    keywords = v.getText().toString();
                    requestData(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(new_search.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        newAdapter = new NewAdapter(mContext);
        new_list.setAdapter(newAdapter);
        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes newsListVos, the list last given to the adapter.
                NewsListVo newsListVo = newsListVos.get(position);
                if (newsListVo != null) {
                     /*点击用户的行为兵上传*/
                    onClickPost(newsListVo.getNewsId());
                    Intent intent = new Intent(mContext, NewWebViewActivity.class);
                    intent.putExtra("url", newsListVo.getNewsUrl());
                    intent.putExtra("news_id", newsListVo.getNewsId());
                    intent.putExtra("title","新闻详情");
                    startActivity(intent);
                }

            }
        });

        // BOTH allows pull-down and pull-up until onSuccess sees an empty page and narrows it to
        // pull-down only.
        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNo moves on before the request; onSuccess reads it to append, and onFailed
                // steps it back.
                pageNo++;
                requestData(false);
            }

        });
        // Called only after the listener and adapter are set, so whatever request it starts finds
        // them in place.
        p_scroll.autoRefresh();
    }

    /**
     * 获取数据
     *
     * @param isReadCache
     */
    private void requestData(boolean isReadCache) {
        // A fresh request object replaces the inherited httpRequest on each call.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));
        // The keyword is the one saved at the last submit, not the field's current text.
        params.put("keyword", keywords);
        /*isReadCache 读取缓存*/
        httpRequest.doGet(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
                // A non-success code leaves the list and pull mode untouched; there is no
                // empty-data view on this screen.
                if (response.getCode() == SysConstance.SUCCESS) {
                    Map<String, Object> objMap = (Map<String, Object>) response.getObj();
                    List<NewsListVo> newsListVosTmp = (List<NewsListVo>) objMap.get("newsList");
                    // Example: keyword results at 10 per page, after two pull-ups the list holds
                    // 30; a new submit sets pageNo to 1 and the reply replaces all 30. A null
                    // page-1 reply keeps the old list.
                    if (pageNo == 1) {
                        if (newsListVosTmp != null)
                            newsListVos = newsListVosTmp;
                    } else if (newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }
                    /*数据是否全部加载完*/
                    if (newsListVosTmp == null || newsListVosTmp.size() == 0) {
                        p_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    newAdapter.setNewItemVoList(newsListVos);
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Example: page 4 fails and pageNo returns to 3, so the next pull-up asks for 4
                // again; page 1 is never lowered.
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
                // Ends the pull animation only when one is running, such as after a pull or
                // autoRefresh.
                if (p_scroll.isRefreshing()) {
                    p_scroll.onRefreshComplete();
                }
            }
        }, isReadCache, new NewSearchParse());

    }

    /**
     * 向浏览服务器发送文章点击事件
     */
    private void onClickPost(String newsId) {
        // Reports the click and ignores the outcome, so opening the detail page does not depend on
        // it.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsId);
        httpRequest.doGet(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "点击请求完成");
            }
        }, false, new Parse() {
            @Override
            public String getUrl() {
                return "/service/news/click";
            }

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }
        });
    }
}
