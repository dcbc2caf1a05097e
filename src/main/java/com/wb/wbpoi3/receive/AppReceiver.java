/*
 * Reacts to one broadcast action by overwriting the stored USER_INFO entry with an empty
 * LoginInfoVo and then opening LoginActivity, so the next screen starts without the saved login
 * info. Any other action is ignored.
 */
package com.wb.wbpoi3.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.util.UtilSharedPreferences;

/**
 * 项目 取消自动登录的 接收器
 *
 */

public class AppReceiver extends BroadcastReceiver {
    private static final String TAG = "AppReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Constant first in equals, so a null action just fails the check.
        if ("com.wb.wbpo3.TO_LOGIN_ACTIVITY".equals(intent.getAction())) {
            // 清除存储的用户信息
            UtilSharedPreferences.saveToSp(new LoginInfoVo(),"USER_INFO" ,context);
            Intent loginIntent = new Intent(context, LoginActivity.class);
            // A receiver context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.putExtra("type", 1);
            context.startActivity(loginIntent);
        }
    }
}
