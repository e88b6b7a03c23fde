// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a share or a sign-in on a platform ended. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
