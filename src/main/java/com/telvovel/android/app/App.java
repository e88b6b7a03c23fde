/*
 * Runs once per process before any component starts. It publishes itself through getInstance,
 * initialises the HTTP, database, toast and string helpers with the application context, and
 * creates the WeChat API object. The public static fields are shared state that any screen may
 * read or write.
 */
package com.telvovel.android.app;

import android.app.Application;

import com.lzy.okhttputils.OkHttpUtils;
import com.orm.SugarContext;
import com.telvovel.android.entity.v3000.HomeData;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The Application: sets up the HTTP client, the Sugar database, toasts, string lookups, and the
 * WeChat API object before any screen starts.
 */
public class App extends Application {

    private static App instance;
    /** WeChat API object, used to check the installed WeChat's supported API level. */
    public static IWXAPI sApi;
    /** Home data shown by the home tab, cached across screens. */
    public static HomeData.DataBean model;
    /** Last measured soft-keyboard height. */
    public static int mKeyBoardH;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code reached from the inits below can already use getInstance. Before
        // onCreate, getInstance returns null.
        instance = this;
        OkHttpUtils.init(this);
        SugarContext.init(this);
        ToastUtil.init(this);
        StringResUtil.init(this);
        sApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
