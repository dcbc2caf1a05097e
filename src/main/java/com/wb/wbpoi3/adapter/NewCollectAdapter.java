/*
 * Lists collected news items in the news row layout, with a delete icon on each row. The caller
 * sets the data with setNewItemVoList and a listener with setItemOnClickListener. getView fills
 * the title, the source, the click value in the author slot and the optional picture, hides the
 * date, and reports delete taps with the row position. Removing the item is up to the listener;
 * the rows refresh only after setNewItemVoList or notifyDataSetChanged.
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
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewCollectAdapter extends BaseAdapter{
    Context mContext;
    List<NewsListVo> newItemVoList;
    LayoutInflater layoutInflater;
    private MImageLoader mImageLoader = null;
    private ItemOnClickListener itemOnClickListener;

    public NewCollectAdapter(Context context){
        this.mContext = context;
        newItemVoList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
        mImageLoader = new MImageLoader();
    }
    /**
     * A null argument keeps the current list. Any other list is held by reference and redrawn at
     * once.
     */
    public void setNewItemVoList(List<NewsListVo> items){
        if( items != null) {
            newItemVoList = items;
            notifyDataSetChanged();
        }
    }
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        if(view == null){
            // Rows are inflated only when no recycled view is passed in. A recycled row carries
            // its holder in the tag.
            view = layoutInflater.inflate(R.layout.item_news, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        NewsListVo vo = getItem(i);
        viewHold.new_date.setText(vo.getNewsTime());
        // The author view shows the item's getNewsClick value instead of an author.
        viewHold.new_write.setText(vo.getNewsClick());
        viewHold.new_from.setText(vo.getNewsFromSource());
        viewHold.new_title.setText(vo.getNewsTitle());
        // An empty or null picture string hides the image. VISIBLE is restored on the other branch
        // because recycled rows may have been hidden earlier.
        if(vo.getNewsPicture() != null && vo.getNewsPicture().length() != 0){
            viewHold.new_img.setVisibility(View.VISIBLE);
            mImageLoader.loadImage(vo.getNewsPicture(),viewHold.new_img);
        }else{
            viewHold.new_img.setVisibility(View.GONE);
        }
        // The delete icon is shown and the date is hidden on every bind, so fresh and recycled
        // rows look the same.
        viewHold.new_delete.setVisibility(View.VISIBLE);
        viewHold.new_date.setVisibility(View.GONE);
        // Reports a delete tap as position i with an empty string. The listener is attached again
        // on each bind, so i always matches this row's current item. Taps are ignored while no
        // listener is set.
        viewHold.new_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemOnClickListener != null){
                    itemOnClickListener.onClick(i,"");
                }
            }
        });
        return  view;
    }

    /**
     * Holds one row's six views, filled by ButterKnife from the row view in the constructor.
     */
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
        @Bind(R.id.new_delete)
        ImageView new_delete;

        public ViewHold(View view){
            ButterKnife.bind(this, view) ;
        }
    }
}
