// Stand-in for the WeChat open SDK used by this project: only the members this app calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

/** The link to the WeChat app. */
public interface IWXAPI {

    /** The API level of the installed WeChat; 0 when there is none. */
    int getWXAppSupportAPI();

    /** Hands a request to WeChat; false when it could not be sent. */
    boolean sendReq(PayReq req);
}
