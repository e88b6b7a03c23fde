/*
 * Colors the status bar of an Activity, or makes it transparent, across API levels. On API 21 and
 * up it uses the window's own status bar color and flags. On API 19 and 20 it sets the translucent
 * status flag and draws a fake bar: a View of status bar height at index 0 of the decor view, with
 * the content root pushed down by a matching top margin. A Boolean true tag on the decor view
 * marks that this fake bar exists. setStatusBarColor then only recolors it, and
 * translucentStatusBar removes it, undoes the margin and sets the tag to false. Below API 19 the
 * window flags are left alone.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.socks.library.KLog;

public class StatusBarCompat {
    /**
     * Pink is the color the one-argument setStatusBarColor applies.
     */
    public final static int COLOR_DEFAULT_WHITE = Color.parseColor("#FFFFFFFF");
    public final static int COLOR_DEFAULT_PINK = Color.parseColor("#FFEF4968");
    public static final int DEFAULT_COLOR_ALPHA = 112;
    private static final int COLOR_TRANSLUCENT = Color.parseColor("#00000000");

    public static final String TAG = "com.telvovel.android.util.StatusBarCompat";


    public static void setStatusBarColor(Activity activity) {
        setStatusBarColor(activity, COLOR_DEFAULT_PINK);
    }

    /**
     * Looks up the platform dimension status_bar_height by name; if the id is not found it returns
     * 0, which makes the fake bar and its margin zero high.
     */
    public static int getStatusBarHeight(Context context) {
        int sbh = 0;
        int sbHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (sbHeightId > 0) {
            sbh = context.getResources().getDimensionPixelOffset(sbHeightId);
        }
        return sbh;
    }

    /**
     * 沉浸栏 计算状态栏颜色
     *
     * @param color color值
     * @param alpha alpha值
     * @return 最终的状态栏颜色
     */
    private static int calculateStatusBarColor(int color, int alpha) {
        // Darkens the color toward black by scaling each RGB channel by 1 - alpha/255 with
        // rounding, then forces full opacity and drops the input alpha. Example: 0xFFEF4968 with
        // alpha 112 gives a ≈ 0.561, so red 239 becomes 134, green 73 becomes 41 and blue 104
        // becomes 58, i.e. 0xFF86293A. Alpha 0 keeps the color; alpha 255 gives black.
        float a = 1 - alpha / 255f;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        red = (int) (red * a + 0.5);
        green = (int) (green * a + 0.5);
        blue = (int) (blue * a + 0.5);
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }

    /**
     * 沉浸栏 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color    状态栏颜色值
     * @param alpha    透明值
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setStatusBarColor(activity, calculateStatusBarColor(color, alpha));
    }

    /**
     * 沉浸栏 设置状态栏颜色
     *
     * @param activity 需要设置的activity
     * @param color    状态栏颜色值
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= 19) {//19
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 21) {//21
                KLog.d("=====", 1);
                // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set,
                // or window.setStatusBarColor has no effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
                //mContentView 的子 View 不使用 FitsSystemWindows
                View mChildView = mContentView.getChildAt(0);
                // With fitsSystemWindows off, the content root no longer pads itself for the bar.
                if (mChildView != null) {
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                }
            } else {
                KLog.d("=====", 2);
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                // A true tag means an earlier call already inserted the fake bar; recoloring it
                // and returning avoids a second bar and a doubled margin.
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView
                        .getTag()) {
                    View statusBarView = decorView.getChildAt(0);
                    if (statusBarView != null) {
                        statusBarView.setBackgroundColor(color);
                    }
                    return;
                }
                int mStatusBarHeight = getStatusBarHeight(activity);
                //处理 contentView 的 FrameLayout
                View mChildView = mContentView.getChildAt(0);
                if (mChildView != null) {
                    ViewCompat.setFitsSystemWindows(mChildView, false);
                    // Assumes the content root's params are FrameLayout.LayoutParams; the margin
                    // is added each time, which is why the tag guard above matters.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildView.getLayoutParams();
                    lp.topMargin += mStatusBarHeight;
                    mChildView.setLayoutParams(lp);
                }
                //加个假的StatusBarView到decodeview的顶部
                View statusBarView = new View(activity);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        mStatusBarHeight);
                lp.gravity = Gravity.TOP;
                statusBarView.setLayoutParams(lp);
                statusBarView.setBackgroundColor(color);
                // Index 0 is where later calls, here and in translucentStatusBar, look for the
                // fake bar.
                decorView.addView(statusBarView, 0);
                decorView.setTag(true);
            }
        }
    }


    /**
     * 沉浸栏
     *
     * @param activity
     */
    public static void translucentStatusBar2(Activity activity) {
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        if (Build.VERSION.SDK_INT >= 19) {//19
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= 21) {//21
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                View statusBarView = decorView.getChildAt(0);
                if (statusBarView != null) {
                    // On API 19 and 20, treats decor child 0 as a fake bar only if its height
                    // equals the status bar height; the tag and the content margin are left
                    // unchanged.
                    if (statusBarView.getLayoutParams() != null && statusBarView.getLayoutParams()
                            .height == getStatusBarHeight(activity)) {
                        decorView.removeView(statusBarView);
                    }
                }
                //第一个子 View 不使用 FitsSystemWindows
                if (decorView.getChildAt(0) != null) {
                    ViewCompat.setFitsSystemWindows(decorView.getChildAt(0), false);
                }

            }
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
            }
        }
    }

    /**
     * 沉浸栏
     *
     * @param activity
     */
    public static void translucentStatusBar1(Activity activity) {
        // Only turns off fitsSystemWindows on the content root, with no version check and no
        // window flag changes.
        Window window = activity.getWindow();
        ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }
    }

    /**
     * 沉浸栏
     *
     * @param activity
     */
    public static void translucentStatusBar(Activity activity) {
        // Delegates to the two-argument form with false.
        translucentStatusBar(activity, false);
    }

    /**
     * 沉浸栏
     *
     * @param activity 需要设置的activity
     */
    public static void translucentStatusBar(Activity activity, boolean isShowAB) {
        Window window = activity.getWindow();
        final ViewGroup mContentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mChildView, false);
        }
        if (Build.VERSION.SDK_INT >= 19) {//19
            final int h = getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lays content out under a transparent status bar and navigation bar. It clears the
            // translucent flags, requests fullscreen layout, makes both bar colors transparent and
            // asks the content root to re-apply insets.
            if (Build.VERSION.SDK_INT >= 21) {//21
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
                if (mChildView != null) {
                    ViewCompat.requestApplyInsets(mChildView);
                }
            } else {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                // Undoes setStatusBarColor's fake bar. It removes decor child 0 and subtracts the
                // bar height only when the top margin is at least that height, so the margin never
                // goes negative. Resetting the tag to false lets a later setStatusBarColor insert
                // a fresh bar.
                if (decorView.getTag() != null && decorView.getTag() instanceof Boolean && (Boolean) decorView
                        .getTag()) {
                    decorView.removeView(decorView.getChildAt(0));
                    View childAt = mContentView.getChildAt(0);
                    if (childAt != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                        if (lp != null && lp.topMargin >= h) {
                            lp.topMargin -= h;
                            childAt.setLayoutParams(lp);
                        }
                    }
                    decorView.setTag(false);
                }
            }
        }
    }


}
