/*
 * A full-width popup over layout_stock_pop. It closes when cancel is pressed, or when a touch is
 * released above the view with id top. Because it is focusable, the views inside it can take key
 * input.
 */
package com.wb.wbpoi3.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.wb.wbpoi3.R;

public class StockMorePopWindows extends PopupWindow implements
		View.OnClickListener {

	private final View rootView; // 总的布局

	/** 备注 */
	private EditText edit_remark;
	private final View btnCancel;
	private static final String TAG_CANCEL = "cancel";

	/** 确定 */
	private static final String TAG_SUBMIT= "submit";

	@SuppressLint("InflateParams")
	public StockMorePopWindows(Context context) {
		super(context);

		// Touches outside the popup's window are sent to it rather than passed through.
		this.setOutsideTouchable(true);

		rootView = LayoutInflater.from(context).inflate(
				R.layout.layout_stock_pop, null);

		btnCancel = rootView
				.findViewById(R.id.cancel);
		btnCancel.setTag(TAG_CANCEL);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		this.setContentView(rootView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable lets the popup take key events, so a text field inside can receive keyboard
		// input.
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		// rootView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		rootView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Both values are in rootView's coordinates, since the touch is delivered to
				// rootView. If top's top is 400px, releasing at y=250 dismisses the popup, while
				// releasing at y=600 keeps it open.
				int height = rootView.findViewById(R.id.top).getTop();

				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch on the root, including ACTION_DOWN, so the
				// rest of the gesture, and with it ACTION_UP, is delivered here.
				return true;
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

}
