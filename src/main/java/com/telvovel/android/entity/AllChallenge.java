/*
 * A page of challenges parsed from the server, extended with row fields that exist only on the
 * client. Gson skips transient fields, so TopTitle, Type and Empty are never read from or written
 * to JSON. After parsing they start as null, 0 and false, and only their setters change them.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of CHALLENGE_MINE and CIRCUSEE_CHALLENGE_LIST: one page of challenges. TopTitle, Type and
 * Empty are not sent; the challenge tab sets them to build its section rows.
 */
public class AllChallenge extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One challenge. The server fields have no setters, so Gson fills the private fields by
     * reflection, and their names must match the JSON keys.
     */
    public static class DataBean {
        private int ChallengeId;
        private String Title;
        private String EndTime;
        private String MileageTitle;
        private String SumMileageTitle;
        private String MoneyTitle;
        private double Progress;
        private int FeeCount;
        private double FeeMoney;
        private String UserName;
        private String UserIcon;
        private boolean IsFinish;
        private boolean IsSuccess;
        /** Section title; set only on a section's header row. */
        private transient String TopTitle;
        /** 1: my challenge, 2: watched challenge. */
        private transient int Type;
        /** On a header row: the section has no challenges. */
        private transient boolean Empty;

        public int getChallengeId() {
            return ChallengeId;
        }

        public String getTitle() {
            return Title;
        }

        public String getEndTime() {
            return EndTime;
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

        public int getFeeCount() {
            return FeeCount;
        }

        public double getFeeMoney() {
            return FeeMoney;
        }

        public String getUserName() {
            return UserName;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        /**
         * The getter drops the Is prefix, but Gson maps the field name IsFinish. Renaming the
         * getter is harmless; renaming the field breaks parsing.
         */
        public boolean isFinish() {
            return IsFinish;
        }

        public boolean isSuccess() {
            return IsSuccess;
        }

        public String getTopTitle() {
            return TopTitle;
        }

        public void setTopTitle(String TopTitle) {
            this.TopTitle = TopTitle;
        }

        /**
         * Stays 0 on rows parsed from the server until setType is called.
         */
        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        /**
         * Reports the client header flag, not whether a list or any text is empty; it is false on
         * every row nobody set.
         */
        public boolean isEmpty() {
            return Empty;
        }

        public void setEmpty(boolean Empty) {
            this.Empty = Empty;
        }
    }
}
