/*
 * Adapter that always reports zero rows, so a ListView using it never asks for items or views.
 * getItem returns null, and getView hands back whatever view it receives.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 增发第二页列表；该页不请求数据，列表为空
 */
public class UpFragment2Adapter extends BaseAdapter {

    private Context mContext;

    public UpFragment2Adapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return view;
    }
}
