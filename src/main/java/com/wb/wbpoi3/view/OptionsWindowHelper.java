/*
 * Builds a CharacterPickerWindow from a list of TreeVo entries. The picker starts at the first
 * entry of its first two columns. A selection is passed on to this class's own listener through
 * its two-int method, carrying only the first two positions.
 */
package com.wb.wbpoi3.view;

import android.app.Activity;

import cn.jeesoft.entity.TreeVo;
import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import java.util.List;

public class OptionsWindowHelper {

	/**
	 * The private constructor leaves only the static builder method.
	 */
	private OptionsWindowHelper() {super();}
	 
	public static CharacterPickerWindow builder(List<TreeVo> mList, Activity mContext,
			final OnOptionsSelectListener listener ) {
		final CharacterPickerWindow mOptions = new CharacterPickerWindow(
				mContext);

		mOptions.getPickerView().setPicker(mList);
		mOptions.setSelectOptions(0, 0);
		mOptions
				.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						// With a null listener the selection is ignored. The third position is
						// always dropped.
						if (listener != null)
							listener.onOptionsSelect(options1, option2);
					}
				});
		return mOptions;
	}
	
	

	public interface OnOptionsSelectListener {
		// 非联动的选择
		void onOptionsSelect(String options1, String options2,String options3);//参数是名字
		void onOptionsSelect(int options1, int option2,int options3);//参数是位置

		void onOptionsSelect(String options1, String options2);
		void onOptionsSelect(int options1, int option2);
	}
}
