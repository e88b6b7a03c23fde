// Stand-in for the WeChat open SDK used by this project: only the members this app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Makes the link to WeChat. No WeChat app is there: the API level is 0 unless a test sets one,
 * and no request is ever sent, so a WeChat payment never happens.
 */
public final class WXAPIFactory {

    private static int supportApi;

    private WXAPIFactory() {
    }

    /** Test hook: the API level the "installed" WeChat reports; 0 means not installed. */
    public static void setWXAppSupportAPI(int level) {
        supportApi = level;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return supportApi;
            }

            @Override
            public boolean sendReq(PayReq req) {
                // Always false here, so nothing reaches WeChat; the WeChat SDK hands the request
                // to the installed WeChat app.
                return false;
            }
        };
    }
}
