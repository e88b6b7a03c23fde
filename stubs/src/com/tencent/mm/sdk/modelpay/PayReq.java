// Stand-in for the WeChat open SDK used by this project: only the members this app calls.
package com.tencent.mm.sdk.modelpay;

/** A WeChat payment request, filled from the server's order. */
public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
