/*
 * Holds a list of year plan settings, each with a settings id, money, mileage, a type, use time,
 * icon, a gold flag and amount, and a creation string. DataBean also has an isSelected flag with
 * its own accessors; nothing in this file calls setSelected.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

import java.util.List;

public class YearPlanSettingEntity extends Base {


    /**
     * Null until setData is called.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {


        private int LongTermSettingsId;
        private double Money;
        private double Mileage;
        /**
         * Type is a raw int with no named values here.
         */
        private int Type;
        private int UseTime;
        private String Icon;
        /**
         * Read and written through two accessor pairs, isGiveGold/setGiveGold and
         * isIsGiveGold/setIsGiveGold; both act on this one field, so either pair sees the other's
         * writes.
         */
        private boolean IsGiveGold;
        private double Gold;
        private String Created;
        /**
         * Lower-case unlike the other fields, and false when unset.
         */
        private boolean isSelected;

        public boolean isGiveGold() {
            return IsGiveGold;
        }

        public void setGiveGold(boolean giveGold) {
            IsGiveGold = giveGold;
        }

        /**
         * Plain flag accessors with no side effect; setting one entry does not clear the others.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        public int getLongTermSettingsId() {
            return LongTermSettingsId;
        }

        public void setLongTermSettingsId(int LongTermSettingsId) {
            this.LongTermSettingsId = LongTermSettingsId;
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

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getUseTime() {
            return UseTime;
        }

        public void setUseTime(int UseTime) {
            this.UseTime = UseTime;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String Icon) {
            this.Icon = Icon;
        }

        public boolean isIsGiveGold() {
            return IsGiveGold;
        }

        public void setIsGiveGold(boolean IsGiveGold) {
            this.IsGiveGold = IsGiveGold;
        }

        public double getGold() {
            return Gold;
        }

        /**
         * The parameter is lower-case, so no this is needed.
         */
        public void setGold(double gold) {
            Gold = gold;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String created) {
            Created = created;
        }
    }
}
