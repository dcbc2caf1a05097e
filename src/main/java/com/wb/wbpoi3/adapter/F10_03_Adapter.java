/*
 * Lists stock events like the company-event list, but adds each event's time in a date view.
 * setF10_01_vos replaces the list and notifies the view. getView reuses the item_f10_01 row
 * layout, caches the ViewHold in each row's tag, and fills title, content and date from the item
 * at that position.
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

public class F10_03_Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<F10StockEventListVo> f10StockEventListVos = null;

    public F10_03_Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        f10StockEventListVos = new ArrayList<>();
    }

    public void setF10_01_vos(List<F10StockEventListVo> f10StockEventListVos) {
        // Null input is dropped silently and the current rows stay.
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
        // The id is 1 for every position.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;

        if (convertView == null) {
            // Inflated without a parent, so the parent's layout params are not applied at this
            // point.
            convertView = layoutInflater.inflate(R.layout.item_f10_01, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        F10StockEventListVo f10_01_vo = getItem(position);
        viewHold.content.setText(f10_01_vo.getEventContent());
        viewHold.title.setText(f10_01_vo.getEventName());

        // Made visible on every bind, so the date shows regardless of how the shared layout
        // declares that view's visibility.
        viewHold.date.setVisibility(View.VISIBLE);
        viewHold.date.setText(f10_01_vo.getEventTime());

        return convertView;
    }

    class ViewHold {
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.content)
        TextView content;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
