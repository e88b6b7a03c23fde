/*
 * Holds contacts matched to user accounts. The outer class extends Base and wraps a List of
 * DataBean in Data. Each bean pairs a contact's mobile number and name with a user's id, name,
 * icon and a Type value. Neither class is Serializable.
 */
package com.telvovel.android.entity;

import java.util.List;

public class MatchingContactsUsers extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Lists all six fields in declaration order and quotes the Strings. Java lets a method use
         * fields declared below it, so placing this method before the fields has no effect.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "Mobile='" + Mobile + '\'' +
                    ", ContactName='" + ContactName + '\'' +
                    ", UserId=" + UserId +
                    ", UserName='" + UserName + '\'' +
                    ", Icon='" + Icon + '\'' +
                    ", Type=" + Type +
                    '}';
        }

        private String Mobile;
        private String ContactName;
        private int UserId;
        private String UserName;
        private String Icon;
        /**
         * Type is a raw int; this class does not interpret its values.
         */
        private int Type;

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

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }
    }
}
