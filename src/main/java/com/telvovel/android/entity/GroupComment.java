/*
 * Holds a list of comments, each with its own id, a collective id, an AddId, author and target
 * user ids, names and icons, the content, a creation string and a flag marking whether it belongs
 * to the current user. Entries compare equal by Id alone, so list operations that rely on equals
 * treat two comments with the same Id as one.
 */
package com.telvovel.android.entity;

import java.util.List;

public class GroupComment extends Base {

    /**
     * Null until setData runs; getData returns that same list, not a copy.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Arrives with the data and is stored as given; nothing here derives it by comparing
         * UserId with any stored user.
         */
        private boolean IsCurrentUser;
        private int Id;
        private int CollectiveId;
        private int AddId;
        private int UserId;
        private String UserName;
        private String Icon;
        private int ToUserId;
        private String ToUserName;
        private String ToUserIcon;
        private String Content;
        private String Created;

        public boolean isIsCurrentUser() {
            return IsCurrentUser;
        }

        public void setIsCurrentUser(boolean IsCurrentUser) {
            this.IsCurrentUser = IsCurrentUser;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int CollectiveId) {
            this.CollectiveId = CollectiveId;
        }

        public int getAddId() {
            return AddId;
        }

        public void setAddId(int AddId) {
            this.AddId = AddId;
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

        public int getToUserId() {
            return ToUserId;
        }

        public void setToUserId(int ToUserId) {
            this.ToUserId = ToUserId;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public void setToUserName(String ToUserName) {
            this.ToUserName = ToUserName;
        }

        public String getToUserIcon() {
            return ToUserIcon;
        }

        public void setToUserIcon(String ToUserIcon) {
            this.ToUserIcon = ToUserIcon;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        /**
         * Ignores every field but Id, so two beans with Id 5 and different content are equal, and
         * contains and remove on the list match this way. The argument must be a non-null
         * DataBean, otherwise the cast or getId throws.
         */
        @Override
        public boolean equals(Object o) {
            return getId() == ((DataBean) o).getId();
        }
    }
}
