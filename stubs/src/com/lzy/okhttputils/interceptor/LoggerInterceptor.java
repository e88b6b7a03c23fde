// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.interceptor;

import okhttp3.MediaType;

/**
 * Logging helpers for request and response bodies.
 */
public class LoggerInterceptor {

    /** True for text/* and for json, xml and html bodies, which can be logged as text. */
    public static boolean isText(MediaType mediaType) {
        if ("text".equals(mediaType.type())) return true;
        String subtype = mediaType.subtype();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html");
    }
}
