/*
 * Shows the user agreement page in a WebView with JavaScript enabled. The page is loaded in
 * initData, which onResume calls, and every link followed inside the page is loaded in the same
 * WebView through the inner client; the title bar's back text closes the screen.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.widget.TitleBarView;

public class AgreementActivity extends BaseActivity {

  @BindView(R.id.titlebar)
  TitleBarView mTitlebar;
  @BindView(R.id.agreement_webview)
  WebView agreementWebview;

  String URI = "http://www.app-site.example/readme.html";

  @Override
  protected int getContentView() {
    return R.layout.activity_agreement;
  }

  @Override
  protected boolean isApplyButterKnife() {
    return true;
  }

  @Override
  protected boolean isApplyEventBus() {
    return true;
  }

  public static void start(Context context){
    Intent intent = new Intent(context,AgreementActivity.class);
    context.startActivity(intent);
  }

  /**
   * Because initData runs on every resume, the agreement page is reloaded each time the screen
   * returns to the foreground.
   */
  @Override
  protected void onResume() {
    super.onResume();
    initData();
  }

  @Override
  protected void initView() {
  }

  @Override
  protected void initData() {
    agreementWebview.getSettings().setJavaScriptEnabled(true);
    agreementWebview.loadUrl(URI);
    agreementWebview.setWebViewClient(new MyWebViewClient());
  }

  @Override
  protected void initTitle() {
    mTitlebar.initTitleWithLeftTxtDrawable("用户协议", "返回", R.drawable.btn_back_sel, 5);
    mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
      @Override
      public void onClick() {
        finish();
      }
    });
  }

  @Override
  protected void setListener() {
  }

  @Override
  protected void onEventComing(EventAction eventAction) {
  }

  /**
   * Returning true after loading the URL itself keeps navigation inside this WebView instead of
   * handing the link to another app.
   */
  private class MyWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      view.loadUrl(url);
      return true;
    }
  }
}
