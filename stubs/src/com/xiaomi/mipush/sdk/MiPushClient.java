// Stand-in for the Xiaomi push SDK used by this project: only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Keeps the account and alias names the app registers; nothing is sent anywhere. */
public final class MiPushClient {

    private static final Set<String> userAccounts = new LinkedHashSet<>();
    private static final Set<String> aliases = new LinkedHashSet<>();

    private MiPushClient() {
    }

    public static synchronized void setUserAccount(Context context, String userAccount, String category) {
        // Only kept in memory here; the Xiaomi push SDK registers the account with its push
        // service.
        userAccounts.add(userAccount);
    }

    public static synchronized void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
    }

    public static synchronized List<String> getAllUserAccount(Context context) {
        return new ArrayList<>(userAccounts);
    }

    public static synchronized List<String> getAllAlias(Context context) {
        return new ArrayList<>(aliases);
    }
}
