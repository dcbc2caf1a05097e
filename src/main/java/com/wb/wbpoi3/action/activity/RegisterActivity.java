/*
 * Runs a registration screen where the user enters an 11-digit phone number, a password of at
 * least six characters and a verification code, and ticks an agreement checkbox. onCreate binds
 * views through ButterKnife and hooks every input and the checkbox to isRequestLogin, which
 * colours and enables the register button. All button clicks arrive in onClick: the code button
 * starts the TimeCount countdown and requests a code, and the register button posts the phone, the
 * code and the MD5 of the password. On success the returned LoginInfoVo is saved to shared
 * preferences, and type decides whether MainActivity opens or the screen just closes.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.RegisterParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.view.SystemBarTintManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();

    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_password)
    EditText edit_password;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.register_btn)
    TextView register_btn;
    @Bind(R.id.ch_register_)
    CheckBox ch_register_;
    @Bind(R.id.register_code_btn)
    TextView register_code_btn;
    @Bind(R.id.regist_xy)
    TextView regist_xy;
    /**
     * Created in onCreate and cancelled in onDestroy, so getRegistCode can only start it after
     * onCreate has run.
     */
    private TimeCount time;
    /**
     * Read from the "type" intent extra at the end of onCreate, defaulting to 0; it also decides
     * whether login_btn opens LoginActivity.
     */
    private int type = 0; //0 注册成功以登录跳转 1 注册成功返回上一页


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setTranslucent(mContext);
        ButterKnife.bind(this);
        // 59000 ms with 1000 ms ticks: the button shows whole seconds left, so the first tick
        // reads about "59s" and 58999 ms reads "58s" through integer division.
        time = new TimeCount(59000, 1000);
        // Each watcher callback re-evaluates the button state, so the button follows every edit of
        // the field.
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isRequestLogin();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRequestLogin();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isRequestLogin();
            }
        });
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isRequestLogin();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRequestLogin();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isRequestLogin();
            }
        });
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                isRequestLogin();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isRequestLogin();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                isRequestLogin();
            }
        });

        // The checkbox is one of the enable conditions, so toggling it re-checks the button.
        ch_register_.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRequestLogin();
            }
        });

        // Opens WebViewActivity with the title 服务协议 (service agreement) and the string "regist_xy"
        // as its url extra.
        regist_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,WebViewActivity.class);
                intent.putExtra("title","服务协议");
                intent.putExtra("url","regist_xy");
                startActivity(intent);
            }
        });

        // Run once while the fields are empty, so the register button starts grey and unclickable.
        isRequestLogin();
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * 检查是否可以请求登录
     */
    private void isRequestLogin() {
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        String code = edit_code.getText().toString();
        //true：手机号和密码可用可点击登录
        if (phone != null && phone.length() == 11 && password != null && password.length() >= 6
                && code != null && code.length() != 0 && ch_register_.isChecked()) {
            // Example: phone "12345678901" (11 chars), password "abc123" (6), code "1" and the box
            // ticked give blue c_2084cd and a clickable button; a 10-digit phone falls to the grey
            // branch.
            register_btn.setBackgroundColor(mContext.getResources().getColor(R.color.c_2084cd));
            register_btn.setClickable(true);
        } else {
            register_btn.setBackgroundColor(mContext.getResources().getColor(R.color.c_a6a6a6));
            register_btn.setClickable(false);
        }
    }

    /**
     * 注册请求
     */
    public void registerRequest() {
        // httpRequest is not declared in this class, so this replaces the inherited field with a
        // new instance on every attempt.
        httpRequest = new HttpRequestImpl(mContext);
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        String code = edit_code.getText().toString();

        // Uses the same thresholds as isRequestLogin and shows a message only for the first field
        // that fails.
        if (phone == null || phone.length() != 11) {
            showMsg("请输入正确的手机号");
        } else if (password == null || password.length() < 6) {
            showMsg("请输入6-16位密码");
        } else if (code == null || code.length() == 0) {
            showMsg("请输入验证码");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            params.put("auth", code);
            // The password is sent as its MD5 value; the phone and code are sent as typed.
            params.put("passwd", MD5Util.getMD5Values(password));
            // onSuccess casts getObj() to LoginInfoVo, so RegisterParse must leave either a
            // LoginInfoVo or null there.
            httpRequest.doPost(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse requestResponse) {
                    LoginInfoVo loginInfoVo = (LoginInfoVo) requestResponse.getObj();
                    if (loginInfoVo == null) {
                        showMsg("注册失败");
                    } else {
                        // Saved under the key USER_INFO before either navigation branch runs.
                        UtilSharedPreferences.saveToSp(loginInfoVo, "USER_INFO", mContext);
                        if (type == 0) {  //注册成功以登录跳转
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {   //注册成功以返回上一页
                            finish();
                        }
                    }
                }

                @Override
                public void onFailed(String requestMsg) {
                    showMsg(requestMsg);
                }

                @Override
                public boolean isNet(Context context) {
                    // Passes the default network check through showNetTips, whose result is
                    // returned in its place.
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG, "注册请求结束");
                }
            }, false, new RegisterParse());
        }
    }

    /**
     * The ViewBinder attaches debounced listeners for these four ids, and all of them land here.
     */
    @OnClick({R.id.register_title_back, R.id.register_btn, R.id.register_code_btn, R.id.login_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.register_title_back:
                finish();
                break;
            case R.id.register_btn:
                registerRequest();
                break;
            case R.id.register_code_btn:
                getRegistCode();
                break;
            case R.id.login_btn:
                // With type 0 the login screen is opened first; in both cases this screen then
                // closes.
                if(type == 0) {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getRegistCode() {
        Request httpRequest = new HttpRequestImpl(mContext);
        String phone = edit_phone.getText().toString();
        if (phone == null || phone.length() != 11) {
            showMsg("请输入正确的手机号");
        } else {
            // The countdown starts before the request is sent, so the button stays locked even if
            // the request fails.
            time.start();
            Map<String, String> params = new HashMap<>();
            params.put("mobile", phone);
            // The current time in milliseconds plus 1000, as a decimal string; for example a clock
            // reading of 5000 gives "6000".
            String authSecret = String.valueOf((System.currentTimeMillis() + Math.round(1000)));
            params.put("authSecret", authSecret);
            // authKey is the MD5 of authSecret followed by a fixed suffix, and both values travel
            // together in the same request.
            params.put("authKey", MD5Util.getMD5Values(authSecret + "AUTH_KEY_SALT_PLACEHOLDER"));

            httpRequest.doGet(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse requestResponse) {
                    Logger.d(TAG,"获取验证码成功");
                }

                @Override
                public void onFailed(String requestMsg) {
                    showMsg(requestMsg);
                }

                @Override
                public boolean isNet(Context context) {
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG,"获取验证码结束");
                }
            }, false, new Parse() {
                @Override
                public RequestResponse parse(String returnValue) throws Exception {
                    JSONObject jsonObject = new JSONObject(returnValue);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/member/auth";
                }
            });
        }

    }

    /**
     * An inner class, so its callbacks can reach register_code_btn on the owning activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            register_code_btn.setText("获取验证码");
            register_code_btn.setClickable(true);
            register_code_btn.setBackgroundResource(R.drawable.register_code_bg);
            register_code_btn.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            register_code_btn.setClickable(false);
            register_code_btn.setBackgroundResource(R.drawable.register_code_bg_dis);
            register_code_btn.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching the button after the
        // activity is destroyed.
        time.cancel();
    }

    @Override
    public void setTranslucent(Context mContext) {
        if (mContext instanceof Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            SystemBarTintManager tintManager = new SystemBarTintManager((Activity) mContext);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.c_ffffff);//通知栏所需颜色
        }
    }
}
