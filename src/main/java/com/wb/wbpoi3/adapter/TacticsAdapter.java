/*
 * Backs a list of StockListByCommentVo items for the strategy home list. setTacticsVos swaps in a
 * new list and refreshes it, ignoring null. getView inflates a row holding a title and a time
 * view, or reuses a recycled row and its holder from the view tag. Item ids are row positions.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.StockListByCommentVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资锦囊首页列表
 */
public class TacticsAdapter extends BaseAdapter {

    private List<StockListByCommentVo> tacticsVos;

    private LayoutInflater inflater;

    public TacticsAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        tacticsVos = new ArrayList<StockListByCommentVo>();
    }

    public void setTacticsVos(List<StockListByCommentVo> tacticsVos) {
        // Null is ignored, so the adapter keeps either its empty starting list or the last list
        // given.
        if (tacticsVos != null) {
            this.tacticsVos = tacticsVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tacticsVos.size();
    }

    @Override
    public StockListByCommentVo getItem(int position) {
        return tacticsVos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHold viewHold = null;

        // The holder is created only with a newly inflated row and is then kept in the tag for
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_layout, null);
            viewHold = new ViewHold(convertView);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }


        StockListByCommentVo vo = getItem(position);

        return convertView;
    }


    /**
     * Declared static, so a holder carries no reference to its adapter.
     */
    static class ViewHold {

        @Bind(R.id.tactics_item_title)
        protected TextView tactics_item_title;

        @Bind(R.id.tactics_item_time)
        protected TextView tactics_item_time;

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }

    }


}
