/*
 * Fills a list with one row per HomeStockHotListVo, showing a deal-type tag, the stock name, its
 * code in brackets, a total and an offset without its sign. setHomeHotVoList swaps in the caller's
 * list and triggers a redraw. getView reuses rows through a holder kept in the view's tag and
 * styles each row by two string fields: the deal type picks the text and background of the tag,
 * and the sign of the offset picks one of two colours and an up or down icon.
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
import com.wb.wbpoi3.entity.HomeStockHotListVo;

import java.util.ArrayList;
import java.util.List;

public class HomeHotAdapter extends BaseAdapter {

    Context mContext;

    private List<HomeStockHotListVo> homeHotVoList;
    private LayoutInflater inflater;


    public HomeHotAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.homeHotVoList = new ArrayList<HomeStockHotListVo>();
        this.mContext = context;
    }

    /**
     * A null argument is ignored, so the current rows stay.
     */
    public void setHomeHotVoList(List<HomeStockHotListVo> homeHotVoList) {
        if (null != homeHotVoList) {
            this.homeHotVoList = homeHotVoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return homeHotVoList.size();
    }

    @Override
    public HomeStockHotListVo getItem(int position) {
        return homeHotVoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_hot, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        HomeStockHotListVo homeHotVo = getItem(position);
        // Only deal type "1" gets the first tag text and the item_hot_bg_bule background; any
        // other value, null included, gets the second pair.
        if ("1".equals(homeHotVo.getStockDealType())) {
            viewHold.hot_item_title_tag.setText("协议");
            viewHold.hot_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_bule);
        } else {
            viewHold.hot_item_title_tag.setText("做市");
            viewHold.hot_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_red);
        }
        // The offset is shown with every minus sign removed, so "-2.5" becomes "2.5", and the
        // colour and icon show the direction instead. getStockHotOffset must not return null,
        // since it is dereferenced here and again on the next line.
        viewHold.wbzs_02.setText(homeHotVo.getStockHotOffset().replace("-", ""));
        // Any offset that does not start with "-", such as "0" or an empty string, gets the up
        // styling in c_ff3e3e. Both branches set both text colours and the icon, so a recycled row
        // never keeps the previous item's styling.
        if (!homeHotVo.getStockHotOffset().startsWith("-")) {
            viewHold.wbzs_02.setTextColor(mContext.getResources().getColor(R.color.c_ff3e3e));
            viewHold.hot_item_count.setTextColor(mContext.getResources().getColor(R.color.c_ff3e3e));
            viewHold.wbzs_01.setImageResource(R.mipmap.ic_wb_zs_up);

        } else {
            viewHold.hot_item_count.setTextColor(mContext.getResources().getColor(R.color.c_1dc83d));
            viewHold.wbzs_02.setTextColor(mContext.getResources().getColor(R.color.c_1dc83d));
            viewHold.wbzs_01.setImageResource(R.mipmap.ic_wb_zs_down);
        }
        viewHold.hot_item_name.setText(homeHotVo.getStockName());
        // String concatenation turns a null code into "(null)" rather than throwing; a code of
        // 830001 shows as "(830001)".
        viewHold.hot_item_code.setText("(" + homeHotVo.getStockCode() + ")");
        viewHold.hot_item_count.setText(homeHotVo.getStockAllHot());

        return convertView;
    }

    /**
     * Static, unlike the holders of the other two adapters, so it holds no reference to an adapter
     * instance.
     */
    static class ViewHold {
        @Bind(R.id.hot_item_title_tag)
        protected TextView hot_item_title_tag;

        @Bind(R.id.hot_item_name)
        protected TextView hot_item_name;
        @Bind(R.id.hot_item_code)
        protected TextView hot_item_code;
        @Bind(R.id.hot_item_count)
        protected TextView hot_item_count;

        @Bind(R.id.wbzs_02)
        TextView wbzs_02;
        @Bind(R.id.wbzs_01)
        ImageView wbzs_01;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
