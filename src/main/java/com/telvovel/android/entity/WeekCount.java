/*
 * Maps a weekly statistics response: Data holds a DataBean with nine doubles covering the week's
 * mileage, money, time, active days and five component scores. Values are stored exactly as
 * received, and nothing here totals or checks the scores. Every DataBean field defaults to 0.0
 * when its key is missing.
 */
package com.telvovel.android.entity;

public class WeekCount extends Base {

    /**
     * Mileage : 3.74（周总里程）
     * Money : 9.97（周总金钱）
     * UseTime : 86413310（周总时间）
     * PersistDay : 2（持续了几天）
     * StartPoint : 1.6（起步得分）
     * MileagePoint : 2.1（里程得分）
     * CountTimePoint : 3.3（累计时间得分）
     * SpeedPoint : 2.9（配速得分）
     * PersistDayPoint : 1.3（持续性得分）
     */

    private DataBean Data;

    /**
     * Returns null if the response carried no Data object, so callers should check it before
     * reading a field.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private double Mileage;
        private double Money;
        /**
         * Held as a double even though the sample shows a whole number. 86413310 is stored
         * exactly, since doubles represent integers up to 2^53 without loss.
         */
        private double UseTime;
        /**
         * A day count kept as a double; casting to int truncates, so 2.0 becomes 2 but 2.9 would
         * also become 2.
         */
        private double PersistDay;
        /**
         * The five *Point fields are separate scores; the sample values are 1.6, 2.1, 3.3, 2.9 and
         * 1.3.
         */
        private double StartPoint;
        private double MileagePoint;
        private double CountTimePoint;
        private double SpeedPoint;
        private double PersistDayPoint;

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getUseTime() {
            return UseTime;
        }

        public void setUseTime(double UseTime) {
            this.UseTime = UseTime;
        }

        public double getPersistDay() {
            return PersistDay;
        }

        public void setPersistDay(double PersistDay) {
            this.PersistDay = PersistDay;
        }

        public double getStartPoint() {
            return StartPoint;
        }

        public void setStartPoint(double StartPoint) {
            this.StartPoint = StartPoint;
        }

        public double getMileagePoint() {
            return MileagePoint;
        }

        public void setMileagePoint(double MileagePoint) {
            this.MileagePoint = MileagePoint;
        }

        public double getCountTimePoint() {
            return CountTimePoint;
        }

        public void setCountTimePoint(double CountTimePoint) {
            this.CountTimePoint = CountTimePoint;
        }

        public double getSpeedPoint() {
            return SpeedPoint;
        }

        public void setSpeedPoint(double SpeedPoint) {
            this.SpeedPoint = SpeedPoint;
        }

        public double getPersistDayPoint() {
            return PersistDayPoint;
        }

        public void setPersistDayPoint(double PersistDayPoint) {
            this.PersistDayPoint = PersistDayPoint;
        }
    }
}
