/*
 * Holds the distances returned when a collective run starts. The outer class extends Base and
 * wraps one DataBean whose three doubles are stored and returned with no calculation between them.
 */
package com.telvovel.android.entity;

/**
 * 开始跑的相关信息
 */
public class GroupStartEntiy extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * LastMileage : 上次结束的跑步具体数值
         * ValidMileage : 当前有效距离
         * Mileage : 当前跑的数值
         */

        private double LastMileage;
        /**
         * All three values default to 0.0 when never set, so an absent value cannot be told apart
         * from a real zero.
         */
        private double ValidMileage;
        private double Mileage;

        public double getLastMileage() {
            return LastMileage;
        }

        public void setLastMileage(double LastMileage) {
            this.LastMileage = LastMileage;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double ValidMileage) {
            this.ValidMileage = ValidMileage;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }
    }
}
