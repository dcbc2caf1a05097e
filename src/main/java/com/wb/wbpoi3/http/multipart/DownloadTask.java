/*
 * Streams a URL over HttpURLConnection into a file in the given folder on whatever thread runs it.
 * Progress is reported in whole percents, and only when the value changes. stopDownload sets a
 * flag that the copy loop checks between reads. A stopped or failed download deletes its partial
 * file.
 */
package com.wb.wbpoi3.http.multipart;

import android.content.Context;

import com.wb.wbpoi3.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 安装包下载任务：把 url 下载为 folder 下的 wbsanbantong.apk，进度 0..100 通过监听回调（在下载线程中），
 * 100 只在文件写完后回调
 */
public class DownloadTask implements Runnable {

    public static final String FILE_NAME = "wbsanbantong.apk";

    public interface OnDownloadProgressListener {
        void onDownProgress(int percent);
    }

    private Context mContext;
    private String url;
    private String folder;
    private OnDownloadProgressListener listener;
    /**
     * volatile so that a stop set from another thread is seen by the download loop.
     */
    private volatile boolean stop = false;

    public DownloadTask(Context context, String url, String folder) {
        this.mContext = context;
        this.url = url;
        this.folder = folder;
    }

    public void setDownLoadProgressListener(OnDownloadProgressListener listener) {
        this.listener = listener;
    }

    public void stopDownload() {
        stop = true;
    }

    @Override
    public void run() {
        File dir = new File(folder);
        // If the folder cannot be created, opening the output throws, and the failure path below
        // deletes the file.
        dir.mkdirs();
        File file = new File(dir, FILE_NAME);
        InputStream in = null;
        OutputStream out = null;
        boolean done = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // This is -1 when the server sends no length; then only 0 and 100 are reported.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            long current = 0;
            int last = -1;
            int len;
            report(0);
            while (!stop && (len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                current += len;
                if (total > 0) {
                    // Scaled to 99 so the loop never reports 100 itself; for example, 500 of 1000
                    // bytes gives 49. current is a long, so the product cannot overflow an int.
                    int percent = (int) (current * 99 / total);
                    if (percent != last) {
                        last = percent;
                        report(percent);
                    }
                }
            }
            // True only if the stream ran to its end without a stop. An exception skips this line
            // and leaves done false.
            done = !stop;
        } catch (Exception e) {
            Logger.e("DownloadTask", e);
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception e) {
                Logger.e("DownloadTask", e);
            }
        }
        if (done) {
            report(100);
        } else {
            // On a stop or a failure the partial file is removed and 100 is never reported.
            file.delete();
        }
    }

    private void report(int percent) {
        if (listener != null) {
            listener.onDownProgress(percent);
        }
    }
}
