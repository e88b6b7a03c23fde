/*
 * Base request callback for responses that extend Base. onBefore adds signing and device params,
 * parseNetworkResponse keeps the raw response and body text in fields and parses the text with
 * Gson, and onResponse sends the result to onLogicSuccess or onLogicFailure by its Status flag.
 * onLogicFailure posts a log-out event for login error codes and toasts most error messages, while
 * onError logs the failure and toasts a network error. The request, response and respString fields
 * are read by the error logging and by ResponseLogTask, so they hold values only after onBefore
 * and parseNetworkResponse have run.
 */
package com.telvovel.android.net.callback;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.app.App;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.Explain;
import com.telvovel.android.util.NumberConstant;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.socks.library.KLog;

import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BaseCallback<T extends Base/*取出的类型*/> extends AbsCallback<T> {

    private static final String TAG = "OkHttpUtils";
    /**
     * Declared fields of APIURL, filled on the first getExplain call and shared by all instances.
     */
    private static Field[] apiUrlFields;
    /**
     * Running request number shown in the log header; ResponseLogTask increments it after each
     * log.
     */
    static int responseCount = 1;
    BaseRequest request;
    Response response;
    String respString = "";
    /** Set once the answer has gone to onLogicSuccess; onAfter reads it to undo a page step. */
    private boolean logicSuccess;

    public BaseCallback() {
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        this.request = request;
        App app = App.getInstance();
        // The sign, VersionCode, from and MobileKey params are added only when a stored sign
        // exists; otherwise the request goes out without them.
        if (!UserInfo.instance().getSign(app).equals("")) {
            request.params("sign", UserInfo.instance().getSign(app));
            request.params("VersionCode", AppInfo.getAppVersionCode(app) + "");
            request.params("from", "android");
            request.params("MobileKey", AppInfo.getModelId(app));
        }
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        this.response = response;
        String string = response.body().string();
        // A response body can be read only once, so its text is kept in respString for later
        // logging instead of being read again.
        respString = string;
        KLog.e("parseNetworkResponse >>>> " + respString);
        if (TextUtils.isEmpty(string)) return null;
        T value = null;

        if (type != null) {
            // Gson errors are not caught here and propagate out of this method, unlike in
            // BaseArrayCallback.
            value = new Gson().fromJson(string, type);
        }

        return value;
    }

    @Override
    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(isFromCache, call, response, e);
        // Errors with no exception or no message return silently, with no log and no toast.
        if (e == null) return;
        if (e.getMessage() == null) return;

        printErrorLogcat(response);

        ToastUtil.getInstance().show("网络错误，请稍后再试！");
    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
    }


    @Override
    public void onResponse(boolean isFromCache, T t, Request request, @Nullable Response response) {
        // An empty body parses to null and is routed to neither handler.
        if (t == null) {
            printLogcat();
            return;
        }
        if (t.Status) {
            logicSuccess = true;
            onLogicSuccess(t);
        } else {
            onLogicFailure(t);
        }
        printLogcat();
    }

    /** Whether this request's answer reached onLogicSuccess. */
    protected boolean isLogicSuccess() {
        return logicSuccess;
    }

    /**
     * 统一处理错误信息
     */
    public void onLogicFailure(T t) {

        if (null != t.ErrorCode) {
            // Each of these four login error codes posts a log-out event; other codes fall through
            // to the message check.
            switch (t.ErrorCode) {
                case "LOGIN_SIGN_NULL":
                case "LOGIN_SIGN_ERROR":
                case "LOGIN_NOT_ERROR":
                case "LOGIN_CLIENT_IMEI_ERROR":
                    // Uses the response field stored by parseNetworkResponse to log the failing
                    // URL.
                    Response copiedResponse = response.newBuilder().build();
                    KLog.e("=======LOGIN_CLIENT_IMEI_ERROR===========");
                    Log.e(TAG, copiedResponse.request().url() + "");
                    EventBus.getDefault().post(new EventAction(EventAction.ACTION_USER_LOG_OUT));
                    break;
                default:
                    break;
            }
        }

        if (null == t.ErrorMessage) {
            return;
        }


        //未开始新计划不提示
        if (t.ErrorMessage.indexOf("计划") == -1) {
            if (t.ErrorMessage.indexOf("不存在年目标") != -1) {

            } else if (t.ErrorMessage.indexOf("不存在年计划") != -1) {

            } else {
                ToastUtil.getInstance().show(t.ErrorMessage);
            }
        }

    }


    private void printErrorLogcat(Response response) {
        if (!isShowDebug) {
            return;
        }

        Log.e(TAG, " ========================================================================== ");
        if (null == response) {
            Log.e(TAG, " 网络请求错误, response为NULL");
            Log.e(TAG, " 接 口: " + request.url);
        } else {
            Response copiedResponse = response.newBuilder().build();
            // The params text is split on & after spacing out each =, so a=1&b=2 logs as a = 1 and
            // b = 2, each line prefixed by the PARAMS_SORT label at that index, or by .. past the
            // end of that array.
            String[] logstr = request.getParams().toString().replaceAll("=", " = ").split("&");
            Log.e(TAG, " 请求错误 [ " + getExplain(copiedResponse.request().url().toString()) + " ]");
            Log.e(TAG, " 接 口: " + copiedResponse.request().url());
            Log.e(TAG, " 响应码: " + copiedResponse.code());
            Log.e(TAG, " 参 数: ");
            for (int i = 0; i < logstr.length; i++) {
                Log.e(TAG, (i < NumberConstant.PARAMS_SORT.length ? NumberConstant.PARAMS_SORT[i] + " " : "" + "..") + logstr[i] + "  ");
            }
        }

        Log.e(TAG, " ========================================================================== ");
    }


    private boolean isShowDebug=true;
    private void printLogcat() {
        if (!isShowDebug) {
            return;
        }

    }

    final String getExplain(String apiUrl) {
        try {
            if (apiUrlFields == null) {
                apiUrlFields = APIURL.class.getDeclaredFields();
            }
            for (Field field : apiUrlFields) {
                field.setAccessible(true);
                // A new APIURL instance is made for each field to read its value; the first field
                // without HOST in its name whose value occurs in the URL supplies its Explain
                // annotation text.
                if (apiUrl.contains(field.get(APIURL.class.newInstance()).toString()) && !field.getName().contains("HOST")) {
                    return field.getAnnotation(Explain.class).value();
                }
            }
        } catch (Exception e) {
            // Any exception, such as a matched field without an Explain annotation, ends the
            // search and yields the fallback text.
            e.printStackTrace();
        }
        return "不可描述 ≧▽≦";
    }


    public void onLogicSuccess(T t) {

    }

}
