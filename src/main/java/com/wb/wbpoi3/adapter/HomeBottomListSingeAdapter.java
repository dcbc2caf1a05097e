/*
 * Feeds a list view with one row per HomeModuleContentListVo, and each row shows an optional icon,
 * a name and an optional count. The caller passes a list through setHomeModuleContentListVos,
 * which replaces the backing list and asks the list to redraw. getView then inflates a new row or
 * reuses an old one, hides the optional views, and shows each one again only when the item has a
 * non-empty value for it.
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

public class HomeBottomListSingeAdapter extends BaseAdapter {
    private static final String TAG = HomeBottomListSingeAdapter.class.getSimpleName();

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Starts empty, so getCount returns 0 before any data arrives; after a setter call this field
     * is the caller's list itself, not a copy.
     */
    private List<HomeModuleContentListVo> homeModuleContentListVos;
    private MImageLoader imageLoader = null;

    public HomeBottomListSingeAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.homeModuleContentListVos = new ArrayList<HomeModuleContentListVo>();
        imageLoader = new MImageLoader();
    }

    /**
     * A null argument is ignored, which keeps the previous items and skips the redraw.
     */
    public void setHomeModuleContentListVos(List<HomeModuleContentListVo> homeModuleContentListVos) {
        if (null != homeModuleContentListVos) {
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
        // The position doubles as the id, so ids only stay meaningful while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        // A row is inflated only when there is no view to recycle, and its holder is kept in the
        // view's tag so that a recycled row skips the view lookups.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_tactics_02, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Hidden first because a recycled row may still show the icon or count of the item it last
        // displayed; each is made visible below only for an item that has that value.
        viewHold.ic_tactics_img.setVisibility(View.GONE);
        viewHold.tactics_count.setVisibility(View.GONE);
        HomeModuleContentListVo moduleContentListVo = getItem(position);
        if (null != moduleContentListVo) {
            // An empty icon string counts as no icon, so the image view stays gone.
            if (null != moduleContentListVo.getStockListCatIcon() && 0 != moduleContentListVo.getStockListCatIcon().length()) {
                viewHold.ic_tactics_img.setVisibility(View.VISIBLE);
                imageLoader.loadImage(moduleContentListVo.getStockListCatIcon(), viewHold.ic_tactics_img);
            }
            if (null != moduleContentListVo.getStockListCatName()) {
                viewHold.tactics_name.setText(moduleContentListVo.getStockListCatName());

            } else {
                // Cleared so that a recycled row does not keep the previous item's name.
                viewHold.tactics_name.setText("");
            }
            // The default colour is set again on every bind because an earlier item may have left
            // its custom colour on this reused view.
            viewHold.tactics_name.setTextColor(mContext.getResources().getColor(R.color.c_404040));
            if (null != moduleContentListVo.getStockListCatShowColor()) {
                // Color.parseColor throws on a malformed string such as "#12"; the error is only
                // logged and the name keeps the default colour set above.
                try {
                    viewHold.tactics_name.setTextColor(Color.parseColor(moduleContentListVo.getStockListCatShowColor()));
                } catch (Exception e) {
                    Logger.e(TAG, "颜色值转换错误");
                }

            }
            // Same rule as the icon: a null or empty count leaves the count view hidden.
            if (null != moduleContentListVo.getStockListCount() && 0 != moduleContentListVo.getStockListCount().length()) {
                viewHold.tactics_count.setVisibility(View.VISIBLE);
                viewHold.tactics_count.setText(moduleContentListVo.getStockListCount());

            }

        }
        return convertView;
    }

     class ViewHold {
        @Bind(R.id.ic_tactics_img)
        ImageView ic_tactics_img;

        @Bind(R.id.tactics_name)
        TextView tactics_name;
        @Bind(R.id.tactics_count)
        TextView tactics_count;

        ViewHold(View v) {
            ButterKnife.bind(this, v);
        }

    }
}
