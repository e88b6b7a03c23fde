/*
 * Holds the participants of a collective run. The outer class extends Base and keeps a List of
 * DataBean in Data, one bean per participant. Each bean holds identity, progress, like and comment
 * counts and valid distance. Only the inner bean is Serializable, so a single participant can be
 * serialized apart from the list. isFinish is the one derived value; it compares progress against
 * the required day count.
 */
package com.telvovel.android.entity;

import java.io.Serializable;
import java.util.List;

public class GroupRunner extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable{
        private int AddId;
        private int UserId;
        private String UserName;
        private String UserIcon;
        private int FinishNumber;
        private int RunDay;
        private boolean IsLike;
        private int Like;
        private int Comment;
        private double ValidMileage;

        /**
         * isLike and setLike(boolean) work on the IsLike flag, while setLike(int) below writes the
         * Like count. The argument type picks the overload, so passing an int never touches the
         * flag.
         */
        public boolean isLike() {
            return IsLike;
        }

        public void setLike(boolean like) {
            IsLike = like;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double validMileage) {
            ValidMileage = validMileage;
        }

        /**
         * Returns true only when FinishNumber equals RunDay exactly. For example, 5 of 5 gives
         * true, 4 of 5 gives false, and 6 of 5 also gives false because only equality counts. A
         * bean with neither field set compares 0 with 0 and returns true.
         */
        public boolean isFinish(){
            return FinishNumber == RunDay;
        }

        public int getAddId() {
            return AddId;
        }

        public void setAddId(int AddId) {
            this.AddId = AddId;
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

        public int getFinishNumber() {
            return FinishNumber;
        }

        public void setFinishNumber(int FinishNumber) {
            this.FinishNumber = FinishNumber;
        }

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        /**
         * isIsLike and setIsLike read and write the same IsLike field as isLike and
         * setLike(boolean).
         */
        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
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
    }
}
