/*
 * Adds a cancellable loading dialog to BaseCallback. The dialog is built in the constructor, shown
 * in onBefore after the base class has added its params, and dismissed in onAfter. Cancelling it
 * by touch or back cancels the requests tagged with the activity.
 */
package com.telvovel.android.net.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.entity.Base;
import com.telvovel.android.widget.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

public class DialogCallback<T extends Base/*取出的类型*/> extends BaseCallback<T> {

    private LoadingDialog dialog;
    public Activity mActivity;

    private void initDialog(Activity activity) {
        // Default loading text, used when the constructor gets no text.
        initDialog(activity, "加载中...");
        this.mActivity = activity;
    }

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        return super.parseNetworkResponse(response);
    }

    private void initDialog(final Activity activity, String text) {
        this.mActivity = activity;
        dialog = new LoadingDialog(activity, text);
        // Closing the dialog by touch or back cancels every request tagged with the activity; its
        // dismissal once the request has ended leaves the activity's other requests running.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkHttpUtils.getInstance().cancelTag(activity);
            }
        });
    }

    /**
     * Uses the default loading text; the activity is also the tag that a dialog cancel targets.
     */
    public DialogCallback(Activity activity) {
        initDialog(activity);
    }

    public DialogCallback(Activity activity, String text) {
        initDialog(activity, text);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing check avoids calling show on a dialog that is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAfter(boolean isFromCache, @Nullable T t, Call call, @Nullable Response response, @Nullable Exception e) {
        super.onAfter(isFromCache, t, call, response, e);
        dismissDialog();
    }

    private void dismissDialog() {
        Log.d("dc","dismissDialog");
        if (mActivity == null)return;
        if (dialog != null && dialog.isShowing()) {
            try {
                // Dismissal is posted to the main looper 200 ms later, so it runs on the main
                // thread whichever thread calls onAfter; the inner isShowing check covers a dialog
                // cancelled during the delay.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 200);

            }catch (Exception ex){
                // Errors from creating the handler or posting the task are only printed.
                ex.printStackTrace();
            }
        }
    }

}
