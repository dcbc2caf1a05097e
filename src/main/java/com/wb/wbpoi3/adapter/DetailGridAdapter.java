/*
 * Supplies title/value rows for a grid of detail entries. setDetailGridVos stores the
 * DetailBaseInfo list that getCount and getItem read. getView turns one entry into a row, either
 * by inflating item_detail_gride or by reusing a recycled row whose ViewHold sits in its tag.
 * Setting the list does not notify observers, so callers must refresh the view themselves.
 */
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
import com.wb.wbpoi3.parse.DetailBaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情
 */

public class DetailGridAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Begins empty, so the adapter shows no rows until a list is set.
     */
    private List<DetailBaseInfo> detailGridVos = new ArrayList<>();

    public DetailGridAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setDetailGridVos(List<DetailBaseInfo> detailGridVos) {
        // A null list is ignored and the old one kept; otherwise the caller's list object itself
        // is stored.
        if (detailGridVos != null){
        this.detailGridVos = detailGridVos;
        }
    }

    @Override
    public int getCount() {
        return detailGridVos.size();
    }

    @Override
    public DetailBaseInfo getItem(int position) {
        return detailGridVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_detail_gride, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            // A reused row already carries its holder, so no view lookup is repeated.
            viewHold = (ViewHold) convertView.getTag();
        }
        DetailBaseInfo detailGridVo = getItem(position);
        viewHold.item_detail_name.setText(detailGridVo.getTitle());
        viewHold.item_detail_value.setText(detailGridVo.getValue());
        return convertView;
    }


    class ViewHold {

        @Bind(R.id.item_detail_name)
        TextView item_detail_name;
        @Bind(R.id.item_detail_value)
        TextView item_detail_value;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
