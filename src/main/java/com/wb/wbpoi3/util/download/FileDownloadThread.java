/*
 * Downloads one byte range of a URL with an HTTP Range request and writes it at the same offset of
 * a shared file, so several threads can fill one file. getDownloadLength and isCompleted are
 * volatile so that other threads can poll them.
 */
package com.wb.wbpoi3.util.download;

import com.wb.wbpoi3.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;

/**
 * 分块下载线程：第 threadId 块（从 1 起）为 [(threadId-1)*blockSize, threadId*blockSize-1]，写入文件的同一位置
 */
public class FileDownloadThread extends Thread {

    private URL downloadUrl;
    private File file;
    private int startPos;
    private int endPos;
    private volatile int downloadLength;
    private volatile boolean isCompleted;

    public FileDownloadThread(URL downloadUrl, File file, int blockSize, int threadId) {
        this.downloadUrl = downloadUrl;
        this.file = file;
        // For example, blockSize 100 with threadId 2 gives bytes 100 to 199.
        this.startPos = (threadId - 1) * blockSize;
        this.endPos = threadId * blockSize - 1;
    }

    @Override
    public void run() {
        BufferedInputStream in = null;
        RandomAccessFile raf = null;
        try {
            URLConnection conn = downloadUrl.openConnection();
            conn.setRequestProperty("Range", "bytes=" + startPos + "-" + endPos);
            in = new BufferedInputStream(conn.getInputStream());
            raf = new RandomAccessFile(file, "rw");
            // "rw" opens the file without truncating it, so blocks written by other threads stay
            // intact.
            raf.seek(startPos);
            byte[] buf = new byte[8192];
            int len;
            int remain = endPos - startPos + 1;
            // remain limits the reads to this block's length even if the stream carries more.
            while (remain > 0 && (len = in.read(buf, 0, Math.min(buf.length, remain))) != -1) {
                raf.write(buf, 0, len);
                remain -= len;
                downloadLength += len;
            }
        } catch (Exception e) {
            Logger.e("FileDownloadThread", e);
        } finally {
            // Set in finally, so it becomes true after an error as well; it marks that the thread
            // has ended, not that the block arrived.
            isCompleted = true;
            try {
                if (in != null) in.close();
                if (raf != null) raf.close();
            } catch (Exception e) {
                Logger.e("FileDownloadThread", e);
            }
        }
    }

    public int getDownloadLength() {
        return downloadLength;
    }

    public boolean isCompleted() {
        return isCompleted;
    }
}
