/*
 * Response carrying one unread count directly on the object rather than inside a nested DataBean.
 */
package com.telvovel.android.entity;

public class UnreadSysMessage extends Base {
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
