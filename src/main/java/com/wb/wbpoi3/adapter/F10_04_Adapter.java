/*
 * Lists shareholders, each row titled with the holder's name and a content line holding the share
 * count, rate and change info. setF10_01_vos replaces the list and notifies the view. getView
 * builds rows from item_f10_04 and reuses recycled rows through the ViewHold kept in their tag.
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
import com.wb.wbpoi3.entity.F10StockShareListVo;

import java.util.ArrayList;
import java.util.List;

public class F10_04_Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<F10StockShareListVo> f10StockShareListVos = null;

    public F10_04_Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        f10StockShareListVos = new ArrayList<>();
    }

    public void setF10_01_vos(List<F10StockShareListVo> f10StockShareListVos) {
        // Null is ignored, so no refresh happens and the old rows remain.
        if (f10StockShareListVos != null) {
            this.f10StockShareListVos = f10StockShareListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return f10StockShareListVos.size();
    }

    @Override
    public F10StockShareListVo getItem(int position) {
        return f10StockShareListVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 1.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_f10_04, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        F10StockShareListVo f10StockShareListVo = getItem(position);
        // The three values are joined with four spaces between each. For a count 1000, rate 5% and
        // change info unchanged, the line reads "1000    5%    unchanged"; a null value appears as
        // the text null.
        viewHold.content.setText(f10StockShareListVo.getShareHolderNum()+"    "+f10StockShareListVo.getShareHolderRate()+"    "+f10StockShareListVo.getShareHolderChangeInfo());
        viewHold.title.setText(f10StockShareListVo.getShareHolderName());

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
