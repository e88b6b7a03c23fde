/*
 * Carries a list of challenge entries, each pairing a challenge id and a user id with the user's
 * name and icon. Each entry also has display titles for distance, finished distance and money, a
 * progress value, a money amount and two completion flags. All entry fields are private and
 * reached through accessors; numbers default to 0 and flags to false when never set.
 */
package com.telvovel.android.entity;

import java.util.List;

public class RewardEntity extends Base {

    /**
     * ChallengeId : 6
     * UserId : 9
     * UserName : 挑战人
     * UserIcon : 图片链接地址
     * Title : 挑战名称
     * MileageTitle : 挑战里程
     * SumMileageTitle : 已完成里程
     * MoneyTitle : 金额
     * Progress : 80
     * FeeMoney : 20
     * IsSuccess : false
     * IsComplete : true
     * ChallengeId : 里程碑Id
     * UserId : 用户Id
     * UserName : 用户真实名称
     * UserIcon : 用户头像
     * Title : 挑战名称
     * MileageTitle : 挑战里程
     * SumMileageTitle : 已完成里程
     * MoneyTitle : 金额
     * Progress : 完成百份比
     * FeeMoney : 完成金额
     * IsSuccess : 是否完成
     * IsComplete : 是否挑战完成
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int ChallengeId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        /**
         * The sample gives 80 for it, a whole percentage; being a double, it also holds fractional
         * values.
         */
        private double Progress;
        /**
         * FeeMoney is an int, so it holds only whole amounts such as the sample's 20;
         * RewardCircuseeChallengeEntity keeps the same key as a double.
         */
        private int FeeMoney;
        /**
         * IsSuccess and IsComplete are independent flags with isIs-style getters; nothing here
         * keeps them consistent with Progress, so a complete entry may show any progress value.
         */
        private boolean IsSuccess;
        private boolean IsComplete;

        public int getChallengeId() {
            return ChallengeId;
        }

        public void setChallengeId(int ChallengeId) {
            this.ChallengeId = ChallengeId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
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

        public int getFeeMoney() {
            return FeeMoney;
        }

        public void setFeeMoney(int FeeMoney) {
            this.FeeMoney = FeeMoney;
        }

        public boolean isIsSuccess() {
            return IsSuccess;
        }

        public void setIsSuccess(boolean IsSuccess) {
            this.IsSuccess = IsSuccess;
        }

        public boolean isIsComplete() {
            return IsComplete;
        }

        public void setIsComplete(boolean IsComplete) {
            this.IsComplete = IsComplete;
        }
    }
}
