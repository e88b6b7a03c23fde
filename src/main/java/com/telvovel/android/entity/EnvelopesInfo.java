/*
 * Describes one envelope record: the owner's name and icon, mileage, run and plan figures, total
 * and single money and time, expiry, start, pay and code fields, counts, and a list of Units
 * entries that each name a target user. Status is read and written here but not declared, so it is
 * an inherited field. Units holds entries while UnitsData keeps a separate string, and nothing
 * here converts one into the other. Units also offers text forms of mileage and money through
 * StringUtils.decimalFormat.
 */
package com.telvovel.android.entity;

import com.telvovel.android.util.StringUtils;

import java.util.List;

public class EnvelopesInfo extends Base {
    /**
     * All fields are public as well as having accessors, so code can bypass the setters; the
     * int-typed setters below narrow what can be stored through them.
     */
    public int Id;
    public String UserName;
    public String UserIcon;
    public double Mileage;
    public int RunTime;
    public int PlanNum;
    public double Money;
    public int SingleTime;
    public double SingleMoney;
    /**
     * ExpireTime, StartTime and RunTime are ints, with no unit stated or checked here.
     */
    public int ExpireTime;
    public String Remark;
    public int StartTime;
    public int Pay;
    public String Code;
    public int Num;//红包总数
    public int LastNum;
    public List<Units> Units;
    public String UnitsData;

    public void setStatus(boolean status) {
        this.Status = status;
    }

    public boolean getStatus() {
        return this.Status;
    }

    public void setUserName(String name) {
        this.UserName = name;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserIcon(String userIcon) {
        UserIcon = userIcon;
    }

    public String getUserIcon() {
        return UserIcon;
    }

    /**
     * Takes an int although Mileage is a double, so only whole values can be set through this
     * setter: 3 is stored as 3.0. Direct field access can still store fractions.
     */
    public void setMileage(int mileage) {
        Mileage = mileage;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setRunTime(int runTime) {
        RunTime = runTime;
    }

    public int getRunTime() {
        return RunTime;
    }

    public void setPlanNum(int plannum) {
        PlanNum = plannum;
    }

    public int getPlanNum() {
        return PlanNum;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public double getMoney() {
        return Money;
    }

    public void setSingleTime(int singleTime) {
        SingleTime = singleTime;
    }

    public int getSingleTime() {
        return SingleTime;
    }

    public void setSingleMoney(double singleMoney) {
        SingleMoney = singleMoney;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setExpireTime(int expireTime) {
        ExpireTime = expireTime;
    }

    public int getExpireTime() {
        return ExpireTime;
    }

    public void setStartTime(int startTime) {
        StartTime = startTime;
    }

    public int getStartTime() {
        return StartTime;
    }

    public void setPay(int pay) {
        Pay = pay;
    }

    public int getPay() {
        return Pay;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setUnitsData(String unitsData) {
        UnitsData = unitsData;
    }

    public String getUnitsData() {
        return UnitsData;
    }

    public void setNum(int num) {
        Num = num;
    }

    public int getNum() {
        return Num;
    }

    public void setLastNum(int lastNum) {
        LastNum = lastNum;
    }

    public int getLastNum() {
        return LastNum;
    }

    /**
     * Stores the given list reference as is; getUnits returns that same list.
     */
    public void setUnits(List<Units> units) {
        Units = units;
    }

    public List<Units> getUnits() {
        return Units;
    }

    /**
     * Non-static inner class: each instance needs an enclosing EnvelopesInfo, created with
     * outer.new Units(), and keeps a reference to it.
     */
    public class Units {
        public int uid;
        public int touid;
        public String ToUserName;
        public String ToUserIcon;
        public double Mileage;
        public double Money;
        public int GetTime;
        /**
         * IsComplete is an int here rather than a boolean; this class defines no meaning for its
         * values.
         */
        public int IsComplete;
        public double Completed;
        public int CreateTime;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getUid() {
            return uid;
        }

        public void setTouid(int touid) {
            this.touid = touid;
        }

        public int getTouid() {
            return touid;
        }

        public void setToUserName(String Name) {
            ToUserName = Name;
        }

        public String getToUserName() {
            return ToUserName;
        }

        public void setToUserIcon(String Icon) {
            ToUserIcon = Icon;
        }

        public String getToUserIcon() {
            return ToUserIcon;
        }

        /**
         * Same int-to-double widening as the outer setMileage; setCompleted does likewise for
         * Completed.
         */
        public void setMileage(int mileage) {
            Mileage = mileage;
        }

        public double getMileage() {
            return Mileage;
        }

        /**
         * Returns the mileage as text from StringUtils.decimalFormat, and getMoney1 does the same
         * for Money. The raw double getters stay available for arithmetic.
         */
        public String getMileage1() {
            return StringUtils.decimalFormat(Mileage);
        }

        public void setMoney(double money) {
            Money = money;
        }

        public double getMoney() {
            return Money;
        }

        public String getMoney1() {
            return StringUtils.decimalFormat(Money);
        }

        public void setGetTime(int getTime) {
            GetTime = getTime;
        }

        public int getGetTime() {
            return GetTime;
        }

        public void setIsComplete(int isComplete) {
            IsComplete = isComplete;
        }

        public int getIsComplete() {
            return IsComplete;
        }

        public void setCompleted(int Completed) {
            this.Completed = Completed;
        }

        public double getCompleted() {
            return Completed;
        }

        public void setCreateTime(int CreateTime) {
            this.CreateTime = CreateTime;
        }

        public int getCreateTime() {
            return CreateTime;
        }
    }
}
