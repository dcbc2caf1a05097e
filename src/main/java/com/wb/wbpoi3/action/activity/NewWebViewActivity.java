/*
 * Shows a news page in a WebView and lets the user comment on it, mark it as a favorite and share
 * it. onCreate reads news_id, title and url from the launching Intent, sets up the title bar and
 * the WebView, and starts fetching share data. Clicks on the bound views all arrive at
 * onClickView. There they open or close the comment panel, send favorite or comment requests keyed
 * by news_id, or open the share sheet once shareVo has arrived. A successful comment clears the
 * input, hides the panel and reloads the page.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.ShareParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.ShareUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewWebViewActivity extends BaseWebActivity {

    public static final String TAG = NewWebViewActivity.class.getSimpleName();
    @Bind(R.id.input_content)
    LinearLayout input_content;
    @Bind(R.id.edit_cancel)
    TextView edit_cancel;
    @Bind(R.id.post_content)
    TextView post_content;
    @Bind(R.id.edit_content)
    EditText edit_content;

    /**
     * Comes from the "news_id" extra and may be null if the extra is missing. It is sent as newsId
     * by the favorite and comment requests and as shareValue by the share-data request.
     */
    private String news_id;
    @Bind(R.id.img_share)
    ImageView img_share;
    @Bind(R.id.ch_collect)
    CheckBox ch_collect;

    /**
     * Stays null until requestShareData succeeds; the img_share branch of onClickView checks it
     * before sharing.
     */
    ShareVo shareVo = null;

    private InputMethodManager imm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_new_detail);
        setTranslucent(this);
        // Must run after setContentView, because the generated binder calls findRequiredView and
        // fails on any id the inflated layout lacks.
        ButterKnife.bind(this);
        // mWebView, mStrTitle and mStrURL are inherited from BaseWebActivity and are all set here
        // before initTitle and webViewInit use them.
        mWebView= (WebView)findViewById(R.id.webView_web_view);
        Intent intent = getIntent();
        news_id = intent.getStringExtra("news_id");
        mStrTitle = intent.getStringExtra("title");
        mStrURL = intent.getStringExtra("url");
        if (mStrURL != null && !mStrURL.contains("http")) {
            mStrURL = "http://" + mStrURL;
        }
        imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        initTitle();
        webViewInit();
        requestShareData();
    }

    /**
     * Any exception from the base title setup is logged and swallowed, so onCreate still goes on
     * to webViewInit and the share request.
     */
    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", mStrTitle, 0, "");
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
    }

    @OnClick({R.id.to_edit, R.id.edit_cancel, R.id.post_content, R.id.img_share, R.id.ch_collect})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.to_edit:
                showEditView(true);
                break;
            case R.id.ch_collect:
                requestCollect();
                break;
            case R.id.img_share:
                // The share data is loaded asynchronously, so a tap before it arrives, or after
                // the request failed, only shows a retry message.
                if (shareVo == null) {
                    showMsg("分享失败，请稍候再试");
                    return;
                }
                ShareUtil.showShareView(this, shareVo, v);
                break;
            case R.id.edit_cancel:
                showEditView(false);
                break;
            case R.id.post_content:
                // Hides the keyboard using edit_content's window token before the comment is
                // validated and sent.
                imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0);
                requestPostContent();
                break;

        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden input panel takes no layout space.
     */
    private void showEditView(boolean show) {
        if (show) {
            input_content.setVisibility(View.VISIBLE);
        } else {
            input_content.setVisibility(View.GONE);
        }
    }

    /**
     * Stores a new HttpRequestImpl in the inherited httpRequest field and sends a GET to
     * /service/news/favorite. Success only logs, so the CheckBox keeps whatever state the tap gave
     * it.
     */
    private void requestCollect() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("newsId", news_id);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "收藏接口成功");

            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "收藏接口失败");
                showMsg(msg);

            }

            @Override
            public boolean isNet(Context context) {
                // Passes the base connectivity result through showNetTips and returns whatever
                // that gives back.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "收藏接口结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String json) throws Exception {
                JSONObject jsonObject = new JSONObject(json);
                // The inherited requestResponse helper turns the parsed JSON object into the
                // RequestResponse handed to onSuccess or onFailed.
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/news/favorite";
            }
        });
    }

    private void requestPostContent() {
        String content = edit_content.getText().toString();

        // Only an empty string is rejected; input made only of spaces is still posted.
        if (content.length() == 0) {
            showMsg("请输入评论内容");

        } else {
            Map<String, String> params = new HashMap<>();
            params.put("newsId", news_id);
            params.put("content", content);
            // Posts to /service/news/reply through the inherited httpRequest field; this method
            // does not create that object.
            httpRequest.doPost(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    Logger.d(TAG, "提交评论成功");
                    // The order matters: clear the draft, report success, close the panel, then
                    // reload the WebView so the page is fetched again.
                    edit_content.setText("");
                    showMsg("评论成功");
                    showEditView(false);
                    mWebView.reload();
                }

                @Override
                public void onFailed(String msg) {
                    Logger.d(TAG, "失败");
                    showMsg(msg);

                }

                @Override
                public boolean isNet(Context context) {
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG, "提交评论结束");
                }
            }, false, new Parse() {
                @Override
                public RequestResponse parse(String json) throws Exception {
                    JSONObject jsonObject = new JSONObject(json);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/news/reply";
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 友盟信息处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's share flow hands results from the apps it launches back through
        // onActivityResult, so they are forwarded to UMShareAPI after the base class has seen
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void requestShareData() {
        // Uses a local HttpRequestImpl, so this request does not replace the inherited httpRequest
        // field.
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("shareType", "news");
        params.put("shareValue", news_id);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // ShareParse is expected to put a ShareVo in the response object; from here on the
                // share button works.
                shareVo = (ShareVo) response.getObj();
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
     * 友盟分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Each callback only reports the outcome for the platform through showMsg.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");
        }
    };

}
