/*
 * Lets the user view and edit price alerts for one stock, given by the "stockCode" intent extra.
 * On start, requestGetData loads the stock's current quote and saved alert values and fills the
 * screen. The title bar's right button runs reqestPostData, which sends the edited boxes and the
 * switch state back to the alert-set service. Both requests use the stockCode field read in
 * onCreate.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.AlarmVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.StockAlarmParse;
import com.wb.wbpoi3.view.SlideSwitch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 股票提醒
 */
public class StockAlarmActivity extends BaseActivity {

    @Bind(R.id.swit_alram)
    SlideSwitch swit_alram;
    @Bind(R.id.ed_01)
    EditText ed_01;
    @Bind(R.id.ed_02)
    EditText ed_02;
    @Bind(R.id.ed_03)
    EditText ed_03;

    @Bind(R.id.stock_name)
    TextView stock_name;
    @Bind(R.id.stock_code)
    TextView stock_code;
    @Bind(R.id.stock_price)
    TextView stock_price;
    @Bind(R.id.hot_item_title_tag)
    TextView hot_item_title_tag;

    String stockCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_alram);
        setTranslucent(mContext);

        ButterKnife.bind(this);

        // Read before the requests below, since both send this code.
        stockCode = getIntent().getStringExtra("stockCode");
        // A title bar error is only printed inside the method, and the data request still runs.
        this.baseInitTitle(this);
        requestGetData();
    }

    @Override
    protected void baseInitTitle(Activity instance) {
        try {
            super.baseInitTitle(instance);
            titleBarView.setTitleValue(R.mipmap.ic_title_back,
                    "",
                    "股价提醒",
                    0,
                    "保存设置");

            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {//BACK
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //提交设置值
                    reqestPostData();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestGetData() {
        //获取当前的值
        Map<String, String> params = new HashMap<>();
        params.put("stockCode", stockCode);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse entity) {
                // The object built by StockAlarmParse; a null result leaves the screen as it was.
                AlarmVo alarmVo = (AlarmVo) entity.getObj();
                if (alarmVo != null) {
                    StockListVo stockVo = alarmVo.getStockInfo();
                    if (stockVo != null) {
                        stock_name.setText(stockVo.getStockName());
                        stock_code.setText(stockVo.getStockCode());
                        stock_price.setText(stockVo.getZuiXinJia());
                        hot_item_title_tag.setText(stockVo.getZhangFu());
                        // The change text chooses the label color: "-1.20" gives green, "0.00"
                        // gives grey, and "2.35" gives red.
                        if (stockVo.getZhangFu() != null) {
                            if (stockVo.getZhangFu().startsWith("-")) {
                                hot_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_green);
                            } else if (stockVo.getZhangFu().startsWith("0.00")) {
                                hot_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_huise);
                            } else {
                                hot_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_red);
                            }
                        }
                    }
                    // ed_01 holds the rise price, ed_02 the fall price and ed_03 the rate number;
                    // reqestPostData sends them back under the same names.
                    ed_02.setText(alarmVo.getFallPrice());
                    ed_01.setText(alarmVo.getRisePrice());
                    ed_03.setText(alarmVo.getRateNum());
                    // Only "1" turns the switch on; any other value, null included, leaves it off.
                    if ("1".equals(alarmVo.getAlertFlag())) {
                        swit_alram.setSlideable(true);
                    } else {
                        swit_alram.setSlideable(false);
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        }, false, new StockAlarmParse());
    }

    //提交提醒设置
    private void reqestPostData() {
        HttpRequestImpl httpRequestImpl = new HttpRequestImpl(mContext);

        //请求数据
        Map<String, String> params = new HashMap<>();
        params.put("stockCode", stockCode);
        params.put("rateNum", ed_03.getText().toString());
        // The switch is sent as "1" when on and "2" when off, matching the "1" test used when the
        // values are loaded.
        params.put("alertFlag", swit_alram.getSlideable() ? "1" : "2");
        params.put("risePrice", ed_01.getText().toString());
        params.put("fallPrice", ed_02.getText().toString());

        httpRequestImpl.doPost(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse entity) {
                showMsg("设置成功");
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String reslut) throws Exception {
                JSONObject obj = new JSONObject(reslut);
                return requestResponse(obj);
            }

            @Override
            public String getUrl() {
                return "/service/stock/alert_set";
            }
        });
    }
}
