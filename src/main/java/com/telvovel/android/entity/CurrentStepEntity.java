/*
 * Holds a step count and a time string; Data starts as an empty DataBean, so getData returns
 * non-null unless setData was passed null.
 */
package com.telvovel.android.entity;

public class CurrentStepEntity extends Base {
    private DataBean Data = new DataBean();

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private int Step;
        private String CurrentTime;


        public int getStep() {
            return Step;
        }

        public void setStep(int step) {
            Step = step;
        }

        /**
         * Requires CurrentTime to be set. When it contains a dash, only the first three
         * dash-separated parts are kept, so "a-b-c-d" becomes "a-b-c". A value with only one dash
         * throws ArrayIndexOutOfBoundsException.
         */
        public String getCurrentTime() {
            if (CurrentTime.contains("-")) {
                String[] time = CurrentTime.split("-");
                return time[0] + "-" + time[1] + "-" + time[2];

            } else {
                return CurrentTime;
            }
        }

        public void setCurrentTime(String currentTime) {
            CurrentTime = currentTime;
        }
    }
}
