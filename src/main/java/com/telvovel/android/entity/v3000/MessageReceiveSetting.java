/*
 * Extends Base with a Data object that holds a time setting: an IsStart switch as an int, plus an
 * Hour and a Minute, which are 15 and 30 in the sample.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class MessageReceiveSetting extends Base {


    /**
     * Data : {"IsStart":0,"Hour":15,"Minute":30}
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
         * IsStart : 0
         * Hour : 15
         * Minute : 30
         */

        private int IsStart;
        private int Hour;
        private int Minute;

        public int getIsStart() {
            return IsStart;
        }

        public void setIsStart(int IsStart) {
            this.IsStart = IsStart;
        }

        public int getHour() {
            return Hour;
        }

        public void setHour(int Hour) {
            this.Hour = Hour;
        }

        public int getMinute() {
            return Minute;
        }

        public void setMinute(int Minute) {
            this.Minute = Minute;
        }
    }
}
