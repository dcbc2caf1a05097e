/*
 * Callback contract for image cropping: supplies crop parameters and the host Activity, then
 * receives the cropped Uri, a cancellation or a failure message.
 */
package com.wb.wbpoi3.util.imageSelect.library;

import android.app.Activity;
import android.net.Uri;

/**
 * 裁剪回调接口
 */
public interface CropHandler {

    public CropParams getCropParams();

    public Activity getContext();

    public void onPhotoCropped(Uri uri);
    public void onCropCancel();
    public void onCropFailed(String message);
}
