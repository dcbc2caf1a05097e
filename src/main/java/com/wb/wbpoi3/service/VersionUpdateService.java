/*
 * Downloads an APK from a URL passed in the start intent and mirrors its progress in one
 * status-bar notification that ends with a tap-to-install action. onStartCommand goes through
 * super to onStart, which starts the xUtils GET and then builds the notification. The download
 * callbacks only post Messages; the Handler updates the shared builder and RemoteViews and stops
 * the service after success or failure. Every notify call reuses the layout resource id as the
 * notification id, so each update replaces the previous one.
 */
package com.wb.wbpoi3.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 版本更新 下载程序的 服务
 *
 */

public class VersionUpdateService extends Service {

    public static final String TAG = VersionUpdateService.class.getSimpleName();
    /**
     * What codes sent from the download callbacks to the handler.
     */
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 1;
    private static final int DOWN_RUNNING = 2;
    /**
     * Static and rewritten on every start, so it holds the URL of the latest start.
     */
    private static String down_url;
    private String app_name = "挖呗三板通.apk";

    /**
     * Default target path; onSuccess overwrites it with the path of the file actually delivered,
     * and DOWN_OK builds the install Uri from it.
     */
    String fileName = Utils.getRootFilePath() + ".Cache/wbsanbantong.apk";
    String fileFloder = Utils.getRootFilePath() + ".Cache/";
    // 状态栏 通知管理
    private NotificationManager mNotificationManager;
    // 状态栏的View
    private RemoteViews contentView;
    private NotificationCompat.Builder mBuilder;
    private PendingIntent pendingIntent;


    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not offered.
        return null;
    }


    /**
     * Created while the service is constructed on the main thread, so messages run on the main
     * looper; since onStart runs there too, createNotification has finished before any queued
     * message touches mBuilder and contentView.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_OK:
                    Uri uri = Uri.fromFile(new File(fileName));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // Tapping the notification fires a view intent with the APK MIME type, which
                    // opens the package installer for the downloaded file.
                    pendingIntent = PendingIntent.getActivity(VersionUpdateService.this, 0, intent, 0);
                    contentView.setTextViewText(R.id.notificationPercent,  "下载成功，点击安装");
                    mBuilder.setContent(contentView);
                    mBuilder.setContentText("下载成功，点击安装");
                    mBuilder.setContentIntent(pendingIntent);
                    mNotificationManager.notify(R.layout.layout_notification_item, mBuilder.build());
                    // The service ends here, but the notification stays with its install action.
                    stopSelf();
                    break;
                case DOWN_ERROR:
                    // 下载失败
                    mBuilder.setContentText("下载失败");
                    mNotificationManager.notify(R.layout.layout_notification_item, mBuilder.build());
                    stopSelf();//销毁服务
                    break;
                case DOWN_RUNNING:
                    // arg2 carries the percent computed in onLoading, from 0 to 100.
                    int updateCount = msg.arg2;
                    contentView.setTextViewText(R.id.notificationPercent, updateCount + "%");// 显示进度%
                    contentView.setProgressBar(R.id.notificationProgress, 100, updateCount, false);
                    mBuilder.setContent(contentView);
                    mNotificationManager.notify(R.layout.layout_notification_item, mBuilder.build());
                    break;
                default:
                    break;

            }
        }
    };


    // 启动的时候 执行
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        down_url = intent.getStringExtra("down_url");
        // 网址
        Logger.d(TAG, "apk下载地址为：" + down_url);

        // The request runs asynchronously, so onStart returns right after queuing it and creating
        // the notification; the callbacks below only post messages for the handler.
        x.http().get(new RequestParams(down_url), new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // 下载好的文件
                fileName = result.getAbsolutePath();
                Message msg = new Message();
                msg.what = DOWN_OK;
                // arg2 is not read for DOWN_OK or DOWN_ERROR.
                msg.arg2 = 100;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Message msg = new Message();
                msg.what = DOWN_ERROR;
                msg.arg2 = 100;
                handler.sendMessage(msg);
                // 下载失败
            }

            // Cancel, finish, waiting and start events post nothing, so the notification keeps
            // whatever it last showed.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }


            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Only calls with isDownloading true report progress; the rest are ignored.
                if (isDownloading) {
                    Message msg = new Message();
                    msg.what = DOWN_RUNNING;
                    // Percent in long arithmetic before the cast: total 2,000,000 and current
                    // 500,000 give 50; an unknown total of 0 gives 0 instead of dividing by zero.
                    msg.arg2 = total > 0 ? (int) (current * 100 / total) : 0;
                    handler.sendMessage(msg);
                    Logger.d(TAG, "正在下载：" + total + "-----" + current + "====" + msg.arg2);
                }
            }
        });
        createNotification();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Restarted after its process was killed mid-download, the service gets its intent again
        // (a sticky restart would bring a null one).
        return START_REDELIVER_INTENT;
    }


    // 进度条设置
    @SuppressWarnings("deprecation")
    public void createNotification() {
        // Fills the fields the handler later reuses, so it must run before the first message is
        // handled.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        // 通知的资源 id
        mBuilder.setSmallIcon(R.mipmap.logo);
        mBuilder.setContentText("版本更新");
        mBuilder.setContentText(app_name + "下载中");
        // 实例化自定义的布局
        contentView = new RemoteViews(getPackageName(), R.layout.layout_notification_item);
        contentView.setTextViewText(R.id.notificationTitle, app_name + "下载中");
        contentView.setTextViewText(R.id.notificationPercent, "0%");
        contentView.setProgressBar(R.id.notificationProgress, 100, 0, false);
        // 将自定义布局设置上去
        mBuilder.setContent(contentView);

        // Same id as every later notify, so progress and result updates replace this notification.
        mNotificationManager.notify(R.layout.layout_notification_item,mBuilder.build());
        Logger.d(TAG, "创建通知栏");
    }


}
