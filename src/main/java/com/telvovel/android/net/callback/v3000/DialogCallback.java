/*
 * Adds no behaviour of its own: the constructor only forwards the activity, so all behaviour comes
 * from the parent DialogCallback.
 */
package com.telvovel.android.net.callback.v3000;

import android.app.Activity;

import com.telvovel.android.entity.Base;

/**
 * Callback of the v3000 endpoints: shows the loading dialog while the request runs, like
 * net.callback.DialogCallback.
 */
public class DialogCallback<T extends Base> extends com.telvovel.android.net.callback.DialogCallback<T> {

    public DialogCallback(Activity activity) {
        super(activity);
    }
}
