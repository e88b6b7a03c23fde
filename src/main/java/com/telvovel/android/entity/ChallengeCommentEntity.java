/*
 * The comment list is read-only: Data and every comment field have getters only, and Gson fills
 * them from matching JSON keys.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of CHALLENGE_COMMENT_LIST: the comments on a challenge, oldest first. ToUserName is set
 * on a reply.
 */
public class ChallengeCommentEntity extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int UserId;
        private String UserName;
        private String UserIcon;
        /**
         * ToUserId and ToUserName name the user being replied to; on a plain comment ToUserId
         * parses as 0 when its key is absent.
         */
        private int ToUserId;
        private String ToUserName;
        private String Content;
        /**
         * Created stays as the server's text; nothing here parses it as a date.
         */
        private String Created;

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public int getToUserId() {
            return ToUserId;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public String getContent() {
            return Content;
        }

        public String getCreated() {
            return Created;
        }
    }
}
