// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.callback;

import com.lzy.okhttputils.request.BaseRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Request callback. parseNetworkResponse runs on OkHttp's thread; the other methods run on the
 * main thread in the order onBefore, onResponse or onError, onAfter. isFromCache is always false.
 */
public abstract class AbsCallback<T> {

    /**
     * The concrete type argument given by the nearest subclass, e.g. Foo for
     * {@code new BaseCallback<Foo>() {}}; null when none is given.
     */
    protected Type type;

    public AbsCallback() {
        for (Class<?> c = getClass(); c != AbsCallback.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    type = arg;
                    break;
                }
            }
        }
    }

    /** Called before the request is built, so parameters may still be added. */
    public void onBefore(BaseRequest request) {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** An exception thrown here is thrown on the main thread, as on Android. */
    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response) throws ParseException;

    /** call is null when the request could not be built; e is "Canceled" for a cancelled call. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** Runs after onResponse or onError; e is the error, if any. */
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }
}
