/*
 * Screen where a user writes a reply to a community topic. onCreate reads the topic id, member id
 * and title from the launching intent, binds the views and builds the title bar; its right button
 * posts the text and its back button hides the keyboard and closes the screen. Member and stock
 * pickers append their picks to the text, and a picked member is also reported to the server. The
 * soft keyboard and an emoji grid share the space under the text, and the touch and click handlers
 * switch between them.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 社区话题评论编辑界面
 */
public class BBSEditPLActivity extends BaseActivity {

    public static final String TAG = BBSEditPLActivity.class.getSimpleName();

    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.edit_emoj)
    ImageView edit_emoj;
    @Bind(R.id.emoj_grid)
    GridView emoj_grid;
    //评论话题的ID
    private String fromTopicId = "";
    /**
     * Sent as toMemberId with the reply; onCreate replaces the empty default with the intent
     * extra, which is null when the extra is absent.
     */
    private String toMemberId = "";
    /**
     * Stays true until the first touch that fails to open the keyboard reveals the emoji button;
     * after that the touch handler never shows the button again.
     */
    private boolean isInit = true;
    private InputMethodManager imm = null;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_edit_pl);
        setTranslucent(mContext);
        // Views must be bound before baseInitTitle, which attaches listeners to edit_content. imm
        // is assigned afterwards, which works because those listeners read it only when they fire.
        ButterKnife.bind(this);
        fromTopicId = getIntent().getStringExtra("fromTopicId");
        toMemberId = getIntent().getStringExtra("toMemberId");
        title = getIntent().getStringExtra("title");
        baseInitTitle(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        emoj_grid.setVisibility(View.GONE);
        edit_emoj.setVisibility(View.GONE);
        isInit = true;
    }

    /**
     * 提交话题评论
     */
    private void requestSubmitData() {
        Map<String, String> params = new HashMap<>();
        String content = edit_content.getText().toString();
        // Only completely empty text is rejected with a prompt; text made only of spaces is still
        // posted.
        if ("".equals(content)) {
            showMsg("说点什么吧");
        } else {
            httpRequest = new HttpRequestImpl(mContext);
            params.put("topicId", fromTopicId);
            params.put("content", content);
            params.put("toMemberId", toMemberId);
            httpRequest.doPost(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("评论成功");
                    // The launching screen receives result code 1000 only after a successful
                    // reply; on failure the screen stays open and shows the server message.
                    setResult(1000);
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    Logger.d(TAG, "提交评论内容异常");
                    showMsg(msg);
                }

                @Override
                public boolean isNet(Context context) {
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG, "提交评论内容结束");
                }
            }, false, new Parse() {

                @Override
                public RequestResponse parse(String jsonStr) throws Exception {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/bbs/reply_commit";
                }
            });
        }
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", title, 0, "提交");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0); //隐藏键盘
                    finish();
                }
            });
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestSubmitData();
                }
            });
            edit_content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // showSoftInput reports whether the keyboard request was accepted; when it
                    // was, the emoji grid and button are hidden so they do not compete with the
                    // keyboard for space.
                    boolean isOpen = imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    if (isOpen) {
                        emoj_grid.setVisibility(View.GONE);
                        edit_emoj.setVisibility(View.GONE);
                    } else {
                        // Otherwise the emoji button is shown only on the first such touch while
                        // the grid is hidden: that touch shows the button and clears isInit, and
                        // later touches change nothing.
                        if (emoj_grid.getVisibility() == View.GONE && isInit) {
                            isInit = false;
                            edit_emoj.setVisibility(View.VISIBLE);
                        }

                    }
                    // Returning false lets the EditText still handle the touch itself, placing the
                    // cursor and taking focus.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.edit_at_member, R.id.edit_select_stock, R.id.edit_emoj})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.edit_at_member:
                Intent memberIntent = new Intent(mContext, MemberListActivity.class);
                // Request codes 1010 and 1012 are passed here, but onActivityResult branches on
                // the result code, so the pickers must finish with those same values as their
                // result code.
                startActivityForResult(memberIntent, 1010);
                break;
            case R.id.edit_select_stock:
                Intent stockIntent = new Intent(mContext, StockListActivity.class);
                startActivityForResult(stockIntent, 1012);
                break;
            case R.id.edit_emoj:
                // The emoji button gives way to the grid: the button hides, the keyboard closes
                // and the grid opens.
                edit_emoj.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0); //隐藏键盘
                emoj_grid.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. For example, a member pick returning 1010 with
        // nick_name "abc" appends "  @abc  " and reports abc to the server, while any other code
        // changes nothing.
        if (resultCode == 1010) {
            edit_content.append("  @" + data.getStringExtra("nick_name") + "  ");
            requestAddMmeber(data.getStringExtra("nick_name"));
        } else if (resultCode == 1012) {
            edit_content.append(data.getStringExtra("stock_name"));
        }
    }

    /**
     * 将 @ 的会员昵称提交到服务器
     */
    private void requestAddMmeber(String nickName) {
        // A new local request object is used, so this call leaves alone the httpRequest field that
        // the reply submission sets.
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        // Nothing waits on this request: success is ignored and failure is only logged, so the
        // appended @ text stays in the reply either way.
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/member/at_add";
            }
        });
    }
}
