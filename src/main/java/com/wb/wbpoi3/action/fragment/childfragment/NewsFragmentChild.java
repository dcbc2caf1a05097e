/*
 * Shows a paged, pull-to-refresh news list for one category, with an optional top item above it.
 * The category comes in through the arguments, and when the page becomes visible with an empty
 * list, setUserVisibleHint starts a refresh. The pull handlers set pageNo and call requestData,
 * whose success callback replaces or extends newsListVos, shows or hides the top item and the
 * empty view, and turns off pull-up when a page comes back empty. Taps on the top item or a row
 * send a click record through onClickPost and open the article in NewWebViewActivity.
 * onDestroyView resets the paging state so a recreated view loads again from page 1.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.NewWebViewActivity;
import com.wb.wbpoi3.adapter.NewAdapter;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.NewParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * 要闻fragment
 */
public class NewsFragmentChild extends BaseFragment {

    public static final String TAG = NewsFragmentChild.class.getSimpleName();
    public NewAdapter newAdapter = null;
    @Bind(R.id.p_scroll)
    PullToRefreshScrollView p_scroll;
    @Bind(R.id.new_list)
    MyListView new_list;
    @Bind(R.id.top_img)
    ImageView top_img;
    @Bind(R.id.top_text)
    TextView top_text;
    @Bind(R.id.new_top)
    RelativeLayout new_top;
    @Bind(R.id.no_data)
    LinearLayout no_data;
    /**
     * This is the 1-based page number of the most recent request; pull-down sets it to 1 and
     * pull-up advances it.
     */
    private int pageNo = 1;// 页数

    /**
     * The same map is reused across requests; requestData overwrites page and catId each time.
     */
    private Map<String, String> params = new HashMap<String, String>();

    /**
     * This holds everything loaded so far, and both the adapter and the row clicks read it, so row
     * n is newsListVos.get(n).
     */
    private List<NewsListVo> newsListVos = new ArrayList<NewsListVo>();
    List<NewsListVo> topNewListVos = new ArrayList<NewsListVo>();
    private static final String ARG_POSITION = "position";

    private String position;

    /**
     * Set just before an automatic refresh and cleared in onPullDownToRefresh after being passed
     * as the cache flag, so only that one load may read the cache.
     */
    boolean isAutRefresh = false;

