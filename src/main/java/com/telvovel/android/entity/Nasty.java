/*
 * Wraps a single Data object whose only value is an integer Count, as in the sample; Data stays
 * null until setData is called, and Count defaults to 0.
 */
package com.telvovel.android.entity;

public class Nasty extends Base {

    /**
     * Data : {"Count":3}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Count : 3
         */

        private int Count;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
