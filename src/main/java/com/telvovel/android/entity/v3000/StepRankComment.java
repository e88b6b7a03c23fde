/*
 * Wraps a list of comments in the Base envelope; each DataBean records one comment inside a room,
 * with its author (UserId, UserName, UserIcon), the user it replies to (the ToUser fields), the
 * text and a Created string. IsCurrentUser is a flag stored as supplied rather than worked out by
 * comparing ids, so it is only as accurate as whatever set it.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class StepRankComment extends Base {

    /**
     * Null until set, and returned without copying, so the caller and this object share one list.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int Id;
        private int RoomId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        /**
         * ToUserId is an int, so an absent target reads as 0 and cannot be told apart from an id
         * of 0; ToUserName and ToUserIcon read as null in that case.
         */
        private int ToUserId;
        private String ToUserName;
        private String ToUserIcon;
        private boolean IsCurrentUser;
        private String Content;
        private String Created;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getRoomId() {
            return RoomId;
        }

        public void setRoomId(int RoomId) {
            this.RoomId = RoomId;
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

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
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

        /**
         * The accessor name doubles the prefix because the field is already named IsCurrentUser;
         * when unset it returns false.
         */
        public boolean isIsCurrentUser() {
            return IsCurrentUser;
        }

        public void setIsCurrentUser(boolean IsCurrentUser) {
            this.IsCurrentUser = IsCurrentUser;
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
    }
}
