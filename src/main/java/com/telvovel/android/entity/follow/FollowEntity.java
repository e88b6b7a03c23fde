/*
 * Unlike the paged lists, Data is one object whose ConcernUsers list holds the matched contacts,
 * so callers go through getData().getConcernUsers().
 */
package com.telvovel.android.entity.follow;

import com.telvovel.android.entity.Base;

import java.util.List;

/**
 * The phone contacts that are users of the app (PHONE_LIST), and whether I follow each.
 */
public class FollowEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<ConcernUsersBean> ConcernUsers;

        public List<ConcernUsersBean> getConcernUsers() {
            return ConcernUsers;
        }

        /**
         * Each match pairs the app account (UserId, UserName, Icon) with the name from the phone
         * book.
         */
        public static class ConcernUsersBean {
            private int UserId;
            private String UserName;
            private String Icon;
            /** The name the contact has in the phone book. */
            private String ContactName;
            /**
             * The only field with a setter, so the follow state can change without parsing again.
             */
            private boolean Concern;

            public int getUserId() {
                return UserId;
            }

            public String getUserName() {
                return UserName;
            }

            public String getIcon() {
                return Icon;
            }

            public String getContactName() {
                return ContactName;
            }

            public boolean isConcern() {
                return Concern;
            }

            public void setConcern(boolean Concern) {
                this.Concern = Concern;
            }
        }
    }
}
