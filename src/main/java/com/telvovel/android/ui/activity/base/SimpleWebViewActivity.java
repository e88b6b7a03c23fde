/*
 * Builds the WebView in initView. It turns on JavaScript and DOM storage, attaches the subclass's
 * interface object, and sets a client that keeps links in the view and a chrome client that drives
 * the progress bar and title. Back, from the system or the title bar, steps back through page
 * history before closing, and the WebView is destroyed when the activity is.
 */
package com.telvovel.android.ui.activity.base;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.widget.TitleBarView;

/**
 * Screen showing one web page: the subclass supplies the WebView, its progress bar, the URL and
 * the object the page's JavaScript reaches as window.android. The layout holds a TitleBarView with
 * id titleBar; it shows the page title, and back goes back through the page history first.
 */
public abstract class SimpleWebViewActivity extends BaseActivity {

    /** Name under which getWebViewInterfaces() is visible to the page's JavaScript. */
    private static final String JS_INTERFACE_NAME = "android";

    private TitleBarView titleBarView;

    public abstract WebView getWebView();

    public abstract ProgressBar getProgressBar();

    public abstract String getWebUrl();

    public abstract Object getWebViewInterfaces();

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // initTitle runs before initView, so titleBarView is set before the chrome client can
        // report a title.
        titleBarView = (TitleBarView) findViewById(R.id.titleBar);
        titleBarView.initTitleWithLeftTxtDrawable("", "返回", R.drawable.btn_back_sel, 5);
        // Goes through onBackPressed rather than finish, so the title bar's back also walks the
        // page history.
        titleBarView.setOnLeftTxtClickListener(this::onBackPressed);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        // getWebView is called again in onBackPressed and onDestroy, so it must return the same
        // view each time.
        WebView webView = getWebView();
        // The URL first: WebActivity reads its share link there, which its page interface needs.
        String url = getWebUrl();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Added before loadUrl so the page's scripts find the object on the first load.
        webView.addJavascriptInterface(getWebViewInterfaces(), JS_INTERFACE_NAME);
        // Links open inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ProgressBar progressBar = getProgressBar();
                progressBar.setProgress(newProgress);
                // The bar shows while loading and hides at 100; for example, it is visible at 40
                // and gone at 100.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBarView.setTitle(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    public void onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView, which must not be used after this.
        getWebView().destroy();
        super.onDestroy();
    }
}
