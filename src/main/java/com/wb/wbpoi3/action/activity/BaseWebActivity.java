/*
 * WebView base activity: webViewInit turns on JavaScript, DOM storage, wide viewport and overview
 * mode on mWebView, then loads mStrURL. mWebView must be set before the call, or the first line
 * throws.
 */
package com.wb.wbpoi3.action.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wb.wbpoi3.BaseActivity;

/**
 * 网页页面的基类：子类设置 mWebView、mStrTitle、mStrURL 后调用 webViewInit()
 */
public class BaseWebActivity extends BaseActivity {

    protected WebView mWebView;
    protected String mStrTitle;
    protected String mStrURL;

    /**
     * 设置 WebView，页面内的链接仍在本 WebView 中打开，并加载 mStrURL
     */
    protected void webViewInit() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Loading the URL and returning true makes the WebView handle the navigation itself
        // instead of handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // A null URL leaves the WebView configured but empty.
        if (mStrURL != null) {
            mWebView.loadUrl(mStrURL);
        }
    }
}
