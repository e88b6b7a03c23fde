/*
 * Maps a user's gift-pack detail response. Data holds one DataBean with the pack id, a name, money
 * and mileage targets, the distance run so far, an end time, a progress value and a state. Every
 * value is stored as received.
 */
package com.telvovel.android.entity.evenbus;

import com.telvovel.android.entity.Base;

/**
 * 用户礼包相关的信息
 */
public class RecordDetailEntity extends Base {

    /**
     * PremiumId : 5
     * UserName : 座椅计步规划1-5元
     * Money : 5
     * Mileage : 5
     * RunMileage : 0.32
     * EndTime : 2015-08-02 08:44:33
     * Progress : 0.032
     * State : -1
     */
// Code  0 接口错误  1 成功 -1 失败 -2 暂时无礼包
    private DataBean Data;

    /**
     * Null when the response carried no Data object, so check it before reading fields, whatever
     * Code came back.
     */
    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int PremiumId;
        private String UserName;
        private double Money;
        private double Mileage;
        private double RunMileage;
        /**
         * Kept as the raw text from the response; callers needing a time value must parse it
         * themselves using the same pattern.
         */
        private String EndTime;
        /**
         * Taken straight from the response; nothing here recomputes it from RunMileage and
         * Mileage.
         */
        private double Progress;
        /**
         * Integer state, -1 in the sample. It defaults to 0 when the key is absent, so a missing
         * key can't be told apart from a real 0.
         */
        private int State;

        public int getPremiumId() {
            return PremiumId;
        }

        public void setPremiumId(int PremiumId) {
            this.PremiumId = PremiumId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public double getRunMileage() {
            return RunMileage;
        }

        public void setRunMileage(double RunMileage) {
            this.RunMileage = RunMileage;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double Progress) {
            this.Progress = Progress;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }
    }
}
