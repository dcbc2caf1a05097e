/*
 * Downloads a file from a URL on a background thread into a fixed path, then opens the package
 * installer once the bytes received equal the server's content length. doDownload resets size and
 * starts the inner DownloadTask. The task reads the length, starts FileDownloadThread workers,
 * then polls them each second and posts the running total to mHandler. The shared size field links
 * the two: the task writes it and the handler compares against it.
 */
package com.wb.wbpoi3.util.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.wb.wbpoi3.util.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class DownLoadUtil {

	private final String TAG = "DownLoadUtil";
	/**
	 * Expected total in bytes; zero until the task reads the content length.
	 */
	private int size = 0;
	private String filepath = null;
	private Context mContext = null;

	public DownLoadUtil(String path, Context context) {
		this.filepath = path;
		mContext = context;
	}

	/**
	 * 下载完成后打开安装界面
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		// Runs on the thread that created this object and fires on each poll whose total equals
		// size, e.g. 5000 of 5000.
		public void handleMessage(Message msg) {

			int downloadedSize = msg.getData().getInt("size");
			if (size == downloadedSize && mContext != null) {
				Toast.makeText(mContext,"下载完成！" , Toast.LENGTH_LONG).show();

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(filepath)),"application/vnd.android.package-archive");
				// Needed because startActivity may be called from a context that is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}

	};

	public void doDownload(String downUrl) {
		size = 0;
		// Fixed at one worker, so blockSize equals the whole file length.
		int threadNum = 1;
		DownloadTask task = new DownloadTask(downUrl, threadNum, filepath);
		task.start();
	}

	class DownloadTask extends Thread {
		// 定义文件所在的服务器地址
		private String downloadUrl;
		// 定义所使用的线程数目
		private int threadNum;
		// 定义保存下载文件的路径
		private String filePath;
		/**
		 * 每条线程下载的大小
		 */
		private int blockSize;

		public DownloadTask(String downloadUrl, int threadNum, String fileptah) {
			this.downloadUrl = downloadUrl;
			this.threadNum = threadNum;
			this.filePath = fileptah;
		}

		public void run() {
			FileDownloadThread[] fds = new FileDownloadThread[threadNum];
			try {
				URL url = new URL(this.downloadUrl);
				Logger.d("DownLoad", "download file http path:" + this.downloadUrl);
				URLConnection conn = url.openConnection();
				conn.setRequestProperty("Charset", "UTF-8");
				// 读取下载文件总大小
				int fileSize = conn.getContentLength();
				// getContentLength returns -1 when the length is unknown; the task then stops
				// without starting workers or sending any message.
				if (fileSize <= 0) {
					System.out.println("读取文件失败");
					return;
				}
				// Published for the handler's completion check before workers start; the block
				// size below rounds up, so 5000 bytes over 3 threads gives 1667 each.
				size = fileSize;
				// 计算每条线程下载的数据长度
				blockSize = (fileSize % threadNum) == 0 ? fileSize / threadNum
						: fileSize / threadNum + 1;

				Logger.d("DownLoad", "fileSize:" + fileSize + "  blockSize:");
				File file = new File(this.filePath);
				// Each worker gets the shared file, the block size and its 1-based index.
				for (int i = 0; i < fds.length; i++) {
					// 启动线程，分别下载每个线程需要下载的部分
					fds[i] = new FileDownloadThread(url, file, blockSize, (i + 1));
					fds[i].setName("Thread:" + i);
					fds[i].start();
				}
				boolean isfinished = false;
				int downloadedAllSize = 0;
				// Polls once a second until every worker reports complete, recomputing the total
				// from zero each pass; a message is sent even on the final pass, which is what
				// lets the handler see the full size.
				while (!isfinished) {
					isfinished = true;
					// 当前所有线程下载总量
					downloadedAllSize = 0;
					for (int i = 0; i < fds.length; i++) {
						downloadedAllSize += fds[i].getDownloadLength();
						if (!fds[i].isCompleted()) {
							isfinished = false;
						}
					}
					Message msg = new Message();
					msg.getData().putInt("size", downloadedAllSize);
					mHandler.sendMessage(msg); // 发送消息
					Logger.d("DownLoadUtil", "current downloadSize:"+downloadedAllSize);
					Thread.sleep(1000);
				}
				Logger.d("DownLoad", " all of downloadSize:" + downloadedAllSize);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
