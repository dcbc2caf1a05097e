/*
 * Lists notices in the shared news row layout, showing only the title and date of each NoticeVo.
 * setNewItemVoList replaces the data and triggers a redraw. getView recycles rows through the
 * ViewHold stored in the row tag and hides the image, source and author views, which notices do
 * not use.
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
import com.wb.wbpoi3.entity.NoticeVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseAdapter{
    Context mContext;
    private MImageLoader mImageLoader = null;

    List<NoticeVo> newItemVoList;
    LayoutInflater layoutInflater;
    public NoticeAdapter(Context context){
        this.mContext = context;
        newItemVoList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
        mImageLoader = new MImageLoader();
    }
    /**
     * A null argument is ignored. Any other list is held by reference, so changes the caller makes
     * to it are read by getCount and getView.
     */
    public void setNewItemVoList(List<NoticeVo> items){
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
    public NoticeVo getItem(int i) {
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
        if(view == null){
            // A new row is inflated only when no recycled view is given. Otherwise the holder
            // comes back from the tag set here.
            view = layoutInflater.inflate(R.layout.item_news, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        NoticeVo vo = getItem(i);
        viewHold.new_date.setText(vo.getNoticeDate());
        viewHold.new_title.setText(vo.getNoticeTitle());
        // Notices carry only a title and a date, so the other three views are hidden with GONE,
        // which collapses their space. Every row hides them, so recycled rows never need them
        // shown again.
        viewHold.new_img.setVisibility(View.GONE);
        viewHold.new_from.setVisibility(View.GONE);
        viewHold.new_write.setVisibility(View.GONE);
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
