package com.wb.wbpoi3;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.view.TitleBarView;

/**
 * Base for the app's fragments. mContext and httpRequest are set in onAttach, so they can be used
 * from onCreate and onCreateView on.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    /** request请求 */
    protected Request httpRequest;
    protected TitleBarView titleBarView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        httpRequest = new HttpRequestImpl(mContext);
    }

    /**
     * 标题栏初始化，view 为包含标题栏的布局
     */
    protected void baseInitTitle(Fragment fragment, View view) throws Exception {
        titleBarView = new TitleBarView(view);
    }

    protected void showMsg(String msg) {
        if (msg != null && msg.length() != 0 && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected String getStr(int id) {
        return mContext.getResources().getString(id);
    }

    /**
     * 网络不可用时提示
     * @param net 网络是否可用
     * @return 传入的网络状态
     */
    public boolean showNetTips(boolean net) {
        if (!net) {
            showMsg(getStr(R.string.app_not_network));
        }
        return net;
    }
}
