// Stand-in for the QQ open SDK used by this project: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The QQ entry point. No QQ app is there, so every share ends as cancelled. */
public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Cancels at once; the QQ SDK opens QQ to share.
        listener.onCancel();
    }
}
