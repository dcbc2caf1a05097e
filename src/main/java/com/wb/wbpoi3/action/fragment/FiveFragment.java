/*
 * Shows an account page. When a login token exists it shows a header with avatar, nickname and
 * phone plus a logout row; otherwise it shows login and register entries. initLayout makes that
 * choice and reruns whenever the fragment resumes, is unhidden or is reported visible. The profile
 * is read from shared preferences stored under the token. If that cache is empty,
 * requestGetMemberInfo fetches the profile, saves it under the token and sends a broadcast, and
 * the GetMemberInfo receiver registered in onCreateView then rereads the cache into the header.
 * onClickView routes row taps to other activities.
 */
package com.wb.wbpoi3.action.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseFragment;
import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.LoginActivity;
import com.wb.wbpoi3.action.activity.MBBSActivity;
import com.wb.wbpoi3.action.activity.ModifyInfoActivity;
import com.wb.wbpoi3.action.activity.ModifyPasswordActivity;
import com.wb.wbpoi3.action.activity.NewCollectActivity;
import com.wb.wbpoi3.action.activity.RegisterActivity;
import com.wb.wbpoi3.action.activity.SubmitAdviceActivity;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.entity.LoginInfoVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MemberInfoParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.CircleImageView;

import java.util.HashMap;

public class FiveFragment extends BaseFragment {

