// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

/** The screen a pick is made for: an activity, or a fragment and its activity. */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public static TContextWrap of(Fragment fragment) {
        // The fragment is dropped, unlike the library, which keeps it so that results go back to
        // the fragment.
        return new TContextWrap(fragment.getActivity());
    }
}
