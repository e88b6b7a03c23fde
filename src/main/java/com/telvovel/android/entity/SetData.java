/*
 * Defines a wide row type, ItemsBean, with dozens of fields that may each be left at their
 * defaults, plus a lighter Items record of ids, flags, times and mileage figures. The outer
 * SetData exposes two public lists of ItemsBean, and each ItemsBean can hold its own list of
 * Items. All three types implement Serializable, so the whole object graph can pass through Java
 * serialization. Fields are public as well as wrapped by accessors, and two getters transform
 * their value, so reading a field directly and calling its getter can give different results.
 */
package com.telvovel.android.entity;

import com.telvovel.android.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class SetData extends Base implements Serializable {
    /**
     * Items and Data are independent lists of the same row type; nothing copies between them, so
     * readers must use whichever one was filled.
     */
    public List<ItemsBean> Items;
    public List<ItemsBean> Data;

    public static class ItemsBean implements Serializable {
        /**
         * Every field is public, so code that reads or writes fields directly skips the getters,
         * including the truncation in getUserName and the formatting in getMileage.
         */
        public int Num;
        public int LastNum;
        public String UserIcon;
        public String UserName;
        public String ToUserName;
        public int FinishNum;
        public long CollectiveId;
        public String ToUserIcon;
        /**
         * Money, Mileage, SingleMoney and similar amounts are Strings here, unlike the numeric
         * SuccessGetMoney, so arithmetic on them needs parsing first.
         */
        public String Money;
        public String Title;
        public String RunTime;
        public String PlanNum;
        public String Mileage;
        public String SingleTime;
        public String SingleMoney;
        public String Created;
        public boolean Complete;
        public boolean IsExpired;
        /**
         * Completed is a float, about seven significant digits, stored and returned without
         * scaling.
         */
        public float Completed;
        public String Remark;
        public String Code;
        public long GetTime;
        public String RunId;
        public String Type;
        public String DataCheck;
        public String Data;
        public String UnitsData;
        public String Duration;
        public String Speed;
        public String sticky;
        /**
         * In List<Items> the name refers to the nested Items class below, not to this field; Java
         * keeps type names and field names apart, so the field can share the class's name.
         */
        public List<Items> Items;
        public long StartTime;
        public boolean Pay;
        public int State;
        public long MapId;
        public String ProjectId;
        public String AccountNumber;
        public int Id;
        public int AccountType;
        public String IdCard;
        public String Name;
        /**
         * longtime, EndTime, StartTime and GetTime are longs while ExpireTime, Created and RunTime
         * are Strings; this class converts nothing between the two forms.
         */
        public long longtime;
        public long EndTime;
        public String ExpireTime;
        public int TradeType;
        public int MoneyType;
        public double SuccessGetMoney;
        public boolean Status;

        public int getMoneyType() {
            return MoneyType;
        }

        public void setMoneyType(int moneyType) {
            MoneyType = moneyType;
        }

        public String getUserIcon() {
            return UserIcon;
        }

        public void setUserIcon(String userIcon) {
            UserIcon = userIcon;
        }

        public boolean isStatus() {
            return Status;
        }

        public void setStatus(boolean status) {
            Status = status;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            AccountNumber = accountNumber;
        }

        public String getSpeed() {
            return Speed;
        }

        public void setSpeed(String speed) {
            Speed = speed;
        }

        public String getDuration() {
            return Duration;
        }

        public void setDuration(String duration) {
            Duration = duration;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getIdCard() {
            return IdCard;
        }

        public void setIdCard(String idCard) {
            IdCard = idCard;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int accountType) {
            AccountType = accountType;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        // Names longer than 8 characters are shortened to their first 8 plus "..."
        public String getUserName() {
            // For example, a 13-character name "abcdefghijklm" comes back as "abcdefgh...", while
            // a name of exactly 8 characters, or null, is returned unchanged. Length is counted in
            // UTF-16 units, not visible characters.
            if (UserName != null && UserName.length() > 8) {
                return UserName.substring(0, 8) + "...";
            }
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public void setToUserName(String toUserName) {
            ToUserName = toUserName;
        }

        public int getFinishNum() {
            return FinishNum;
        }

        public void setFinishNum(int finishNum) {
            FinishNum = finishNum;
        }

        public String getToUserIcon() {
            return ToUserIcon;
        }

        public void setToUserIcon(String toUserIcon) {
            ToUserIcon = toUserIcon;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getMileage() {
            // Unlike the other getters, this returns the stored value passed through
            // StringUtils.decimalFormat, so the result may differ from what setMileage stored; the
            // raw text can be read only through the public field.
            return StringUtils.decimalFormat(Mileage);
        }

        public void setMileage(String mileage) {
            Mileage = mileage;
        }

        public String getRunTime() {
            return RunTime;
        }

        public void setRunTime(String runTime) {
            RunTime = runTime;
        }

        public String getPlanNum() {
            return PlanNum;
        }

        public void setPlanNum(String planNum) {
            PlanNum = planNum;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getSingleTime() {
            return SingleTime;
        }

        public void setSingleTime(String singleTime) {
            SingleTime = singleTime;
        }

        public String getSingleMoney() {
            return SingleMoney;
        }

        public void setSingleMoney(String singleMoney) {
            SingleMoney = singleMoney;
        }

        public String getExpireTime() {
            return ExpireTime;
        }

        public void setExpireTime(String expireTime) {
            ExpireTime = expireTime;
        }

        public long getStartTime() {
            return StartTime;
        }

        public void setStartTime(long startTime) {
            StartTime = startTime;
        }

        public boolean isPay() {
            return Pay;
        }

        public void setPay(boolean pay) {
            Pay = pay;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public boolean isComplete() {
            return Complete;
        }

        public void setComplete(boolean complete) {
            Complete = complete;
        }

        /**
         * isExpired and setExpired wrap the IsExpired field, so bean tools see this property as
         * expired.
         */
        public boolean isExpired() {
            return IsExpired;
        }

        public void setExpired(boolean expired) {
            IsExpired = expired;
        }

        public float getCompleted() {
            return Completed;
        }

        public void setCompleted(float completed) {
            Completed = completed;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public long getGetTime() {
            return GetTime;
        }

        public void setGetTime(long getTime) {
            GetTime = getTime;
        }

        public String getRunId() {
            return RunId;
        }

        public void setRunId(String runId) {
            RunId = runId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getDataCheck() {
            return DataCheck;
        }

        public void setDataCheck(String dataCheck) {
            DataCheck = dataCheck;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }

        /**
         * The lowercase sticky and longtime fields get the same getX/setX accessors as the
         * capitalised fields.
         */
        public String getSticky() {
            return sticky;
        }

        public void setSticky(String sticky) {
            this.sticky = sticky;
        }

        public List<Items> getItems() {
            return Items;
        }

        public void setItems(List<Items> items) {
            Items = items;
        }

        public long getLongtime() {
            return longtime;
        }

        public void setLongtime(long longtime) {
            this.longtime = longtime;
        }

        public int getTradeType() {
            return TradeType;
        }

        public void setTradeType(int tradeType) {
            TradeType = tradeType;
        }

        public String getUnitsData() {
            return UnitsData;
        }

        public void setUnitsData(String unitsData) {
            UnitsData = unitsData;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String created) {
            Created = created;
        }

        public long getEndTime() {
            return EndTime;
        }

        public void setEndTime(long endTime) {
            EndTime = endTime;
        }

        public double getSuccessGetMoney() {
            return SuccessGetMoney;
        }

        public void setSuccessGetMoney(double successGetMoney) {
            SuccessGetMoney = successGetMoney;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }

        public int getLastNum() {
            return LastNum;
        }

        public void setLastNum(int lastNum) {
            LastNum = lastNum;
        }
    }

    /**
     * The lighter record held in ItemsBean.Items. It has no accessors, so every use goes through
     * its public fields.
     */
    public static class Items implements Serializable {
        public long ItemId;//记录Id
        public boolean Success;//是否上报成功
        public boolean Complete;
        public long StartTime;
        public long EndTime;
        public double Mileage;//上报里程
        /**
         * ValidMileage and RunMileage are stored beside Mileage with no rule linking them, such as
         * the valid figure not exceeding the total.
         */
        public double ValidMileage;
        public double RunMileage;
    }
}
