/*
 * A full-width popup that lists five report options and a cancel button. Tapping option jb_01
 * through jb_05 passes its index, 0 through 4, to the listener given to the constructor. The popup
 * stays open after an option is tapped. The cancel button only dismisses it.
 */
package com.wb.wbpoi3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.event.ItemOnClickListener;

/**
 *
 * 举报
 *
 */
public class JuBaoPopWindows extends PopupWindow implements View.OnClickListener {

		private final View rootView; 
		private final View btnCancel;
		private static final String TAG_CANCEL = "cancel";
		/**
		 * Receives the chosen option's index. It is set only by the constructor.
		 */
		ItemOnClickListener itemOnClickListener=null;



		@SuppressLint("InflateParams")
		public JuBaoPopWindows(Context context,ItemOnClickListener itemOnClickListener) {
			super(context);

			this.itemOnClickListener=itemOnClickListener;

			this.setWidth(LayoutParams.MATCH_PARENT);
			this.setHeight(LayoutParams.WRAP_CONTENT);
			// 0xb0000000 is ARGB: black at alpha 0xb0 (176 of 255), so the screen behind shows
			// through.
			this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
			this.setOutsideTouchable(true);
			this.setAnimationStyle(R.style.j_timepopwindow_anim_style);
			// The layout is inflated without a parent, so its root layout params are dropped and
			// the size comes from setWidth and setHeight above.
			rootView = LayoutInflater.from(context).inflate(R.layout.layout_jubao_pop, null);

			btnCancel = rootView
					.findViewById(R.id.cancel);
			btnCancel.setTag(TAG_CANCEL);
			// Cancel closes the popup without calling the item listener.
			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
			// All five options share this class's onClick, which tells them apart by view id.
			TextView jb_01= (TextView) rootView.findViewById(R.id.jb_01);
			jb_01.setOnClickListener(JuBaoPopWindows.this);
			TextView jb_02= (TextView) rootView.findViewById(R.id.jb_02);
			jb_02.setOnClickListener(JuBaoPopWindows.this);
			TextView jb_03= (TextView) rootView.findViewById(R.id.jb_03);
			jb_03.setOnClickListener(JuBaoPopWindows.this);
			TextView jb_04= (TextView) rootView.findViewById(R.id.jb_04);
			jb_04.setOnClickListener(JuBaoPopWindows.this);
			TextView jb_05= (TextView) rootView.findViewById(R.id.jb_05);
			jb_05.setOnClickListener(JuBaoPopWindows.this);
			this.setContentView(rootView);
		}




		@Override
		public void onClick(View v) {
			// Each id maps to a fixed index, so tapping jb_03 calls onClick(2, null). The second
			// argument is always null, and the popup is not dismissed here.
			switch (v.getId()) {
			case R.id.jb_01:
				itemOnClickListener.onClick(0, null);
				break;
				case R.id.jb_02:
					itemOnClickListener.onClick(1, null);
					break;
				case R.id.jb_03:
					itemOnClickListener.onClick(2, null);
					break;
				case R.id.jb_04:
					itemOnClickListener.onClick(3, null);
					break;
				case R.id.jb_05:
					itemOnClickListener.onClick(4, null);
					break;
				// Any other id, such as cancel with its own listener, is ignored.
				default:
					break;

			}
		}

	}
