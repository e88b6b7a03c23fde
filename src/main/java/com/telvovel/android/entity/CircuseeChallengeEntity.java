/*
 * Holds a list of challenge summaries, each with titles, fee money and count, progress, and the
 * owning user's id, name and icon. Its fields are a subset of those in
 * CircuseeChallengeDetailEntity's DataBean, with no share, time, flag, finish or message fields.
 */
package com.telvovel.android.entity;

import java.util.List;

public class CircuseeChallengeEntity extends Base {

    /**
     * Data is null until setData runs; getData returns the same list reference, so edits made
     * through it change this object's contents.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Every field defaults to 0 or null and is stored unchanged; no setter validates ranges, so a
     * negative FeeCount or any Progress value is kept as given.
     */
    public static class DataBean {
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        private double FeeMoney;
        private double Progress;
        private int FeeCount;
        /**
         * ChallengeId and UserId are ints, so ids above Integer.MAX_VALUE cannot be held.
         */
        private int ChallengeId;
        private int UserId;
        private String UserName;
        private String UserIcon;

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

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public double getFeeMoney() {
            return FeeMoney;
        }

        public void setFeeMoney(double FeeMoney) {
            this.FeeMoney = FeeMoney;
        }

        public int getFeeCount() {
            return FeeCount;
        }

        public void setFeeCount(int FeeCount) {
            this.FeeCount = FeeCount;
        }
    }
}
