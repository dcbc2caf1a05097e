/*
 * Shows a fixed informational layout in an AlertDialog that closes on back press or an outside
 * tap; it holds no data of its own.
 */
package com.wb.wbpoi3.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.wb.wbpoi3.R;

public class WBZSInfoDialog {

	public static final String TAG=WBZSInfoDialog.class.getSimpleName();
	AlertDialog mDia;
	Context mContext;
	public WBZSInfoDialog(Context c){
		mContext=c;
	}
	
	public void showDialog(){
		mDia=new AlertDialog.Builder(mContext).create();  
		// Shown before setContentView so the inflated layout replaces the dialog's default
		// content.
		mDia.show();
		mDia.setContentView(LayoutInflater.from(mContext).inflate(R.layout.layout_wbzs_dialog, null));
		mDia.setCancelable(true);
		mDia.setCanceledOnTouchOutside(true);
	}
}
