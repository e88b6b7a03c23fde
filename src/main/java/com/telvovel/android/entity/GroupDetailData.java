/*
 * Carries the detail of one collective run. The outer class extends Base and wraps a single
 * DataBean in Data. That bean stores the run's identity, owner, dates, distance, money amounts,
 * flags and counters as plain fields behind getters and setters. Nothing is computed or checked,
 * so values stay exactly as set. Both classes implement Serializable, so an instance and its bean
 * can be written through Java serialization as one object graph.
 */
package com.telvovel.android.entity;

import java.io.Serializable;

public class GroupDetailData extends Base implements Serializable{

    /**
     * This field stays null until setData runs or a deserializer fills it, so a chained call such
     * as getData().getTitle() needs a null check first.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Holds the fields of one collective run. When never set, numeric fields read as 0, booleans
     * as false and Strings as null. No serialVersionUID is declared, so Java derives one from the
     * class layout; adding or removing fields changes it, and instances serialized before the
     * change can no longer be read.
     */
    public static class DataBean implements Serializable {
        private int CollectiveId;
        private int UserId;
        private String UserName;
        private String OrderNumber;
        private String Title;
        private String Ico;
        private int RunDay;
        private int LastDay;
        private double Mileage;
        /**
         * OneMoney, FreezeMoney and Money are stored independently of each other; this class never
         * derives one from another.
         */
        private double OneMoney;
        private double FreezeMoney;
        private double Money;
        private boolean IsAdd;
        private boolean IsPrivate;
        /**
         * StartTime, EndTime, CompletionTime and CurrentTime are kept as raw text; nothing here
         * parses them or checks their order.
         */
        private String StartTime;
        private String EndTime;
        private String CompletionTime;
        private int Count;
        private String CurrentTime;
        private boolean Complete;
        private String CollectiveUrl;
        /**
         * Password is stored and returned exactly as given, with no hashing or masking in this
         * class.
         */
        private String Password;
        private int AddNum;
        private int Comment;
        private boolean CurrentUserIsMaster;

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int CollectiveId) {
            this.CollectiveId = CollectiveId;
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

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIco() {
            return Ico;
        }

        public void setIco(String Ico) {
            this.Ico = Ico;
        }

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        public int getLastDay() {
            return LastDay;
        }

        public void setLastDay(int LastDay) {
            this.LastDay = LastDay;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public double getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(double OneMoney) {
            this.OneMoney = OneMoney;
        }

        public double getFreezeMoney() {
            return FreezeMoney;
        }

        public void setFreezeMoney(double FreezeMoney) {
            this.FreezeMoney = FreezeMoney;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        /**
         * The pairs isAdd/setAdd and isIsAdd/setIsAdd both work on the one IsAdd field, so a write
         * through either setter is read back by both getters.
         */
        public boolean isAdd() {
            return IsAdd;
        }

        public void setAdd(boolean add) {
            IsAdd = add;
        }

        /**
         * The pairs isPrivate/setPrivate and isIsPrivate/setIsPrivate likewise share the single
         * IsPrivate field.
         */
        public boolean isPrivate() {
            return IsPrivate;
        }

        public void setPrivate(boolean aPrivate) {
            IsPrivate = aPrivate;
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

        public boolean isIsAdd() {
            return IsAdd;
        }

        public void setIsAdd(boolean IsAdd) {
            this.IsAdd = IsAdd;
        }

        public String getCompletionTime() {
            return CompletionTime;
        }

        public void setCompletionTime(String CompletionTime) {
            this.CompletionTime = CompletionTime;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(String CurrentTime) {
            this.CurrentTime = CurrentTime;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setComplete(boolean Complete) {
            this.Complete = Complete;
        }

        public String getCollectiveUrl() {
            return CollectiveUrl;
        }

        public void setCollectiveUrl(String CollectiveUrl) {
            this.CollectiveUrl = CollectiveUrl;
        }

        public boolean isIsPrivate() {
            return IsPrivate;
        }

        public void setIsPrivate(boolean IsPrivate) {
            this.IsPrivate = IsPrivate;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String Password) {
            this.Password = Password;
        }

        public int getAddNum() {
            return AddNum;
        }

        public void setAddNum(int AddNum) {
            this.AddNum = AddNum;
        }

        public int getComment() {
            return Comment;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public boolean isCurrentUserIsMaster() {
            return CurrentUserIsMaster;
        }

        public void setCurrentUserIsMaster(boolean CurrentUserIsMaster) {
            this.CurrentUserIsMaster = CurrentUserIsMaster;
        }
    }
}
