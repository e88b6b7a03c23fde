/*
 * Makes the status bar transparent with content drawn under it, or tints it through
 * StatusBarCompat.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明（内容延伸到状态栏下）或着色
 */
public class StatusBarTool {

    /** 状态栏透明，布局从屏幕顶端开始 */
    public static void transparent(Activity activity) {
        // Before Lollipop the window is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag is cleared and the bar-background flag added, since
        // setStatusBarColor only takes effect with the system drawing the bar background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // These flags lay content out from the top of the screen, under the status bar, with
        // stable insets.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** 状态栏着色，alpha 为加深程度（0 不加深） */
    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarCompat.setStatusBarColor(activity, color, alpha);
    }

    /** 恢复默认的白色状态栏 */
    public static void color(Activity activity) {
        StatusBarCompat.setStatusBarColor(activity, StatusBarCompat.COLOR_DEFAULT_WHITE);
    }
}
