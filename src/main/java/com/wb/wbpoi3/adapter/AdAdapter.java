package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.wb.wbpoi3.entity.AdInfo;

import java.util.List;

/**
 * 广告轮播适配器，页面为传入的 View（页数按 View 数，广告列表可以更短）
 */
public class AdAdapter extends PagerAdapter {

    private Context mContext;
    private List<View> views;
    private List<AdInfo> adInfos;

    public AdAdapter(Context mContext, List<View> views, List<AdInfo> adInfos) {
        this.mContext = mContext;
        this.views = views;
        this.adInfos = adInfos;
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
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
