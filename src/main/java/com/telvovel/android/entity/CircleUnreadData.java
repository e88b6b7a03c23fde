/*
 * Holds a list of entries that each carry only an integer Id; unlike most classes here it does not
 * extend Base, and Data is null until set.
 */
package com.telvovel.android.entity;

import java.util.List;

public class CircleUnreadData {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Id;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }
    }
}
