/*
 * Handles the results of gallery and camera requests made with these codes. The picture ends up at
 * getCropParams().uri and is passed to onPhotoCropped. A cancel goes to onCropCancel, and a copy
 * error goes to onCropFailed.
 */
package com.wb.wbpoi3.util.imageSelect.library;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.util.Logger;

/**
 * 处理图库（127）和相机（128）的返回：图片放到 getCropParams().uri 后回调 onPhotoCropped
 */
public abstract class BasePhotoCropActivity extends BaseActivity implements CropHandler {

    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored here.
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            onCropCancel();
            return;
        }
        CropParams params = getCropParams();
        try {
            // Gallery results arrive as their own uri and are copied into params.uri. Camera
            // photos are already written there, so nothing is copied. The equality check stops a
            // file from being copied onto itself.
            if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null
                    && !data.getData().equals(params.uri)) {
                CropHelper.copyUri(this, data.getData(), params.uri);
            }
            onPhotoCropped(params.uri);
        } catch (Exception e) {
            Logger.e("BasePhotoCropActivity", e);
            // On any copy error onPhotoCropped is not called.
            onCropFailed("图片读取失败");
        }
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onCropCancel() {
        Logger.d("BasePhotoCropActivity", "crop cancel");
    }

    @Override
    public void onCropFailed(String message) {
        showMsg(message);
    }
}
