/*
 * Shows the user's saved news as a paged list inside a pull-to-refresh scroll view, opens a tapped
 * item in NewWebViewActivity and deletes an item when the adapter reports one. Pages come through
 * requestData and the shared pageNo: pull-down resets it to 1 and replaces the list, pull-up
 * advances it and appends, and a failed fetch steps it back. newsListVos is shared by the fetch
 * callback, item clicks and deletion, and is handed to the adapter after each change. Each request
 * builds a new HttpRequestImpl and answers through a HttpRequestResponse callback.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.NewCollectAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.NewCollectParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的收藏界面
 */
public class NewCollectActivity extends BaseActivity {
    public static final String TAG = NewCollectActivity.class.getSimpleName();
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;
    @Bind(R.id.new_list)
    MyListView new_list;
    /*没有数据*/
    @Bind(R.id.no_data)
    LinearLayout no_data;
    /*新闻数据的适配器*/
    public NewCollectAdapter newAdapter = null;
    /*页码从1开始，每成功加载出来一页，则 +=1 */
    private int pageNo = 1;
    /*新闻的分页数据*/
    private List<NewsListVo> newsListVos = new ArrayList<>();

    /**
     * Order matters: views exist only after setContentView, fields are filled only after
     * ButterKnife.bind, and baseInitTitle uses p_scroll and new_list, so it must follow the bind.
     * The first load reads page 1 with the cache allowed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_collect);
        setTranslucent(mContext);
        ButterKnife.bind(this);
        baseInitTitle(this);
        requestData(true);
    }

    /**
     * Exceptions from the parent's title setup are printed and swallowed, so the pull-to-refresh
     * and list wiring below still runs.
     */
    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "我的收藏", 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // BOTH allows pull-down (reload page 1) and pull-up (next page); onSuccess narrows this to
        // pull-down only once a page comes back empty.
        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes onSuccess replace the list instead of appending; pulls
                // never read the cache.
                pageNo = 1;
                requestData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNo advances before the request is sent; onSuccess reads it to choose append
                // over replace, and onFailed takes it back.
                pageNo++;
                requestData(false);
            }

        });

        // The adapter starts empty; onSuccess and deletion fill it later through setNewItemVoList.
        newAdapter = new NewCollectAdapter(mContext);
        new_list.setAdapter(newAdapter);
        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into newsListVos, the list last given to
                // the adapter.
                NewsListVo newsListVo = newsListVos.get(position);
                if (newsListVo != null) {
                    /*点击用户的行为兵上传*/
                    onClickPost(newsListVo.getNewsId());
                    Intent intent = new Intent(mContext, NewWebViewActivity.class);
                    intent.putExtra("url", newsListVo.getNewsUrl());
                    intent.putExtra("news_id", newsListVo.getNewsId());
                    intent.putExtra("title", "新闻详情");
                    startActivity(intent);
                }

            }
        });
        // The code the adapter reports is taken as the list position to delete.
        newAdapter.setItemOnClickListener(new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object object) {
                requestDeleteCollect(code);
            }
        });

    }

    /**
     * 获取数据
     *
     * @param isReadCache
     */
    private void requestData(boolean isReadCache) {
        // A new request object is stored in the inherited httpRequest field on every call,
        // replacing the previous one.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));
        /*isReadCache 读取缓存*/
        httpRequest.doGet(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {

                // Only a success code changes the list, the pull mode or the empty view; any other
                // code leaves them as they were.
                if (response.getCode() == SysConstance.SUCCESS) {
                    // NewCollectParse is expected to put a map in the response with the page under
                    // "newsList"; both casts are unchecked.
                    Map<String, Object> objMap = (Map<String, Object>) response.getObj();
                    List<NewsListVo> newsListVosTmp = (List<NewsListVo>) objMap.get("newsList");

                    // Example: pages 1 and 2 with 10 items each give 20 rows; a pull-down then
                    // sets pageNo to 1 and a 10-item reply replaces all 20. A null page-1 reply
                    // keeps the old list.
                    if (pageNo == 1) {
                        if (newsListVosTmp != null)
                            newsListVos = newsListVosTmp;
                    } else if (newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }
                    /*数据是否全部加载完*/
                    if (newsListVosTmp == null || newsListVosTmp.size() == 0) {
                        // An empty or missing page means there is nothing further, so pull-up is
                        // turned off; any page with items turns it back on.
                        p_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                    // The empty view follows the whole accumulated list, not just the page that
                    // arrived, so an empty page 3 still shows rows.
                    if (null == newsListVos || newsListVos.size() == 0) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    newAdapter.setNewItemVoList(newsListVos);

                    Utils.getTotalHeightofListView(new_list);
                }
            }

            @Override
            public void onFailed(String msg) {
                // Steps back a page that failed to load. Example: pageNo 3 fails and returns to 2,
                // so the next pull-up asks for 3 again; page 1 is never lowered.
                showMsg(msg);
                if (pageNo > 1) pageNo--;
            }

            @Override
            public boolean isNet(Context context) {
                // The network check returns whatever showNetTips gives back for the parent's
                // answer.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");
                // The refresh animation is closed only if one is running.
                if (p_scroll.isRefreshing()) {
                    p_scroll.onRefreshComplete();
                }
            }
        }, isReadCache, new NewCollectParse());
    }

    /**
     * 删除收藏
     *
     * @param posstion 删除的位置
     */
    private void requestDeleteCollect(int posstion) {
        // Rejects a position past the end before anything is sent; the news id is read from the
        // list at send time.
        if (newsListVos == null || newsListVos.size() <= posstion) {
            showMsg("没有删除对象");
            return;
        }
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("newsId", newsListVos.get(posstion).getNewsId());
        httpRequest.doGet(params, new HttpRequestResponse() {

            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "删除成功");
                showMsg("删除成功");
                // The size is checked again because the list may have been replaced or shortened
                // while the request ran. Unlike requestData, no response code is checked; reaching
                // onSuccess counts as deleted.
                if (newsListVos != null && newsListVos.size() > posstion) {
                    newsListVos.remove(posstion);
                    newAdapter.setNewItemVoList(newsListVos);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "删除失败");
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "删除结束");
            }
        }, false, new Parse() {
            @Override
            public String getUrl() {
                return "/service/member/favorite_news_del";
            }

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }
        });

    }

    /**
     * 向浏览服务器发送文章点击事件
     */
    private void onClickPost(String newsId) {
        // Reports a click on a news item; success and failure are ignored and only completion is
        // logged, so opening the detail page does not wait on it.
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
