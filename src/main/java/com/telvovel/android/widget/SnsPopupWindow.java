package com.telvovel.android.widget;

import android.widget.PopupWindow;

/**
 * 朋友圈条目的点赞/评论弹出菜单。列表的 ViewHolder 只把它声明为字段，点赞和评论用的是条目上的按钮。
 */
public class SnsPopupWindow extends PopupWindow {
}
