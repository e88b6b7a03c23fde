/*
 * Parses a response body whose JSON is a list into the inherited type with Gson and passes a
 * non-null result to onLogicSuccess, which subclasses override. An empty body or a failed parse
 * yields null, and onResponse then posts an EventAction on the EventBus instead of calling the
 * hook.
 */
package com.telvovel.android.net.callback;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.evenbus.EventAction;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BaseArrayCallback<T extends List/*取出的类型*/> extends AbsCallback<T> {

    public BaseArrayCallback() {
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String string = response.body().string();
        // TextUtils.isEmpty also covers a null string, so a missing or empty body returns null
        // here and onResponse posts the event.
        if (TextUtils.isEmpty(string)) return null;
        T value = null;
        try {
            // When the inherited type is null no parse happens and the method returns null.
            if (type != null) {
                value = new Gson().fromJson(string, type);
            }
        } catch (Exception e) {
            JSONObject jsonObject = new JSONObject(string);
            //解析code
            int code = jsonObject.optInt("code", 0);
            //解析msg
            String msg = jsonObject.optString("msg", "");

            // A body that fails Gson parsing yields a null value, so onResponse posts the event
            // rather than treating it as success.
            if (null == value) {
                return null;
            }
        }
        return value;
    }

    @Override
    public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
        if (t == null) {
            EventBus.getDefault().post(new EventAction(2));
            return;
        }

        onLogicSuccess(t);
    }

    /**
     * Empty hook, called only with a non-null parsed list; subclasses override it to use the
     * result.
     */
    public void onLogicSuccess(T t) {

    }

}
