/*
 * Checks each requested permission and collects the ones still missing. If none are missing, it
 * answers at once. Otherwise, on Android 6 and above with a FragmentActivity, it adds a headless
 * fragment that carries the missing permissions and the listener. The fragment asks the system,
 * reports the result and removes itself; in every other case the missing permissions are reported
 * as denied.
 */
package com.telvovel.android.util.acp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: request(options, listener) answers onGranted at once when every permission
 * is held; otherwise, on Android 6+ and from a FragmentActivity, it asks the user and answers
 * with the result. Anywhere else the missing permissions are reported as denied.
 */
public class Acp {
    /**
     * The request code matched in onRequestPermissionsResult, so results of other requests are
     * ignored.
     */
    private static final int REQUEST_CODE = 0x0ACB;

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        // Each call returns a new object holding only the context; no state is shared between
        // requests.
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        // Only permissions not yet granted are collected, so a denied list never names one that
        // was already held.
        for (String permission : options.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            // The fields are set before the commit, because onCreate reads them once the fragment
            // is attached.
            fragment.permissions = missing.toArray(new String[0]);
            fragment.listener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // Below Android 6, or without a FragmentActivity, nothing can ask the user, so every
            // missing permission is reported as denied.
            listener.onDenied(missing);
        }
    }

    /**
     * Headless fragment that asks for the permissions once it is attached and removes itself
     * after the answer.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Package-private, and set only by request; the null check in onCreate depends on them
         * being unset after a restart.
         */
        String[] permissions;
        AcpListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Re-created after a process restart without its request: nothing left to ask.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Only the missing permissions are asked for, and the system answers in
            // onRequestPermissionsResult below.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Inside this method, permissions is the parameter holding the system's answer;
            // this.permissions is the list that was asked for.
            if (requestCode != REQUEST_CODE) return;
            List<String> denied = new ArrayList<>();
            // Results and names share indexes, so each refused result adds the name at the same
            // index.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied.add(permissions[i]);
            }
            // An interrupted request comes back with no results: count every permission as denied.
            if (permissions.length == 0) {
                for (String p : this.permissions)
                    denied.add(p);
            }
            // The listener gets exactly one answer per request: granted only when nothing was
            // refused.
            if (denied.isEmpty()) {
                listener.onGranted();
            } else {
                listener.onDenied(denied);
            }
            // The fragment removes itself after answering, so it does not stay in the activity.
            // The commit allows state loss because the answer may arrive after the state was
            // saved.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
