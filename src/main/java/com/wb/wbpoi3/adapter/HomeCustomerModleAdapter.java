/*
 * Renders a list of configurable modules, one outer-list row per HomeModuleListVo. Each row reads
 * the flags of its HomeModuleHeadVo to decide whether to show a title bar and a more button. It
 * then picks a body by the show-style code: a grid, a single-line list or a stock list, or an ad
 * list by default. Each body is filled by a new inner adapter built from the module's content
 * list. Click listeners on the inner views start activities, taking their extras from the content
 * list captured for that row.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.action.activity.TacticsActivity;
import com.wb.wbpoi3.action.activity.TacticsDetailActivity;
import com.wb.wbpoi3.entity.HomeModuleContentListVo;
import com.wb.wbpoi3.entity.HomeModuleHeadVo;
import com.wb.wbpoi3.entity.HomeModuleListVo;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class HomeCustomerModleAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Starts empty; setMoudleList stores the caller's list itself and ignores null.
     */
    private List<HomeModuleListVo> moudleList;
    private MImageLoader imageLoader = null;

    public HomeCustomerModleAdapter(Context context) {
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        this.moudleList = new ArrayList<HomeModuleListVo>();
        imageLoader = new MImageLoader();
    }

    public void setMoudleList(List<HomeModuleListVo> moudleList) {
        if (null != moudleList) {
            this.moudleList = moudleList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return moudleList.size();
    }

    @Override
    public HomeModuleListVo getItem(int position) {
        return moudleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold;
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_customer_modle_layout, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        HomeModuleListVo homeModuleListVo = getItem(position);
        // Every item must have a head and a content list, since both are dereferenced below; they
        // are final so that the anonymous listeners can capture them.
        final HomeModuleHeadVo moduleHeadVo = homeModuleListVo.getModuleHead();
        final List<HomeModuleContentListVo> moduleContentListVos = homeModuleListVo.getMoudleContentList();
        // All optional sections start hidden because the row may be recycled from a module of
        // another style; below, exactly one body section, and possibly the title bar, is turned
        // back on.
        viewHold.item_customer_title_rl.setVisibility(View.GONE);
        viewHold.home_industry_more_btn.setVisibility(View.GONE);
        viewHold.home_bottom_grid.setVisibility(View.GONE);
        viewHold.item_bottom_list_signe.setVisibility(View.GONE);
        viewHold.item_bottom_list_ad.setVisibility(View.GONE);
        viewHold.item_bottom_list_ll.setVisibility(View.GONE);
        // Only the exact string "1" turns a flag on; null or any other value leaves the section
        // hidden.
        if ("1".equals(moduleHeadVo.getModuleShowHeadFlag())) {//判断是否需要显示头标题
            viewHold.item_customer_title_rl.setVisibility(View.VISIBLE);
            viewHold.text_industry.setText(moduleHeadVo.getModuleName());
            imageLoader.loadImage(moduleHeadVo.getModuleIcon(), viewHold.ic_industry);
            if ("1".equals(moduleHeadVo.getModuleShowMoreFlag())) {//判断是否有更多
                viewHold.home_industry_more_btn.setVisibility(View.VISIBLE);
                // Each bind sets a new listener in place of the old one, so a recycled row opens
                // the list for its current module. Module type "1" starts TacticsActivity with
                // type extra 1, and any other module type, null included, starts it with 0.
                viewHold.home_industry_more_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(moduleHeadVo.getModuleType())) {
                            Intent intent = new Intent(mContext, TacticsActivity.class);
                            intent.putExtra("type", 1);
                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, TacticsActivity.class);
                            intent.putExtra("type", 0);
                            mContext.startActivity(intent);
                        }

                    }
                });
            }

        }
        // Show style "1" gives a grid, "2" a single-line list and "3" a stock list; any other
        // value, including null, falls through to the ad list.
        if ("1".equals(moduleHeadVo.getModuleShowStyle())) {//判断是否需要样式，1-宫格
            viewHold.home_bottom_grid.setVisibility(View.VISIBLE);
            // A new inner adapter is built on every bind, so nothing from the row's previous
            // module carries over to its grid.
            HomeItemButtomGridAdapter homeItemButtomGridAdapter = new HomeItemButtomGridAdapter(mContext);
            viewHold.home_bottom_grid.setAdapter(homeItemButtomGridAdapter);
            // The clicked position indexes the captured content list, which is the same list given
            // to the grid adapter below, so cell n opens the detail for content item n with its
            // module id and category name.
            viewHold.home_bottom_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, TacticsDetailActivity.class);
                    intent.putExtra("stockModuleId", moduleContentListVos.get(position).getStockModuleId());
                    intent.putExtra("titleName", moduleContentListVos.get(position).getStockListCatName());
                    mContext.startActivity(intent);
                }
            });
            homeItemButtomGridAdapter.setHomeModuleContentListVos(moduleContentListVos);
            Utils.setListViewHeightBasedOnChildren(viewHold.home_bottom_grid);

        } else if ("2".equals(moduleHeadVo.getModuleShowStyle())) {//2-单条列表
            viewHold.item_bottom_list_signe.setVisibility(View.VISIBLE);
            HomeBottomListSingeAdapter homeBottomListSingeAdapter = new HomeBottomListSingeAdapter(mContext);
            viewHold.item_bottom_list_signe.setAdapter(homeBottomListSingeAdapter);
            viewHold.item_bottom_list_signe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, TacticsDetailActivity.class);
                    intent.putExtra("stockModuleId", moduleContentListVos.get(position).getStockModuleId());
                    intent.putExtra("titleName", moduleContentListVos.get(position).getStockListCatName());
                    mContext.startActivity(intent);
                }
            });
            // This is the same list that the click listener indexes, so row n of the single-line
            // list and item n of the content list refer to the same entry.
            homeBottomListSingeAdapter.setHomeModuleContentListVos(moduleContentListVos);

        } else if ("3".equals(moduleHeadVo.getModuleShowStyle())) {//3-自选列表
            viewHold.item_bottom_list_ll.setVisibility(View.VISIBLE);
            MySelfAdapter mySelfAdapter = new MySelfAdapter(mContext);
            viewHold.item_bottom_list.setAdapter(mySelfAdapter);
            // In the stock-list style only the first content item is used: its stock list feeds
            // the adapter, and the clicked position indexes that list to get the stock code passed
            // to StockDetailActivity.
            viewHold.item_bottom_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, StockDetailActivity.class);
                    intent.putExtra("stockCode", moduleContentListVos.get(0).getStockList().get(position).getStockCode());
                    mContext.startActivity(intent);
                }
            });
            // setMySelfVos is not called when the content list is empty, because the stock list is
            // read from its first item.
            if (moduleContentListVos.size() > 0) {
                mySelfAdapter.setMySelfVos(moduleContentListVos.get(0).getStockList());
            }
        } else {
            // The ad list gets no click listener here, unlike the other three body styles.
            viewHold.item_bottom_list_ad.setVisibility(View.VISIBLE);//其他-广告列表
            HomeBottomAdListAdapter homeBottomAdListAdapter = new HomeBottomAdListAdapter(mContext);
            viewHold.item_bottom_list_ad.setAdapter(homeBottomAdListAdapter);
            homeBottomAdListAdapter.setHomeModuleContentListVos(moduleContentListVos);
        }

        return convertView;
    }

    /**
     * Holds the row's views once ButterKnife.bind has filled them from the inflated module layout;
     * it is stored in the row's tag so that recycled rows reuse it.
     */
    class ViewHold {
        @Bind(R.id.item_customer_title_rl)
        RelativeLayout item_customer_title_rl;

        @Bind(R.id.ic_industry)
        ImageView ic_industry;
        @Bind(R.id.text_industry)
        TextView text_industry;

        @Bind(R.id.home_industry_more_btn)
        LinearLayout home_industry_more_btn;
        @Bind(R.id.home_bottom_grid)
        GridView home_bottom_grid;

        @Bind(R.id.item_bottom_list_signe)
        MyListView item_bottom_list_signe;
        @Bind(R.id.item_bottom_list_ad)
        MyListView item_bottom_list_ad;

        @Bind(R.id.myself_bar_normal)
        LinearLayout myself_bar_normal;
        @Bind(R.id.item_bottom_list)
        MyListView item_bottom_list;
        @Bind(R.id.item_bottom_list_ll)
        LinearLayout item_bottom_list_ll;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
