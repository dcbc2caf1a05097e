/*
 * Default crop settings: a 1:1 crop at 300x300, written to one cache file, so every instance
 * points to the same path under the app folder's .Cache.
 */
package com.wb.wbpoi3.util.imageSelect.library;

import android.net.Uri;

import com.wb.wbpoi3.util.Utils;

import java.io.File;

/**
 * 裁剪参数；uri 为相机、图库结果写入的缓存文件
 */
public class CropParams {

    public static final String CROP_FILE_NAME = "crop_cache_file.jpg";

    public Uri uri;
    public String crop = "true";
    public float aspectX = 1;
    public float aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;

    public CropParams() {
        uri = Uri.fromFile(new File(Utils.getRootFilePath() + ".Cache/" + CROP_FILE_NAME));
    }
}
