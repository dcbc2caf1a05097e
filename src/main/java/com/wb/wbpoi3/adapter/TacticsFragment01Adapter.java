/*
 * Lists industry stock-picking modules. Each row shows the module name and a grid of the module's
 * content items. For every bind, getView creates a new HomeItemButtomGridAdapter, sets it on the
 * row's grid and gives it the module's content list. It then calls
 * Utils.setListViewHeightBasedOnChildren on that grid and attaches a click listener. Tapping a
 * grid cell opens TacticsDetailActivity with that item's module id and a fixed title.
 * setStockListByCategoryVos replaces the module list and refreshes it, ignoring null.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.TacticsDetailActivity;
import com.wb.wbpoi3.entity.StockListByCategoryVo;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资锦囊
 * 行业选股
 */

public class TacticsFragment01Adapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater = null;

    List<StockListByCategoryVo> stockListByCategoryVos;

    public TacticsFragment01Adapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        stockListByCategoryVos = new ArrayList<StockListByCategoryVo>();
    }

    public void setStockListByCategoryVos(List<StockListByCategoryVo> stockListByCategoryVos) {
        // Null is ignored, so the current modules stay on screen.
        if (stockListByCategoryVos != null) {
            this.stockListByCategoryVos = stockListByCategoryVos;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return stockListByCategoryVos.size();
    }

    @Override
    public StockListByCategoryVo getItem(int i) {
        return stockListByCategoryVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHold viewHold = null;

        // Only a new row is inflated and bound. A recycled row brings its holder back through the
        // tag.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_tactics_01, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }

        final StockListByCategoryVo stockListByCategoryVo = getItem(i);

        // A new grid adapter is made on each bind, so a recycled row never keeps the previous
        // module's cells.
        HomeItemButtomGridAdapter homeItemButtomGridAdapter = new HomeItemButtomGridAdapter(mContext);

        viewHold.tactics_grid.setAdapter(homeItemButtomGridAdapter);

        homeItemButtomGridAdapter.setHomeModuleContentListVos(stockListByCategoryVo.getMoudleContentList());

        // Runs after the grid's adapter has received this row's content list, so the call works
        // with the filled grid.
        Utils.setListViewHeightBasedOnChildren(viewHold.tactics_grid);

        // The listener is replaced on each bind and captures this row's vo. Position indexes that
        // vo's content list.
        viewHold.tactics_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen gets the clicked item's stockModuleId under "stockModuleId"
                // and the fixed title 行业选股 under "titleName".
                Intent intent = new Intent(mContext, TacticsDetailActivity.class);
                intent.putExtra("stockModuleId", stockListByCategoryVo.getMoudleContentList().get(position).getStockModuleId());
                intent.putExtra("titleName", "行业选股");
                mContext.startActivity(intent);
            }
        });

        // Reads the name from the module head, so every item needs a non-null head.
        viewHold.item_name.setText(stockListByCategoryVo.getModuleHead().getModuleName());

        return view;
    }


    /**
     * Holds the row's name label and grid, bound once when the row is inflated.
     */
    class ViewHold {

        @Bind(R.id.item_name)
        TextView item_name;

        @Bind(R.id.tactics_grid)
        NoScrollGridView tactics_grid;

        ViewHold(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
