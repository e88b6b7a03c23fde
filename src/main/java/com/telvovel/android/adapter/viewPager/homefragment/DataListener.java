/*
 * Exactly one of the two methods is called for each report, never both.
 */
package com.telvovel.android.adapter.viewPager.homefragment;

/**
 * 首页卡片适配器告诉页面有没有数据
 */
public interface DataListener {

    void onData();

    void onDataEmpty();
}
