/*
 * Shows the mall's web pages in a WebView with JavaScript and DOM storage on, and exposes
 * ShopWebViewInterfaces to the page. A progress bar follows page loading and disappears at 100%.
 * Back, from the system or from the title's left text, steps back through the WebView's history
 * before leaving. The WebView is destroyed with the activity.
 */
package com.telvovel.android.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.interfaces.ShopWebViewInterfaces;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

/**
 * The in-app mall: the shop's web pages (GOODS_INDEX, signed in with the user's sign) in a
 * WebView. The page's buy button calls ShopWebViewInterfaces ("android" in JS), which opens the
 * checkout; its year plan link opens the year plan. The title's right text opens the rebate goods.
 */
public class ShopActivity extends SimpleBaseActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawableTxtRightTxt("商城", "返回", "返利商品", R.drawable.btn_back_sel, 5);
        // Routes through onBackPressed, not finish, so the title's back text also steps back
        // through the shop's pages.
        titlebar.setOnLeftTxtClickListener(this::onBackPressed);
        titlebar.setOnRightTxtClickListener(() -> startActivity(new Intent(this, RebateGoodsActivity.class)));
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the interface object under the name "android"; renaming it leaves
        // those scripts without it.
        webView.addJavascriptInterface(new ShopWebViewInterfaces(this), "android");
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // The sign query parameter comes from the stored user. d gets the current time, so each
        // opening asks for a different URL.
        webView.loadUrl(APIURL.GOODS_INDEX + "?sign=" + UserInfo.instance().getSign(this)
                + "&d=" + System.currentTimeMillis());
    }

    @Override
    public void onBackPressed() {
        // Back walks the shop's own pages first.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; the field must not be used after this.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
