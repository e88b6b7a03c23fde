/*
 * Holds a list of recorded run segments. The outer class extends Base and wraps a List of DataBean
 * in Data. Each bean keeps a segment's ids, type, raw map and speed text, start and end times, raw
 * and valid distance, steps, duration, speed, money, status flags and running totals. The only
 * derived values are the gap between raw and valid distance, passed through
 * StringUtils.decimalFormat, and a flag that is true when that gap is positive. Only the inner
 * bean is Serializable, so a single segment can be serialized apart from the list.
 */
package com.telvovel.android.entity;

import com.telvovel.android.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class MapList extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Some flags and totals are declared next to their accessors further down, not with the fields
     * at the top. Unset numbers read as 0, booleans as false and Strings as null.
     */
    public static class DataBean implements Serializable{

        private int MapId;
        private int ParentId;
        private int RunId;
        private int Type;
        private int IsStorey;
        /**
         * MapData and SpeedData are opaque text held as received; this class never parses them.
         */
        private String MapData;

        private String SpeedData;
        /**
         * StartTime, EndTime and UseTime are longs, unlike the String times in the group beans, so
         * they hold numeric values directly.
         */
        private long StartTime;
        private long EndTime;
        private double Mileage;
        private double ValidMileage;
        private int Step;
        private long UseTime;
        private double Speed;
        private double Money;
        private boolean IsSuccess;
        private String Created;
        /**
         * sticky is public and also has accessors, so direct writes and setSticky reach the same
         * field.
         */
        public String sticky;


        private boolean IsInvalid;

        public boolean isInvalid() {
            return IsInvalid;
        }

        public void setInvalid(boolean invalid) {
            IsInvalid = invalid;
        }

        /**
         * Subtracts ValidMileage from Mileage, turns the difference into text with
         * StringUtils.decimalFormat, then parses that text back, so the result carries that
         * formatter's rounding. For example, 5.0 minus 4.2 gives 0.7999999999999998 in double
         * arithmetic before the round trip. Double.parseDouble throws NumberFormatException if the
         * formatter returns text it cannot parse.
         */
        public double getCurrentCheatMileage() {
            return Double.parseDouble(StringUtils.decimalFormat(Mileage - ValidMileage));
        }

        /**
         * Returns true only when the formatted gap is above zero. Equal distances give 0 and
         * false, and a ValidMileage above Mileage gives a negative gap and false.
         */
        public boolean isCurrentCheat(){
            return getCurrentCheatMileage() > 0;
        }

        private boolean IsShare;

        public boolean isShare() {
            return IsShare;
        }

        public void setShare(boolean share) {
            IsShare = share;
        }

        /**
         * ValidMileage has two setter overloads: this one takes a double, and the later one takes
         * an int. A call with an int argument picks the int overload, and a call with a double
         * picks this one.
         */
        public void setValidMileage(double validMileage) {
            ValidMileage = validMileage;
        }

        /**
         * RunTotalMileage, RunTotalValidMileage, LastMileage and TargetMileage are stored as
         * given; getCurrentCheatMileage does not use them.
         */
        private double RunTotalMileage;

        public double getRunTotalMileage() {
            return RunTotalMileage;
        }

        public void setRunTotalMileage(double runTotalMileage) {
            RunTotalMileage = runTotalMileage;
        }

        private double RunTotalValidMileage;

        public double getRunTotalValidMileage() {
            return RunTotalValidMileage;
        }

        public void setRunTotalValidMileage(double runTotalValidMileage) {
            RunTotalValidMileage = runTotalValidMileage;
        }

        private double LastMileage;

        public double getLastMileage() {
            return LastMileage;
        }

        public void setLastMileage(double lastMileage) {
            LastMileage = lastMileage;
        }

        private double TargetMileage;

        public double getTargetMileage() {
            return TargetMileage;
        }

        public void setTargetMileage(double targetMileage) {
            TargetMileage = targetMileage;
        }

        @Override
        public String toString() {
            // Prints ids, times, distances, steps, speed, money, the success flag, creation time
            // and sticky. It leaves out MapData, SpeedData, IsInvalid, IsShare and the total, last
            // and target distances.
            return "DataBean{" +
                    "MapId=" + MapId +
                    ", ParentId=" + ParentId +
                    ", RunId=" + RunId +
                    ", Type=" + Type +
                    ", IsStorey=" + IsStorey +
                    ", StartTime=" + StartTime +
                    ", EndTime=" + EndTime +
                    ", Mileage=" + Mileage +
                    ", ValidMileage=" + ValidMileage +
                    ", Step=" + Step +
                    ", UseTime=" + UseTime +
                    ", Speed=" + Speed +
                    ", Money=" + Money +
                    ", IsSuccess=" + IsSuccess +
                    ", Created='" + Created + '\'' +
                    ", sticky='" + sticky + '\'' +
                    '}';
        }

        /**
         * isSuccess, setSuccess and setIsSuccess below all work on the one IsSuccess field.
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }

        public String getSticky() {
            return sticky;
        }

        public void setSticky(String sticky) {
            this.sticky = sticky;
        }

        public int getMapId() {
            return MapId;
        }

        public void setMapId(int MapId) {
            this.MapId = MapId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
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

        public int getIsStorey() {
            return IsStorey;
        }

        public void setIsStorey(int IsStorey) {
            this.IsStorey = IsStorey;
        }

        public String getMapData() {
            return MapData;
        }

        public void setMapData(String MapData) {
            this.MapData = MapData;
        }

        public String getSpeedData() {
            return SpeedData;
        }

        public void setSpeedData(String SpeedData) {
            this.SpeedData = SpeedData;
        }

        public long getStartTime() {
            return StartTime;
        }

        public void setStartTime(long StartTime) {
            this.StartTime = StartTime;
        }

        public long getEndTime() {
            return EndTime;
        }

        public void setEndTime(long EndTime) {
            this.EndTime = EndTime;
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

        /**
         * This overload is chosen for int arguments, and the value is widened to double, so 4 is
         * stored as 4.0.
         */
        public void setValidMileage(int ValidMileage) {
            this.ValidMileage = ValidMileage;
        }

        public int getStep() {
            return Step;
        }

        public void setStep(int Step) {
            this.Step = Step;
        }

        public long getUseTime() {
            return UseTime;
        }

        public void setUseTime(long UseTime) {
            this.UseTime = UseTime;
        }

        public double getSpeed() {
            return Speed;
        }

        public void setSpeed(double Speed) {
            this.Speed = Speed;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
