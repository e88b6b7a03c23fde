// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The name of this platform and its share parameters. */
public final class Wechat {

    public static final String NAME = "Wechat";

    public static class ShareParams extends Platform.ShareParams {
    }

    /**
     * A plain name holder here, not a Platform subclass as in ShareSDK.
     */
    private Wechat() {
    }
}
