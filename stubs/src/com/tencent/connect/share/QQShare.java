// Stand-in for the QQ open SDK used by this project: only the members this app calls.
package com.tencent.connect.share;

/** The keys of a QQ share request, as ShareTool also writes them by hand. */
public final class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";
    public static final String SHARE_TO_QQ_APP_NAME = "appName";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;

    private QQShare() {
    }
}
