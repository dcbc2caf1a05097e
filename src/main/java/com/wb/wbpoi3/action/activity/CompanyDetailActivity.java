/*
 * Shows the listing documents of one company. onCreate reads the company name and id from the
 * intent, sets up the title bar, and then requests the notice list from the server. On success the
 * parsed list is kept in companyNoticeListVos and shown through CompanyDetailAdapter. Tapping a
 * row opens PDFViewerActivity with that notice's URL and title.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.CompanyDetailAdapter;
import com.wb.wbpoi3.entity.CompanyNoticeListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.CompanyDetailParse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情--公司详情
 */
public class CompanyDetailActivity extends BaseActivity {
    @Bind(R.id.company_info_list)
    ListView company_info_list;
    @Bind(R.id.title)
    TextView title;

    String titleName = "";
    String companyId = "";

    /**
     * Null until the request succeeds; the item click listener indexes it by row position, so it
     * has to be the same list the adapter shows.
     */
    List<CompanyNoticeListVo> companyNoticeListVos;
    CompanyDetailAdapter companyDetailAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail);
        setTranslucent(this);
        ButterKnife.bind(this);

        titleName = getIntent().getStringExtra("title");
        companyId = getIntent().getStringExtra("companyId");

        baseInitTitle(this);
        // false is passed as isReadCache, so this first load does not use a cached response.
        requestData(false);
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            super.baseInitTitle(activity);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "挂牌资料", 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The empty-string concatenation turns a missing title extra into the text null
            // instead of passing null to setText.
            title.setText("" + titleName);

            company_info_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Intent intent = new Intent(mContext, PDFViewerActivity.class);
                    // The position indexes companyNoticeListVos directly, which lines up because
                    // the same list was handed to the adapter in onSuccess.
                    intent.putExtra("pdfUrl", companyNoticeListVos.get(position).getNoticeUrl());
                    intent.putExtra("title", companyNoticeListVos.get(position).getNoticeTitle());
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestData(boolean isReadCache) {
        httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // The cast relies on CompanyDetailParse producing a List of CompanyNoticeListVo; a
                // new adapter replaces any earlier one on every success.
                companyNoticeListVos = (List<CompanyNoticeListVo>) response.getObj();
                companyDetailAdapter = new CompanyDetailAdapter(mContext);
                companyDetailAdapter.setNewItemVoList(companyNoticeListVos);
                company_info_list.setAdapter(companyDetailAdapter);
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {

            }
        }, isReadCache, new CompanyDetailParse());
    }
}
