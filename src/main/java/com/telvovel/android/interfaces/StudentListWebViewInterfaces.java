/*
 * Lets a web page change a native title. The page calls updateTitle, which is passed on to
 * whatever listener the host set through setUpdateTitle.
 */
package com.telvovel.android.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class StudentListWebViewInterfaces {

    private final Context context;

    public StudentListWebViewInterfaces(Context c) {
        context = c;
    }

    UpdateTitle updateTitle;

    @JavascriptInterface
    public void updateTitle(String name) {

        // Calls made before a listener is set are dropped silently. JavaScript bridge calls arrive
        // off the main thread, so a listener that touches views must post its work to that thread.
        if (updateTitle != null) {
            updateTitle.setUpdateTitle(name);
        }
    }

    public void setUpdateTitle(StudentListWebViewInterfaces.UpdateTitle updateTitle) {
        this.updateTitle = updateTitle;
    }

    public interface UpdateTitle {
        void setUpdateTitle(String name);
    }


}
