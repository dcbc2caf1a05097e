/*
 * Shows the user's own forum topics as a paged list sorted by newest or hottest. onCreate binds
 * the views, sets up the title bar and listeners, then loads page 1. The load-more footer, the
 * sort tabs and a successful delete all reload through requestData, which merges each page into
 * bbsTopicListVoList and hands it to the adapter. requestData reads pageNo and orderBy while it
 * builds the request, so callers set them first. Adapter rows report delete taps by position,
 * which indexes the same list, and the like, unlike and delete requests each post one topicId to
 * their own endpoint.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.MbbsAdapter;
import com.wb.wbpoi3.entity.BBSTopicListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MBBSParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的股吧
 */
public class MBBSActivity extends BaseActivity {
    public static final String TAG = MBBSActivity.class.getSimpleName();
    /**
     * Topics loaded so far across pages. It is null until the first success, replaced when page 1
     * arrives and appended to on later pages; row clicks and the like, unlike and delete requests
     * index it by position.
     */
    List<BBSTopicListVo> bbsTopicListVoList;
    @Bind(R.id.item_list) MyListView item_list;
    @Bind(R.id.no_data) LinearLayout no_data;

    @Bind(R.id.order_hot_text) TextView order_hot_text;
    @Bind(R.id.order_new_text) TextView order_new_text;
    @Bind(R.id.order_new_img) ImageView order_new_img;
    @Bind(R.id.order_hot_img) ImageView order_hot_img;

    MbbsAdapter bbsAdapter = null;

    /**
     * A 1-based page number sent as "page". The load-more footer advances it before requesting,
     * and a failed request takes it back.
     */
    int pageNo = 1;
    /**
     * Sent as "order". onClickView changes it and resets pageNo to 1 in the same step.
     */
    String orderBy = "time";//最新 time ， 最热 hot

