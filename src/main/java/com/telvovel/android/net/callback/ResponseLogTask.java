/*
 * Runnable that writes a boxed log of one finished request from the fields a BaseCallback stored:
 * its URL, labelled params, response code and, for text bodies, the kept body text printed as
 * JSON. It needs the callback's onBefore and parseNetworkResponse to have run, since the request
 * and response fields come from them. Any exception is printed and the box is still closed.
 */
package com.telvovel.android.net.callback;

import android.util.Log;

import com.lzy.okhttputils.interceptor.LoggerInterceptor;
import com.telvovel.android.util.NumberConstant;
import com.socks.library.KLog;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

class ResponseLogTask implements Runnable {
    private static final String TAG = "OkHttpUtils";
    final BaseCallback callback;


    ResponseLogTask(BaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Response copiedResponse = null;
        String url = "";
        //分割线
        String borderStr = "";
        try {
            copiedResponse = callback.response.newBuilder().build();
            url=copiedResponse.request().url() + "?" + callback.request.getParams();
            //分割线长度随请求地址长度变化
            for (int i = 0; i < url.length()+5; i++) {
                borderStr += "═";
            }

            String[] paramArr = callback.request.getParams().toString().replaceAll("=", " = ").split("&");

            Log.i(TAG, "╔" + borderStr);
            Log.i(TAG, "║ [ " + (callback.responseCount) + "."+callback.getExplain(copiedResponse.request().url().toString()) + " ]");
            Log.i(TAG, "║ 接 口: " + copiedResponse.request().url());
            Log.i(TAG, "║ 参 数: ");
            for (int i = 0; i < paramArr.length; i++) {
                Log.i(TAG, (i < NumberConstant.PARAMS_SORT.length ? "║  " + NumberConstant.PARAMS_SORT[i] + " " : "║  " + "..") + paramArr[i]);
            }
            Log.i(TAG, "║ ");

            Log.i(TAG, "║ 地 址: " + url);
            Log.i(TAG, "║ ");

            Log.i(TAG, "║ 响应码: " + copiedResponse.code());

            ResponseBody responseBody = copiedResponse.body();
            // Body text is printed only for a text media type; a missing body or content type
            // prints no result line.
            if (null != responseBody) {
                MediaType mediaType = responseBody.contentType();
                if (null != mediaType) {
                    if (LoggerInterceptor.isText(mediaType)) {
                        Log.i(TAG, "║ 结 果: ");
                        KLog.json(TAG, callback.respString);
                    } else {
                        Log.i(TAG, "║ 结 果: " + " >>>>>>>>>>> 非文本");
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs even when logging fails, so the counter advances and the closing border prints
            // once per task.
            BaseCallback.responseCount++;
            Log.i(TAG, "╚" + borderStr);

        }
    }
}
