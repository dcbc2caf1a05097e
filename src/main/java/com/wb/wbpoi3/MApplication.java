/*
 * Application subclass whose onCreate stores itself as the static instance, then starts xUtils,
 * Universal Image Loader with its default configuration, and JPush. Login details are read again
 * from shared preferences each time they are asked for.
 */
package com.wb.wbpoi3;

import android.app.Activity;
import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wb.wbpoi3.config.SysConstance;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/*
 * 应用入口：初始化各个库，保存打开的 Activity，读取登录信息
 * */
public class MApplication extends Application {

    /**
     * Set only in onCreate, so getInstance returns null until the application has been created.
     */
    private static MApplication instance;
    private List<Activity> activities = new ArrayList<>();

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        JPushInterface.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 每次从 USER_INFO 重新读取，未登录时各字段为 ""
     */
    public LoginInfoVo getLoginInfo() {
        // Goes through UtilSharedPreferences with the LoginInfoVo class, the USER_INFO key and
        // this context, then casts the result.
        return (LoginInfoVo) UtilSharedPreferences.getObjBySp(LoginInfoVo.class, SysConstance.USER_INFO, this);
    }

    /**
     * 未登录时为 ""
     */
    public String getToken() {
        String token = getLoginInfo().getToken();
        return token == null ? "" : token;
    }
}
