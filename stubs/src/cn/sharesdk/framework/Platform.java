// Stand-in for the ShareSDK library used by this project: only the members this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * One sharing service. Nothing reaches any service: a sign-in or share succeeds only for a
 * platform that a test has given an account with ShareSDK.setAccount, and is cancelled otherwise.
 * The listener is called at once, on the caller's thread.
 */
public class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    /** What to share. */
    public static class ShareParams {
        public String title;
        public String text;
        public String url;
        public String imageUrl;
        private String titleUrl;
        public String imagePath;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final String name;
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private PlatformDb db = PlatformDb.EMPTY;
    /** What the last completed share was given, for tests to read. */
    public ShareParams shared;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is stored but never read here; in ShareSDK it makes the sign-in use a web page
     * instead of the installed client app.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    /** Signs in with the test's account for this platform and hands back its user details. */
    public void showUser(String account) {
        // The account argument is ignored here, while ShareSDK looks up that account's details.
        PlatformDb user = ShareSDK.account(name);
        if (user != null) {
            db = user;
        }
        finish(ACTION_USER_INFOR, user == null ? null : new HashMap<>(user.userInfo));
    }

    public void share(ShareParams params) {
        boolean signedIn = ShareSDK.account(name) != null;
        if (signedIn) {
            shared = params;
        }
        finish(ACTION_SHARE, signedIn ? new HashMap<>() : null);
    }

    /** Signs out; the test's account stays available for the next sign-in. */
    public void removeAccount() {
        db = PlatformDb.EMPTY;
    }

    /**
     * onError is never called from this stub, unlike ShareSDK, which reports failed sign-ins and
     * shares through it.
     */
    private void finish(int action, HashMap<String, Object> result) {
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onCancel(this, action);
        } else {
            listener.onComplete(this, action, result);
        }
    }
}
