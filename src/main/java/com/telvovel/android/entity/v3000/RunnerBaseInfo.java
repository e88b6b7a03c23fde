/*
 * Wraps a single runner summary in the Base envelope; unlike the list-based entities in this
 * package, Data is one DataBean holding ids, display name and icon, counters and ValidMileage. The
 * bean only stores and returns values; nothing is computed, checked or defaulted beyond Java's
 * zero, false and null.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class RunnerBaseInfo extends Base {

    /**
     * Null until set; getData hands back this same reference, so edits to the returned bean change
     * this object.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int CollectiveId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private int FinishNum;
        private int DayNum;
        private int Like;
        private int Comment;
        private double ValidMileage;
        private int AddId;

        public int getCollectiveId() {
            return CollectiveId;
        }

        /**
         * The parameter is lower-case, so the bare assignment reaches the field. If the parameter
         * were renamed to CollectiveId, it would shadow the field and the assignment would change
         * nothing; the same holds for setAddId and setValidMileage.
         */
        public void setCollectiveId(int collectiveId) {
            CollectiveId = collectiveId;
        }

        public int getAddId() {
            return AddId;
        }

        public void setAddId(int addId) {
            AddId = addId;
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

        public int getFinishNum() {
            return FinishNum;
        }

        public void setFinishNum(int FinishNum) {
            this.FinishNum = FinishNum;
        }

        public int getDayNum() {
            return DayNum;
        }

        public void setDayNum(int DayNum) {
            this.DayNum = DayNum;
        }

        public int getLike() {
            return Like;
        }

        public void setLike(int Like) {
            this.Like = Like;
        }

        public int getComment() {
            return Comment;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double validMileage) {
            ValidMileage = validMileage;
        }
    }
}
