package com.telvovel.android.data;

/**
 * 状态栏样式
 */
public enum StatusBarStyle {
    //白色背景深色字体、黑色背景、白色字体、透明白色、透明黑色
    PRIMARY_COLOR_WHITE, PRIMARY_COLOR_BLACK, TRANSPARENT_WHITE, TRANSPARENT_BLACK, NULL;
}
