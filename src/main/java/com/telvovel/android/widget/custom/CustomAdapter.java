package com.telvovel.android.widget.custom;

import android.widget.BaseAdapter;

/**
 * 点赞名单等自绘列表的适配器基类
 */
public abstract class CustomAdapter extends BaseAdapter {
}
