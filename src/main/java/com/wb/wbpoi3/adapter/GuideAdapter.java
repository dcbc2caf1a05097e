/*
 * Pager adapter over a fixed list of ready-made Views: the page count is the list size, and each
 * page is the list's own View, added to and removed from the container.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器，页面为传入的 View
 */
public class GuideAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> views;

    public GuideAdapter(Context mContext, List<View> views) {
        this.mContext = mContext;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View object comes back each time its page does, so destroyItem must have
        // removed it before it is added again.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
