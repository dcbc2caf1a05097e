/*
 * Offers an app upgrade in a custom dialog when the server-reported build number is higher than
 * the installed version code. The update button then either hands the download URL to
 * VersionUpdateService or downloads the package inside the dialog. The in-dialog download runs a
 * DownloadTask on a new thread, with this object as its progress listener. Each percent report is
 * posted to a Handler that updates the progress bar and, at 100, opens the package installer and
 * dismisses the dialog. The upgrade flag value "1" chooses which path the update button takes, and
 * whether the later and cancel buttons act or only show a toast.
 */
package com.wb.wbpoi3.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.AppVersionVo;
import com.wb.wbpoi3.http.multipart.DownloadTask;
import com.wb.wbpoi3.service.VersionUpdateService;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;

import java.io.File;

public class AppUpdateDialog implements DownloadTask.OnDownloadProgressListener{
	/**
	 * Stored in Message.arg1 to mark progress messages; the percent itself travels in arg2.
	 */
	final static int REFRESH_PROGRESS_BAR=1001;
	public static final String TAG=AppUpdateDialog.class.getSimpleName();
	AlertDialog mDia;
	View mView,mView2,mView3;
	Context mContext;
	TextView mUpdate,mLater,mCancel;
	
	ProgressBar mProgress;
	TextView mTextProgress;
	Handler mHandler;
	DownloadTask downloadTask;
	TextView update_content;
	AppVersionVo appVersionVo=null;
	/**
	 * Path the installer is pointed at when progress reaches 100; the download itself is given
	 * only fileFloder.
	 */
	String fileName=Utils.getRootFilePath()+".Cache/wbsanbantong.apk";
	String fileFloder=Utils.getRootFilePath()+".Cache/";
	public AppUpdateDialog(Context c,AppVersionVo appVersionVo){
		mContext=c;
		this.appVersionVo=appVersionVo;
		// Created with no Looper argument, so it runs on the thread that builds the dialog, and
		// progress reported from the download thread touches the views on that thread.
		mHandler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				switch (msg.arg1) {
				case REFRESH_PROGRESS_BAR:
					int percent=msg.arg2;
					mProgress.setProgress(percent);
					mTextProgress.setText(percent+" %");
					// Install starts on a report of exactly 100, and the dialog closes along with
					// it.
					if (percent==100) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(new File(fileName)),
								 "application/vnd.android.package-archive");
						mContext.startActivity(intent);
						mDia.dismiss();
					}
					break;
				default:
					break;
				}
				
			}};
		// Example: build "12" against installed code 11 shows the dialog; a non-numeric build or
		// any other thrown exception is only logged, and nothing appears.
		try {
			int newVersion=Integer.parseInt(appVersionVo.getAppBuildNum());
			if(newVersion>Utils.getVersionCode(mContext))
				showDialog();
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(TAG, "版本比较异常");
		}
	}
	
	public void showDialog(){
		mDia=new AlertDialog.Builder(mContext).create();  
		mView=LayoutInflater.from(mContext).inflate(R.layout.layout_app_update_dialog, null);
		// The content view is set after show() so it replaces the default layout the AlertDialog
		// builds when first shown.
		mDia.show();
		mDia.setContentView(mView);
		mDia.setCancelable(true);
		mDia.setCanceledOnTouchOutside(false);
		mView2=mView.findViewById(R.id.view_app_update_view_2);
		mView3=mView.findViewById(R.id.view_app_update_view_3);
		mUpdate=(TextView) mView.findViewById(R.id.button_app_update_view_2_update);
		mLater=(TextView) mView.findViewById(R.id.button_app_update_view_2_later);
		mCancel=(TextView) mView.findViewById(R.id.button_app_update_view_3_cancel);
		mTextProgress=(TextView) mView.findViewById(R.id.text_app_update_progress);
		update_content=(TextView) mView.findViewById(R.id.update_content);
		mProgress=(ProgressBar) mView.findViewById(R.id.progressBar_app_update_dialog);
		mProgress.setMax(100);
		mProgress.setProgress(0);
		mTextProgress.setText(0+" %");
		update_content.setText(appVersionVo.getUpgradeContent());
		// Only the update/later panel is made visible here; the progress panel is revealed later
		// by startDownload.
		mView2.setVisibility(View.VISIBLE);
		mUpdate.setOnClickListener(new MyClick());
		mLater.setOnClickListener(new MyClick());
		mCancel.setOnClickListener(new MyClick());
	}
	
	class MyClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.button_app_update_view_2_update:
				// With flag "1" the URL goes to the service under the "down_url" extra and the
				// dialog closes; any other flag downloads inside the dialog.
				if ("1".equals(appVersionVo.getUpgradeFlag())) {
					Intent intent=new Intent(mContext, VersionUpdateService.class);
					intent.putExtra("down_url", appVersionVo.getUpgradeUrl());
					mContext.startService(intent);
					mDia.dismiss();
				}else
					startDownload();
				break;
			case R.id.button_app_update_view_2_later:
				// The dialog can be dismissed this way only for flag "1"; otherwise it stays open
				// and a toast is shown.
				if ("1".equals(appVersionVo.getUpgradeFlag())) {
					mDia.dismiss();
				}else
					Toast.makeText(mContext, "请先更新版本", Toast.LENGTH_SHORT).show();
				break;
			case R.id.button_app_update_view_3_cancel:
				if ("1".equals(appVersionVo.getUpgradeFlag())) {
					cancelDownload();
				}else
					Toast.makeText(mContext, "请先更新版本", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}
		
	}
	
	private void startDownload(){
		downloadTask=new DownloadTask(mContext, appVersionVo.getUpgradeUrl(),fileFloder);
		downloadTask.setDownLoadProgressListener(this);
		// The task runs on its own thread; swapping panels right after shows the progress view
		// starting at 0 %.
		new Thread(downloadTask).start();
		mView2.setVisibility(View.GONE);
		mView3.setVisibility(View.VISIBLE);
	}
	
	private void cancelDownload(){
		// Relies on startDownload having already assigned downloadTask.
		downloadTask.stopDownload();
		mDia.dismiss();
	}

	@Override
	public void onDownProgress(int percent) {
		// Called by DownloadTask; posting a message instead of touching views moves the update
		// onto mHandler's thread.
		if(mHandler!=null){
			Message msg=new Message();
			msg.arg1=REFRESH_PROGRESS_BAR;
			msg.arg2=percent;
			mHandler.sendMessage(msg);
		}
	}
}
