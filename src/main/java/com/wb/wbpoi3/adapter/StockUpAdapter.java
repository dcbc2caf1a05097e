/*
 * Lists company summary entries as title–value rows. Each F10NianBao item supplies its nb_name as
 * the title and its nb_value_01 as the value. setF10_01_vos replaces the list and refreshes it,
 * ignoring null. getView reuses recycled rows through a holder stored in the view tag and reads
 * the row's item through getItem.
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
import com.wb.wbpoi3.entity.F10NianBao;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业概要
 */
public class StockUpAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<F10NianBao> f10NianBaos=null;

    public StockUpAdapter(Context context) {
        this.context=context;
        layoutInflater=LayoutInflater.from(context);
        f10NianBaos=new ArrayList<F10NianBao>();
    }

    /**
     * A null argument leaves the current entries in place.
     */
    public void setF10_01_vos(List<F10NianBao> f10NianBaos) {
        if(f10NianBaos !=null){
            this.f10NianBaos = f10NianBaos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return f10NianBaos.size();
    }

    @Override
    public F10NianBao getItem(int i) {
        return f10NianBaos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the constant 1 for every position.
        return 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHold viewHold=null;

        // A new row is inflated only when no recycled one is given. Otherwise the holder saved in
        // the tag is used.
        if(view==null){
            view=layoutInflater.inflate(R.layout.item_stock_up,null);
            viewHold =new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold=(ViewHold)view.getTag();
        }
        F10NianBao f10NianBao = getItem(i);

        viewHold.stock_up_title.setText(f10NianBao.getNb_name());
        // Only the first value field of the entry is shown.
        viewHold.stock_up_value.setText(f10NianBao.getNb_value_01());
        return view;
    }


    /**
     * Binds the title and value views once per inflated row.
     */
    class ViewHold{

        @Bind(R.id.stock_up_title)
        TextView stock_up_title;

        @Bind(R.id.stock_up_value)
        TextView stock_up_value;


        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
