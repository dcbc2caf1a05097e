/*
 * Lists ad images, and tapping one opens WebViewActivity for that ad. setHomeModuleContentListVos
 * replaces the list and notifies the view. getView inflates or reuses an item_home_bottom_ad row
 * and asks MImageLoader to load the item's ad picture into the row's image view. It then attaches
 * a click listener carrying the item's name and link.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.WebViewActivity;
import com.wb.wbpoi3.entity.HomeModuleContentListVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HomeBottomAdListAdapter extends BaseAdapter {
    private static final String TAG = HomeBottomAdListAdapter.class.getSimpleName();
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<HomeModuleContentListVo> homeModuleContentListVos;
    /**
     * One loader instance is created with the adapter and shared by all rows.
     */
    private MImageLoader imageLoader = null;

    public HomeBottomAdListAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        homeModuleContentListVos = new ArrayList<>();
        imageLoader = new MImageLoader();
    }

    public void setHomeModuleContentListVos(List<HomeModuleContentListVo> homeModuleContentListVos) {
        // Null input is ignored, keeping the previous list without a refresh.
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
        ViewHold viewHold = null;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_bottom_ad, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        // Declared final so the click listener below can capture the item for this position.
        final HomeModuleContentListVo homeModuleContentListVo = getItem(position);
        imageLoader.loadImage(homeModuleContentListVo.getModuleAdPicture(), viewHold.home_bottom_image);

        // A new listener is set on each bind, replacing the one from the row's earlier use. A
        // recycled row therefore opens the ad it currently shows, not a previous one.
        viewHold.home_bottom_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The ad name and URL are passed as Intent extras under the keys title and url.
                intent.putExtra("title",homeModuleContentListVo.getModuleAdName());
                intent.putExtra("url",homeModuleContentListVo.getModuleAdUrl());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    class ViewHold {

        @Bind(R.id.home_bottom_image)
        ImageView home_bottom_image;


        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
