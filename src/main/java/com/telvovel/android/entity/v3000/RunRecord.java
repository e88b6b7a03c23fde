/*
 * Carries a list of run records on top of the Base envelope: Data holds one DataBean per run. Each
 * bean is a plain container of ids, timing, distance, money and flag values, with no logic of its
 * own. Nothing here validates or derives a value, so callers read back exactly what was stored,
 * and unset fields keep Java defaults (0, 0.0, false, null).
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class RunRecord extends Base {

    /**
     * Null until setData is called or a deserializer fills it; no empty list is created by
     * default, so callers that iterate it must check for null first.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        // Returns the stored list itself, not a copy, so changes made through the result are seen
        // by every other holder of this object.
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int MapId;
        private int RunId;
        private int Type;
        private String Data;
        private String DataCheck;
        private String StepData;
        /**
         * StartTime and EndTime are int here, so a value above Integer.MAX_VALUE (2147483647)
         * cannot be held; Duration is kept separately as a String and is not derived from them in
         * this class.
         */
        private int StartTime;
        private int EndTime;
        private boolean Complete;
        private double Speed;
        private String Duration;
        private double Money;
        private double Mileage;
        private double ValidMileage;
        /**
         * Isillegal is an int rather than a boolean, so any value, not just 0 or 1, can be stored.
         * Under Gson's default field naming, which UserInfo in this package relies on, the field
         * name as spelled is the key it binds to.
         */
        private int Isillegal;
        
        /**
         * sticky is public, has no getter or setter, and is the only field in this bean that is
         * not private, so code reads and writes it directly.
         */
        public String sticky;

        public int getMapId() {
            return MapId;
        }

        public void setMapId(int MapId) {
            this.MapId = MapId;
        }

        public int getRunId() {
            return RunId;
        }

        public void setRunId(int RunId) {
            this.RunId = RunId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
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

        public void setDataCheck(String DataCheck) {
            this.DataCheck = DataCheck;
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

        public double getSpeed() {
            return Speed;
        }

        public void setSpeed(double Speed) {
            this.Speed = Speed;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String Duration) {
            this.Duration = Duration;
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

        public int getIsillegal() {
            return Isillegal;
        }

        public void setIsillegal(int Isillegal) {
            this.Isillegal = Isillegal;
        }
    }
}
