/*
 * Holds a list of DataBean records, each one describing a map or run entry with ids, timing,
 * distance, steps, speed and money figures, plus two raw text payloads. Every getter returns
 * exactly what its setter stored, and nothing here derives one value from another.
 */
package com.telvovel.android.entity;

import java.util.List;

public class UnitMapList extends Base {

    /**
     * Null until setData runs; the stored list itself is returned, so edits through it affect this
     * object.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int MapId;
        private int ParentId;
        private int RunId;
        private int Type;
        /**
         * IsStorey is an int rather than a boolean, and its accessors keep the Is prefix, so the
         * bean property is named isStorey.
         */
        private int IsStorey;
        /**
         * MapData and SpeedData are kept as unparsed strings; any decoding happens outside this
         * class.
         */
        private String MapData;
        private String SpeedData;
        /**
         * StartTime, EndTime and UseTime are longs stored independently, so UseTime need not equal
         * EndTime minus StartTime.
         */
        private long StartTime;
        private long EndTime;
        private double Mileage;
        /**
         * ValidMileage is stored separately from Mileage, with no check that it stays within it.
         */
        private double ValidMileage;
        private int Step;
        private long UseTime;
        private double Speed;
        private double Money;
        private boolean IsSuccess;
        private String Created;

        public int getMapId() {
            return MapId;
        }

        public void setMapId(int mapId) {
            MapId = mapId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getRunId() {
            return RunId;
        }

        public void setRunId(int runId) {
            RunId = runId;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public int getIsStorey() {
            return IsStorey;
        }

        public void setIsStorey(int isStorey) {
            IsStorey = isStorey;
        }

        public String getMapData() {
            return MapData;
        }

        public void setMapData(String mapData) {
            MapData = mapData;
        }

        public String getSpeedData() {
            return SpeedData;
        }

        public void setSpeedData(String speedData) {
            SpeedData = speedData;
        }

        public long getStartTime() {
            return StartTime;
        }

        public void setStartTime(long startTime) {
            StartTime = startTime;
        }

        public long getEndTime() {
            return EndTime;
        }

        public void setEndTime(long endTime) {
            EndTime = endTime;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double mileage) {
            Mileage = mileage;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double validMileage) {
            ValidMileage = validMileage;
        }

        public int getStep() {
            return Step;
        }

        public void setStep(int step) {
            Step = step;
        }

        public long getUseTime() {
            return UseTime;
        }

        public void setUseTime(long useTime) {
            UseTime = useTime;
        }

        public double getSpeed() {
            return Speed;
        }

        public void setSpeed(double speed) {
            Speed = speed;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        /**
         * isSuccess and setSuccess wrap IsSuccess, so bean tools name this property success.
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String created) {
            Created = created;
        }
    }
}
