/*
 * Shows a swipeable intro of five inflated pages in a ViewPager and moves on to MainActivity when
 * the button on the last page is pressed. initGuide runs once from onCreate after binding. It
 * builds the page list, hands it to GuideAdapter, and wires the buttons found inside the first and
 * last pages.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.GuideAdapter;
import com.wb.wbpoi3.util.UtilSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.guide_page)
    ViewPager guide_page;

    List<View> mViews = new ArrayList<View>();
    View mView1, mView2, mView3, mView4, mView5;
    View mReturn, mOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        super.setTranslucent(this);
        ButterKnife.bind(this);
        initGuide();
    }

    /**
     * [指南页]<br/>
     */
    public void initGuide(){

        guide_page.setVisibility(View.VISIBLE);
        mView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_page_1, null);
        mView2 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_page_2, null);
        mView3 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_page_3, null);
        mView4 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_page_4, null);
        mView5 = LayoutInflater.from(mContext).inflate(R.layout.layout_guide_page_5, null);

        // The buttons are looked up inside their own page views, because those pages are not part
        // of the activity's content layout.
        mOk = mView5.findViewById(R.id.mOk);
        mReturn = mView1.findViewById(R.id.m_return);

        mViews.add(mView1);
        mViews.add(mView2);
        mViews.add(mView3);
        mViews.add(mView4);
        mViews.add(mView5);
        // Once added, the pages are held by mViews and the adapter, so these fields are cleared.
        mView1 = null;
        mView2 = null;
        mView3 = null;
        mView4 = null;
        mView5 = null;
        guide_page.setAdapter(new GuideAdapter(mContext, mViews));

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves a preference entry from "1" and "GUIDE" and opens MainActivity; finish
                // removes the guide so Back does not return to it.
                UtilSharedPreferences.saveToSpNormal("1", "GUIDE", mContext);

                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        });

        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }
}
