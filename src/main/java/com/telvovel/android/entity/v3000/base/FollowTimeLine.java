/*
 * Holds a list of timeline entries parsed from a reply. Each entry is a plain bean of ids, user
 * display fields, content, links and a creation time kept as text. The class extends Base and adds
 * only the Data list with its accessors.
 */
package com.telvovel.android.entity.v3000.base;

import com.telvovel.android.entity.Base;

import java.util.List;

public class FollowTimeLine extends Base {
    /**
     * There are no SerializedName annotations here, unlike BaseResponse, so any name-based mapping
     * depends on these exact capitalised field names. The field is null until it is set or filled.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    /**
     * One timeline entry. Created is a String, so no date parsing happens here and any ordering or
     * formatting is left to callers.
     */
    public static class DataBean {
        /**
         * Id and UserId are primitives, so they read 0 rather than null when the value is absent.
         */
        private int Id;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Content;
        private String Url;
        private String Image;
        private String Method;
        private String Created;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String userIcon) {
            UserIcon = userIcon;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getMethod() {
            return Method;
        }

        public void setMethod(String method) {
            Method = method;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String created) {
            Created = created;
        }
    }
}
