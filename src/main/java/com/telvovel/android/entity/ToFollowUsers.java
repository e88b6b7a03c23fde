/*
 * Wraps a list of users, each identified only by a string UserId; unlike most entities here, it
 * does not extend Base.
 */
package com.telvovel.android.entity;

import java.util.List;

public class ToFollowUsers {
    private List<UsersBean> Users;

    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> Users) {
        this.Users = Users;
    }

    public static class UsersBean {

        private String UserId;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }
    }
}
