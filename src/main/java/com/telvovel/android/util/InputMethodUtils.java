/*
 * Shows or hides the soft keyboard for a given view.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘的显示与隐藏
 */
public class InputMethodUtils {

    public static void show(Activity activity, View view) {
        // Focus comes first because the input method only shows for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hide(Activity activity, View view) {
        // Hiding is delegated to CommonUtils.hideSoftInput.
        CommonUtils.hideSoftInput(activity, view);
    }
}
