// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

/** The name of this platform and its share parameters. */
public final class QZone {

    public static final String NAME = "QZone";

    public static class ShareParams extends Platform.ShareParams {
    }

    /**
     * A plain name holder here, not a Platform subclass as in ShareSDK.
     */
    private QZone() {
    }
}
