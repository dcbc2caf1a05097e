/*
 * Shows a web page whose title and address come from the starting Intent, using the web view and
 * fields inherited from BaseWebActivity. onCreate reads the extras, adds a scheme to the address
 * when it lacks one, sets up the title bar and then calls webViewInit. The back button closes the
 * screen, first opening MainActivity when the Intent marks it as coming from a notification.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.util.Logger;

public class WebViewActivity extends BaseWebActivity {

    public static final String TAG = WebViewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web_view);
        setTranslucent(this);
        ButterKnife.bind(this);
        mWebView = (WebView) findViewById(R.id.webView_web_view);
        Intent intent = getIntent();
        mStrTitle = intent.getStringExtra("title");
        mStrURL = intent.getStringExtra("url");
        if(mStrURL != null && !mStrURL.contains("http")){
            mStrURL = "http://" + mStrURL;
        }
        // Must follow reading the extras, because the title bar shows mStrTitle.
        initTitle();
        webViewInit();
    }

    private void initTitle() {
        try {
            super.baseInitTitle(this);
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", mStrTitle, 0, "");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jpush = getIntent().getStringExtra("jpush");
                    if (jpush != null && jpush.equals("jpush")) {
                        //如果是从通知来的就回到主界面
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.e(TAG, getStr(R.string.e_init_title));
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle overrides only pass through to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
