/*
 * Data is a single object, not a list; Count parses as 0 and UserIcon as null when their keys are
 * missing.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

/**
 * Unread circle notifications (CIRCLE_UNREAD_MSG_COUNT) and the icon of the latest sender.
 */
public class UnreadMessageCount extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private int Count;
        private String UserIcon;

        public int getCount() {
            return Count;
        }

        public String getUserIcon() {
            return UserIcon;
        }
    }
}
