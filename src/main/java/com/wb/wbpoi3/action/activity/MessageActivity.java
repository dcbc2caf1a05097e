/*
 * Shows a paged, pull-to-refresh list of messages and opens the screen each message points to.
 * onCreate binds views, then initTitle chains into initLayoutView and initPullList, so the adapter
 * and listeners exist before the first response of requestMsgList arrives. pageNo and
 * messageVoList are shared by the refresh listener, the request callbacks and the item click
 * handler. A pull down resets to page 1 and replaces the list, and a pull up asks for the next
 * page and appends it. Every tap also reports the message number to the click endpoint.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.MessageMsgAdapter;
import com.wb.wbpoi3.entity.MessageVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MsgListParse;
import com.wb.wbpoi3.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
	private final String TAG = MessageActivity.class.getSimpleName();
	private MessageMsgAdapter msgAdapter = null;
	/**
	 * Page to request next. It starts at 1, and a failed request for a later page steps it back so
	 * the same page is asked for again.
	 */
	private int pageNo = 1;
	@Bind(R.id.message_plist)
	protected PullToRefreshListView message_plist;
	/**
	 * Backing list for the adapter and for the item click lookup; null until the first successful
	 * load.
	 */
	List<MessageVo> messageVoList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		setTranslucent(mContext);
		ButterKnife.bind(this);
		initTitle();
		requestMsgList();
	}

	/** 标题栏 */
	private void initTitle() {
		try {
			super.baseInitTitle(this);
			titleBarView.setTitleValue(R.mipmap.ic_title_back, null,
					"消息", 0, null);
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
		// Runs after the try block, so the list is set up even when the title bar setup throws.
		initLayoutView();
	}

	/** 初始化布局 */
	private void initLayoutView() {
		msgAdapter = new MessageMsgAdapter(mContext);
		message_plist.setAdapter(msgAdapter);
		// BOTH allows pulling down for a refresh and pulling up for the next page.
		message_plist.setMode(PullToRefreshBase.Mode.BOTH);
		message_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Click positions run one ahead of messageVoList, so position 1 maps to index 0.
				MessageVo messageVo = messageVoList.get(position - 1);
				Intent intent = null;
				// Open type 1 starts no screen. Type 2 opens the detail screen by message number,
				// type 3 opens a web page from the open value, and type 4 opens a stock page with
				// the open value as its code. Any other value also starts nothing.
				if (!"1".equals(messageVo.getMessageOpenType())) {
                    if ("2".equals(messageVo.getMessageOpenType())) {
                        intent = new Intent(mContext, MessageDetailActivity.class);
                        intent.putExtra("messageNo", messageVo.getMessageNo());
                    } else if ("3".equals(messageVo.getMessageOpenType())) {
                        intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", messageVo.getMessageOpenValue());
                        intent.putExtra("title", messageVo.getMessageTitle());
                    } else if ("4".equals(messageVo.getMessageOpenType())) {
                        intent = new Intent(mContext, StockDetailActivity.class);
                        intent.putExtra("stockCode", messageVo.getMessageOpenValue());
                    }
                }
				if (intent != null) {
					startActivity(intent);
				}
				// The click is reported for every open type, including those that start no screen.
				requestMsgOnclick(messageVo.getMessageNo());
			}
		});
		initPullList();
	}


	/** 初始化pulllist */
	private void initPullList() {
		message_plist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				requestMsgList();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				requestMsgList();
			}
		});
	}

	/** 请求消息列表 */
	private void requestMsgList() {
		httpRequest = new HttpRequestImpl(mContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("page", String.valueOf(pageNo));
		httpRequest.doGet(params, new HttpRequestResponse() {
			@Override
			public void onSuccess(RequestResponse requestResponse) {
				Logger.d(TAG, "获取消息列表成功");
				List<MessageVo> messageVoListTmp = (List<MessageVo>) requestResponse.getObj();
				// Page 1 replaces the whole list and later pages are appended, so after pages 1
				// and 2 the adapter shows both pages' items in order.
				if (pageNo == 1){
					messageVoList = messageVoListTmp;
				}else {
					if (messageVoList == null){
						messageVoList = new ArrayList<>();
					}
					messageVoList.addAll(messageVoListTmp);
				}
				msgAdapter.setMsgVoList(messageVoList);
			}

			@Override
			public void onFailed(String failed) {
				// Undoes the increment from a pull up, so a failed page 3 leaves pageNo at 2.
				if (pageNo > 1) pageNo--;
				showMsg(failed);
				Logger.d(TAG, "获取消息列表失败");
			}

			@Override
			public boolean isNet(Context context) {
				return showNetTips(super.isNet(mContext));
			}

			@Override
			public void onFinish() {
				Logger.d(TAG, "获取消息列表结束");
				// Ends the pull-to-refresh indicator once the request is done.
				message_plist.onRefreshComplete();
			}
		}, false, new MsgListParse());
	}

    /** 上报消息点击 */
    private void requestMsgOnclick(String messageNo) {
        // Uses a local request object, so this report does not replace the activity's httpRequest
        // field used for list loading. Its callbacks ignore the outcome.
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("messageNo", messageNo);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
            }

            @Override
            public void onFailed(String failed) {
            }

            @Override
            public void onFinish() {
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // The response JSON goes through the shared requestResponse helper without
                // extracting any payload.
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/message/click";
            }
        });
    }
}
