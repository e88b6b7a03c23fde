/*
 * Keeps one shared instance holding the application context and the last toast.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows short toasts from anywhere, including background threads. init must run once (in the
 * Application) before getInstance is used.
 */
public class ToastUtil {
    private static ToastUtil instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Toast toast;

    private ToastUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // init replaces any previous instance; getInstance returns null until init has run.
        instance = new ToastUtil(context.getApplicationContext());
    }

    public static ToastUtil getInstance() {
        return instance;
    }

    /**
     * A new message replaces the one still on screen.
     */
    public void show(final String message) {
        // Calls from other threads are re-posted to the main looper, so the toast field is only
        // touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        // The previous toast is cancelled so that messages replace each other instead of queueing.
        if (toast != null)
            toast.cancel();
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
