/*
 * Wraps one user profile in the Base envelope and is read with Gson, as its SerializedName
 * annotation shows. The DataBean groups identity and third-party account ids, balances and totals,
 * coach details, and boolean flags for settings red dots. Every member is a plain field with a
 * getter and setter, so nothing is computed or validated, and unset values stay 0, 0.0, false or
 * null. Gson binds by field name, so the field names, not the accessor names, decide which keys
 * are read.
 */
package com.telvovel.android.entity.v3000;

import com.google.gson.annotations.SerializedName;
import com.telvovel.android.entity.Base;

public class UserInfo extends Base {

    /**
     * Null until set or filled by Gson; getData returns this same bean, so edits made through it
     * change the stored profile.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Gson reads the key Status into StatusX; without this annotation Gson would look for a
         * key named StatusX instead and leave the flag false.
         */
        @SerializedName("Status")
        private boolean StatusX;
        private int UserId;
        private String Name;
        private String Mobile;
        private String QQ;
        /**
         * QQ_UnionId and Weixin_UnionId keep their underscores and mixed case; under Gson's
         * default naming the key must match each spelling exactly, including Weixin here against
         * WeiXin above.
         */
        private String QQ_UnionId;
        private String WeiBo;
        private String WeiXin;
        private String Weixin_UnionId;
        private String Icon;
        private String BackgroundImage;
        private String OpenId;//第三方登录支撑
        private boolean Enabled;

        private int RunNum;

        /**
         * Every money value is a double and none is rounded or checked against another here, so
         * Money, FreezeMoney and PunishMoney are independent and can hold fractions beyond two
         * decimals.
         */
        private double Money;//可用余额
        private double FreezeMoney;//冻结余额
        private double PunishMoney;//惩罚余额

        private int MapCount; //合作地图
        private double Mileage;//累计里程
        private int RunDayCount;//运动天数
        private int SendPlanNum;//发布计划
        private int ReceivePlanNum;//接受计划

        private double GetMoney;//收入金额
        private double BreakMoney;
        private double DepositMoney;//保证金额
        /**
         * UseTime is a long while the counts above are ints; this class fixes no unit for it.
         */
        private long UseTime; //使用时间


        //教练信息
        private String Enterprise;//企业
        private String Hobby;//爱好
        private String Description;//描述
        /**
         * CoachUserId defaults to 0 when absent, and IsStudent is stored as a separate flag, so
         * nothing in this class keeps the two consistent with each other.
         */
        private int CoachUserId;//选定教练Id
        private boolean IsCoach;//是否是教练
        private boolean IsStudent;//是否已选定教练

        //setting的修改页面是否显示红点
        private boolean IsPurposeExist;
        private boolean IsPayExist;
        private boolean IsCreateCollectiveExist;
        private boolean IsAddCollectiveExist;
        private boolean IsChallengeExist;

        public String getEnterprise() {
            return Enterprise;
        }

        public void setEnterprise(String enterprise) {
            Enterprise = enterprise;
        }

        public String getHobby() {
            return Hobby;
        }

