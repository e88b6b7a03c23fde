/*
 * Carries a list of challenge entries, each with an id, display titles for distance, finished
 * distance and money, start and end times kept as strings, a progress value and two flags. The
 * list starts as an empty ArrayList, so getData returns a non-null list until setData is handed
 * null.
 */
package com.telvovel.android.entity;

import java.util.ArrayList;
import java.util.List;

public class MyChallenge extends Base {

    private List<DataBean> Data = new ArrayList<>();

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * ChallengeId : 3
         * Title : 挑战名称
         * MileageTitle : 挑战里程
         * SumMileageTitle : 已完成里程
         * MoneyTitle : 金额
         * Progress : 0.8
         * IsFinish : false
         * IsSuccess : false
         */

        private int ChallengeId;
        /**
         * Title and the three other Title fields are held as text, so this class does no
         * arithmetic on distance or money.
         */
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        /**
         * StartTime and EndTime are plain strings with no parsing here, so any format checks fall
         * to the code that reads them.
         */
        private String StartTime;
        private String EndTime;
        /**
         * A double, so fractional values such as the sample's 0.8 are kept; an int field would cut
         * them to 0.
         */
        private double Progress;
        /**
         * IsFinish and IsSuccess are independent booleans that nothing here ties together, so any
         * combination can be set; their getters use the isIs form.
         */
        private boolean IsFinish;
        private boolean IsSuccess;

        public int getChallengeId() {
            return ChallengeId;
        }

        public void setChallengeId(int ChallengeId) {
            this.ChallengeId = ChallengeId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMileageTitle() {
            return MileageTitle;
        }

        public void setMileageTitle(String MileageTitle) {
            this.MileageTitle = MileageTitle;
        }

        public String getSumMileageTitle() {
            return SumMileageTitle;
        }

        public void setSumMileageTitle(String SumMileageTitle) {
            this.SumMileageTitle = SumMileageTitle;
        }

        public String getMoneyTitle() {
            return MoneyTitle;
        }

        public void setMoneyTitle(String MoneyTitle) {
            this.MoneyTitle = MoneyTitle;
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

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public boolean isIsFinish() {
            return IsFinish;
        }

        public void setIsFinish(boolean IsFinish) {
            this.IsFinish = IsFinish;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }
    }
}
