/*
 * Loads bitmaps from files and shrinks large bitmaps so that their longer side is at most 1024
 * pixels.
 */
package com.wb.wbpoi3.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具
 */
public class ImageUtil {

    /** 缩小后长边的最大像素 */
    private static final int MAX_SIDE = 1024;

    /**
     * 长边超过 MAX_SIDE 时按比例缩小
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        // Bitmaps that are already small enough are returned as the same object, not a copy.
        if (max <= MAX_SIDE) {
            return bitmap;
        }
        // For example, 2048x1536 gives a scale of 0.5 and so 1024x768. Math.max(1, …) keeps a very
        // thin side at least 1 pixel.
        float scale = (float) MAX_SIDE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }

    /**
     * 文件不存在或无法解码时返回 null
     */
    public static Bitmap imageFile2Bitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
