/*
 * Builds gallery and camera intents that write their picture to a given uri, and creates that
 * file's parent folder before each write. It also decodes or copies the resulting image. Deleting
 * and copying use uri.getPath() for the local side, so those uris must be file uris, such as the
 * one CropParams builds.
 */
package com.wb.wbpoi3.util.imageSelect.library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.wb.wbpoi3.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照、图库选图与裁剪的 Intent 和文件工具
 */
public class CropHelper {

    public static final String TAG = "CropHelper";

    /** 删除 uri 指向的缓存文件 */
    public static boolean clearCachedCropFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        // Returns false when the file is missing or cannot be deleted.
        return file.exists() && file.delete();
    }

    /** 图库选图（crop 为 "true" 时附带裁剪参数），结果写入 params.uri */
    public static Intent buildCropFromGalleryIntent(CropParams params) {
        // The folder must exist before another app writes to EXTRA_OUTPUT.
        makeParentDir(params.uri);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        intent.putExtra("crop", params.crop);
        intent.putExtra("aspectX", params.aspectX);
        intent.putExtra("aspectY", params.aspectY);
        intent.putExtra("outputX", params.outputX);
        intent.putExtra("outputY", params.outputY);
        // Asks for the image to be written to the output file instead of being returned inside the
        // result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    /** 拍照，照片写入 uri */
    public static Intent buildCaptureIntent(Uri uri) {
        makeParentDir(uri);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /** 读取失败返回 null */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // Undecodable data gives null, which is returned as is.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Logger.e(TAG, e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    /** 把 src 的内容复制到 dst（dst 为本地文件 uri） */
    static void copyUri(Context context, Uri src, Uri dst) throws Exception {
        makeParentDir(dst);
        InputStream in = context.getContentResolver().openInputStream(src);
        // The destination is overwritten from the start.
        OutputStream out = new FileOutputStream(dst.getPath());
        try {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Does nothing for null uris or for paths with no parent folder.
     */
    private static void makeParentDir(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            File parent = new File(uri.getPath()).getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }
    }
}
