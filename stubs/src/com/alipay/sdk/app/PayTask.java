// Stand-in for the Alipay SDK used by this project: only the members this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Pays nothing: every payment answers "user cancelled" (resultStatus 6001) unless a test has set
 * the next answer with {@link #setNextResult(String)}.
 */
public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";

    private static volatile String nextResult;

    public PayTask(Activity activity) {
    }

    /** Test hook: the answer of the next payment, e.g. "resultStatus={9000};memo={};result={}". */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    /**
     * Returns at once with no payment screen, while Alipay's pay blocks until the user leaves its
     * cashier.
     */
    public String pay(String orderInfo, boolean showLoading) {
        String result = nextResult;
        nextResult = null;
        return result == null ? CANCELLED : result;
    }
}
