// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.request;

import android.os.Looper;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.model.HttpParams;

import java.io.IOException;
import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request being built: url, tag and parameters. execute() sends it through the shared
 * OkHttpClient; the body is parsed on OkHttp's thread and the callback's onBefore, onResponse,
 * onError and onAfter run on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    public String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The tag that OkHttpUtils.cancelTag(tag) matches. */
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request from the merged common and own parameters. */
    protected abstract Request.Builder generateRequest(HttpParams allParams);

    public <T> void execute(final AbsCallback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        // onBefore may add parameters, so it runs (on the main thread) before the request is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            utils.getDelivery().post(() -> execute(callback));
            return;
        }
        callback.onBefore(this);
        HttpParams allParams = new HttpParams();
        allParams.put(utils.getCommonParams());
        allParams.put(params);
        Call call;
        try {
            call = utils.getOkHttpClient().newCall(generateRequest(allParams).tag(tag).build());
        } catch (RuntimeException e) {
            // A malformed url or a null form value is reported like a network failure.
            deliver(callback, null, null, null, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, null, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T t = null;
                Exception error = null;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("Response code " + response.code());
                    }
                    t = callback.parseNetworkResponse(response);
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.body().close();
                }
                deliver(callback, call, response, t, error);
            }
        });
    }

    /**
     * On the main thread: onResponse, or onError if the request failed or its answer could not be
     * parsed (e set), then onAfter. An exception the callback throws ends the app, as on Android.
     */
    private <T> void deliver(final AbsCallback<T> callback, final Call call, final Response response,
                             final T t, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            if (e == null) {
                try {
                    // isFromCache is always false here; okhttputils passes true when the answer
                    // comes from its cache.
                    callback.onResponse(false, t, call.request(), response);
                } catch (ParseException ex) {
                    throw new RuntimeException(ex);
                }
            } else {
                callback.onError(false, call, response, e);
            }
            callback.onAfter(false, t, call, response, e);
        });
    }
}
