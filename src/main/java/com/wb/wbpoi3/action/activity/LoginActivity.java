/*
 * Logs a user in with an 11-character phone number and a password of at least 6 characters. Text
 * watchers on both fields call isRequestLogin to grey out or enable the login button. Tapping the
 * button runs loginRequest, which checks the input again and posts the phone and the MD5 of the
 * password. It stores the returned LoginInfoVo under USER_INFO and then calls
 * requestGetMemberInfo. That second request stores the member info, sends two broadcasts and
 * closes the screen, opening MainActivity only when the launching intent's type is 0.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.LoginParse;
import com.wb.wbpoi3.parse.MemberInfoParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.view.SystemBarTintManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：登录页面
 */
public class LoginActivity extends BaseActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.edit_password)
    EditText edit_password;

    @Bind(R.id.login_btn)
    TextView login_btn;

    /**
     * Set from the launching intent in onResume and 0 when the extra is missing. With 0, login
     * continues to MainActivity; any other value only closes this screen.
     */
    private int type = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTranslucent(mContext);
        ButterKnife.bind(this);

        // All three callbacks check the fields again. Only onTextChanged and afterTextChanged see
        // the new text, so the last call leaves the button matching it.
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
            public void afterTextChanged(Editable s) {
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
            public void afterTextChanged(Editable s) {
                isRequestLogin();
            }
        });
    }

    private void isRequestLogin(){
        String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        // For example, a 10-digit phone or a 5-character password greys the button and makes it
        // unclickable. Eleven characters plus a password of 6 or more turns it blue and clickable.
        // The check counts characters, not digits.
        if (phone == null || phone.length() != 11 || password == null || password.length() < 6 ){
            login_btn.setBackgroundColor(mContext.getResources().getColor(R.color.c_a6a6a6));
            login_btn.setClickable(false);
        }else{
            login_btn.setBackgroundColor(mContext.getResources().getColor(R.color.c_2084cd));
            login_btn.setClickable(true);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume; a missing extra gives 0.
        type = getIntent().getIntExtra("type" ,0);
    }

    /**
     * 登陆请求
     */
    public void loginRequest(){
        httpRequest = new HttpRequestImpl(mContext);
        final String phone = edit_phone.getText().toString();
        String password = edit_password.getText().toString();
        // Repeats the isRequestLogin rules, so no request is sent with input that fails them,
        // whatever the button state.
        if (phone == null || phone.length() != 11 ){
            showMsg("请输入正确的手机号");
            return;
        }
        if (password == null || password.length() < 6 ){
            showMsg("请输入6-16位密码");
            return;
        }

        /*params 配置*/
        Map<String ,String> params = new HashMap<>();
        params.put("mobile" ,phone);
        // Only the MD5 of the password, computed by MD5Util, is put in the parameters.
        params.put("passwd", MD5Util.getMD5Values(password));
        // false is passed in the position that LauncherActivity names isReadCache, and LoginParse
        // produces the LoginInfoVo.
        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                LoginInfoVo loginInfoVo = (LoginInfoVo)requestResponse.getObj();
                if(loginInfoVo == null){
                    showMsg("登录失败");
                }else{
                    // Adds the entered phone, captured as a final local, to the object before it
                    // is saved under the USER_INFO key.
                    loginInfoVo.setPhone(phone);
                    UtilSharedPreferences.saveToSp(loginInfoVo ,"USER_INFO" ,mContext);
                    // Runs only after the login object is saved, so the second request is chained
                    // onto a successful first one.
                    requestGetMemberInfo();
                }
            }

            @Override
            public void onFailed(String error) {
                showMsg(error);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG ,"登录请求结束");
            }
        } ,false ,new LoginParse());
    }

    /** 以下为按钮点击事件 **/
    @OnClick({R.id.login_title_back ,R.id.login_btn ,R.id.register_btn ,R.id.account_no_pass_btn})
    public void onClick(View v){
        // Receives clicks from all four views through the binder; each case matches one id.
        switch (v.getId()){
            case R.id.login_title_back:
                finish();
                break;
            case R.id.login_btn:
                loginRequest();
                break;
            case R.id.register_btn:
                Intent intent = new Intent(mContext ,RegisterActivity.class);
                intent.putExtra("type" ,1);
                startActivity(intent);
                break;
            case R.id.account_no_pass_btn:
                Intent intent1 = new Intent(mContext, FindPasswordActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 获取登录用户信息
     */
    private void requestGetMemberInfo(){
        // A separate local request object, so the inherited httpRequest field set by loginRequest
        // is left alone.
        Request httRequest = new HttpRequestImpl(mContext);
        Map<String ,String> params = new HashMap<>();
        httRequest.doGet(params ,new HttpRequestResponse(){
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                MemberInfoVo memberInfoVo = (MemberInfoVo)requestResponse.getObj();
                if (memberInfoVo != null){
                    // Stored under the key returned by MApplication's getToken rather than under a
                    // fixed name.
                    UtilSharedPreferences.saveToSp(memberInfoVo, MApplication.getInstance().getToken(), mContext);

                    Intent intent = new Intent();
                    // Two broadcasts, one for login info and one for the user's own data, go out
                    // before this screen closes.
                    intent.setAction("com.wb.wbpo3.GET_LOGIN_INFO");
                    mContext.sendBroadcast(intent);
                    mContext.sendBroadcast(new Intent("com.wb.wbpo3.ASYNC_MYSELF"));

                    // Type 0 opens MainActivity and then finishes; other values just finish. If
                    // memberInfoVo is null, none of this runs and the user stays on this screen.
                    if (type == 0) {
                        Intent loginIntent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(loginIntent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                // A failure here is only logged; the login info is already saved but the screen
                // stays open.
                Logger.d(TAG ,"获取用户信息失败");
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取用户信息结束");
            }
        } ,false ,new MemberInfoParse());
    }

    @Override
    public void setTranslucent(Context mContext) {
        // Contexts that are not activities are ignored. On KitKat and later the status bar is made
        // translucent, then SystemBarTintManager paints it with c_ffffff in place of the inherited
        // styling.
        if (mContext instanceof Activity){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            SystemBarTintManager tintManager = new SystemBarTintManager((Activity)mContext);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.c_ffffff);//通知栏所需颜色
        }
    }
}
