package com.telvovel.android.interfaces;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class StudentListWebViewInterfaces {

    private final Context context;

    public StudentListWebViewInterfaces(Context c) {
        context = c;
    }

    UpdateTitle UpdateTitle;

    @JavascriptInterface
    public void updateTitle(String name) {

        if (UpdateTitle != null) {
            UpdateTitle.setUpdateTitle(name);
        }
    }

    public void setUpdateTitle(StudentListWebViewInterfaces.UpdateTitle updateTitle) {
        UpdateTitle = updateTitle;
    }

    public interface UpdateTitle {
        void setUpdateTitle(String name);
    }


}
