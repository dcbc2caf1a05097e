/*
 * Backs a plain list of stocks. Each row shows the stock name and the code in parentheses, with no
 * click handling. setStockVos swaps in a new list and refreshes. getView reuses recycled rows
 * through a holder kept in the view tag.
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
import com.wb.wbpoi3.entity.StockVo;

import java.util.ArrayList;
import java.util.List;

/**
 *股票更多列表页
 */
public class StockListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;

    private List<StockVo> stockVos = null;

    public StockListAdapter(Context mContext) {
        this.mContext = mContext;
        stockVos = new ArrayList<StockVo>();
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * A null list is ignored and the current rows stay. The given list is kept as the adapter's
     * backing list.
     */
    public void setStockVos(List<StockVo> stockVos) {
        if(stockVos != null){
            this.stockVos = stockVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return stockVos.size();
    }

    @Override
    public StockVo getItem(int i) {
        return stockVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the row position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHold viewHold=null;

        // Inflates a new row only when none is recycled. Otherwise it takes the holder saved in
        // the tag.
        if(view==null){
            view=layoutInflater.inflate(R.layout.item_stock_list,null);
            viewHold =new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold=(ViewHold)view.getTag();
        }

        viewHold.stock_name.setText(stockVos.get(i).getStockName());
        // The code is wrapped in parentheses, so code 600000 shows as "(600000)".
        viewHold.stock_code.setText("("+stockVos.get(i).getStockCode()+")");

        return view;
    }

    class ViewHold{

        @Bind(R.id.stock_name)
        TextView stock_name;

        @Bind(R.id.stock_code)
        TextView stock_code;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
