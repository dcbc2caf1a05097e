/*
 * Shows one message's title, push time and rich-text content, fetched by the message number passed
 * in the launching intent. onCreate reads that number before reqeustDetail sends it, and binds
 * views first so the success callback can fill them. Links in the content that use the stock
 * scheme open the stock detail screen. The back button may route to the main screen before
 * closing.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.MessageVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MsgDetailParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.view.RichText;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailActivity extends BaseActivity {
    public static final String TAG = MessageDetailActivity.class.getSimpleName();
    @Bind(R.id.msg_detail_title)
    TextView msg_detail_title;
    @Bind(R.id.msg_detail_time)
    TextView msg_detail_time;
    @Bind(R.id.msg_detail_content)
    RichText msg_detail_content;

    /**
     * Replaced in onCreate by the intent's messageNo extra; the initial empty string applies only
     * before that.
     */
    private String messageNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);

        setTranslucent(mContext);
        Intent intent = getIntent();
        // The key matches the extra MessageActivity puts for open type 2.
        messageNo = intent.getStringExtra("messageNo");
        ButterKnife.bind(this);

        baseInitTitle(this);

        reqeustDetail();
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(
                    R.mipmap.ic_title_back,
                    "",
                    "消息",
                    0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the launching intent carries jpush set to "jpush", MainActivity is
                    // started before finishing. Otherwise back just closes this screen.
                    String jPush = getIntent().getStringExtra("jpush");
                    if (jPush != null && jPush.equals("jpush")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                    MessageDetailActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reqeustDetail() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("messageNo", messageNo);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                MessageVo messageVo = (MessageVo) requestResponse.getObj();
                // A null payload leaves the views as they were laid out.
                if (messageVo != null) {
                    msg_detail_title.setText(messageVo.getMessageTitle());
                    msg_detail_content.setOnURLClickListener(new RichText.OnURLClickListener() {
                        @Override
                        public boolean urlClicked(String path) {
                            Logger.d(TAG, path);
                            if (path != null && path.startsWith("wabei://stock_")) {
                                Intent intent = new Intent(mContext, StockDetailActivity.class);
                                intent.putExtra("stockCode", path.replace("wabei://stock_", ""));
                                mContext.startActivity(intent);
                            }
                            // Returns true for every link, stock or not.
                            return  true;
                        }
                    });
                    // The content is set only after the link listener is in place.
                    msg_detail_content.setRichText(messageVo.getMessageContent());
                    msg_detail_time.setText(messageVo.getMessagePushTime());
                }
            }

            @Override
            public void onFailed(String failed) {
                // Failures only show the message, and the views keep their layout text.
                showMsg(failed);
            }

            @Override
            public void onFinish() {

            }
        }, false, new MsgDetailParse());
    }
}
