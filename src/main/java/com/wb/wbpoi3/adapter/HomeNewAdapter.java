/*
 * Lists recent stock deals on the home page from HomeStockDealListVo items. setHomeNewVoList swaps
 * in a caller's list and refreshes. getView inflates or reuses a row, keeps its ViewHold in the
 * tag, and writes the amount, name, bracketed code, time and a trade-type tag for that position.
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
import com.wb.wbpoi3.entity.HomeStockDealListVo;

import java.util.ArrayList;
import java.util.List;

public class HomeNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HomeStockDealListVo> homeNewVoList;

    public HomeNewAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        homeNewVoList = new ArrayList<HomeStockDealListVo>();
    }

    /**
     * Null leaves the current rows and fires no refresh; a non-null list is kept by reference, not
     * copied.
     */
    public void setHomeNewVoList(List<HomeStockDealListVo> homeNewVoList) {
        if (homeNewVoList != null) {
            this.homeNewVoList = homeNewVoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return homeNewVoList.size();
    }

    @Override
    public HomeStockDealListVo getItem(int position) {
        return homeNewVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold = null;
        // Reuses the holder kept in the tag of a recycled row, so the ids are bound only once per
        // inflated row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_new, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        HomeStockDealListVo homeNewVo = getItem(position);
        if (homeNewVo != null) {
            viewHold.new_item_count.setText(homeNewVo.getDealMoneyNum());
            viewHold.new_item_name.setText(homeNewVo.getStockName());
            // Wrapped in brackets, so code 123456 shows as "(123456)"; string concatenation turns
            // a null code into "(null)".
            viewHold.new_item_code.setText("(" + homeNewVo.getStockCode() + ")");
            viewHold.new_item_time.setText(homeNewVo.getDealUpdateTime());
            // Type "2" gets the 做市 label on the red background. Every other value, null included,
            // gets 协议 on the blue one. Text and background are set on each call, so a recycled row
            // keeps neither.
            if ("2".equals(homeNewVo.getStockDealType())) {
                viewHold.new_item_title_tag.setText("做市");
                viewHold.new_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_red);
            } else {
                viewHold.new_item_title_tag.setText("协议");
                viewHold.new_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_bule);
            }

        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHold {
        @Bind(R.id.new_item_title_tag)
        protected TextView new_item_title_tag;      //交易方式（做市/协议）
        @Bind(R.id.new_item_name)
        protected TextView new_item_name;           //名字显示
        @Bind(R.id.new_item_time)
        protected TextView new_item_time;           //时间段
        @Bind(R.id.new_item_count)
        protected TextView new_item_count;          //成交金额
        @Bind(R.id.new_item_count_name)
        protected TextView new_item_count_name;
        @Bind(R.id.new_item_code)
        protected TextView new_item_code;           //代码

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }

    }
}
