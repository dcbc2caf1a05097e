/*
 * Fills a list with one row per StockListByCommentVo, each showing an optional icon, a name and a
 * count. The adapter starts with an empty list. setStockListByCommentVos replaces that list
 * wholesale, and getCount, getItem and getView all read whichever list is current. getView
 * recycles rows by keeping a ViewHold in each row's tag, and ButterKnife fills the holder's fields
 * once, when the row is first inflated.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.StockListByCommentVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略Adapter
 */
public class TacticsFragment02Adapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater = null;
    List<StockListByCommentVo> stockListByCommentVos;
    /**
     * One loader is created per adapter and shared by every row, to fetch icons into their image
     * views.
     */
    private MImageLoader mImageLoader = null;


    public TacticsFragment02Adapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(context);
        stockListByCommentVos = new ArrayList<StockListByCommentVo>();
        mImageLoader = new MImageLoader();
    }

    /**
     * 动态加载数据
     *
     * @param stockListByCommentVos
     */
    public void setStockListByCommentVos(List<StockListByCommentVo> stockListByCommentVos) {
        // A null argument is ignored, so the old rows stay on screen. Otherwise the caller's list
        // is kept by reference and the list view is told to redraw.
        if (stockListByCommentVos != null) {
            this.stockListByCommentVos = stockListByCommentVos;
            notifyDataSetChanged();
        }

    }

    @Override
    public int getCount() {
        return this.stockListByCommentVos.size();
    }

    @Override
    public StockListByCommentVo getItem(int position) {
        return this.stockListByCommentVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot and not the item in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;

        // A new row gets a holder saved in its tag, so a recycled row can skip the view lookups.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_tactics_02, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        StockListByCommentVo stockListByCommentVo = this.getItem(position);
        // The icon is loaded only for a non-null, non-empty URL and is set to GONE otherwise.
        // Setting visibility in both branches stops a recycled row from showing the previous
        // item's icon.
        if (stockListByCommentVo.getStockListCatIcon() != null && stockListByCommentVo.getStockListCatIcon().length() != 0) {
            viewHold.ic_tactics_img.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(stockListByCommentVo.getStockListCatIcon(), viewHold.ic_tactics_img);
        } else {
            viewHold.ic_tactics_img.setVisibility(View.GONE);
        }

        viewHold.tactics_name.setText(stockListByCommentVo.getStockListCatName());
        viewHold.tactics_count.setText(stockListByCommentVo.getStockListCount());


        return convertView;
    }


    /**
     * Keeps the row's three views, which ButterKnife fills from the ids in the annotations.
     */
    class ViewHold {
        @Bind(R.id.ic_tactics_img)
        ImageView ic_tactics_img;

        @Bind(R.id.tactics_name)
        TextView tactics_name;

        @Bind(R.id.tactics_count)
        TextView tactics_count;

        ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
