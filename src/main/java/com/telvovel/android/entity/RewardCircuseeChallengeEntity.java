/*
 * Carries a list of challenge entries, each with challenge and user ids, the user's name and icon,
 * display titles, a progress value, a money amount and two completion flags. Ids are ints,
 * Progress and FeeMoney are doubles, and the titles stay as display text.
 */
package com.telvovel.android.entity;

import java.util.List;

public class RewardCircuseeChallengeEntity extends Base {

    /**
     * ChallengeId : 6   里程碑id
     * UserName : 挑战人    挑战人姓名
     * UserIcon : 图片链接地址      头像
     * Title : 挑战名称   挑战的名称
     * MileageTitle : 挑战里程    挑战里程标题
     * SumMileageTitle : 已完成里程   已完成里程标题
     * MoneyTitle : 金额     金额标题
     * Progress : 0.8        完成百分比
     * FeeMoney : 20         完成后金额
     * IsSuccess : false     是否完成（耗时、超时、点赞、提现、挑战中）
     * IsComplete : true     是否挑战完成（完成、未完成）
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * ChallengeId and UserId are ints that default to 0 when absent; UserId has no entry in
         * the sample keys above.
         */
        private int ChallengeId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        /**
         * Held as a double, so fractional values such as the sample's 0.8 are kept, which an int
         * field would not allow.
         */
        private double Progress;
        /**
         * FeeMoney is a double here, while RewardEntity.DataBean keeps the same key as an int, so
         * the two classes are not interchangeable for amounts with decimals.
         */
        private double FeeMoney;
        /**
         * Nothing in this class keeps IsSuccess and IsComplete consistent with each other or with
         * Progress, so any combination can be set.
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

        public double getFeeMoney() {
            return FeeMoney;
        }

        public void setFeeMoney(double FeeMoney) {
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
