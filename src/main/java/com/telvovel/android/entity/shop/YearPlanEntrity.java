/*
 * Holds one year plan as a nested Data object: money, mileage, valid mileage, use time, progress,
 * start, end and creation times, a plan id, an icon and a LastDay count. The values are stored as
 * given: progress is not derived from the two mileages here, and the time fields stay unparsed
 * strings.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

public class YearPlanEntrity extends Base {

    /**
     * Data : {"Money":0,"Mileage":1,"ValidMileage":0,"UseTime":48,"Progress":0,"StarTtime":"2018-01-05 09:39:17","EndTime":"2018-01-05 09:39:17","Created":"2018-01-05 09:39:17"}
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
         * Money : 0
         * Mileage : 1.0
         * ValidMileage : 0.0
         * UseTime : 48
         * Progress : 0.0
         * StarTtime : 2018-01-05 09:39:17
         * EndTime : 2018-01-05 09:39:17
         * Created : 2018-01-05 09:39:17
         */

        private double Money;
        private double Mileage;
        private double ValidMileage;
        /**
         * UseTime is an int, unlike the double amounts around it.
         */
        private int UseTime;
        /**
         * Progress is stored, not computed, and no range is enforced, so any value passes through.
         */
        private double Progress;
        /**
         * Spelled StarTtime, and its accessors keep that spelling, so getStarTtime is the getter.
         */
        private String StarTtime;
        private String EndTime;
        private String Created;
        /**
         * LongTermPlanId, Icon and LastDay are absent from the sample above and hold 0, null and 0
         * when unset.
         */
        private int LongTermPlanId;
        private String Icon;
        private int LastDay;//剩余天数

        public int getLastDay() {
            return LastDay;
        }

        /**
         * The parameter is lower-case, so the assignment needs no this.
         */
        public void setLastDay(int lastDay) {
            LastDay = lastDay;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        public int getLongTermPlanId() {
            return LongTermPlanId;
        }

        public void setLongTermPlanId(int longTermPlanId) {
            LongTermPlanId = longTermPlanId;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double ValidMileage) {
            this.ValidMileage = ValidMileage;
        }

        public int getUseTime() {
            return UseTime;
        }

        public void setUseTime(int UseTime) {
            this.UseTime = UseTime;
        }

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public String getStarTtime() {
            return StarTtime;
        }

        public void setStarTtime(String StarTtime) {
            this.StarTtime = StarTtime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
