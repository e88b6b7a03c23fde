// Stand-in for the QQ open SDK used by this project: only the members this app calls.
package com.tencent.tauth;

/** Why a QQ request failed. */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;
}
