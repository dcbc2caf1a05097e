/*
 * Lists stocks, one row each, with name, code in parentheses, latest price and change. The row is
 * colored from the change text: a leading minus turns it green, a change starting with "0.00"
 * turns it gray, and anything else turns it red. setMySelfVos swaps the list and refreshes, and
 * getView reuses a holder kept in a recycled view's tag.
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
import com.wb.wbpoi3.entity.StockListVo;

import java.util.ArrayList;
import java.util.List;

public class MySelfAdapter extends BaseAdapter {
    /**
     * Replaced with an empty list in the constructor, so getCount is 0 until data is set.
     */
    private List<StockListVo> mySelfVos = null;
    private Context mContext;
    private LayoutInflater layoutInflater;

    public MySelfAdapter(Context mContext) {
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        mySelfVos = new ArrayList<>();
    }

    /**
     * A null list is ignored and leaves the current list and display as they were.
     */
    public void setMySelfVos(List<StockListVo> mySelfVos) {
        if (mySelfVos != null) {
            this.mySelfVos = mySelfVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mySelfVos.size();
    }

    @Override
    public StockListVo getItem(int i) {
        return mySelfVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow row slots, not stocks.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_mysalfe, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        StockListVo stockListVo = getItem(i);
        // The code is wrapped in parentheses, so "600000" shows as "(600000)".
        viewHold.item_myself_code.setText("(" + stockListVo.getStockCode() + ")");
        viewHold.item_myself_name.setText(stockListVo.getStockName());
        viewHold.item_myself_vag.setText(stockListVo.getZhangFu());
        viewHold.item_myslf_price.setText(stockListVo.getZuiXinJia());
        // Color is chosen by text prefix, in this order. "-1.20%" turns green, and because the
        // minus test runs first, "-0.00%" turns green too. "0.00%" and "0.005" turn gray. "2.35%"
        // turns red.
        if (stockListVo.getZhangFu() != null) {
            if (stockListVo.getZhangFu().startsWith("-")) {
                //绿色
                viewHold.item_myself_vag.setBackgroundResource(R.drawable.item_hot_bg_green);
                viewHold.item_myslf_price.setTextColor(mContext.getResources().getColor(R.color.c_1dc83d));
            } else if (stockListVo.getZhangFu().startsWith("0.00")) {
                //灰色
                viewHold.item_myself_vag.setBackgroundResource(R.drawable.item_hot_bg_huise);
                viewHold.item_myslf_price.setTextColor(mContext.getResources().getColor(R.color.c_838383));
            } else {
                //红色
                viewHold.item_myself_vag.setBackgroundResource(R.drawable.item_stock_up_red_bg);
                viewHold.item_myslf_price.setTextColor(mContext.getResources().getColor(R.color.c_ff3e3e));
            }
        } else {
            // A missing change gets the gray background but the darker 404040 price color, not the
            // gray used for a "0.00" change.
            viewHold.item_myself_vag.setBackgroundResource(R.drawable.item_hot_bg_huise);
            viewHold.item_myslf_price.setTextColor(mContext.getResources().getColor(R.color.c_404040));
        }
        return view;
    }

    /**
     * Holds one row's views. item_myself_bg is bound here too, so the layout must contain it even
     * though getView never touches it.
     */
    class ViewHold {
        @Bind(R.id.item_myself_name)
        TextView item_myself_name;
        @Bind(R.id.item_myself_code)
        TextView item_myself_code;
        @Bind(R.id.item_myslf_price)
        TextView item_myslf_price;
        @Bind(R.id.item_myself_vag)
        TextView item_myself_vag;
        @Bind(R.id.item_myself_bg)
        LinearLayout item_myself_bg;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
