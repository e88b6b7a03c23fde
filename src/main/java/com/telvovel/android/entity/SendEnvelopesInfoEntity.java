/*
 * Models a response holding one DataBean record plus a list of per-user ItemsBean rows inside it.
 * Values go in only through the setters and come out through the matching getters. No method
 * computes or checks anything, so every value read back is exactly what was stored. Amounts are
 * typed differently at the two levels: DataBean keeps Money and SingleMoney as double, while each
 * ItemsBean keeps Money as a String, so code that combines them must parse the row value first.
 */
package com.telvovel.android.entity;

import java.util.List;

public class SendEnvelopesInfoEntity extends Base {

    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must
     * null-check before reading nested values.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private double SingleMoney;
        private String Code;
        /**
         * LastNum is a plain int with no link to the size of Items; nothing here keeps the two in
         * step.
         */
        private int LastNum;
        private int PremiumId;
        private double Money;
        private double Mileage;
        private String EndTime;
        private String Description;
        /**
         * The accessors are named isIsEndTime and isIsShare, which JavaBeans introspection reads
         * as properties isEndTime and isShare rather than endTime and share.
         */
        private boolean IsEndTime;
        private boolean IsShare;
        /**
         * Created is an int here but a String in ItemsBean, so the two cannot be compared without
         * conversion.
         */
        private int Created;
        private List<ItemsBean> Items;

        public double getSingleMoney() {
            return SingleMoney;
        }

        public void setSingleMoney(double singleMoney) {
            SingleMoney = singleMoney;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public int getLastNum() {
            return LastNum;
        }

        public void setLastNum(int lastNum) {
            LastNum = lastNum;
        }

        public int getPremiumId() {
            return PremiumId;
        }

        public void setPremiumId(int premiumId) {
            PremiumId = premiumId;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double mileage) {
            Mileage = mileage;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public boolean isIsEndTime() {
            return IsEndTime;
        }

        public void setIsEndTime(boolean isEndTime) {
            IsEndTime = isEndTime;
        }

        public boolean isIsShare() {
            return IsShare;
        }

        public void setIsShare(boolean isShare) {
            IsShare = isShare;
        }

        public int getCreated() {
            return Created;
        }

        public void setCreated(int created) {
            Created = created;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this bean; it is
         * null until setItems runs.
         */
        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        public static class ItemsBean {

            /**
             * One row of Items; Progress is a double and IsSuccess a flag, and both are stored as
             * given with no range check.
             */
            private String UserIcon;
            private String UserName;
            private String Money;
            private double Progress;
            private boolean IsSuccess;
            private String Created;

            public String getUserIcon() {
                return UserIcon;
            }

            public void setUserIcon(String userIcon) {
                UserIcon = userIcon;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String userName) {
                UserName = userName;
            }

            public String getMoney() {
                return Money;
            }

            public void setMoney(String money) {
                Money = money;
            }

            public double getProgress() {
                return Progress;
            }

            public void setProgress(double progress) {
                Progress = progress;
            }

            public boolean isIsSuccess() {
                return IsSuccess;
            }

            public void setIsSuccess(boolean isSuccess) {
                IsSuccess = isSuccess;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String created) {
                Created = created;
            }
        }
    }
}
