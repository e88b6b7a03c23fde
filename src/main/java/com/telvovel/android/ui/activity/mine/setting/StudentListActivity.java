/*
 * Shows the student list as a web page in a WebView, giving the base web activity its view,
 * progress bar, URL and an interface object for the page. The page can change the title through
 * that object's UpdateTitle callback. The back text and the EventBus codes 1007 and 1008 either
 * step back through web history or close the screen.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.interfaces.StudentListWebViewInterfaces;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.base.SimpleWebViewActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

public class StudentListActivity extends SimpleWebViewActivity implements StudentListWebViewInterfaces.UpdateTitle {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.webview_info)
    WebView webView;
    private StudentListWebViewInterfaces studentListWebViewInterfaces;


    @Override
    protected int getContentView() {
        return R.layout.activity_student_list;
    }

    /**
     * 获取Webview
     */
    @Override
    public WebView getWebView() {
        return  webView;
    }

    /**
     * 获取加载进度条
     */
    @Override
    public ProgressBar getProgressBar() {
    return progressBar;
    }

    /**
     * 网址
     */
    @Override
    public String getWebUrl() {
        // The URL is built fresh on every call from the user's sign in UserInfo plus d set to the
        // current time in milliseconds, so two calls a millisecond apart produce different URLs.
        return APIURL.STUDENT_LIST+"?sign="+ UserInfo.instance().getSign(this)+"&d="+System.currentTimeMillis();
    }

    /**
     * Webview 本地方法实现类对象
     */
    @Override
    public Object getWebViewInterfaces() {
        // Each call creates a new interface object and registers this activity as its title
        // callback. The field keeps only the most recent one.
        studentListWebViewInterfaces =new StudentListWebViewInterfaces(this);
        studentListWebViewInterfaces.setUpdateTitle(this);
        return studentListWebViewInterfaces;
    }

    /**
     * 设置标题
     */
    @Override
    public void setUpdateTitle(final String title) {
       // Null or empty titles are ignored, so the page cannot blank the current title. The "返回"
       // back text and icon are set again along with the new title.
       if (!TextUtils.isEmpty(title)){
           titleBar.initTitleWithLeftTxtDrawable(""+title,"返回",R.drawable.btn_back_sel,5);
       }
    }

    public  static void start(Context context){
        context.startActivity(new Intent(context,StudentListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar is used right after super.onCreate, so the views must be bound by then. This
        // "学员列表" title stays until the page sends one.
        titleBar.initTitleWithLeftTxtDrawable("学员列表","返回",R.drawable.btn_back_sel,5);
        titleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                // Back steps through the WebView's history first and closes the screen only when
                // there is no page left to go back to.
                if (webView.canGoBack()){
                    webView.goBack();
                }else {
                    finish();
                }

            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Code 1007 only steps back in web history and does nothing on the first page, unlike the
        // title-bar back. Code 1008 closes the screen, and any other code is ignored.
        if (eventAction.eventCode == 1007){
            if (webView.canGoBack()){
                webView.goBack();
            }
        }else if (eventAction.eventCode == 1008){
            finish();
        }


    }


}
