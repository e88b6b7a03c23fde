/*
 * Detail of one challenge held in a single Data object. MessageCount is the only field with a
 * setter, so it alone can change after parsing. Dates come both raw (StartTime, EndTime) and as
 * display text (StartTimeTitle, EndTimeTitle). The check-in days are a list of FinishsBean, each
 * holding one time string.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of CHALLENGE_MINE_DETAIL: one of my challenges with its progress, check-in days, share
 * card data and the counts of its rewards and comments.
 */
public class ChallengeDetailEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Filled by Gson from the private fields; the three flags default to false and the counts to 0
     * when their keys are missing.
     */
    public static class DataBean {
        private int MessageCount;
        private int FeeCount;
        private double FeeMoney;
        private int ChallengeId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private String Title;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        private double Progress;
        /**
         * FinishCount and LastCount are kept as sent; nothing here checks them against each other
         * or against the dates.
         */
        private int FinishCount;
        private int LastCount;
        private String StartTime;
        private String EndTime;
        private String StartTimeTitle;
        private String EndTimeTitle;
        private String ShareTitle;
        private String ShareUrl;
        private boolean IsFinish; // 今天已打卡
        private boolean IsSuccess; // 挑战成功
        private boolean IsComplete; // 挑战已结束
        /**
         * Null rather than empty when the key is absent, since the field has no initializer; check
         * it before looping.
         */
        private List<FinishsBean> Finishs;

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public int getFeeCount() {
            return FeeCount;
        }

        public double getFeeMoney() {
            return FeeMoney;
        }

        public int getChallengeId() {
            return ChallengeId;
        }

        public int getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public String getTitle() {
            return Title;
        }

        public String getMileageTitle() {
            return MileageTitle;
        }

        public String getSumMileageTitle() {
            return SumMileageTitle;
        }

        public String getMoneyTitle() {
            return MoneyTitle;
        }

        public double getProgress() {
            return Progress;
        }

        public int getFinishCount() {
            return FinishCount;
        }

        public int getLastCount() {
            return LastCount;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getStartTimeTitle() {
            return StartTimeTitle;
        }

        public String getEndTimeTitle() {
            return EndTimeTitle;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        /**
         * Named isIsFinish, unlike AllChallenge.DataBean.isFinish; both read a field called
         * IsFinish.
         */
        public boolean isIsFinish() {
            return IsFinish;
        }

        public boolean isSuccess() {
            return IsSuccess;
        }

        public boolean isComplete() {
            return IsComplete;
        }

        public List<FinishsBean> getFinishs() {
            return Finishs;
        }

        /**
         * One check-in. FinishTime is text, so mapping it onto calendar days is left to whoever
         * reads this object.
         */
        public static class FinishsBean {
            private String FinishTime;

            public String getFinishTime() {
                return FinishTime;
            }
        }
    }
}
