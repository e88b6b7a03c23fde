/*
 * Extends Base with a list of group run records. Each record holds a collective id, two string
 * payloads (Data and DataCheck) and a StepData string of comma-separated decimals. It also holds
 * int start, end and create times, a completion flag, money, a duration string, and total and
 * valid mileage. Values are stored exactly as received, and nothing here parses StepData or
 * Duration into numbers.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class GroupRecord extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * A public field with no accessor that is not in the sample. It stays null unless a caller
         * assigns it directly.
         */
        public String sticky;
        /**
         * "CollectiveId": 3,
         * "StepData": "41.85,37.72,79.58,39.58,34.39,40.48,37.16,6.44",
         * "Complete": true,
         * "Money": 0.055,
         * "Duration": "00:10:33",
         * "Mileage": 0.06,
         * "ValidMileage": 0
         */

        private int CollectiveId;
        /**
         * This per-record Data string shares its name with the outer list field, but it belongs to
         * each record, not to the response.
         */
        private String Data;
        private String DataCheck;
        /**
         * Held as text, for example eight comma-separated values in the sample. A caller must
         * split and parse it to get the numbers.
         */
        private String StepData;
        /**
         * StartTime, EndTime and CreateTime are ints, unlike the date-time strings used elsewhere
         * in this package. This class does not fix their unit.
         */
        private int StartTime;
        private int EndTime;
        private boolean Complete;
        /**
         * A double, 0.055 in the sample, so adding up many records can build up binary rounding
         * error.
         */
        private double Money;
        /**
         * An hours:minutes:seconds string such as 00:10:33, with no numeric form kept beside it.
         */
        private String Duration;
        private double Mileage;
        /**
         * Can be below Mileage. In the sample, the 0.06 total has 0 valid.
         */
        private double ValidMileage;
        private int CreateTime;

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int CollectiveId) {
            this.CollectiveId = CollectiveId;
        }

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
            this.Data = Data;
        }

        public String getDataCheck() {
            return DataCheck;
        }

        public void setDataCheck(String dataCheck) {
            DataCheck = dataCheck;
        }

        public String getStepData() {
            return StepData;
        }

        public void setStepData(String StepData) {
            this.StepData = StepData;
        }

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int StartTime) {
            this.StartTime = StartTime;
        }

        public int getEndTime() {
            return EndTime;
        }

        public void setEndTime(int EndTime) {
            this.EndTime = EndTime;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setComplete(boolean Complete) {
            this.Complete = Complete;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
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

        public int getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(int CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
