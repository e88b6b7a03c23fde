// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

/** The TakePhoto call that is about to run, shown to the permission check. */
public class InvokeParam {

    /**
     * Only the method is kept; the library's InvokeParam also holds the proxy and the call's
     * arguments.
     */
    private final Method method;

    public InvokeParam(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
