/*
 * Data is a list of rows, each with a title, image, description, creation text, MethodType and
 * Method. Only Data has a setter; the rows are read through getters.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of HOT_MESSAGE_ACTIVITY: the hot news rows of the discover tab. A row opens its Method
 * link, or the year plan when MethodType is 4.
 */
public class ActivityHotMessageList extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Title;
        private String Image;
        private String Description;
        /**
         * Kept as the text received, not parsed into a date.
         */
        private String Created;
        /**
         * Chooses between following Method and opening the year plan.
         */
        private int MethodType;
        private String Method;

        public String getTitle() {
            return Title;
        }

        public String getImage() {
            return Image;
        }

        public String getDescription() {
            return Description;
        }

        public String getCreated() {
            return Created;
        }

        public int getMethodType() {
            return MethodType;
        }

        public String getMethod() {
            return Method;
        }
    }
}
