/*
 * Only the nested DataBean is Serializable, so it alone can go into an intent; the outer answer
 * and its status fields stay behind.
 */
package com.telvovel.android.entity;

import java.io.Serializable;

/**
 * The private chat room between me and another user (CHATTING_ROOM_ID). The caller fills in the
 * other user's name and icon before opening the chat.
 */
public class ChattingRoomInfo extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Passed to the chat screen as an intent extra, hence Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * RoomId is a long and has no setter, so it always keeps the value parsed from the server,
         * including after Java serialization.
         */
        private long RoomId;
        private String UserName;
        private String UserIcon;

        public long getRoomId() {
            return RoomId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
        }
    }
}
