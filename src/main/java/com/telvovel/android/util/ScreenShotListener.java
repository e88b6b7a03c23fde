/*
 * Called once per takeScreenshot, after the overlay has left the page.
 */
package com.telvovel.android.util;

/**
 * 截图保存并播完动画后回调
 */
public interface ScreenShotListener {
    void onFinish();
}
