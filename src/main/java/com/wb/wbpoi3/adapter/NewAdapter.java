/*
 * Shows news items, one NewsListVo per row: title, source, author, time and an optional picture.
 * setNewItemVoList replaces the data and asks the list to redraw. getView inflates or recycles a
 * row, reads the item at that position and fills the ViewHold views. Picture strings go to the
 * adapter's single MImageLoader.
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
import com.wb.wbpoi3.entity.NewsListVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewAdapter extends BaseAdapter{
    Context mContext;
    private MImageLoader mImageLoader = null;

    List<NewsListVo> newItemVoList;
    LayoutInflater layoutInflater;
    public NewAdapter(Context context){
        this.mContext = context;
        newItemVoList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
        // One loader instance serves every row of this adapter.
        mImageLoader = new MImageLoader();
    }
    /**
     * A null argument is ignored. Otherwise the given list is kept by reference and redrawn at
     * once.
     */
    public void setNewItemVoList(List<NewsListVo> items){
        if( items != null) {
            newItemVoList = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return newItemVoList.size();
    }

    @Override
    public NewsListVo getItem(int i) {
        return newItemVoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A fresh row gets its holder stored as the tag, and a recycled row reuses it. Everything
        // set below must cover both cases.
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_news, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        NewsListVo vo = getItem(i);
        viewHold.new_date.setText(vo.getNewsTime());
        viewHold.new_write.setText(vo.getNewsAuthor());
        viewHold.new_from.setText(vo.getNewsFromSource());
        viewHold.new_title.setText(vo.getNewsTitle());
        // A null or empty picture string hides the image with GONE, which also removes its space.
        // The explicit VISIBLE on the other branch is needed because a recycled row may have been
        // hidden for an earlier item without a picture.
        if(vo.getNewsPicture() != null && vo.getNewsPicture().length() != 0){
            viewHold.new_img.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(vo.getNewsPicture(),viewHold.new_img);
        }else{
            viewHold.new_img.setVisibility(View.GONE);
        }
        return  view;
    }

    class  ViewHold{
        @Bind(R.id.new_title)
        TextView new_title;
        @Bind(R.id.new_from)
        TextView new_from;
        @Bind(R.id.new_write)
        TextView new_write;
        @Bind(R.id.new_date)
        TextView new_date;
        @Bind(R.id.new_img)
        ImageView new_img;

        public ViewHold(View view){
            ButterKnife.bind(this, view) ;
        }
    }
}
