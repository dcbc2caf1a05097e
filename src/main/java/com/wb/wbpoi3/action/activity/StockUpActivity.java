/*
 * Shows details of one deal for a stock. The code, name and a badge come from intent extras, then
 * three figures and six labelled rows come from the server. onCreate starts two separate requests,
 * one for share data and one for the deal details, and both are keyed by deal_id. The share button
 * works only after the share request has filled shareVo; until then, or after that request fails,
 * it shows a message instead.
 */
package com.wb.wbpoi3.action.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.StockUpAdapter;
import com.wb.wbpoi3.entity.F10NianBao;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.entity.StockUpVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.ShareParse;
import com.wb.wbpoi3.parse.StockUpParse;
import com.wb.wbpoi3.util.ShareUtil;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 增发
 */
public class StockUpActivity extends BaseActivity {
    @Bind(R.id.detail_title_code)
    TextView detail_title_code;
    @Bind(R.id.detail_title_state)
    TextView detail_title_state;
    @Bind(R.id.detail_title_name)
    TextView detail_title_name;
    @Bind(R.id.rzje)
    TextView rzje;
    @Bind(R.id.crgf)
    TextView crfg;
    @Bind(R.id.jg)
    TextView jg;
    @Bind(R.id.list_rzgk)
    MyListView list_rzgk;
    StockUpAdapter stockUpAdapter;
    /**
     * Read from intent extras in onCreate; deal_id keys both requests.
     */
    private String stock_name,
            stock_code,deal_type,deal_id;
    /**
     * Null until requestShareData succeeds; onClickView checks it before sharing.
     */
    ShareVo shareVo=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_up);
        setTranslucent(this);
        ButterKnife.bind(this);
        stock_name=getIntent().getStringExtra("stock_name");
        stock_code=getIntent().getStringExtra("stock_code");
        deal_type=getIntent().getStringExtra("deal_type");
        deal_id=getIntent().getStringExtra("deal_id");

        // initData creates stockUpAdapter before requestData is issued, because requestData's
        // success handler fills that adapter.
        requestShareData();
        initData();
        requestData();
    }

    private void initData() {
        detail_title_code.setText(stock_code);
        detail_title_name.setText(stock_name);
        // Only deal_type "2" gets the red badge; any other value, including a missing extra
        // (null), gets the blue one. Calling equals on the literal avoids a NullPointerException
        // when deal_type is null.
        if ("2".equals(deal_type)) {
            detail_title_state.setText("市");
            detail_title_state.setBackgroundResource(R.drawable.item_hot_bg_red);
        } else {
            detail_title_state.setText("协");
            detail_title_state.setBackgroundResource(R.drawable.item_hot_bg_bule);
        }
        stockUpAdapter=new StockUpAdapter(mContext);
        list_rzgk.setAdapter(stockUpAdapter);
    }
    public void requestData() {
        // Replaces the inherited httpRequest field with a new instance for this call.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<String, String>();
        params.put("dealId", deal_id);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                StockUpVo stockUpVo = (StockUpVo) response.getObj();
                // The three headline figures are shown as the strings the server returns.
                rzje.setText(stockUpVo.getDealMoneyNum());
                crfg.setText(stockUpVo.getDealShareNum());
                jg.setText(stockUpVo.getDealPrice());
                // Six label/value rows in a fixed order, each holding its value only in
                // nb_value_01.
                List<F10NianBao> f10NianBaos = new ArrayList<>();
                F10NianBao f10NianBao = new F10NianBao();
                f10NianBao.setNb_name("审批进度");
                f10NianBao.setNb_value_01(stockUpVo.getDealProcess());
                f10NianBaos.add(f10NianBao);
                F10NianBao f10NianBao1 = new F10NianBao();
                f10NianBao1.setNb_name("最新公告日");
                f10NianBao1.setNb_value_01(stockUpVo.getDealUpdateTime());
                f10NianBaos.add(f10NianBao1);
                F10NianBao f10NianBao2 = new F10NianBao();
                f10NianBao2.setNb_name("预案公告日");
                f10NianBao2.setNb_value_01(stockUpVo.getDealTime());
                f10NianBaos.add(f10NianBao2);
                F10NianBao f10NianBao3 = new F10NianBao();
                f10NianBao3.setNb_name("增发前市盈率");
                f10NianBao3.setNb_value_01(stockUpVo.getDealPE());
                f10NianBaos.add(f10NianBao3);
                F10NianBao f10NianBao4 = new F10NianBao();
                f10NianBao4.setNb_name("溢价率");
                f10NianBao4.setNb_value_01(stockUpVo.getDealOverflowRatio());
                f10NianBaos.add(f10NianBao4);
                F10NianBao f10NianBao5 = new F10NianBao();
                f10NianBao5.setNb_name("发行对象");
                f10NianBao5.setNb_value_01(stockUpVo.getDealTarget());
                f10NianBaos.add(f10NianBao5);
                stockUpAdapter.setF10_01_vos(f10NianBaos);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new StockUpParse());
    }
    @OnClick({R.id.detail_back, R.id.detail_title_share})
    public void onClickView(View view) {
        // Both ids reach this method through the generated binder's click listeners.
        switch (view.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.detail_title_share:
                // Share data may not have arrived yet, or its request failed.
                if(shareVo==null){
                    showMsg("分享失败，请稍候再试");
                }else{
                    ShareUtil.showShareView(this, shareVo,view);
                }
                break;

        }
    }
    private void requestShareData(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String,String> params = new HashMap<String, String>();
        // Asks for share content of type deal identified by deal_id; the parsed ShareVo is kept
        // for the share button.
        params.put("shareType",  "deal");
        params.put("shareValue", deal_id);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // Only a successful reply enables sharing; onFailed shows the message and leaves
                // shareVo null.
                shareVo = (ShareVo)response.getObj();
            }
            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new ShareParse());
    }
}
