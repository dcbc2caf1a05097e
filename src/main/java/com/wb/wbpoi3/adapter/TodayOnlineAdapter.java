/*
 * Lists StockTodayListVo entries, one row each showing stock name, code, broker and industry as
 * plain text. The adapter owns an empty list from construction. setTodayOnlineVoList swaps in a
 * new list and triggers a redraw, and getCount, getItem and getView all read the current list.
 * Rows are recycled: getView stores a ViewHold in a row's tag the first time it inflates it and
 * reads that holder back afterwards.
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
import com.wb.wbpoi3.entity.StockTodayListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日上线股票Adapter
 */
public class TodayOnlineAdapter extends BaseAdapter {
    LayoutInflater inflater;

    List<StockTodayListVo> todayOnlineVoList = null;

    public TodayOnlineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        todayOnlineVoList = new ArrayList<StockTodayListVo>();
    }

    /**
     * 填充数据
     *
     * @param todayOnlineVoList
     */
    public void setTodayOnlineVoList(List<StockTodayListVo> todayOnlineVoList) {
        // Null input leaves the list and the display unchanged. Otherwise the caller's list is
        // held directly, so later changes to it show after the next notify.
        if (todayOnlineVoList != null) {
            this.todayOnlineVoList = todayOnlineVoList;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return this.todayOnlineVoList.size();
    }

    @Override
    public StockTodayListVo getItem(int position) {
        return this.todayOnlineVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold = null;
        // A fresh row looks up its four views once. A recycled row reuses the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_today_online, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }

        // Every call sets all four texts, so a recycled row never keeps text from an earlier
        // stock.
        StockTodayListVo stockTodayListVo = this.getItem(position);
        //股票代码
        viewHold.item_today_online_code.setText(stockTodayListVo.getStockCode());
        // 所属行业
        viewHold.item_today_online_desc.setText(stockTodayListVo.getIndustryName());
        //股票名称
        viewHold.item_today_online_name.setText(stockTodayListVo.getStockName());
        //所属券商
        viewHold.item_today_online_zq.setText(stockTodayListVo.getBrokerName());

        return convertView;
    }


    class ViewHold {

        @Bind(R.id.item_today_online_name)
        TextView item_today_online_name;
        @Bind(R.id.item_today_online_code)
        TextView item_today_online_code;
        @Bind(R.id.item_today_online_zq)
        TextView item_today_online_zq;
        @Bind(R.id.item_today_online_desc)
        TextView item_today_online_desc;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
