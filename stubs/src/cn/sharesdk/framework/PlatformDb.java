// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** The account a platform is signed in with; all null when it is signed out. */
public class PlatformDb {

    static final PlatformDb EMPTY = new PlatformDb(null, null, null, null, new HashMap<>());

    private final String userId;
    private final String userName;
    private final String userIcon;
    private final String token;
    /** The user details handed to onComplete after a sign-in. */
    final HashMap<String, Object> userInfo;

    PlatformDb(String userId, String userName, String userIcon, String token, HashMap<String, Object> userInfo) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.token = token;
        this.userInfo = userInfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getToken() {
        return token;
    }
}
