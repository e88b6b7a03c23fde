/*
 * Maps a weekly ranking response whose Data carries a single integer, Contrast; getData returns
 * null when no payload was set or received.
 */
package com.telvovel.android.entity;

public class WeekRank extends Base {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        private int Contrast;

        public int getContrast() {
            return Contrast;
        }

        public void setContrast(int contrast) {
            Contrast = contrast;
        }
    }
}
