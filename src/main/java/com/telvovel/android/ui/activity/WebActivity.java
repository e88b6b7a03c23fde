/*
 * Activity that shows an in-app web page. It reads the page URL and a share URL from the launching
 * intent's data query ("url", "shareUrl") or, failing that, from string extras. It appends the
 * user's sign and a millisecond timestamp to the page URL before loading. getWebUrl must run
 * before getWebViewInterfaces, or the share URL passed to the page is still null.
 */
package com.telvovel.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.interfaces.SystemUrlShare;
import com.telvovel.android.ui.activity.base.SimpleWebViewActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

/**
 * 内嵌的web界面
 */
public class WebActivity extends SimpleWebViewActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.webview_info)
    WebView webView;

    public static final String KEY_BROWSE_URL = "KEY_BROWSE_URL";
    public static final String KEY_SHARE_URL = "KEY_SHARE_URL";

    private String toBrowseUrl, toShareUrl;

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public String getWebUrl() {
        // If the intent carries no data URI, uri is null and the call throws; the catch swallows
        // it so the extras below are tried instead.
        try {
            Uri uri = getIntent().getData();
            toBrowseUrl = uri.getQueryParameter("url");
            toShareUrl = uri.getQueryParameter("shareUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Extras replace both fields only when the data URI gave no page URL, which includes an
        // empty "url" parameter.
        if (TextUtils.isEmpty(toBrowseUrl)) {
            Intent intent = getIntent();
            toBrowseUrl = intent.getStringExtra(KEY_BROWSE_URL);
            toShareUrl = intent.getStringExtra(KEY_SHARE_URL);
        }
        final String sign = "sign";
        // A link that names no page opens a blank one.
        if (toBrowseUrl == null) {
            return "about:blank";
        }
        if (toBrowseUrl.indexOf("?") == 0 && toBrowseUrl.indexOf("&") == 0) {
            return toBrowseUrl + "?" + sign + "=" + UserInfo.instance().getSign(this)
                    + "&d=" + System.currentTimeMillis();
        } else if (toBrowseUrl.indexOf("?") > 0) {
            // 已经存在请求参数了，则追加模式
            return toBrowseUrl + "&" + sign + "=" + UserInfo.instance().getSign(this)
                    + "&d=" + System.currentTimeMillis();
        } else {
            return toBrowseUrl + "?" + sign + "=" + UserInfo.instance().getSign(this)
                    + "&d=" + System.currentTimeMillis();
        }
    }

    @Override
    public Object getWebViewInterfaces() {
        // toShareUrl is whatever getWebUrl last resolved, and it is null if neither source
        // supplied one.
        return new SystemUrlShare(this, toShareUrl);
    }

}
