/*
 * Response callback for OkHttpUtils that turns the whole body into text. onResponse here only
 * logs, so a subclass must override it to use the text. On failure it shows a network-error toast
 * only when an exception with a message came back.
 */
package com.telvovel.android.net.callback;

import android.support.annotation.Nullable;

import com.lzy.okhttputils.callback.AbsCallback;
import com.socks.library.KLog;
import com.telvovel.android.util.ToastUtil;

import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback for plain-text responses (T is String): delivers the body as it came and, like
 * BaseCallback, tells the user when the network failed.
 */
public class BaseStringCallback<T> extends AbsCallback<T> {

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        // Unchecked cast: the body is always read as a String, so T must be String or a supertype,
        // or a ClassCastException appears where the caller uses t.
        return (T) response.body().string();
    }

    @Override
    public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) throws ParseException {
        KLog.d("BaseStringCallback", "response " + t);
    }

    @Override
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(isFromCache, call, response, e);
        if (e != null && e.getMessage() != null)
            ToastUtil.getInstance().show("网络错误，请稍后再试！");
    }
}
