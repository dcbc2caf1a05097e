/*
 * Static helpers for the storage folder, the package version, dp conversion and screen size. It
 * also sizes a GridView or ListView to its full content by building each row from the adapter,
 * measuring it, and writing the sum into the layout params.
 */
package com.wb.wbpoi3.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 常用工具方法
 */
public class Utils {

    /**
     * 应用在存储卡上的根目录，以"/"结尾
     */
    public static String getRootFilePath() {
        // Nothing is created on disk here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/wbpoi3/";
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // 0 here and "" below mean the package lookup failed.
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5, which
        // becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽高：[0] 宽，[1] 高
     */
    public static int[] getDisplay(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * 按内容设置 GridView 高度（嵌在滚动布局中时用）。列数在首次布局后才知道，未布局时布局后再算。
     */
    public static void setListViewHeightBasedOnChildren(final GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        int columns = gridView.getNumColumns();
        // Before the first layout the column count can be 0 or less, so the work is retried once
        // after layout.
        if (columns <= 0) {
            gridView.post(new Runnable() {
                @Override
                public void run() {
                    // Retries only when the columns are known by then, so it never keeps reposting
                    // itself.
                    if (gridView.getNumColumns() > 0) {
                        setListViewHeightBasedOnChildren(gridView);
                    }
                }
            });
            return;
        }
        int totalHeight = 0;
        int rows = 0;
        // Takes the first item of each row as that row's height: 7 items in 3 columns measure
        // items 0, 3 and 6, giving 3 rows and 2 spacings.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            // measure(0, 0) asks for the unconstrained size, since the item is not attached to a
            // layout.
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
            rows++;
        }
        if (rows > 1) {
            totalHeight += gridView.getVerticalSpacing() * (rows - 1);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params != null) {
            // Padding is added because params.height covers the whole view.
            params.height = totalHeight + gridView.getPaddingTop() + gridView.getPaddingBottom();
            gridView.setLayoutParams(params);
        }
    }

    /**
     * 按全部行设置 ListView 高度，返回该高度
     */
    public static int getTotalHeightofListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        // Dividers sit between rows, so n rows need n - 1 of them; an empty adapter adds 0.
        totalHeight += listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params != null) {
            params.height = totalHeight;
            listView.setLayoutParams(params);
        }
        return totalHeight;
    }
}