    private final String TAG = FiveFragment.class.getSimpleName();

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, and initLayout reads them, so
     * it needs the view bound first.
     */
    @Bind(R.id.person_item_01)
    RelativeLayout person_item_01;//显示头像
    @Bind(R.id.person_item_08)
    RelativeLayout person_item_08;//显示登录注册
    @Bind(R.id.person_act)
    CircleImageView person_act;//头像
    @Bind(R.id.person_name)
    TextView person_name;//姓名
    @Bind(R.id.person_phone)
    TextView person_phone;//手机
    @Bind(R.id.person_item_09)
    RelativeLayout person_item_09;//退出
    @Bind(R.id.text_version)
    TextView text_version;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_five, null);
        // Binding must come before initTitle, because initTitle ends by calling initLayout, which
        // reads the bound views.
        ButterKnife.bind(this, v);

        initTitle(v);

        //接收广播信息
        IntentFilter intentFilter = new IntentFilter();
        // This action string must match the one sent in requestGetMemberInfo's onSuccess and the
        // one checked in onReceive; change all three together.
        intentFilter.addAction("com.wb.wbpo3.GET_LOGIN_INFO");
        // onDestroyView unregisters the receiver and clears the field, so each view registers one.
        if (getMemberInfo == null) {
            getMemberInfo = new GetMemberInfo();
            mContext.registerReceiver(getMemberInfo, intentFilter);
        }

        //显示版本信息
        text_version.setText(Utils.getVersionName(mContext));

        return v;
    }

    //头部
    private void initTitle(View view) {
        try {
            // Any exception from title setup is logged and swallowed, and initLayout still runs
            // because it sits after the catch.
            this.baseInitTitle(this, view);
            titleBarView.setTitleValue(0, null, "我的", 0, null);
            // Both title buttons get listeners with empty bodies, which replace any listener set
            // earlier, so tapping them does nothing.
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        // Because initLayout is called here, the first choice of layout happens during
        // onCreateView.
        initLayout();
    }

    //fragment显示隐藏处理事件2
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true hint triggers a recheck; a false hint changes nothing on screen.
        if (isVisibleToUser)
            initLayout();
    }

    //fragment显示隐藏处理事件
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from another activity, such as login, reruns the check, so the page follows
        // the current token.
        initLayout();
    }

    /**
     * As an inner class it reaches the fragment's views directly; it rereads the profile cached
     * under the current token and fills the header the same way initLayout's cached branch does.
     */
    class GetMemberInfo extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String acting = intent.getAction();
            // Other actions are ignored, so only the fetch broadcast refreshes the header.
            if ("com.wb.wbpo3.GET_LOGIN_INFO".equals(acting)) {
                MemberInfoVo memberInfoVo = (MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, MApplication.getInstance().getToken(), mContext);
                MImageLoader mImageLoader = new MImageLoader();
                // The placeholder is set before loadImage so that an earlier picture is not left
                // showing while the new one loads.
                person_act.setImageResource(R.mipmap.ic_person_default_head);
                mImageLoader.loadImage(memberInfoVo.getFace(), person_act, R.mipmap.ic_person_default_head);
                // A null phone or nickname leaves the previous text in place instead of clearing
                // it.
                if (memberInfoVo.getTel() != null) {
                    person_phone.setText(memberInfoVo.getTel());
                }
                if (memberInfoVo.getNickName() != null) {
                    person_name.setText(memberInfoVo.getNickName());
                }
            }
        }
    }

    /**
     * Chooses between the logged-in and logged-out layouts. When the cache is empty, a fetch starts
     * here, and the broadcast fills the header once it succeeds.
     */
    private void initLayout() {
        // A non-empty token counts as logged in; an empty token such as "" takes the else branch,
        // which hides the header and logout rows and shows the login and register row.
        if (!MApplication.getInstance().getToken().equals("") && MApplication.getInstance().getToken().length() > 0) {
            person_item_01.setVisibility(View.VISIBLE);
            person_item_08.setVisibility(View.GONE);
            person_item_09.setVisibility(View.VISIBLE);
            // The profile cache is keyed by token, so each token has its own preferences file, the
            // same one checked on the next line.
            MemberInfoVo memberInfoVo = (MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, MApplication.getInstance().getToken(), mContext);
            // getObjBySp gives an empty object for a missing entry, so an empty file means nothing cached yet.
            if (memberInfoVo == null || mContext.getSharedPreferences(MApplication.getInstance().getToken(), Context.MODE_PRIVATE).getAll().isEmpty()) {
                // Every call that finds the cache empty shows the message and sends another
                // request, so a resume and a visibility change close together can start two
                // fetches.
                showMsg("正在获取...");
                requestGetMemberInfo();
            } else {
                MImageLoader mImageLoader = new MImageLoader();
                person_act.setImageResource(R.mipmap.ic_person_default_head);
                mImageLoader.loadImage(memberInfoVo.getFace(), person_act, R.mipmap.ic_person_default_head);
                if (memberInfoVo.getTel() != null) {
                    person_phone.setText(memberInfoVo.getTel());
                }
                if (memberInfoVo.getNickName() != null) {
                    person_name.setText(memberInfoVo.getNickName());
                }
            }
        } else {
            person_item_01.setVisibility(View.GONE);
            person_item_09.setVisibility(View.GONE);
            person_item_08.setVisibility(View.VISIBLE);
        }
    }

    //管理点击事件
    @OnClick({R.id.login_btn, R.id.register_btn, R.id.person_item_02, R.id.person_item_03,
            R.id.person_item_04, R.id.person_item_05, R.id.person_item_06,
            R.id.person_item_07, R.id.person_item_09, R.id.person_item_01})
    public void onClickView(View view) {
        // person_item_01 is routed here by the binder but has no case, so tapping the header does
        // nothing.
        switch (view.getId()) {
            case R.id.login_btn://登录
                Intent intentLogin = new Intent(mContext, LoginActivity.class);
                // Login, register and logout all pass the same type extra of 1.
                intentLogin.putExtra("type", 1);
                startActivity(intentLogin);
                break;
            case R.id.register_btn://注册
                Intent intentRegister = new Intent(mContext, RegisterActivity.class);
                intentRegister.putExtra("type", 1);
                startActivity(intentRegister);
                break;

            case R.id.person_item_02://修改资料
                Intent intentModifyInfo = new Intent(mContext, ModifyInfoActivity.class);
                startActivity(intentModifyInfo);
                break;
            case R.id.person_item_03://修改密码
                Intent intentModifyPassword = new Intent(mContext, ModifyPasswordActivity.class);
                startActivity(intentModifyPassword);
                break;
            case R.id.person_item_04://我的帖子
                Intent intentMbbs = new Intent(mContext, MBBSActivity.class);
                startActivity(intentMbbs);
                break;
            case R.id.person_item_05:
                Intent intentNewCollect = new Intent(mContext, NewCollectActivity.class);
                startActivity(intentNewCollect);
                break;
            case R.id.person_item_06://意见反馈
                Intent intentSubmitAdvice = new Intent(mContext, SubmitAdviceActivity.class);
                startActivity(intentSubmitAdvice);
                break;
            case R.id.person_item_07://关于
                Intent intentWebView = new Intent(mContext, WebViewActivity.class);
                intentWebView.putExtra("title", "关于样例");
                intentWebView.putExtra("url", "http://stock.sample.example/mobile/app/about");
                startActivity(intentWebView);
                break;
            case R.id.person_item_09://退出
                // Logout overwrites the USER_INFO entry with an empty LoginInfoVo; the token-keyed
                // profile cache is left as it is.
                UtilSharedPreferences.saveToSp(new LoginInfoVo(), "USER_INFO", mContext);
                Intent intentOut = new Intent(mContext, LoginActivity.class);
                intentOut.putExtra("type", 1);
                startActivity(intentOut);
                break;
        }
    }

    /**
     * Null means no receiver is registered. onCreateView registers one only while this is null,
     * and onDestroyView unregisters it and resets it.
     */
    GetMemberInfo getMemberInfo = null;

    //请求基本数据
    private void requestGetMemberInfo() {
        Request httRequest = new HttpRequestImpl(mContext);
        // A GET with an empty parameter map; MemberInfoParse turns the reply into the MemberInfoVo
        // that onSuccess reads through getObj.
        httRequest.doGet(new HashMap<>(), new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                MemberInfoVo memberInfoVo = (MemberInfoVo) response.getObj();
                // A null result saves nothing and sends no broadcast, so the header stays as it is
                // and the next initLayout fetches again.
                if (memberInfoVo != null) {
                    // The profile is saved before the broadcast is sent because the receiver reads
                    // it back from this cache, not from the response.
                    UtilSharedPreferences.saveToSp(memberInfoVo, MApplication.getInstance().getToken(), mContext);
                    Intent intent = new Intent();
                    intent.setAction("com.wb.wbpo3.GET_LOGIN_INFO");
                    mContext.sendBroadcast(intent);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "获取用户信息失败");
            }

            @Override
            public boolean isNet(Context context) {
                // The base connectivity result is passed through BaseFragment's showNetTips, and
                // whatever that returns becomes the answer.
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取用户信息结束");
            }
        }, false, new MemberInfoParse());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the registration in onCreateView; clearing the field lets the next
        // onCreateView register a fresh receiver.
        mContext.unregisterReceiver(getMemberInfo);
        getMemberInfo = null;
    }
}
