/*
 * Same shape as the hot message rows, but each banner item holds only an image, a MethodType and a
 * Method, read through getters. The list itself has a setter.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of OFFICAL_ACTIVITY: the official activities shown in the discover banner. An item opens
 * its Method link, or the year plan when MethodType is 4.
 */
public class ActivityList extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Image;
        /**
         * Read together with Method to decide what the item opens.
         */
        private int MethodType;
        private String Method;

        public String getImage() {
            return Image;
        }

        public int getMethodType() {
            return MethodType;
        }

        public String getMethod() {
            return Method;
        }
    }
}
