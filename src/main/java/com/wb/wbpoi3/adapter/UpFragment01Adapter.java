/*
 * Shows HomeStockDealListVo deals in a list. Each row has stock name and code, a deal-type tag,
 * amount, update time, price and a colour-coded progress state. setUpStockVoList replaces the list
 * the adapter reads from and asks for a redraw. The Context kept from construction is used later
 * to read the progress colours from resources. getView recycles rows through a ViewHold kept in
 * each view's tag.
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
import com.wb.wbpoi3.entity.HomeStockDealListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 上涨空间Fragment的Adapter
 */
public class UpFragment01Adapter extends BaseAdapter{
	/**
	 * Needed in getView to look up colour resources for the progress text.
	 */
	private Context mContext;
	private LayoutInflater inflater;
	List<HomeStockDealListVo> upStockVoList;
	
	public UpFragment01Adapter(Context context){
		this.inflater = LayoutInflater.from(context);
		upStockVoList = new ArrayList<HomeStockDealListVo>();
		this.mContext = context;
	}
	
	/**
	 * A null list is ignored and the current rows stay. Otherwise the given list is kept by
	 * reference and the view is refreshed.
	 */
	public void setUpStockVoList(List<HomeStockDealListVo> upStockVoList){
		if(upStockVoList!=null){
			this.upStockVoList = upStockVoList;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return upStockVoList.size();
	}

	@Override
	public HomeStockDealListVo getItem(int position) {
		return upStockVoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		// Only a newly inflated row pays for the view lookups. A recycled row reads back the
		// holder saved in its tag.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.item_f_up_one, null);
			viewHold = new ViewHold(convertView);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold)convertView.getTag();
		}
		
		HomeStockDealListVo homeNewVo=this.getItem(position);
		if(homeNewVo!=null){
			viewHold.up_item_count.setText(homeNewVo.getDealMoneyNum());
			viewHold.up_item_name.setText(homeNewVo.getStockName());
			// The code is wrapped in parentheses, so a code of 123 displays as (123).
			viewHold.up_item_code.setText("("+homeNewVo.getStockCode()+")");
			viewHold.up_item_time_text.setText(homeNewVo.getDealUpdateTime());
			// Type "2" shows 做市 on red, and any other value, null included, shows 协议 on blue. Both
			// branches set text and background because rows are recycled.
			if("2".equals(homeNewVo.getStockDealType())){
				viewHold.up_item_title_tag.setText("做市");
				viewHold.up_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_red);
			}else{
				viewHold.up_item_title_tag.setText("协议");
				viewHold.up_item_title_tag.setBackgroundResource(R.drawable.item_hot_bg_bule);
			}

			viewHold.up_item_price_text.setText(homeNewVo.getDealPrice());
			viewHold.up_item_state_text.setText(homeNewVo.getDealProcess());
			// The progress text picks the colour: "实施中" uses c_ff0000, "实施完成" uses c_03ae25, and
			// any other value, null included, uses c_b5b4b4. Every branch sets a colour, so a
			// recycled row cannot keep the previous deal's colour.
			if("实施中".equals(homeNewVo.getDealProcess())){
				viewHold.up_item_state_text.setTextColor(mContext.getResources().getColor(R.color.c_ff0000));
			}else if("实施完成".equals(homeNewVo.getDealProcess())){
				viewHold.up_item_state_text.setTextColor(mContext.getResources().getColor(R.color.c_03ae25));
			}else{
				viewHold.up_item_state_text.setTextColor(mContext.getResources().getColor(R.color.c_b5b4b4));
			}


		}
		
		return convertView;
	}
	
	/**
	 * Holds the seven views of a deal row, filled by ButterKnife from the ids in the annotations.
	 */
	class ViewHold{
		@Bind(R.id.up_item_title_tag)
		TextView up_item_title_tag;

		@Bind(R.id.up_item_name)
		TextView up_item_name;

		@Bind(R.id.up_item_code)
		TextView up_item_code;

		@Bind(R.id.up_item_count)
		TextView up_item_count;

		@Bind(R.id.up_item_time_text)
		TextView up_item_time_text;

		@Bind(R.id.up_item_price_text)
		TextView up_item_price_text;

		@Bind(R.id.up_item_state_text)
		TextView up_item_state_text;

		public ViewHold(View view){
			ButterKnife.bind(this, view);
		}
	}
}
