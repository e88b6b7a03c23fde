/*
 * A read-only list of notifications. Each DataBean pairs the sender's id, name and icon with the
 * text and time, plus the id used to mark it read and the id of the post it concerns.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.List;

/**
 * Circle notifications: another user's like or comment on one of my posts
 * (CIRCLE_UNREAD_MESSAGE_LIST, CIRCLE_HIS_MESSAGE_LIST).
 */
public class CircleMessageList extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        /** Id of the notification, sent back to mark it read. */
        private int ReadId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Content;
        /**
         * Created stays as server text; no date parsing happens here.
         */
        private String Created;
        /** The post the notification is about. */
        private int DevelopmentId;

        public int getReadId() {
            return ReadId;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public String getContent() {
            return Content;
        }

        public String getCreated() {
            return Created;
        }

        public int getDevelopmentId() {
            return DevelopmentId;
        }
    }
}
