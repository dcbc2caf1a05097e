/*
 * Lets the user share a ShareVo through the Umeng social SDK. showWindows opens a SharePopView at
 * the bottom of the given view, and the tapped index picks a platform for shareAction. shareAction
 * sends the ShareVo's icon, description, title and link to that platform. It reports success,
 * failure or cancel with a toast on the calling activity.
 */
package com.wb.wbpoi3.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.view.SharePopView;

/**
 * 友盟分享的工具
 * 
 */
public class ShareUtil {

	//声明要显示的平台列表
	final static SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
			SHARE_MEDIA.WEIXIN,
			SHARE_MEDIA.WEIXIN_CIRCLE,
			SHARE_MEDIA.SINA,
			SHARE_MEDIA.QQ
	};
	/**
	 * 弹出分享框
	 * @param activity
	 * @param shareVo
	 * @param view
	 */
	public static void showShareView(final Activity activity,
			final ShareVo shareVo,View view) {
		showWindows(activity, shareVo, view);
	}
	public static void shareAction(final Activity activity,SHARE_MEDIA share_media,final ShareVo shareVo){

		UMImage image  = new UMImage(activity, shareVo.getShareIcon());
		new ShareAction(activity)
				.withMedia(image)
				.setPlatform(share_media)
				.withText(shareVo.getShareDes())
				.withTitle(shareVo.getShareTitle())
				.withTargetUrl(shareVo.getShareLink())
				.setCallback(new UMShareListener() {
					@Override
					public void onResult(SHARE_MEDIA share_media) {
						Toast.makeText(activity,"分享成功",Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onError(SHARE_MEDIA share_media, Throwable throwable) {
						// Logger.d has an empty body, so the throwable is not recorded anywhere
						// and only the toast reports the failure.
						Logger.d("shareUtil",throwable);
						Toast.makeText(activity,"分享失败",Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onCancel(SHARE_MEDIA share_media) {
						Toast.makeText(activity,"取消分享",Toast.LENGTH_SHORT).show();
					}
				}).share();
	}
	public static void showWindows(final Activity activity,final ShareVo shareVo, View v) {

		SharePopView shareView = null;
		shareView = new SharePopView(activity, new ItemOnClickListener() {
			public void onClick(int id, Object obj) {
				// Indexes follow the order of displaylist: 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 SINA, 3
				// QQ; any other id does nothing.
				switch (id) {
					case 0:
						shareAction(activity,SHARE_MEDIA.WEIXIN, shareVo);
						break;
					case 1:
						shareAction(activity,SHARE_MEDIA.WEIXIN_CIRCLE, shareVo);
						break;
					case 2:
						shareAction(activity,SHARE_MEDIA.SINA, shareVo);
						break;
					case 3:
						shareAction(activity,SHARE_MEDIA.QQ, shareVo);
						break;
				}

			}
		});
		// The popup is placed at the bottom of v's window with zero x and y offsets.
		shareView.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
