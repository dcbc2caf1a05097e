/*
 * Shows a list of stock entries for an edit screen, one row per entry. Each row has the stock
 * name, the code in brackets, an on or off selection icon and an up control. The caller supplies
 * the list with setMySelfVos and a listener with setItemOnClickListener. getView builds or reuses
 * a row, fills it through the ViewHold, and sends taps on the up control and the icon to the
 * listener as an action code plus the row position. Selection state lives on each StockListVo; the
 * adapter only reads it.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.StockListVo;
import com.wb.wbpoi3.event.ItemOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class MySelfEditAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Starts as an empty list, so getCount returns 0 until data is set.
     */
    private List<StockListVo> mySelfVos = null;
    private LayoutInflater layoutInflater;
    private ItemOnClickListener itemOnClickListener;

    public MySelfEditAdapter(Context context){
        layoutInflater = LayoutInflater.from(context);
        mContext = context;
        mySelfVos = new ArrayList<>();
    }
    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
    /**
     * A null argument is ignored and the current rows stay. Otherwise the caller's list itself is
     * kept, so later changes to it are read directly by getCount and getView.
     */
    public void setMySelfVos(List<StockListVo> items){
        if (items != null){
            mySelfVos = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mySelfVos.size();
    }

    @Override
    public StockListVo getItem(int i) {
        // Positions must lie in 0..getCount()-1, as List.get requires.
        return mySelfVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the items before it move.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold ;
        // A null view means no recycled row is available, so a row is inflated and its holder is
        // stored as the tag. A recycled row reuses the holder from its tag. This is why every
        // property below is set on both branches.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_myself_edit, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        }else {
            viewHold = (ViewHold) view.getTag();
        }
        StockListVo vo = getItem(i);
        // The first row cannot move up, so its up control is hidden. INVISIBLE keeps the control's
        // space, so row 0 stays aligned with the rows below it.
        if(i == 0){
            viewHold.item_myself_edit_up.setVisibility(View.INVISIBLE);
        }else{
            viewHold.item_myself_edit_up.setVisibility(View.VISIBLE);
        }
        // The icon follows the item's isSelect flag on every bind, so it changes only when getView
        // runs again after the item is updated.
        if(vo.isSelect()){
            viewHold.item_myself_edit_state.setImageResource(R.mipmap.ic_myself_edit_on);
        }else{
            viewHold.item_myself_edit_state.setImageResource(R.mipmap.ic_myself_edit_off);
        }
        viewHold.item_myself_edit_name.setText(vo.getStockName());
        // A code ABC is shown as (ABC).
        viewHold.item_myself_edit_code.setText("(" + vo.getStockCode()+ ")");
        // A new listener is attached on each bind, so the captured position i always matches the
        // item now in this row. Action 0 means the up control was tapped. Taps are dropped while
        // no listener is set.
        viewHold.item_myself_edit_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemOnClickListener != null){
                    itemOnClickListener.onClick(0,i);
                }
            }
        });
        // Action 1 reports a tap on the selection icon at position i.
        viewHold.item_myself_edit_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemOnClickListener != null){
                    itemOnClickListener.onClick(1,i);
                }
            }
        });
        return view;
    }
    class  ViewHold {
        @Bind(R.id.item_myself_edit_name)
        TextView item_myself_edit_name;
        @Bind(R.id.item_myself_edit_code)
        TextView item_myself_edit_code;
        @Bind(R.id.item_myself_edit_state)
        ImageView item_myself_edit_state;
        @Bind(R.id.item_myself_edit_touch)
        LinearLayout item_myself_edit_touch;
        @Bind(R.id.item_myself_edit_up)
        LinearLayout item_myself_edit_up;
        public ViewHold(View view){
            ButterKnife.bind(this, view) ;
        }
    }
}