    /**
     * Tapping this footer loads the next page; it is hidden once a page comes back empty.
     */
    @Bind(R.id.load_more_bottom) RelativeLayout load_more_bottom = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mbbs);
        setTranslucent(this);
        // Binding needs the content view set on the line before, and initView uses the bound
        // fields, so this order matters.
        ButterKnife.bind(this);
        baseInitTitle(this);
        initView();
        // Only this first load passes true to read the cache; the footer, sort tabs and delete
        // refresh pass false.
        requestData(true);
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "我的股吧", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        bbsAdapter = new MbbsAdapter(mContext);
        item_list.setAdapter(bbsAdapter);
        item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                // position indexes bbsTopicListVoList, the same list the adapter was given, so a
                // row maps to its topic. The stock code is sent empty.
                intent.putExtra("topicId", bbsTopicListVoList.get(position).getTopicId());
                intent.putExtra("stockCode", "");
                startActivity(intent);
            }
        });

        load_more_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page is advanced before the request; onFailed takes it back, so 2 becomes 3
                // and returns to 2 if the load fails.
                pageNo++;
                requestData(false);
            }
        });

        bbsAdapter.setItemOnClickListener(new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object object) {
                switch (code) {
                case R.id.img_delete:
                    // The adapter passes the row position as the object, so it is cast to Integer
                    // and used as a list index.
                    requestDelete((Integer) object);
                    break;

                default:
                    break;
                }
            }
        });

    }

    /**
     * A new HttpRequestImpl is created for each call and kept in the inherited httpRequest field.
     * The page and order parameters come from the current fields, and isReadCache goes straight to
     * doGet.
     */
    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageNo));
        params.put("order", orderBy);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "获取帖子列表成功");
                List<BBSTopicListVo> bbsTopicListVoListTmp = null;
                // MBBSParse puts the topic list into the response object, hence the unchecked
                // cast.
                bbsTopicListVoListTmp = (List<BBSTopicListVo>) response.getObj();

                // Page 1 replaces the list, so a sort change or the refresh after a delete drops
                // all older rows. Pages of 10 and then 4 rows give 14.
                if (pageNo == 1) {
                    bbsTopicListVoList = bbsTopicListVoListTmp;
                } else {
                    if (bbsTopicListVoList == null) {
                        bbsTopicListVoList = new ArrayList<BBSTopicListVo>();
                    }
                    bbsTopicListVoList.addAll(bbsTopicListVoListTmp);
                }

                // no_data stands only when nothing at all is loaded; an empty page just ends the
                // paging and hides the footer.
                if (bbsTopicListVoList == null || bbsTopicListVoList.size() == 0) {
                    load_more_bottom.setVisibility(View.GONE);
                    item_list.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                } else {
                    // The footer depends on this page alone. If page 3 returns no rows, the
                    // earlier rows stay shown and the footer is hidden.
                    load_more_bottom.setVisibility(bbsTopicListVoListTmp == null || bbsTopicListVoListTmp.size() == 0 ? View.GONE : View.VISIBLE);
                    item_list.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                }

                // The adapter is handed the same list object that later pages append to.
                bbsAdapter.setBbsTopicListVos(bbsTopicListVoList);
            }

            @Override
            public void onFailed(String msg) {
                // The guard keeps pageNo at 1 or above when a page-1 load fails.
                if (pageNo > 1) pageNo--;
                showMsg(msg);
                Logger.d(TAG, "获取帖子列表失败");
            }

            @Override
            public boolean isNet(Context c) {
                // Runs the default network check with the activity context and passes its result
                // through showNetTips.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取帖子列表结束");
            }
        }, isReadCache, new MBBSParse());
    }

    /*** 点击事件 */
    @OnClick({ R.id.order_hot, R.id.order_new }) public void onClickView(View view) {
        // Each tab sets orderBy and resets pageNo before calling requestData, because the request
        // reads both when it is built. The tab colours and arrows are updated afterwards.
        switch (view.getId()) {
        case R.id.order_new:
            orderBy = "time";
            pageNo = 1;
            requestData(false);
            order_new_text.setTextColor(getResources().getColor(R.color.c_tab_select));
            order_hot_text.setTextColor(getResources().getColor(R.color.c_tab_default));
            order_new_img.setImageResource(R.mipmap.ic_up_select);
            order_hot_img.setImageResource(R.mipmap.ic_down_default);

            break;
        case R.id.order_hot:
            orderBy = "hot";
            pageNo = 1;
            requestData(false);
            order_hot_text.setTextColor(getResources().getColor(R.color.c_tab_select));
            order_new_text.setTextColor(getResources().getColor(R.color.c_tab_default));
            order_hot_img.setImageResource(R.mipmap.ic_down_select);
            order_new_img.setImageResource(R.mipmap.ic_up_default);
            break;
        default:
            break;
        }
    }

    /**
     * Sends a like for the topic at posstion. An index beyond the list sends nothing and shows no
     * message. On success the topic is marked liked, and a non-empty count goes up by one, so "7"
     * becomes "8".
     */
    private void requestUp(final int posstion) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        if (bbsTopicListVoList.size() > posstion) {
            params.put("topicId", bbsTopicListVoList.get(posstion).getTopicId());
            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("点赞成功");
                    bbsTopicListVoList.get(posstion).setLikeFlag("1");
                    if (bbsTopicListVoList.get(posstion).getTopicLikeNum().length() > 0) {
                        int cou = Integer.parseInt(bbsTopicListVoList.get(posstion).getTopicLikeNum()) + 1;
                        bbsTopicListVoList.get(posstion).setTopicLikeNum(String.valueOf(cou));
                    }
                    bbsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String msg) {
                    showMsg(msg);
                }

                @Override
                public void onFinish() {

                }
            }, false, new Parse() {

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/bbs/topic_like";
                }
            });
        }
    }

    /**
     * Same pattern as requestUp, but against the unlike endpoint. On success a non-empty count
     * goes down by one, so "8" becomes "7".
     */
    private void requestDisUp(final int posstion) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        if (bbsTopicListVoList.size() > posstion) {
            params.put("topicId", bbsTopicListVoList.get(posstion).getTopicId());
            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("取消点赞成功");
                    bbsTopicListVoList.get(posstion).setLikeFlag("1");
                    if (bbsTopicListVoList.get(posstion).getTopicLikeNum().length() > 0) {
                        int cou = Integer.parseInt(bbsTopicListVoList.get(posstion).getTopicLikeNum()) - 1;
                        bbsTopicListVoList.get(posstion).setTopicLikeNum(String.valueOf(cou));
                    }
                    bbsAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(String msg) {
                    showMsg(msg);
                }

                @Override
                public void onFinish() {

                }
            }, false, new Parse() {

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/bbs/topic_like_del";
                }
            });
        }
    }

    /**
     * Deletes the topic at posstion when it is in range. On success the row is removed locally and
     * the change shows at once. Then page 1 is requested again without cache.
     */
    private void requestDelete(final int posstion) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // An out-of-range position sends nothing and leaves the list unchanged.
        if (bbsTopicListVoList.size() > posstion) {
            params.put("topicId", bbsTopicListVoList.get(posstion).getTopicId());
            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("删除成功");
                    // posstion is an int, so this is List.remove(int), which removes by index
                    // rather than by value.
                    bbsTopicListVoList.remove(posstion);
                    bbsAdapter.notifyDataSetChanged();
                    // Resetting to page 1 makes the reload replace the list, which drops any later
                    // pages that were loaded.
                    pageNo = 1;
                    requestData(false);
                }

                @Override
                public void onFailed(String msg) {
                    showMsg(msg);
                }

                @Override
                public void onFinish() {

                }
            }, false, new Parse() {

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {

                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/bbs/topic_del";
                }
            });
        }
    }
}
