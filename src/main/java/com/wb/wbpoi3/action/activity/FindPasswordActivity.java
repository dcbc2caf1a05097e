/*
 * Runs the password-reset screen: the user requests an SMS verification code for a phone number,
 * then submits that code with a new password. onClick routes by view id either to getRegistCode,
 * which starts the TimeCount countdown and sends a GET with the phone and a signed timestamp, or
 * to form checks that end in requestPostFindPassword. That method POSTs the code, phone and
 * MD5-hashed password and closes the activity on success. The countdown is the only shared state;
 * it is created in onCreate and cancelled in onDestroy.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MD5Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {

    public static final String TAG = FindPasswordActivity.class.getSimpleName();

    @Bind(R.id.edit_phone)
    EditText edit_phone;

    @Bind(R.id.edit_code)
    EditText edit_code;

    @Bind(R.id.edit_new_password)
    EditText edit_new_password;

    @Bind(R.id.edit_con_password)
    EditText edit_con_password;

    @Bind(R.id.findPassword_code_btn)
    TextView findPassword_code_btn;

    /**
     * 验证码倒计时.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        setTranslucent(this);
        ButterKnife.bind(this);

        // 59000 ms with 1000 ms ticks updates the label about once a second from roughly 59s down,
        // then calls onFinish.
        time = new TimeCount(59000, 1000);//构造CountDownTimer对象

        baseInitTitle(this);
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        // A failure in the base title setup is caught and printed so onCreate goes on, and the
        // title values and back handler below are still applied.
        try {
            super.baseInitTitle(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "找回密码", 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick({R.id.findPassword_code_btn, R.id.save_password_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findPassword_code_btn:
                getRegistCode();
                break;
            case R.id.save_password_info:
                //提交保存信息
                String code = edit_code.getText().toString();
                String new_password = edit_new_password.getText().toString();
                String new_con_password = edit_con_password.getText().toString();
                String phone = edit_phone.getText().toString();

                // The checks run in this order, and the first failure shows its message and
                // returns without sending anything: empty code, phone not exactly 11 characters,
                // either password shorter than 6 characters, then the two passwords differing. For
                // example, "12345" and "123456" stop at the length check before equality is
                // tested.
                if (code == null || code.length() == 0) {
                    showMsg("请输入验证码");
                    return;
                }
                if (phone == null || phone.length() != 11) {
                    showMsg("请输入正确的手机号");
                    return;
                }
                if (new_password == null || new_password.length() < 6) {
                    showMsg("请输入6-16位密码");
                    return;
                }
                if (new_con_password == null || new_con_password.length() < 6) {
                    showMsg("请输入6-16位密码");
                    return;
                }
                if (!new_password.equals(new_con_password)) {
                    showMsg("新密码不一致");
                    return;
                }
                //数据校验通过，提交保存信息
                requestPostFindPassword();
                break;
        }
    }


    /**
     * [请求修改密码]<br/>
     */
    public void requestPostFindPassword() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // The confirm field is read here; it equals the new password because onClick calls this
        // only after the equality check. Its MD5 is sent as passwd instead of the typed text.
        String password = edit_con_password.getText().toString();
        password = MD5Util.getMD5Values(password);
        String auth = edit_code.getText().toString();
        String mobile = edit_phone.getText().toString();
        params.put("auth", auth);
        params.put("passwd", password);
        params.put("mobile", mobile);

        // On success a message is shown and the activity closes; on failure the result string is
        // shown and the form stays open for another try.
        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                Logger.d(TAG, "重置密码成功");
                showMsg("重置密码成功");
                finish();
            }

            @Override
            public void onFailed(String result) {
                Logger.d(TAG, "重置密码失败");
                showMsg(result);
            }

            @Override
            public boolean isNet(Context context) {
                // The base network check's result goes through showNetTips, and its return value
                // is the answer.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "重置密码结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                // A malformed body makes JSONObject throw, which parse declares; a valid one is
                // turned into a RequestResponse by the base requestResponse helper.
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/member/reset_passwd";
            }
        });
    }


    /**
     * 获取验证码
     */
    private void getRegistCode() {
        Request httpRequest = new HttpRequestImpl(mContext);
        String phone = edit_phone.getText().toString();
        // This is the same 11-character phone rule as the submit check; on failure neither the
        // countdown nor the request starts.
        if (phone == null || phone.length() != 11) {
            showMsg("请输入正确的手机号");
            return;
        }
        // The countdown starts before the request is sent, so it runs even if the request fails
        // later.
        time.start();//开始计算
        //请求获取手机验证码
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", phone);
        // authSecret is the current time in milliseconds plus 1000, so a clock reading of 5000
        // gives "6000". authKey is the MD5 of that string with a fixed suffix appended, so each
        // request carries a fresh timestamp and its hash.
        String authSecret = String.valueOf(System.currentTimeMillis() + Math.round(1000.0F));
        params.put("authSecret", authSecret);
        params.put("authKey", MD5Util.getMD5Values(authSecret + "YOUR_AUTH_KEY"));
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse obj) {
                Logger.d(TAG, "获取验证码成功");
            }

            @Override
            public void onFailed(String result) {
                showMsg(result);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取验证码结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/member/get_passwd";
            }
        });
    }

    /* 定义一个倒计时的内部类 */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            findPassword_code_btn.setText("获取验证码");
            findPassword_code_btn.setClickable(true);
            findPassword_code_btn.setBackgroundResource(R.drawable.register_code_bg);
            findPassword_code_btn.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            findPassword_code_btn.setClickable(false);
            findPassword_code_btn.setBackgroundResource(R.drawable.register_code_bg_dis);
            // Integer division truncates, so 41500 ms left shows "41s".
            findPassword_code_btn.setText((millisUntilFinished) / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so the timer no longer updates the button after the
        // activity is gone.
        time.cancel();
    }
}
