/*
 * Wraps a list of entries in the Base envelope, each DataBean describing one run item with ids,
 * type codes, title, image, description, state, progress and several time values. All four time
 * fields (StartTime, EndTime, CurrentTime, Created) are Strings here, unlike the int times in
 * RunRecord, so any parsing or comparison falls to the caller. The class only stores values; it
 * neither computes Progress nor ties it to FinishTimes.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class SpurListEntity extends Base {

    /**
     * Null by default; getData returns the stored list itself, not a copy, so callers and this
     * object share it.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int RunId;
        private int FunctionType;
        private String Title;
        private String Image;
        private String Description;
        /**
         * State is a free String and RunType and FunctionType are plain ints; no set of allowed
         * values is enforced here, so any value supplied is kept as is.
         */
        private String State;
        private int RunType;
        /**
         * Progress is a double with no range check, so negative values or values above any
         * expected maximum pass through unchanged.
         */
        private double Progress;
        private String FinishData;
        private String StartTime;
        private String EndTime;
        private String CurrentTime;
        private String Created;
        /**
         * FinishTimes stays null unless set; getFinishTimes returns the same list reference, so a
         * caller that adds to it modifies this bean.
         */
        private List<String> FinishTimes;

        public int getRunId() {
            return RunId;
        }

        public void setRunId(int RunId) {
            this.RunId = RunId;
        }

        public int getFunctionType() {
            return FunctionType;
        }

        public void setFunctionType(int FunctionType) {
            this.FunctionType = FunctionType;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getImage() {
            return Image;
        }

        public void setImage(String Image) {
            this.Image = Image;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public int getRunType() {
            return RunType;
        }

        public void setRunType(int RunType) {
            this.RunType = RunType;
        }

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public String getFinishData() {
            return FinishData;
        }

        public void setFinishData(String FinishData) {
            this.FinishData = FinishData;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(String CurrentTime) {
            this.CurrentTime = CurrentTime;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public List<String> getFinishTimes() {
            return FinishTimes;
        }

        public void setFinishTimes(List<String> FinishTimes) {
            this.FinishTimes = FinishTimes;
        }
    }
}
