/*
 * Backs the list of searched stocks. Each row shows the stock name, its code in parentheses and an
 * add-to-watchlist button. setStockVos replaces the list and appends the codes of every
 * StockListVo stored in a local xUtils database to a comma-separated buffer, then refreshes the
 * list. getView enables the button only when the stock's option flag is "2" and its code is not in
 * that buffer. A tap on an enabled button is passed to the ItemOnClickListener with the row
 * position.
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
import com.wb.wbpoi3.entity.StockVo;
import com.wb.wbpoi3.event.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 搜索出来的股票名称列表
 */
public class SearchStockListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;

    private List<StockVo> stockVos = null;

    private ItemOnClickListener itemOnClickListener;
    /**
     * Sets the database file name and version 2. The open listener turns on write-ahead logging
     * every time the database is opened, and the upgrade listener does no work on a version
     * change.
     */
    DbManager.DaoConfig daoConfig =new DbManager.DaoConfig()
            .setDbName("MY_SELF_DB_STOCK.db")
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {
                @Override
                public void onDbOpened(DbManager db) {
                    // 开启WAL
                    db.getDatabase().enableWriteAheadLogging();
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                }
            });

    DbManager db= null;

    /**
     * Stock codes from the database, each followed by a comma, for example "600000,000001,".
     * setStockVos only appends to it, and getView searches it.
     */
    private StringBuffer sb = null;

    public SearchStockListAdapter(Context mContext) {
        this.mContext = mContext;
        stockVos = new ArrayList<StockVo>();
        layoutInflater = LayoutInflater.from(mContext);
        // The database handle comes from daoConfig and is ready before setStockVos first reads
        // from it.
        db =x.getDb(daoConfig);
        sb = new StringBuffer();
    }

    /**
     * A null list is ignored, so the previous rows stay. If the database read throws, the error is
     * printed and the rows are still refreshed with whatever the buffer already holds.
     */
    public void setStockVos(List<StockVo> stockVos) {
        if (stockVos != null) {
            this.stockVos = stockVos;
            try {
                List<StockListVo> listVos = db.selector(StockListVo.class).findAll();
                // The null check skips the loop when findAll returns no list.
                if(listVos != null){
                    for(StockListVo vo:listVos){
                        sb.append(vo.getStockCode()+",");
                    }
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ViewHold viewHold = null;

        // A null view means no recycled row, so a new one is inflated and its holder is stored in
        // the tag. Otherwise the stored holder is reused.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_search_stock_list, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        viewHold.stock_name.setText(stockVos.get(i).getStockName());
        viewHold.stock_code.setText("(" + stockVos.get(i).getStockCode() + ")");
        // Only the value "2" allows adding. Any other value, null included, goes to the greyed
        // branch below.
        String whetherCanOptions =stockVos.get(i).getStockOptionFlag();

        /** 是否允许加入自选 */
        if("2".equals(whetherCanOptions)){

            // Adding a leading comma and searching for ",code," matches whole codes only. With the
            // buffer "600000,000001," the text searched is ",600000,000001,". Code 000001 gives
            // ",000001,", which is found, while code 0000 gives ",0000,", which is not.
            if(!("," + sb).contains("," + stockVos.get(i).getStockCode() + ",")){
                viewHold.text_add_myself.setText("+加入自选");
                viewHold.add_myself.setBackgroundResource(R.drawable.item_hot_bg_bule);
                // Replaced on every bind so a recycled row reports its current position. The
                // listener passes null as the second argument.
                viewHold.add_myself.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemOnClickListener != null) {
                            itemOnClickListener.onClick(i, null);
                        }
                    }
                });
            }else{
                viewHold.add_myself.setBackgroundResource(R.drawable.item_hot_bg_huise);
                viewHold.text_add_myself.setText("已加入自选");
                // Clearing the listener stops a recycled row from keeping a click handler from an
                // earlier, enabled binding.
                viewHold.add_myself.setOnClickListener(null);
            }
        }else{
            viewHold.add_myself.setBackgroundResource(R.drawable.item_hot_bg_huise);
            viewHold.add_myself.setOnClickListener(null);
            viewHold.text_add_myself.setText("已加入自选");
        }

        return view;
    }

    /**
     * Holds the row's views so a recycled row skips the lookups. ButterKnife fills its fields in
     * the constructor.
     */
    class ViewHold {

        @Bind(R.id.stock_name)
        TextView stock_name;

        @Bind(R.id.stock_code)
        TextView stock_code;

        @Bind(R.id.add_myself)
        LinearLayout add_myself;

        @Bind(R.id.text_add_myself)
        TextView text_add_myself;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
