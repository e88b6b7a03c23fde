/*
 * Its DataBean is shared with MyFansData, so both lists parse the same keys and a field added here
 * appears in both.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.List;

/**
 * One page of the users I follow (FOLLOW).
 */
public class MyFollowsData extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * A user in my follows or fans list; Concern tells whether I follow them.
     */
    public static class DataBean {
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Description;
        /**
         * Parses as false when the key is missing.
         */
        private boolean Concern;

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public String getDescription() {
            return Description;
        }

        public boolean isConcern() {
            return Concern;
        }

        /**
         * The only setter, so the follow state can change in place after parsing.
         */
        public void setConcern(boolean Concern) {
            this.Concern = Concern;
        }
    }
}
