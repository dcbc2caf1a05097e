/*
 * Feeds the home page's bottom grid of category cells from a list of HomeModuleContentListVo. A
 * caller hands in a list through setHomeModuleContentListVos, which refreshes the grid. getView
 * then inflates or reuses a cell, keeps its ViewHold in the view tag, and sets the icon, name,
 * status marker and text color from the item at that position. Icons load through the adapter's
 * MImageLoader.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.HomeModuleContentListVo;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部栏目显示
 */
public class HomeItemButtomGridAdapter extends BaseAdapter {
    private static final String TAG = HomeItemButtomGridAdapter.class.getSimpleName();
    /**
     * Starts empty, so getCount returns 0 before any data arrives; the setter replaces it with the
     * caller's list by reference.
     */
    private List<HomeModuleContentListVo> homeModuleContentListVos;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MImageLoader imageLoader = null;

    public HomeItemButtomGridAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
        homeModuleContentListVos = new ArrayList<HomeModuleContentListVo>();
        this.imageLoader = new MImageLoader();
    }

    /**
     * A null list is ignored: the grid keeps its old cells and no refresh is fired.
     */
    public void setHomeModuleContentListVos(List<HomeModuleContentListVo> homeModuleContentListVos) {
        if (homeModuleContentListVos != null) {
            this.homeModuleContentListVos = homeModuleContentListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return homeModuleContentListVos.size();
    }

    @Override
    public HomeModuleContentListVo getItem(int position) {
        return homeModuleContentListVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holdView = null;
        // A null convertView means there is no cell to recycle, so one is inflated and its holder
        // stored in the tag; otherwise the tag gives back that holder and the views are not looked
        // up again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_buttom_grid, null);
            holdView = new ViewHold(convertView);
            convertView.setTag(holdView);
        } else {
            holdView = (ViewHold) convertView.getTag();
        }
        // Hidden first because a recycled cell may still show the previous item's icon; it becomes
        // visible again only for a non-null, non-empty icon address below.
        holdView.industry_item_img_01.setVisibility(View.GONE);
        HomeModuleContentListVo homeMoudleContentListVo = getItem(position);
        if (homeMoudleContentListVo != null) {
            /**
             * 前面图片
             */
            if(homeMoudleContentListVo.getStockListCatIcon()!=null&&homeMoudleContentListVo.getStockListCatIcon().length()!=0){
                holdView.industry_item_img_01.setVisibility(View.VISIBLE);
                imageLoader.loadImage(homeMoudleContentListVo.getStockListCatIcon(),holdView.industry_item_img_01);
            }
            /**
             * 文字显示
             */
            if(homeMoudleContentListVo.getStockListCatName()!=null){
                holdView.industry_item_txt_01.setText(homeMoudleContentListVo.getStockListCatName());
            }else{
                // Cleared rather than left alone, so a recycled cell does not keep the prior
                // item's name.
                holdView.industry_item_txt_01.setText("");
            }
            /**
             * 状态
             */
            if("1".equals(homeMoudleContentListVo.getStockListCatFlag())){
                // Only the flag "1" reaches this branch; any other value, null included, goes to
                // the else and shows the status image.
                holdView.industry_item_state_01.setVisibility(View.GONE);
            }else{
                holdView.industry_item_state_01.setVisibility(View.VISIBLE);
            }

            /**
             * 字体颜色
             */
            holdView.industry_item_txt_01.setTextColor(mContext.getResources().getColor(R.color.c_404040));
            // The default color was set just above on every call, so a recycled cell drops an
            // earlier item's color; only a non-null value here tries to replace it.
            if (homeMoudleContentListVo.getStockListCatShowColor() != null) {
                // Color.parseColor throws on text it cannot read: "#ff3e3e" works but "ff3e3e"
                // does not. The error is only logged, and the text keeps the default color set
                // above.
                try {
                    holdView.industry_item_txt_01.setTextColor(Color.parseColor(homeMoudleContentListVo.getStockListCatShowColor()));
                } catch (Exception e) {
                    Logger.e(TAG, "颜色值转换错误");
                }
            }
        }
        return convertView;
    }

    /**
     * Holds the three views of one cell; it is built once per inflated cell and reused through the
     * view tag.
     */
    class ViewHold {
        @Bind(R.id.industry_item_img_01)
        protected ImageView industry_item_img_01;  //图片显示
        @Bind(R.id.industry_item_txt_01)
        protected TextView industry_item_txt_01;   //文字显示
        @Bind(R.id.industry_item_state_01)
        ImageView industry_item_state_01;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
