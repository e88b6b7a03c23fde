// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Hands out the platforms and keeps the accounts tests sign in with. */
public final class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();
    private static final Map<String, PlatformDb> accounts = new HashMap<>();

    private ShareSDK() {
    }

    public static void initSDK(Context context) {
        // There is no service to connect to.
    }

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: the account a sign-in on this platform (e.g. Wechat.NAME) yields, with the user
     * details handed to onComplete (such as "unionid"). A null userId removes it again.
     */
    public static synchronized void setAccount(String platformName, String userId, String userName,
                                               String userIcon, String token, Map<String, Object> extra) {
        if (userId == null) {
            accounts.remove(platformName);
        } else {
            HashMap<String, Object> userInfo = extra == null ? new HashMap<>() : new HashMap<>(extra);
            accounts.put(platformName, new PlatformDb(userId, userName, userIcon, token, userInfo));
        }
    }

    static synchronized PlatformDb account(String platformName) {
        return accounts.get(platformName);
    }
}
