/*
 * Shows the stock sector grid, where each cell has four text slots filled from a MarketGridVo's
 * data to data4. setMarketGridVos replaces the list and refreshes. getView inflates or reuses a
 * cell through the ViewHold kept in its tag and writes the four texts.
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
import com.wb.wbpoi3.entity.MarketGridVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票板块grid的显示
 */
public class MarketGridAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    private List<MarketGridVo> marketGridVos = null;
    private Context mContext;

    public MarketGridAdapter(Context context) {
        this.mContext = context;
        this.marketGridVos = new ArrayList<MarketGridVo>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Null is ignored and no refresh runs; a non-null list is kept by reference, not copied.
     */
    public void setMarketGridVos(List<MarketGridVo> marketGridVos) {
        if (marketGridVos != null) {
            this.marketGridVos = marketGridVos;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return marketGridVos.size();
    }

    @Override
    public MarketGridVo getItem(int position) {
        return marketGridVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holdView = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_market_grid, null);
            holdView = new ViewHold(convertView);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHold) convertView.getTag();
        }
        // getItem is called once per text and returns the same element each time. The element is
        // not null-checked here, so every entry of the list must be non-null.
        holdView.market_gird_item_text.setText(getItem(position).getData());
        holdView.market_gird_item_text2.setText(getItem(position).getData2());
        holdView.market_gird_item_text3.setText(getItem(position).getData3());
        holdView.market_gird_item_text4.setText(getItem(position).getData4());



        return convertView;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHold {
        @Bind(R.id.market_gird_item_text)
        TextView market_gird_item_text;
        @Bind(R.id.market_gird_item_text2)
        TextView market_gird_item_text2;
        @Bind(R.id.market_gird_item_text3)
        TextView market_gird_item_text3;
        @Bind(R.id.market_gird_item_text4)
        TextView market_gird_item_text4;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
