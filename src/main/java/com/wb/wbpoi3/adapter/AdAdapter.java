/*
 * Ad carousel adapter whose pages, page count and add and remove handling all come from
 * GuideAdapter with the given views.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.View;

import com.wb.wbpoi3.entity.AdInfo;

import java.util.List;

/**
 * 广告轮播适配器，页面为传入的 View（页数按 View 数，广告列表可以更短）
 */
public class AdAdapter extends GuideAdapter {

    public AdAdapter(Context mContext, List<View> views, List<AdInfo> adInfos) {
        super(mContext, views);
    }
}
