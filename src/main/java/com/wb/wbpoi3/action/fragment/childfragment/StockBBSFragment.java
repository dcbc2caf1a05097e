/*
 * Shows a paged forum topic list for the stock of the hosting StockDetailActivity, sorted by time
 * or by popularity. onAttach stores the host, and onCreateView binds the views, wires the
 * listeners in initView, loads page 1 and registers a broadcast receiver. requestData sends page,
 * order and stockCode and either replaces or extends bbsTopicListVoList, which the adapter
 * displays. Row actions (delete, comment, forward, like, unlike) arrive as list positions. pageNo
 * and orderBy are shared state, and changing the sort, deleting a topic or receiving a broadcast
 * resets pageNo to 1 and reloads.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.BBSDetailActivity;
import com.wb.wbpoi3.action.activity.BBSEditPLActivity;
import com.wb.wbpoi3.action.activity.BBSEditTiziActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.adapter.BbsAdapter;
import com.wb.wbpoi3.entity.BBSTopicListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.BBSParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StockBBSFragment extends BaseFragment {

    public static final String TAG = StockBBSFragment.class.getSimpleName();

    @Bind(R.id.item_list)
    MyListView item_list;
    @Bind(R.id.no_data)
    LinearLayout no_data;
    @Bind(R.id.order_hot_img)
    ImageView order_hot_img;
    @Bind(R.id.order_hot_text)
    TextView order_hot_text;
    @Bind(R.id.order_new_img)
    ImageView order_new_img;
    @Bind(R.id.order_new_text)
    TextView order_new_text;

    /**
     * Set by a cast in onAttach. It supplies stockCode for every request and intent, and receives
     * resetViewPagerHeight after each successful load.
     */
    StockDetailActivity mActivity;

    BbsAdapter bbsAdapter = null;

    /**
     * The list the adapter shows and that every position index refers to. It is null until the
     * first successful load, and on page 1 it is the response's own list object.
     */
    List<BBSTopicListVo> bbsTopicListVoList;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here; the fragment returns it and the
        // framework attaches it.
        View view = inflater.inflate(R.layout.fragment_stock_layout, null);
        // Binding must come before initView, because initView dereferences item_list and
        // load_more_bottom.
        ButterKnife.bind(this, view);

        initView();
        // The first load uses the field defaults, page 1 and order "time".
        requestData(false);

        // Both actions are handled the same way by broadcastReceiver: go back to page 1 and
        // reload.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOCK_LOAD_BBS");
        intentFilter.addAction("STOCK_ALL");

        // Paired with unregisterReceiver in onDetach.
        mContext.registerReceiver(broadcastReceiver, intentFilter);

        return view;
    }

    /**
     * A 1-based page number sent as "page". When it is 1 the response replaces the list, and when
     * it is above 1 the response is appended.
     */
    int pageNo = 1;

    /**
     * Either "time" or "hot", set by onClickView and sent as "order".
     */
    String orderBy = "time";

    @Bind(R.id.load_more_bottom)
    RelativeLayout load_more_bottom = null;

    /**
     * Connects the adapter to the list and installs the row, load-more and in-row action
     * listeners.
     */
    private void initView() {
        bbsAdapter = new BbsAdapter(mContext);
        item_list.setAdapter(bbsAdapter);

        // The row position i is used directly as an index into bbsTopicListVoList, so the
        // adapter's rows must follow that list's order.
        item_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, BBSDetailActivity.class);
                intent.putExtra("topicId", bbsTopicListVoList.get(i).getTopicId());
                intent.putExtra("stockCode", mActivity.stockCode);
                startActivity(intent);
            }
        });

        // 加载更多
        load_more_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because pageNo is now above 1, the response is appended to the current list. A
                // failed request moves it back.
                pageNo++;
                requestData(false);
            }
        });

        // object is a list position passed as an Integer. Code 0 deletes, 1 opens a comment
        // editor, 2 opens a forward editor, 1000 unlikes and 1001 likes. Any other code is
        // ignored.
        bbsAdapter.setItemOnClickListener(new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object object) {
                switch (code) {
                    case 0:
                        // 删除
                        requestDelete((Integer) object);
                        break;
                    case 1: {
                        Intent intent1 = new Intent(mContext, BBSEditPLActivity.class);
                        intent1.putExtra("title", "评论");
                        intent1.putExtra("fromTopicId", bbsTopicListVoList.get((Integer) object).getTopicId());
                        intent1.putExtra("stockCode", mActivity.stockCode);
                        startActivity(intent1);
                        break;
                    }
                    case 2: {
                        Intent intent1 = new Intent(mContext, BBSEditTiziActivity.class);
                        intent1.putExtra("title", "转发");
                        intent1.putExtra("fromTopicId", bbsTopicListVoList.get((Integer) object).getTopicId());
                        intent1.putExtra("stockCode", mActivity.stockCode);
                        intent1.putExtra("toMemberId", "");
                        startActivity(intent1);
                        break;
                    }
                    case 1000:
                        // 取消点赞
                        requestDisUp((Integer) object);

                        break;
                    case 1001:
                        // 点赞
                        requestUp((Integer) object);

                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * All callers pass false for isReadCache, which goes straight to doGet. The response is parsed
     * by BBSParse into a list of BBSTopicListVo.
     */
    private void requestData(final boolean isReadCache) {
        // Each call assigns a fresh HttpRequestImpl to the inherited httpRequest field.
        httpRequest = new HttpRequestImpl(mContext);

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(pageNo));
        params.put("order", orderBy);
        params.put("stockCode", mActivity.stockCode);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "获取帖子列表成功");
                @SuppressWarnings("unchecked")
                List<BBSTopicListVo> bbsTopicListVoListTmp = (List<BBSTopicListVo>) response.getObj();

                // Example: on page 3 with 20 topics, a response of 10 grows the list to 30 and
                // keeps load-more visible, while a response of 4 gives 24 topics and hides it. A
                // null page-1 response sets the list to null.
                if (pageNo == 1) {
                    bbsTopicListVoList = bbsTopicListVoListTmp;
                }
                else {
                    if (bbsTopicListVoList == null) {
                        bbsTopicListVoList = new ArrayList<BBSTopicListVo>();
                    }
                    if (bbsTopicListVoListTmp != null)
                        bbsTopicListVoList.addAll(bbsTopicListVoListTmp);
                }

                // A null or empty result hides both the list and the load-more bar and shows
                // no_data instead. The load-more bar is decided by the page just received.
                if (bbsTopicListVoList == null || bbsTopicListVoList.size() == 0) {
                    // This branch is also taken when a page after the first comes back empty and
                    // the accumulated list is still empty.
                    load_more_bottom.setVisibility(View.GONE);
                    item_list.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }
                else {
                    // 有获取到数据的情况

                    // 不足一页(10条)时隐藏加载更多
                    if (bbsTopicListVoListTmp == null || bbsTopicListVoListTmp.size() < 10)
                        load_more_bottom.setVisibility(View.GONE);
                    else
                        load_more_bottom.setVisibility(View.VISIBLE);

                    item_list.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                }

                // The adapter gets the list even when it is null, so a reload that returns nothing
                // clears the earlier rows.
                bbsAdapter.setBbsTopicListVos(bbsTopicListVoList);

                // Called after every successful load, whether or not it returned data.
                mActivity.resetViewPagerHeight(0);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
                // Undoes the increment made by load-more, so the next tap asks for the same page
                // again. A failure on page 1 leaves pageNo at 1.
                if (pageNo > 1) pageNo--;
                Logger.d(TAG, "获取帖子列表失败");
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取帖子列表结束");
            }

            @Override
            public boolean isNet(Context ctx) {
                // Checks connectivity against mContext rather than the ctx argument, and
                // showNetTips decides the value that is returned.
                return showNetTips(super.isNet(mContext));
            }
        }, isReadCache, new BBSParse());
    }

    /**
     * Both branches set the sort, go back to page 1 and restyle the headers at once, without
     * waiting for the asynchronous response. Clicking the tab that is already active still reloads
     * page 1.
     */
    @OnClick({R.id.order_hot, R.id.order_new})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.order_new:
                orderBy = "time";
                pageNo = 1;
                requestData(
                        false);

                order_new_text.setTextColor(getResources().getColor(R.color.c_tab_select));
                order_hot_text.setTextColor(getResources().getColor(R.color.c_tab_default));

                order_new_img.setImageResource(R.mipmap.ic_up_select);
                order_hot_img.setImageResource(R.mipmap.ic_down_default);

                break;
            case R.id.order_hot:
                orderBy = "hot";
                pageNo = 1;
                requestData(
                        false);

                order_hot_text.setTextColor(getResources().getColor(R.color.c_tab_select));
                order_new_text.setTextColor(getResources().getColor(R.color.c_tab_default));

                order_hot_img.setImageResource(R.mipmap.ic_down_select);
                order_new_img.setImageResource(R.mipmap.ic_up_default);
                break;
        }
    }

    /**
     * Likes the topic at posstion. On success the item is changed locally and the adapter is
     * redrawn, with no reload.
     */
    private void requestUp(final int posstion) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();

        // An out-of-range position sends no request at all.
        if (bbsTopicListVoList.size() > posstion) {
            params.put("topicId", bbsTopicListVoList.get(posstion).getTopicId());

            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("点赞成功");
                    bbsTopicListVoList.get(posstion).setLikeFlag("1");

                    if (bbsTopicListVoList.get(posstion).getTopicLikeNum().length() > 0) {
                        // Example: a like count of "12" becomes "13" and the flag becomes "2". If
                        // the count string is empty, the flag stays at "1" and the count is left
                        // as it is.
                        int cou = Integer.parseInt(bbsTopicListVoList.get(posstion).getTopicLikeNum()) + 1;
                        bbsTopicListVoList.get(posstion).setTopicLikeNum(String.valueOf(cou));
                        bbsTopicListVoList.get(posstion).setLikeFlag("2");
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
                public String getUrl() {
                    return "/service/bbs/topic_like";
                }

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }
            });
        }
    }

    /**
     * Mirrors requestUp against topic_like_del, but lowers the count instead of raising it.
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
                        // Example: "12" becomes "11". Both branches leave the flag at "1".
                        int cou = Integer.parseInt(bbsTopicListVoList.get(posstion).getTopicLikeNum()) - 1;
                        bbsTopicListVoList.get(posstion).setTopicLikeNum(String.valueOf(cou));
                        bbsTopicListVoList.get(posstion).setLikeFlag("1");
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
                public String getUrl() {
                    return "/service/bbs/topic_like_del";
                }

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }
            });
        }
    }

    /**
     * Deletes the topic at posstion on the server. On success it removes the item locally and then
     * reloads from page 1.
     */
    private void requestDelete(final int posstion) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();

        if (bbsTopicListVoList.size() > posstion) {
            params.put("topicId", bbsTopicListVoList.get(posstion).getTopicId());
            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("删除成功");
                    // posstion is an int, so this calls List.remove(int) and removes by index, not
                    // by matching an object.
                    bbsTopicListVoList.remove(posstion);
                    bbsAdapter.notifyDataSetChanged();

                    // Reloading page 1 drops any appended pages, so the list and pageNo match the
                    // server again after the removal.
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
                public String getUrl() {
                    return "/service/bbs/topic_del";
                }

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }
            });
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // onAttach runs before onCreateView, so mActivity is set before the first requestData
        // reads mActivity.stockCode. A host that is not a StockDetailActivity throws
        // ClassCastException here.
        mActivity = (StockDetailActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Removes the receiver that was registered in onCreateView.
        mContext.unregisterReceiver(broadcastReceiver);
    }

    /**
     * Both actions take the same path, resetting pageNo to 1 and reloading with the current
     * orderBy. Any other action is ignored.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            String action = intent.getAction();
            if ("STOCK_LOAD_BBS".equals(action)) {
                pageNo = 1;
                requestData(false);
            }
            else if ("STOCK_ALL".equals(action)) {
                pageNo = 1;
                requestData(false);
            }
        }
    };
}
