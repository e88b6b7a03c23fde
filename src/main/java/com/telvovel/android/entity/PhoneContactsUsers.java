/*
 * Holds a list of phone contacts, each a mobile number with the contact's name; unlike the
 * response classes beside it, it does not extend Base.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * 手机通讯录好友列表
 */
public class PhoneContactsUsers {

    private List<UsersBean> Users;

    public List<UsersBean> getUsers() {
        return Users;
    }

    public void setUsers(List<UsersBean> Users) {
        this.Users = Users;
    }

    public static class UsersBean {

        /**
         * ContactName : 父亲
         */

        private String Mobile;
        private String ContactName;

        /**
         * Prints both fields; a null field prints as the text null.
         */
        @Override
        public String toString() {
            return "UsersBean{" +
                    "Mobile='" + Mobile + '\'' +
                    ", ContactName='" + ContactName + '\'' +
                    '}';
        }

        /**
         * The only constructor, so every instance needs both values up front; they are stored as
         * given, with no check for null or format.
         */
        public UsersBean(String Mobile, String ContactName) {
            this.Mobile = Mobile;
            this.ContactName = ContactName;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getContactName() {
            return ContactName;
        }

        public void setContactName(String ContactName) {
            this.ContactName = ContactName;
        }
    }
}
