/*
 * Lets the logged-in user change the password. onCreate binds views and shows the stored phone
 * number. The save button reaches onClick, which checks the three inputs before
 * requestModifyPassword posts MD5 hashes of the old and new passwords. On success the locally
 * stored user record under USER_INFO gets the new hash and the screen closes. On failure the
 * server message is shown and the inputs stay.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MD5Util;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseActivity {
    public static final String TAG = ModifyPasswordActivity.class.getSimpleName();
    @Bind(R.id.edit_password)
    EditText edit_password;
    @Bind(R.id.edit_new_password)
    EditText edit_new_password;
    @Bind(R.id.edit_con_password)
    EditText edit_con_password;
    @Bind(R.id.text_phone)
    TextView text_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        setTranslucent(mContext);
        ButterKnife.bind(this);
        baseInitTitle(this);

        // The phone label keeps its layout text when no login info is held.
        if (MApplication.getInstance().getLoginInfo() != null) {
            text_phone.setText(MApplication.getInstance().getLoginInfo().getPhone());
        }
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleBarView.setTitleValue(
                R.mipmap.ic_title_back,
                "",
                "修改密码",
                0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @OnClick(R.id.save_password_info)
    public void onClick() {
        String password = edit_password.getText().toString();
        String new_password = edit_new_password.getText().toString();
        String new_con_password = edit_con_password.getText().toString();
        // Each of the three inputs must have at least 6 characters, so a 5-character old password
        // is rejected before any comparison.
        if (password == null || password.length() < 6 || new_password == null || new_password.length() < 6 ||
                new_con_password == null || new_con_password.length() < 6) {
            showMsg("请输入6-16位密码");
            return;
        }
        // The new and confirmation passwords must match exactly, so "abc123" and "abc124" stop
        // here.
        if (!new_password.equals(new_con_password)) {
            showMsg("新密码不一致");
            return;
        }

        requestModifyPassword();
    }

    public void requestModifyPassword() {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // Reading the confirmation field gives the same value as the new password field because
        // onClick has already required them to be equal. Calling this method directly skips that
        // check.
        String password = edit_con_password.getText().toString();
        password = MD5Util.getMD5Values(password);
        // Final copies let the success callback store the same hash that was sent.
        final String newPasswd = password;
        final String oldPasswd = MD5Util.getMD5Values(edit_password.getText().toString());
        params.put("oldPasswd", oldPasswd);
        params.put("passwd", password);
        httpRequest.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                Logger.d(TAG, "修改密码请求成功");
                showMsg("修改成功");
                // The stored record is read again and rewritten with the new hash, so later reads
                // of USER_INFO see the changed password.
                LoginInfoVo loginInfoVo = (LoginInfoVo) UtilSharedPreferences.
                        getObjBySp(LoginInfoVo.class, "USER_INFO", mContext);
                loginInfoVo.setPassword(newPasswd);
                UtilSharedPreferences.saveToSp(loginInfoVo, "USER_INFO", mContext);
                // Closes only on success; a failure keeps the form open for another try.
                finish();
            }

            @Override
            public void onFailed(String failed) {
                Logger.d(TAG, "修改密码请求异常");
                showMsg(failed);
            }

            @Override
            public boolean isNet(Context context) {
                // The connectivity result from the base check is passed through showNetTips before
                // being returned.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "修改密码请求结束");
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                // Endpoint path for the update; parse wraps the JSON through the shared
                // requestResponse helper.
                return "/service/member/update_passwd";
            }
        });
    }


}
