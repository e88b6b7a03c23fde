// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.callback;

import okhttp3.Response;

/** Delivers the response body as text. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
