/*
 * Lets the user pick a member by nickname and returns the choice to the calling screen. Start-up
 * loads a history list through requestHisAtData. Each edit of the search box stores the text in
 * keywords, resets pageNo and calls requestData. Both requests write memberListVos and hand it to
 * the adapter, and keywords decides which answer is kept: the history answer is dropped once
 * keywords is non-empty, and a search answer is dropped if the text changed after it was sent.
 * Tapping a row returns its nickname and closes the screen.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.MemberListAdapter;
import com.wb.wbpoi3.entity.MemberListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.MemeberListHisParse;
import com.wb.wbpoi3.parse.MemeberListParse;
import com.wb.wbpoi3.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户列表
 */
public class MemberListActivity extends BaseActivity {
    public static final String TAG = MemberListActivity.class.getSimpleName();

    /**
     * Null until the first accepted answer. Row clicks index it by position.
     */
    List<MemberListVo> memberListVos;
    @Bind(R.id.member_search) EditText member_search;
    @Bind(R.id.member_search_img) ImageView member_search_img;
    @Bind(R.id.member_plist) ListView member_plist;
    MemberListAdapter memberListAdapter = null;

    /**
     * Current search text. It stays empty until the user types, and the history answer is shown
     * only while it is empty.
     */
    private String keywords = "";
    /**
     * Private and only ever set to 1 here, so every accepted answer replaces the list.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        setTranslucent(mContext);
        ButterKnife.bind(this);
        // initTitle also runs initViewLayout, so the adapter and listeners exist before the
        // history request starts.
        initTitle();
        requestHisAtData();
    }

    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "用户列表", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        } catch (Exception e) {
            // The failure is logged and swallowed; initViewLayout below still runs.
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
        initViewLayout();
    }

    private void initViewLayout() {
        member_search_img.setImageResource(R.mipmap.ic_intend_search);
        memberListAdapter = new MemberListAdapter(mContext);
        member_plist.setAdapter(memberListAdapter);

        // 点击
        member_plist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes memberListVos, the list last given to the adapter.
                String nick_name = memberListVos.get(position).getNickName();
                Intent intent = new Intent();
                intent.putExtra("nick_name", nick_name);
                // The caller receives result code 1010 (100 * 10 + 10) with the nick_name extra.
                setResult(100 * 10 + 10, intent);
                finish();
            }
        });

        member_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires on every change, including deletions, so clearing the box sends an
                // empty nickName search. Typing "ab" sends two requests, "a" and then "ab".
                keywords = s.toString();
                pageNo = 1;
                requestData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sends keywords as nickName. Uses the inherited httpRequest field rather than creating an
     * instance. An answer for text that has changed since is dropped.
     */
    public void requestData() {
        Map<String, String> params = new HashMap<String, String>();
        // The text as it was at send time, compared with keywords when the answer arrives.
        final String sent = keywords;
        params.put("nickName", keywords);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(RequestResponse response) {
                // The check compares string values, so if the box is edited from "a" to "ab" and
                // back to "a", an answer still pending for the first "a" is accepted.
                if (!sent.equals(keywords)) return;
                List<MemberListVo> memberListVosTmp = null;
                memberListVosTmp = (List<MemberListVo>) response.getObj();
                Logger.d(TAG, "获取成功");

                if (pageNo == 1) {
                    memberListVos = memberListVosTmp;
                } else {
                    if (memberListVos == null) {
                        memberListVos = new ArrayList<MemberListVo>();
                    }
                    memberListVos.addAll(memberListVosTmp);
                }
                memberListAdapter.setMemberListVos(memberListVos);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取结束");
            }
        }, false, new MemeberListParse());
    }

    /**
     * Loads the history list with no parameters, through its own local HttpRequestImpl rather than
     * the inherited field. onCreate is its only caller here.
     */
    public void requestHisAtData() {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();

        httpRequest.doGet(params, new HttpRequestResponse() {
            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(RequestResponse response) {
                // Once the user has typed, the search's answer is the one shown.
                if (keywords.length() > 0) return;
                List<MemberListVo> memberListVosTmp = null;
                memberListVosTmp = (List<MemberListVo>) response.getObj();
                Logger.d(TAG, "获取成功");

                // Same merge as requestData; with pageNo at 1 the answer replaces the list.
                if (pageNo == 1) {
                    memberListVos = memberListVosTmp;
                } else {
                    if (memberListVos == null) {
                        memberListVos = new ArrayList<MemberListVo>();
                    }
                    memberListVos.addAll(memberListVosTmp);
                }
                memberListAdapter.setMemberListVos(memberListVos);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "历史记录获取结束");
            }
        }, false, new MemeberListHisParse());
    }
}
