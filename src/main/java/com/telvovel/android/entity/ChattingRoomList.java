/*
 * A page of chat rooms. Each DataBean describes one room through the other user's id, name and
 * icon plus the room's last message, all read-only after parsing.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * One page of my chat rooms (CHATTING_LIST), each with the other user and the last message.
 */
public class ChattingRoomList extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * A long, unlike the int user ids in the follow entities.
         */
        private long ToUserId;
        private String ToUserName;
        private String ToUserIcon;
        private String LastContent;
        private String LastTime;
        /** Messages in the room I have not read yet. */
        private int ReadCount;

        public long getToUserId() {
            return ToUserId;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public String getToUserIcon() {
            return ToUserIcon;
        }

        public String getLastContent() {
            return LastContent;
        }

        public String getLastTime() {
            return LastTime;
        }

        public int getReadCount() {
            return ReadCount;
        }
    }
}
