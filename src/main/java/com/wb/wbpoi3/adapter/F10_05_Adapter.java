/*
 * Shows annual report figures as a table, each row a name with two values. setF10_01_vos replaces
 * the F10NianBao list and notifies the view. getView inflates item_f10_bb for new rows, reuses
 * recycled ones through the ViewHold in their tag, writes the three texts and then sets the row
 * background from its position.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.F10NianBao;

import java.util.ArrayList;
import java.util.List;

/**
 * 年报
 */

public class F10_05_Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<F10NianBao> f10NianBaos = null;

    public F10_05_Adapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        f10NianBaos = new ArrayList<>();
    }

    public void setF10_01_vos(List<F10NianBao> f10NianBaos) {
        // A null list is skipped, leaving the current rows and skipping the refresh.
        if (f10NianBaos != null) {
            this.f10NianBaos = f10NianBaos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return f10NianBaos.size();
    }

    @Override
    public F10NianBao getItem(int position) {
        return f10NianBaos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 1.
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_f10_bb, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        F10NianBao f10NianBao = getItem(position);
        viewHold.nb_name.setText(f10NianBao.getNb_name());
        viewHold.nb_value_02.setText(f10NianBao.getNb_value_02());
        viewHold.nb_value_01.setText(f10NianBao.getNb_value_01());

        // Row 0 gets c_f3f3f3 and every other row c_ffffff. The else branch matters because rows
        // are recycled: a view first used at position 0 and later reused at position 3 would
        // otherwise keep the c_f3f3f3 background.
        if (position == 0) {
            viewHold.item_bg.setBackgroundColor(context.getResources().getColor(R.color.c_f3f3f3));
        } else {
            viewHold.item_bg.setBackgroundColor(context.getResources().getColor(R.color.c_ffffff));
        }


        return convertView;
    }

    class ViewHold {
        @Bind(R.id.nb_name)
        TextView nb_name;
        @Bind(R.id.nb_value_02)
        TextView nb_value_02;
        @Bind(R.id.nb_value_01)
        TextView nb_value_01;
        @Bind(R.id.item_bg)
        LinearLayout item_bg;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
