/*
 * Base for the app's activities. onCreate registers the instance with MApplication and fills
 * mContext, httpRequest and res, which the helpers here and subclasses rely on, so subclasses must
 * call super.onCreate before using them. switchFragment swaps fragments in a container by hiding
 * the current one and then adding or showing the next. The other methods wrap toasts, string
 * lookup, a translucent tinted status bar, the title bar and a no-network tip.
 */
package com.wb.wbpoi3;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.view.SystemBarTintManager;
import com.wb.wbpoi3.view.TitleBarView;

public class BaseActivity extends AppCompatActivity {

    protected Context mContext ;
    private static final String TAG = BaseActivity.class
            .getSimpleName();
    private Fragment mCurFragment;


    /**
     * Activity初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MApplication.getInstance().addActivity(this);
        mContext = this ;
        httpRequest = new HttpRequestImpl(mContext);
        // res is what showMsg(int) reads, so that overload only works after this line has run.
        res = getResources();
    }
    /** 加载圈 */
    public static Dialog loadingDialog;
    /** request请求 */
    protected Request httpRequest;
    protected Resources res; // 资源
    protected final String ERRORREQUEST = "请求超时";
    protected TitleBarView titleBarView;

    /**
     * 切换 Fragment
     *
     * @param from
     * @param to
     * @param rid
     * @param tag
     */
    public void switchFragment(Fragment from, Fragment to, int rid, String tag) {
        // Works when either fragment is given. With from null, the container's content is replaced
        // and the tag is attached, which is the first-show path.
        if (from != null || to != null) {
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();
            if (from == null) {
                // commitAllowingStateLoss lets the switch run even after the state was saved,
                // though the change is then not kept in that saved state.
                ft.replace(rid, to, tag).commitAllowingStateLoss();
            } else {
                // The old fragment is only hidden, not removed, so it keeps its views and state.
                // The new one is added once, without the tag, and later switches just show it
                // again.
                if (!to.isAdded()) {
                    ft.hide(from).add(rid, to).commitAllowingStateLoss();
                } else {
                    ft.hide(from).show(to).commitAllowingStateLoss();
                }
            }
        }
    }

    public void startActivity(Intent intent) {

        // A null intent is dropped here instead of reaching the framework.
        if (intent != null) {
            super.startActivity(intent);
        }
    }

    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    /**
     * Starts an Activity expecting a result.
     *
     * @param intent
     *            new intent to start.
     * @param requestCode
     *            requestCode to appear at {@link Activity#onActivityResult}.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts an Activity from a fragment, expecting a result.
     *
     * @param fragment
     * @param intent
     *            new intent to start.
     * @param requestCode
     *            requestCode to appear at {@link Activity#onActivityResult}.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent,
                                          int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }


    /**
     * 调用系统吐丝方法
     *
     * @param msg
     *            文字
     */
    protected void showMsg(String msg) {
        // Null and empty texts show nothing.
        if (msg != null && (msg.length() != 0)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showMsg(int msgId) {
        // The id is turned into text through res and then goes through the empty check above.
        showMsg(res.getString(msgId));
    }

    /**
     * 设置沉浸式状态栏
     * @param mContext
     */
    protected void setTranslucent(Context mContext) {
        // Only an Activity is handled; any other context leaves the window untouched.
        if (mContext instanceof Activity) {
            // The translucent flag is set only on API 19 and above, while the tint manager below
            // is created on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setTranslucentStatus(true);
            }
            SystemBarTintManager tintManager = new SystemBarTintManager(
                    (Activity) mContext);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.c_status_bar);
        }
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and keeps the other window flags. The
            // change takes effect when the attributes are written back below.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 根据id再个从资源文件取文字
     *
     * @param id
     * @return
     */
    protected String getStr(int id) {
        // Depends on mContext, which is set in onCreate.
        return mContext.getResources().getString(id);
    }


    /**
     *  标题栏初始化(必须调用)
     */
    protected void baseInitTitle(Activity mContext) throws Exception{
        // titleBarView stays null until this runs.
        titleBarView = new TitleBarView(mContext);
    }

    /**
     * 网络不可用时提示
     * @param net 网络是否可用
     * @return 传入的网络状态
     */
    public boolean showNetTips(boolean net) {
        // Returns its input unchanged, so a caller can show the tip and test the network in one
        // expression. For example, if (!showNetTips(false)) shows the tip and lets the caller
        // stop.
        if(!net){
            showMsg(getStr(R.string.app_not_network));
        }
        return net;
    }

}