        public void setHobby(String hobby) {
            Hobby = hobby;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        /**
         * The accessors for IsCoach and IsStudent drop the Is prefix (isCoach, setCoach), while
         * the red-dot flags keep it (isIsPurposeExist); Gson reads fields, not accessors, so this
         * naming has no effect on parsing.
         */
        public boolean isCoach() {
            return IsCoach;
        }

        public void setCoach(boolean coach) {
            IsCoach = coach;
        }

        public boolean isStudent() {
            return IsStudent;
        }

        public void setStudent(boolean student) {
            IsStudent = student;
        }

        public int getCoachUserId() {
            return CoachUserId;
        }

        public void setCoachUserId(int coachUserId) {
            CoachUserId = coachUserId;
        }

        /**
         * Getter for the Status key; the value lives in StatusX because of the annotation on the
         * field.
         */
        public boolean isStatusX() {
            return StatusX;
        }

        public void setStatusX(boolean StatusX) {
            this.StatusX = StatusX;
        }

        public String getOpenId() {
            return OpenId;
        }

        public void setOpenId(String OpenId) {
            this.OpenId = OpenId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getQQ() {
            return QQ;
        }

        public void setQQ(String QQ) {
            this.QQ = QQ;
        }

        public String getQQ_UnionId() {
            return QQ_UnionId;
        }

        public void setQQ_UnionId(String QQ_UnionId) {
            this.QQ_UnionId = QQ_UnionId;
        }

        public String getWeiBo() {
            return WeiBo;
        }

        public void setWeiBo(String WeiBo) {
            this.WeiBo = WeiBo;
        }

        public String getWeiXin() {
            return WeiXin;
        }

        public void setWeiXin(String WeiXin) {
            this.WeiXin = WeiXin;
        }

        public String getWeixin_UnionId() {
            return Weixin_UnionId;
        }

        public void setWeixin_UnionId(String Weixin_UnionId) {
            this.Weixin_UnionId = Weixin_UnionId;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public String getBackgroundImage() {
            return BackgroundImage;
        }

        public void setBackgroundImage(String BackgroundImage) {
            this.BackgroundImage = BackgroundImage;
        }

        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getFreezeMoney() {
            return FreezeMoney;
        }

        public void setFreezeMoney(double FreezeMoney) {
            this.FreezeMoney = FreezeMoney;
        }

        public double getPunishMoney() {
            return PunishMoney;
        }

        public void setPunishMoney(double PunishMoney) {
            this.PunishMoney = PunishMoney;
        }

        public int getRunNum() {
            return RunNum;
        }

        public void setRunNum(int RunNum) {
            this.RunNum = RunNum;
        }

        public int getRunDayCount() {
            return RunDayCount;
        }

        public void setRunDayCount(int runDayCount) {
            RunDayCount = runDayCount;
        }

        public int getSendPlanNum() {
            return SendPlanNum;
        }

        public void setSendPlanNum(int sendPlanNum) {
            SendPlanNum = sendPlanNum;
        }

        public int getReceivePlanNum() {
            return ReceivePlanNum;
        }

        public void setReceivePlanNum(int receivePlanNum) {
            ReceivePlanNum = receivePlanNum;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double mileage) {
            Mileage = mileage;
        }

        /**
         * Named getGetMoney because the field itself is GetMoney.
         */
        public double getGetMoney() {
            return GetMoney;
        }

        public void setGetMoney(double getMoney) {
            GetMoney = getMoney;
        }

        public double getBreakMoney() {
            return BreakMoney;
        }

        public void setBreakMoney(double breakMoney) {
            BreakMoney = breakMoney;
        }

        public double getDepositMoney() {
            return DepositMoney;
        }

        public void setDepositMoney(double depositMoney) {
            DepositMoney = depositMoney;
        }

        public long getUseTime() {
            return UseTime;
        }

        public void setUseTime(long useTime) {
            UseTime = useTime;
        }

        public int getMapCount() {
            return MapCount;
        }

        public void setMapCount(int mapCount) {
            MapCount = mapCount;
        }

        /**
         * Each red-dot flag defaults to false when its key is missing, so a missing key reads the
         * same as an explicit false.
         */
        public boolean isIsPurposeExist() {
            return IsPurposeExist;
        }

        public void setIsPurposeExist(boolean isPurposeExist) {
            IsPurposeExist = isPurposeExist;
        }

        public boolean isIsPayExist() {
            return IsPayExist;
        }

        public void setIsPayExist(boolean isPayExist) {
            IsPayExist = isPayExist;
        }

        public boolean isIsCreateCollectiveExist() {
            return IsCreateCollectiveExist;
        }

        public void setIsCreateCollectiveExist(boolean isCreateCollectiveExist) {
            IsCreateCollectiveExist = isCreateCollectiveExist;
        }

        public boolean isIsAddCollectiveExist() {
            return IsAddCollectiveExist;
        }

        public void setIsAddCollectiveExist(boolean isAddCollectiveExist) {
            IsAddCollectiveExist = isAddCollectiveExist;
        }

        public boolean isIsChallengeExist() {
            return IsChallengeExist;
        }

        public void setIsChallengeExist(boolean isChallengeExist) {
            IsChallengeExist = isChallengeExist;
        }
    }
}
