package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.CompanyNoticeListVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailAdapter extends BaseAdapter {

    Context mContext;
    List<CompanyNoticeListVo> newItemVoList;
    LayoutInflater layoutInflater;
    private MImageLoader mImageLoader = null;

    public CompanyDetailAdapter(Context context) {
        this.mContext = context;
        // Starts empty so getCount returns 0 until a list has been set.
        this.newItemVoList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
        mImageLoader = new MImageLoader();
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list is kept by reference, not
     * copied.
     */
    public void setNewItemVoList(List<CompanyNoticeListVo> newItemVoList) {
        if (newItemVoList != null) {
            this.newItemVoList = newItemVoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return newItemVoList.size();
    }

    @Override
    public CompanyNoticeListVo getItem(int position) {
        return newItemVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot rather than the notice.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A recycled row already carries its holder as its tag, so each inflated row looks up its
        // views only once.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_company_detail, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        CompanyNoticeListVo companyNoticeListVo = getItem(position);
        // new_from receives the notice date and new_title the title; no click handling is attached
        // to these rows.
        viewHold.new_from.setText(companyNoticeListVo.getNoticeDate());
        viewHold.new_title.setText(companyNoticeListVo.getNoticeTitle());
        return convertView;
    }

    class ViewHold {
        @Bind(R.id.new_title)
        TextView new_title;
        @Bind(R.id.new_from)
        TextView new_from;
        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
