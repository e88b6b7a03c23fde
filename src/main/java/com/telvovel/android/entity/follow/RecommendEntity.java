/*
 * Three answers share this row shape; each DataBean is one user with an id, name, icon and follow
 * state.
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.List;

/**
 * Users offered to follow (RECOMMEND_FRIENDS, LOAD_RECOMMEND, SEARCH_USER).
 */
public class RecommendEntity extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int UserId;
        private String UserName;
        private String Icon;
        /**
         * Lower case with an underscore, unlike its neighbours, so the JSON key must be exactly
         * is_follows; its getter uses the same name.
         */
        private boolean is_follows;

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getIcon() {
            return Icon;
        }

        public boolean is_follows() {
            return is_follows;
        }

        public void setIs_follows(boolean is_follows) {
            this.is_follows = is_follows;
        }
    }
}
