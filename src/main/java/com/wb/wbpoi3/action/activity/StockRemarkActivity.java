/*
 * Lets the user edit the remark of one stock and save it to the server. The stock code and current
 * remark arrive as intent extras. The title bar's right button sends the typed text together with
 * the code. On success the activity returns the text to its caller with result code 1003 and
 * closes. A failure shows the message and keeps the screen open.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class StockRemarkActivity extends BaseActivity {
    @Bind(R.id.edit_remark)
    EditText edit_remark;

    /**
     * onCreate replaces both with the intent extras "remark" and "stockCode"; getStringExtra
     * returns null when an extra is missing.
     */
    private String remark="",stockCode="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_remark);
        setTranslucent(this);
        ButterKnife.bind(this);
        remark=getIntent().getStringExtra("remark");
        stockCode=getIntent().getStringExtra("stockCode");
        // Called after ButterKnife.bind, because the override writes into edit_remark.
        baseInitTitle(this);
    }
    /*
       * @描述 初始化布局
       */
    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "编辑备注", 0, "完成");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The right-hand title button saves, sending the text as it is at click time.
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestRemark(edit_remark.getText().toString());
                }
            });
            edit_remark.setText(remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds its own HttpRequestImpl and a one-off Parse whose path is /service/stock/remark.
     * parse only passes the JSON reply to requestResponse.
     */
    private void requestRemark(String stockRemark){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String,String> params = new HashMap<String, String>();
        params.put("stockCode", stockCode);
        params.put("stockRemark",stockRemark);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("保存成功");
                Intent intent=new Intent();
                // The returned remark is read from the field again when the reply arrives and is
                // put under extra remark.
                intent.putExtra("remark", edit_remark.getText().toString());
                setResult(1003, intent);
                StockRemarkActivity.this.finish();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        },false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/stock/remark";
            }
        });
    }
}
