/*
 * Carries the detail of a single challenge as one DataBean: the owner's id, name and icon, display
 * titles, fee figures, finish counts, progress, start and end times with their display titles, two
 * status flags and a list of finish records. Every value is stored as received through a setter
 * and returned unchanged. Nothing here computes titles, progress or remaining time. Times are kept
 * as strings, so any comparison or formatting must happen in the caller.
 */
package com.telvovel.android.entity;

import java.util.List;

public class CircuseeChallengeDetailEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Fields default to 0, false or null until set; Finishs in particular may be null, so a caller
     * iterating it must check first.
     */
    public static class DataBean {

        /**
         * MessageCount is an int with no bounds check and no tie to the size of the Finishs list.
         */
        private int MessageCount;
        private String ShareTitle;
        private String ShareUrl;
        private int ChallengeId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        /**
         * FeeMoney is a double and FeeCount an int; no relation between them, such as money per
         * count, is enforced here.
         */
        private double FeeMoney;
        private int FinishCount;
        private int LastCount;
        /**
         * Progress accepts any double; no range such as 0 to 1 or 0 to 100 is checked.
         */
        private double Progress;
        private int FeeCount;
        private List<FinishsBean> Finishs;

        private String StartTime; //活动开启时间
        private String EndTime; // 活动结束时间
        private String EndTimeTitle; //结束剩余时间
        private String StartTimeTitle; //开启剩余时间
        private boolean IsSuccess;//是否完成
        private boolean IsComplete;//是否已过期


        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String shareUrl) {
            ShareUrl = shareUrl;
        }

        public String getStartTimeTitle() {
            return StartTimeTitle;
        }

        public void setStartTimeTitle(String startTimeTitle) {
            StartTimeTitle = startTimeTitle;
        }

        public String getEndTimeTitle() {
            return EndTimeTitle;
        }

        public void setEndTimeTitle(String endTimeTitle) {
            EndTimeTitle = endTimeTitle;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        /**
         * isSuccess and isComplete expose IsSuccess and IsComplete under the property names
         * Success and Complete, so renaming a field means changing its accessor pair as well.
         */
        public boolean isSuccess() {
            return IsSuccess;
        }

        public void setSuccess(boolean success) {
            IsSuccess = success;
        }

        public boolean isComplete() {
            return IsComplete;
        }

        public void setComplete(boolean complete) {
            IsComplete = complete;
        }

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public void setShareTitle(String ShareTitle) {
            this.ShareTitle = ShareTitle;
        }

        public int getChallengeId() {
            return ChallengeId;
        }

        public void setChallengeId(int ChallengeId) {
            this.ChallengeId = ChallengeId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String UserIcon) {
            this.UserIcon = UserIcon;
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

        public double getFeeMoney() {
            return FeeMoney;
        }

        public void setFeeMoney(double FeeMoney) {
            this.FeeMoney = FeeMoney;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public void setFinishCount(int FinishCount) {
            this.FinishCount = FinishCount;
        }

        public int getLastCount() {
            return LastCount;
        }

        public void setLastCount(int LastCount) {
            this.LastCount = LastCount;
        }

        /**
         * These accessors appear before the IsFee field; field order in a Java class does not
         * affect access, so they read and write the field declared just below.
         */
        public boolean isIsFee() {
            return IsFee;
        }

        public void setIsFee(boolean IsFee) {
            this.IsFee = IsFee;
        }

        private boolean IsFee;

        /**
         * CurrentTime, like StartTime and EndTime, is a plain string with no parsing or validation
         * here.
         */
        public String getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(String CurrentTime) {
            this.CurrentTime = CurrentTime;
        }

        private String CurrentTime;

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public int getFeeCount() {
            return FeeCount;
        }

        public void setFeeCount(int FeeCount) {
            this.FeeCount = FeeCount;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are seen through this
         * bean.
         */
        public List<FinishsBean> getFinishs() {
            return Finishs;
        }

        public void setFinishs(List<FinishsBean> Finishs) {
            this.Finishs = Finishs;
        }

        /**
         * One finish record holding only its time as a string; the list keeps whatever order the
         * setter was given.
         */
        public static class FinishsBean {

            private String FinishTime;

            public String getFinishTime() {
                return FinishTime;
            }

            public void setFinishTime(String FinishTime) {
                this.FinishTime = FinishTime;
            }
        }
    }
}
