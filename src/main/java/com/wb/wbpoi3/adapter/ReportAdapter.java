/*
 * Lists research reports in the shared news row layout, one ReportVo per row. The time added goes
 * in the date slot, the report title in the title and the report author in the author slot, and
 * the image is hidden. setNewItemVoList replaces the list and redraws. getView recycles rows
 * through the ViewHold kept in each row's tag.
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
import com.wb.wbpoi3.entity.ReportVo;
import com.wb.wbpoi3.util.MImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseAdapter{
    Context mContext;
    private MImageLoader mImageLoader = null;

    List<ReportVo> newItemVoList;
    LayoutInflater layoutInflater;
    public ReportAdapter(Context context){
        this.mContext = context;
        newItemVoList = new ArrayList<>();
        layoutInflater = LayoutInflater.from(mContext);
        mImageLoader = new MImageLoader();
    }
    /**
     * A null argument keeps the current rows. Any other list is held by reference and redrawn at
     * once.
     */
    public void setNewItemVoList(List<ReportVo> items){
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
    public ReportVo getItem(int i) {
        return newItemVoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // Inflates a row only when no recycled view is passed in. Otherwise the holder comes from
        // the tag set on first inflation.
        if(view == null){
            view = layoutInflater.inflate(R.layout.item_news, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        }else{
            viewHold = (ViewHold) view.getTag();
        }
        ReportVo vo = getItem(i);
        // The date slot shows the report's add time as given, with no formatting.
        viewHold.new_date.setText(vo.getStockAddTime());
        viewHold.new_title.setText(vo.getStockReportTitle());
        viewHold.new_write.setText(vo.getStockReportAuthor());
        // Reports have no picture, so the image is hidden on every bind and recycled rows stay
        // consistent.
        viewHold.new_img.setVisibility(View.GONE);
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
