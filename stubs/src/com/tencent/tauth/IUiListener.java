// Stand-in for the QQ open SDK used by this project: only the members this app calls.
package com.tencent.tauth;

/** Told how a QQ request ended. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
