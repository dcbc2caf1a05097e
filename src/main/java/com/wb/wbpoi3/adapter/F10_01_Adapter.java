/*
 * Lists company events, each row showing an event name as its title with the event content
 * beneath. setF10_01_vos swaps in a new list and notifies the attached view, after which getCount,
 * getItem and getView read that list. getView inflates item_f10_01 only for new rows and keeps
 * each row's ViewHold in its tag.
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
import com.wb.wbpoi3.entity.F10StockEventListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司大事
 */

public class F10_01_Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<F10StockEventListVo> f10StockEventListVos = null;

    public F10_01_Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        f10StockEventListVos = new ArrayList<>();
    }

    public void setF10_01_vos(List<F10StockEventListVo> f10StockEventListVos) {
        // A null list is ignored without a refresh, keeping the previous rows.
        if (f10StockEventListVos != null) {
            this.f10StockEventListVos = f10StockEventListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return f10StockEventListVos.size();
    }

    @Override
    public F10StockEventListVo getItem(int position) {
        return f10StockEventListVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each position reports the same id, 1.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_f10_01, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Both texts are rewritten on every call, so a recycled row never keeps the previous
        // item's text. A position beyond the list size makes get throw IndexOutOfBoundsException.
        F10StockEventListVo f10_01_vo = getItem(position);
        viewHold.content.setText(f10_01_vo.getEventContent());
        viewHold.title.setText(f10_01_vo.getEventName());

        return convertView;
    }

    class ViewHold {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
