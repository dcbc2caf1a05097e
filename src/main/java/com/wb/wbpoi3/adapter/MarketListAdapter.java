/*
 * Shows a quote list of stocks from StockListVo items, each row giving a name, a bracketed code,
 * the latest price and a right-hand figure. The isCjb flag, fixed at construction, picks whether
 * that figure is the turnover or the change. setMarketListVos swaps in data and refreshes. getView
 * reuses rows through the ViewHold in their tag and colors the price and the figure by the sign of
 * the change string.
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
import com.wb.wbpoi3.entity.StockListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情的显示
 */
public class MarketListAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private List<StockListVo> marketListVos = null;
    private boolean isCjb = false;//是否成交板
    private Context mContext;

    public MarketListAdapter(Context context, boolean isCjb) {
        this.mContext = context;
        this.marketListVos = new ArrayList<StockListVo>();
        inflater = LayoutInflater.from(context);
        this.isCjb = isCjb;
    }

    /**
     * Null is ignored with no refresh; a non-null list is kept by reference.
     */
    public void setMarketListVos(List<StockListVo> marketListVos) {
        if (marketListVos != null) {
            this.marketListVos = marketListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return marketListVos.size();
    }

    @Override
    public StockListVo getItem(int position) {
        return marketListVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holdView = null;
        // Inflates and binds a new row only when there is nothing to recycle; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_market_list, null);
            holdView = new ViewHold(convertView);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHold) convertView.getTag();
        }


        StockListVo stockListVo = getItem(position);
        if (stockListVo != null) {

            holdView.market_list_name.setText(stockListVo.getStockName());
            // Wrapped in brackets, so code 123456 shows as "(123456)".
            holdView.market_list_code.setText("(" + stockListVo.getStockCode() + ")");
            holdView.market_list_count.setText(stockListVo.getZuiXinJia());
            /***
             * 如果是cjb的话就显示成交额，同样的也显示最新价
             */
            if (isCjb) {
                // With isCjb the right figure is the turnover, yet its background below still
                // follows getZhangFu, not the turnover.
                holdView.market_list_avg.setText(stockListVo.getChengJiaoEStr());
            } else {
                holdView.market_list_avg.setText(stockListVo.getZhangFu());
            }

            /***
             * 设置颜色
             */

            if (stockListVo.getZhangFu() != null) {
                // The sign is read from the string, not parsed: "-1.25%" gives green, "0.00%" grey
                // and "2.30%" red, and any text starting with "0.00", such as "0.004", is also
                // grey. When getZhangFu is null none of these branches runs, so a recycled row
                // keeps the background and price color it last had.
                if (stockListVo.getZhangFu().startsWith("-")) {
                    holdView.market_list_avg.setBackgroundResource(R.drawable.item_hot_bg_green);
                    holdView.market_list_count.setTextColor(mContext.getResources().getColor(R.color.c_1dc83d));
                } else if (stockListVo.getZhangFu().startsWith("0.00")) {
                    holdView.market_list_avg.setBackgroundResource(R.drawable.item_hot_bg_huise);
                    holdView.market_list_count.setTextColor(mContext.getResources().getColor(R.color.c_838383));
                } else {
                    holdView.market_list_avg.setBackgroundResource(R.drawable.item_stock_up_red_bg);
                    holdView.market_list_count.setTextColor(mContext.getResources().getColor(R.color.c_ff3e3e));
                }
            }
        }


        return convertView;
    }

    /**
     * Holds the four row views so getView does not look them up again when a row is reused.
     */
    class ViewHold {
        @Bind(R.id.market_list_name)
        TextView market_list_name;
        @Bind(R.id.market_list_code)
        TextView market_list_code;
        @Bind(R.id.market_list_count)
        TextView market_list_count;
        @Bind(R.id.market_list_avg)
        TextView market_list_avg;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
