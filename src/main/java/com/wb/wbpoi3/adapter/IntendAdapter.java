/*
 * Shows a list of companies, each row giving a name and a date from a CompanyAllListVo.
 * setIntendVos supplies the data and always refreshes. getView inflates or reuses a row through
 * the ViewHold kept in its tag and writes the two texts for the item at that position.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.CompanyAllListVo;

import java.util.ArrayList;
import java.util.List;

public class IntendAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<CompanyAllListVo> intendVos;
    private Context mContext;

    public IntendAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.intendVos = new ArrayList<CompanyAllListVo>();
        this.mContext = mContext;
    }

    /**
     * Null is not ignored here: the held list is cleared in place and the view refreshes to empty.
     * Because a non-null list is kept by reference, the list cleared may be one a caller passed in
     * earlier.
     */
    public void setIntendVos(List<CompanyAllListVo> intendVos) {
        if (intendVos == null) {
            this.intendVos.clear();
        } else {
            this.intendVos = intendVos;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return intendVos.size();
    }

    @Override
    public CompanyAllListVo getItem(int position) {
        return intendVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holdView = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_intend, null);
            holdView = new ViewHold(convertView);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHold) convertView.getTag();
        }
        CompanyAllListVo intendVo = getItem(position);
        // Both texts are overwritten for each non-null item, so a recycled row keeps no old text.
        if (intendVo != null) {
            holdView.item_intend_title.setText(intendVo.getCompanyName());
            holdView.item_intend_time.setText(intendVo.getCompanyDate());
        }
        return convertView;
    }

    class ViewHold {
        @Bind(R.id.item_intend_title)
        TextView item_intend_title;
        @Bind(R.id.item_intend_time)
        TextView item_intend_time;
        @Bind(R.id.item_intend_bg)
        RelativeLayout item_intend_bg;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
