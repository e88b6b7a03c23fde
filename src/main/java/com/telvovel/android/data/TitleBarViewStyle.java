/*
 * Title bar layouts: a back button and title, with or without a right-hand item.
 */
package com.telvovel.android.data;

public enum  TitleBarViewStyle {
    BACK_TITLE,// 显示返回和标题
    BACK_TITLE_RIGHT;
}
