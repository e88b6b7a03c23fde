// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.Response;

/** Delivers the response body decoded as a Bitmap (null if it cannot be decoded). */
public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response) throws Exception {
        return BitmapFactory.decodeStream(response.body().byteStream());
    }
}
