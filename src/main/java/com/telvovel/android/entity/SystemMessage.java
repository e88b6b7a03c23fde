/*
 * Carries message records with ids, title, content, two links, an integer type, an integer read
 * marker, an image, a method string and a creation time, all held as plain values with no parsing.
 */
package com.telvovel.android.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose Data is a list of messages; both the outer class and DataBean are
 * Serializable.
 */
public class SystemMessage extends Base implements Serializable {

    /**
     * Null until setData is called, and getData returns the stored list itself.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {

        /**
         * Id, ToUserId, Title, Content, CreateTime and Type match fields of SystemMessageData, but
         * Id and ToUserId are int here and long there, so copying across widens them.
         */
        private int Id;
        private int ToUserId;
        private String Title;
        private String Content;
        private String Url;
        private int Type;
        /**
         * Read is an int, not a boolean, so callers compare it with specific numbers; this class
         * defines none of them.
         */
        private int Read;
        private String CreateTime;
        private String Image;
        private String DetailUrl;
        private String Method;

        public String getMethod() {
            return Method;
        }

        public void setMethod(String method) {
            Method = method;
        }

        public int getId() {
            return Id;
        }

        /**
         * Because the parameter shares the field's name, the setter must write this.Id; without
         * the qualifier the parameter would be assigned to itself and the field would stay
         * unchanged.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public int getToUserId() {
            return ToUserId;
        }

        public void setToUserId(int ToUserId) {
            this.ToUserId = ToUserId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getRead() {
            return Read;
        }

        public void setRead(int Read) {
            this.Read = Read;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getDetailUrl() {
            return DetailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            DetailUrl = detailUrl;
        }
    }
}
