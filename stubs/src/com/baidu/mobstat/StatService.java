// Stand-in for the Baidu statistics SDK used by this project: only the members this app calls.
package com.baidu.mobstat;

import android.support.v4.app.Fragment;

/** Page statistics: nothing is counted and nothing is sent. */
public final class StatService {

    private StatService() {
    }

    public static void onResume(Fragment fragment) {
    }

    public static void onPause(Fragment fragment) {
    }
}
