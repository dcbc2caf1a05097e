/*
 * Shows a remote PDF. onCreate reads the URL extra, builds the title bar and calls download, which
 * copies the file into the cache directory on a background thread. Back on the UI thread it either
 * opens the file with PdfRenderer or shows the failure text and toast. The renderer and its
 * descriptor stay in fields while the list is shown, because PageAdapter renders a page only when
 * the list asks for that row, and onDestroy closes them.
 */
package com.wb.wbpoi3.action.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * PDF 查看：extra "pdfUrl" 下载到缓存目录，用 PdfRenderer 把每页画成图片显示在列表中；extra "title" 为标题
 */
public class PDFViewerActivity extends BaseActivity {

    public static final String TAG = PDFViewerActivity.class.getSimpleName();

    private String pdfUrl;
    private ListView pdf_list;
    private TextView pdf_state;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer pdfRenderer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        setTranslucent(this);
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        pdf_list = (ListView) findViewById(R.id.pdf_viewer_list);
        pdf_state = (TextView) findViewById(R.id.pdf_viewer_state);
        initTitle(getIntent().getStringExtra("title"));
        download();
    }

    /**
     * A failure here is only logged; the download still starts.
     */
    private void initTitle(String title) {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", title, 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
    }

    private void download() {
        // The name comes from the URL's hashCode in hex, so opening the same URL again writes over
        // the same cache file. String.valueOf lets a null URL still produce a name.
        final File file = new File(getCacheDir(), "pdf_" + Integer.toHexString(String.valueOf(pdfUrl).hashCode()) + ".pdf");
        new Thread() {
            @Override
            public void run() {
                // Turns true only after the whole body has been copied; an exception while
                // connecting, reading or writing leaves it false and leads to showFailed.
                boolean ok = false;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(pdfUrl).openConnection();
                    // 15 seconds for connecting and 15 seconds per read, so a stalled server ends
                    // in the failure path instead of blocking the thread with no limit.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        ok = true;
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (Exception e) {
                    Logger.e(TAG, e);
                }
                // Copied into a final local because ok is reassigned and the Runnable can only
                // capture an effectively final value.
                final boolean downloaded = ok;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The download can finish after the user has left; isFinishing keeps it
                        // from opening the renderer or touching views then.
                        if (!isFinishing()) {
                            if (downloaded) {
                                showPdf(file);
                            } else {
                                showFailed();
                            }
                        }
                    }
                });
            }
        }.start();
    }

    private void showPdf(File file) {
        try {
            // PdfRenderer throws if the cached file is not a PDF it can open, and that case falls
            // into showFailed.
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            pdfRenderer = new PdfRenderer(fileDescriptor);
            // The adapter is set only once pdfRenderer exists, since getCount and getView read it.
            pdf_list.setAdapter(new PageAdapter());
            pdf_state.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.e(TAG, e);
            showFailed();
        }
    }

    private void showFailed() {
        pdf_state.setText(R.string.pdf_viewer_failed);
        showMsg(R.string.pdf_viewer_failed);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The renderer is closed before the descriptor it reads from. Either can still be null
            // if showPdf never ran or failed early.
            if (pdfRenderer != null) pdfRenderer.close();
            if (fileDescriptor != null) fileDescriptor.close();
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /** 每页按列表宽度渲染成图片 */
    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pdfRenderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row view handed back by the list is reused. New views are full width with wrapped
            // height and adjustViewBounds, so each row takes its bitmap's height.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(mContext);
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            PdfRenderer.Page page = pdfRenderer.openPage(position);
            // Before the list is laid out its width is 0, so the screen width is used instead.
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Keeps the page's aspect ratio: a 612 by 792 page at width 1080 gives 1080 * 792 /
            // 612 = 1397 after integer division. The two max(1, ...) guards keep both the divisor
            // and the bitmap height above 0.
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Filled white first, so parts the page leaves undrawn show white instead of
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows only one open page at a time, so the page is closed before the
            // next row opens another.
            page.close();
            imageView.setImageBitmap(bitmap);
            return imageView;
        }
    }
}
