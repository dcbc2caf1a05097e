/*
 * Collects feedback text, email, name and phone from a form and posts them to the feedback
 * service. onCreate inflates the layout, binds the views through ButterKnife and sets up the title
 * bar. The submit button calls onClickView, which builds a parameter map from the four fields and
 * sends it through HttpRequestImpl.doPost. On success a thank-you message is shown and the screen
 * closes. On failure the returned text is shown and the form stays open.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 反馈意见
 */
public class SubmitAdviceActivity extends BaseActivity {
    /**
     * Log tag for the request callbacks below.
     */
    public static final String TAG = SubmitAdviceActivity.class.getSimpleName();

    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_name)
    EditText edit_name;
    @Bind(R.id.edit_email)
    EditText edit_email;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_advice);
        setTranslucent(mContext);

        // bind must come after setContentView, because the binder finds the EditTexts in the
        // inflated layout. Before this call the four fields are null.
        ButterKnife.bind(this);

        baseInitTitle(this);
    }

    /**
     * 初始化标题
     *
     * @param activity
     */
    @Override
    protected void baseInitTitle(Activity activity) {
        // An exception from the base title setup is printed and not rethrown, so the title text
        // and back button below are still set.
        try {
            super.baseInitTitle(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "反馈意见", 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 提交反馈信息
     */
    @OnClick(R.id.save_advice_info)
    public void onClickView() {
        requestPostAdvice();
    }

    /**
     * 请求“提交反馈意见”接口
     */
    public void requestPostAdvice() {
        // Each submission creates a new request object and stores it in the inherited httpRequest
        // field.
        httpRequest = new HttpRequestImpl(mContext);

        // Values are sent exactly as typed, so an empty field sends an empty string under its key.
        Map<String, String> params = new HashMap<String, String>();
        params.put("content", edit_content.getText().toString());
        params.put("email", edit_email.getText().toString());
        params.put("name", edit_name.getText().toString());
        params.put("tel", edit_phone.getText().toString());

        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse res) {
                Logger.d(TAG, "提交建议成功");

                showMsg("提交成功，感谢您的建议。");
                finish();
            }

            @Override
            public void onFailed(String result) {
                Logger.d(TAG, "提交建议失败");
                // The screen is not finished here, so the typed text stays and the user can submit
                // again.
                showMsg(result);

            }

            // The base connectivity result is passed through showNetTips, and that call's return
            // value is what isNet reports.
            @Override
            public boolean isNet(Context mContext) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "提交建议结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String json) throws Exception {
                JSONObject jsonObject = new JSONObject(json);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                // Relative service path for the feedback endpoint.
                return "/service/sys/feedback";
            }
        });
    }
}
