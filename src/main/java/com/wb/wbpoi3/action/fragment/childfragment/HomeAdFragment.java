/*
 * Home-screen ad banner that sizes the pager from the screen width and, when asked for ads, passes
 * an empty list to showAd.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wb.wbpoi3.entity.AdInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeAdFragment extends AdPagerFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super so pager_parent and width are already set.
        initValue();
        return v;
    }


    protected void initValue() {
        ViewGroup.LayoutParams lp = pager_parent.getLayoutParams();
        // Pager height is 30% of width. A width of 1080 gives 324.
        lp.height = (int) (width * 0.3);
        pager_parent.setLayoutParams(lp);

        stateView.setBackgroundDrawable(null);
    }

    @Override
    protected void parseData(String jsonStr) {

    }

    @Override
    protected void requestAdInfo() {
        // With an empty list, showAd replaces the placeholder page with no pages and still starts
        // the timer.
        showAd(initData());
    }

    private List<AdInfo> initData() {
        return new ArrayList<>();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
