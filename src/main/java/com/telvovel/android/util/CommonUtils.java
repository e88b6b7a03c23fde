/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 通用工具
 */
public class CommonUtils {

    /** 收起 view 所在窗口的软键盘 */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 sets no condition on how the keyboard was shown; the token comes from the
            // view, so the view must be attached.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
