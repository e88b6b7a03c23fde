package com.telvovel.android.util.acp;

import java.util.List;

/**
 * Outcome of a permission request.
 */
public interface AcpListener {
    /** Every requested permission is held. */
    void onGranted();

    /** permissions lists those still refused. */
    void onDenied(List<String> permissions);
}
