/*
 * Wraps an AlertDialog that shows a text label above a looping frame animation. init builds the
 * dialog and shows it straight away, so creating a LoadingDialog puts it on screen. show and
 * dismiss forward to that dialog, and setText changes the label.
 */
package com.wb.wbpoi3.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.util.Utils;

public class LoadingDialog {
	
	AlertDialog mDia;
	Context mContext;
	TextView mText;
	
	ImageView mImage; 
	
	AnimationDrawable animationDrawable;
	
	public LoadingDialog(Context c){
		this.mContext=c;
		init();
	}
	
	
	private void init(){
		mDia = new AlertDialog.Builder(mContext).create();
		
		View mView;
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.dialog_loading_layout, null);
		
		// The custom view is set after show because AlertDialog installs its own content when
		// first shown, which would replace a view set earlier.
		mDia.show();
		mDia.setContentView(mView);
		//点击返回键对话框则消失
		mDia.setCancelable(true);
		mDia.setCanceledOnTouchOutside(true);
		
		Window win = mDia.getWindow();
		
		//设置宽度为铺满整个屏幕
		DisplayMetrics dm = new DisplayMetrics();
		
		// The width is the screen's pixel width minus dip2px(20), and the height is dip2px(90).
		int width = mContext.getResources().getDisplayMetrics().widthPixels-Utils.dip2px(mContext, 20);
		int height = Utils.dip2px(mContext, 90);
		
		// Sizing happens after show, so the window already exists when the layout is applied.
		win.setLayout(width, height);
		
		mText = (TextView)mView.findViewById(R.id.text_loading_dialog_text);
		mImage=(ImageView)mView.findViewById(R.id.img_loading_dialog_img);
		
		mImage.setImageResource(R.drawable.animation_image_load);
		// The cast holds only while animation_image_load is a frame animation drawable.
		animationDrawable = (AnimationDrawable) mImage.getDrawable();
		animationDrawable.start();
		
	}
	
	/**
	 * 设置对话框之外的界面不可进行点击操作
	 * 设置有效性为false
	 * @param state
	 */
	public void setCancelable(boolean state) {
		// Turns off both back-key and outside-touch cancellation, undoing what init enabled.
		mDia.setCanceledOnTouchOutside(false);
		mDia.setCancelable(false);
	}
	
	public void setText(String str){
		mText.setText(str);
	}
	
	public void show(){
		this.mDia.show();
	}
	
	public void dismiss(){
		this.mDia.dismiss();
	}
}
