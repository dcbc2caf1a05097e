/*
 * Displays images through the Universal Image Loader singleton, turning an image name into a full
 * address with HttpConfig.getImageUrl and caching results in memory and on disk. Each instance
 * keeps one DisplayImageOptions. The three-argument loadImage replaces it, so later two-argument
 * calls on the same instance also show that placeholder.
 */
package com.wb.wbpoi3.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.wb.wbpoi3.http.HttpConfig;

public class MImageLoader {
	public static final String TAG = MImageLoader.class.getSimpleName();
	// UIL
	private DisplayImageOptions options;

	/**
	 * RGB_565 uses two bytes per pixel instead of four, halving bitmap memory at the cost of the
	 * alpha channel.
	 */
	public MImageLoader() {
		// UIL
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	public MImageLoader(int failDrw) {
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).showImageOnFail(failDrw).considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	}

    public void loadImage(String img, ImageView imageView) {
        String url = new HttpConfig().getImageUrl(img);
        Logger.d(TAG, url);
        ImageLoader.getInstance().displayImage(url, imageView,
                options, new SimpleImageLoadingListener());
    }

	public void loadImage(String img, ImageView imageView,int defaultImg) {
		// Rebuilds the shared options on every call, and the same drawable appears while loading,
		// on failure and when the address is empty.
		options = new DisplayImageOptions.Builder().cacheInMemory(true)
			.cacheOnDisk(true).showImageOnLoading(defaultImg).showImageOnFail(defaultImg).showImageForEmptyUri(defaultImg).considerExifParams(false).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
        String url = new HttpConfig().getImageUrl(img);
        Logger.d(TAG, url);
        ImageLoader.getInstance().displayImage(url, imageView,
                options, new SimpleImageLoadingListener());
	}
}