    public static NewsFragmentChild newInstance(String position) {
        NewsFragmentChild f = new NewsFragmentChild();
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
        View v = inflater.inflate(R.layout.fragment_new_content, null);
        ButterKnife.bind(this, v);

        initView();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running the visibility check on resume covers the case where the page was made
        // visible before its view existed and p_scroll was still null.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // All four conditions must hold: visible, category not "-1", views bound and nothing
        // loaded yet. A page that already has items is not refreshed again by switching back to
        // it.
        if (isVisibleToUser && !position.equals("-1") && p_scroll != null && newsListVos.size() == 0) {
            isAutRefresh = true;
            p_scroll.autoRefresh();
            Logger.d(TAG, position + "要闻");
        }
    }

    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        params.put("page", pageNo + "");
        params.put("catId", position);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // Responses with any other code change nothing, including pageNo.
                if (response.getCode() == SysConstance.SUCCESS) {
                    Map<String, Object> objectMap = (Map<String, Object>) response.getObj();
                    List<NewsListVo> newsListVosTmp = (List<NewsListVo>) objectMap.get("newsList");
                    // Page 1 replaces the list and the top item. A null newsList keeps the list
                    // already shown, and a null topNewsList leaves no top item.
                    if (pageNo == 1) {
                        topNewListVos = (List<NewsListVo>) objectMap.get("topNewsList");
                        if (topNewListVos == null)
                            topNewListVos = new ArrayList<NewsListVo>();
                        if (newsListVosTmp != null)
                            newsListVos = newsListVosTmp;
                        if (topNewListVos != null && topNewListVos.size() > 0) {
                            MImageLoader mImageLoader = new MImageLoader();
                            mImageLoader.loadImage(topNewListVos.get(0).getNewsPicture(), top_img);
                            top_text.setText(topNewListVos.get(0).getNewsTitle());
                            // An alpha of 100 out of 255 leaves the black caption background about
                            // 39% opaque.
                            top_text.setBackgroundColor(mContext.getResources().getColor(R.color.c_000000));
                            top_text.getBackground().setAlpha(100);
                            new_top.setVisibility(View.VISIBLE);
                        } else {
                            new_top.setVisibility(View.GONE);
                        }

                    } else if (newsListVosTmp != null) {
                        newsListVos.addAll(newsListVosTmp);
                    }

                    // An empty or missing page turns off pull-up loading until a later non-empty
                    // page turns it back on. For example, page 4 returning 0 items leaves
                    // pull-down only.
                    if (newsListVosTmp == null || newsListVosTmp.size() == 0) {
                        p_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
                    }

                    // The empty view shows only when nothing is loaded. Page 1 returning an empty
                    // list shows it, while page 3 returning nothing after 40 loaded items keeps it
                    // hidden.
                    if ((newsListVos == null || newsListVos.size() == 0) && (newsListVosTmp == null || newsListVosTmp.size() == 0)) {
                        no_data.setVisibility(View.VISIBLE);
                    } else {
                        no_data.setVisibility(View.GONE);
                    }
                    newAdapter.setNewItemVoList(newsListVos);

                }

            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Page 1 is never decremented. From page 3, a failure returns pageNo to 2, so the
                // next pull-up asks for page 3 again.
                if (pageNo > 1) pageNo--;
            }


            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }


            @Override
            public void onFinish() {
                Logger.d(TAG, "请求结束");

                if (p_scroll.isRefreshing()) {
                    p_scroll.onRefreshComplete();
                }
            }
        }, isReadCache, new NewParse());
    }


    public void initView() {
        // This must run after ButterKnife.bind, since every view used here comes from the bound
        // fields.
        p_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        p_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pageNo = 1;
                // The current isAutRefresh value is read before it is cleared, so a manual pull
                // always requests without the cache.
                requestData(isAutRefresh);
                isAutRefresh = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // pageNo advances before the request is sent; a failed request moves it back.
                pageNo++;
                requestData(false);
            }
        });

        new_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first top item is opened, and its click record is sent before the
                // article screen starts.
                if (topNewListVos.size() > 0) {
                    NewsListVo newsListVo = topNewListVos.get(0);
                    if (newsListVo != null) {
                        onClickPost(newsListVo.getNewsId());
                        Intent intent = new Intent(mContext, NewWebViewActivity.class);
                        intent.putExtra("url", newsListVo.getNewsUrl());
                        intent.putExtra("news_id", newsListVo.getNewsId());
                        intent.putExtra("title", "新闻详情");

                        startActivity(intent);
                    }
                }
            }
        });

        newAdapter = new NewAdapter(mContext);
        new_list.setAdapter(newAdapter);
        new_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // newsListVos is the list last given to the adapter, so the row index selects the
                // tapped item.
                NewsListVo newsListVo = newsListVos.get(index);

                if (newsListVo != null) {
                    onClickPost(newsListVo.getNewsId());
                    Intent intent = new Intent(mContext, NewWebViewActivity.class);
                    intent.putExtra("url", newsListVo.getNewsUrl());
                    intent.putExtra("news_id", newsListVo.getNewsId());
                    intent.putExtra("title", "新闻详情");
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Sends the news id to the click-recording path and ignores the result; the request never
     * reads the cache. The anonymous Parse supplies both that path and a parser that wraps the
     * JSON through requestResponse.
     */
    private void onClickPost(String newsId) {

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
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/news/click";
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the list on detach means a reattached fragment starts empty and so refreshes
        // when it is shown again.
        newsListVos.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting here makes the next view start from page 1 with empty lists, so
        // setUserVisibleHint's empty-list check triggers a fresh load.
        isAutRefresh = false;
        pageNo = 1;
        newsListVos.clear();
        topNewListVos.clear();
        newAdapter.notifyDataSetChanged();
        Logger.d(TAG, "onDestroyView");
    }
}
