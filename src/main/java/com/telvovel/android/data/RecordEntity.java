/*
 * Response model extending Base. Data holds totals (Count, Money, ThawCount) and a list of
 * ItemsBean entries, each with one user's id, name, icon, mileage, money, state codes and creation
 * text. Only ItemsBean implements Serializable, so single entries can be put into Java
 * serialization or Bundle extras while DataBean and the outer object cannot.
 */
package com.telvovel.android.data;

import com.telvovel.android.entity.Base;

import java.io.Serializable;
import java.util.List;

public class RecordEntity extends Base {

    /**
     * Null until setData runs, so callers must check getData before reading totals.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Not Serializable, unlike its nested ItemsBean.
     */
    public static class DataBean {
        private int Count;
        private double Money;
        /**
         * Defaults to 0 when never set.
         */
        private int ThawCount;

        public int getThawCount() {
            return ThawCount;
        }

        public void setThawCount(int thawCount) {
            ThawCount = thawCount;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }

        /**
         * Declared after its accessors; null until setItems runs, so iterating getItems needs a
         * null check.
         */
        private List<ItemsBean> Items;

        /**
         * Serializable so that a single entry can travel on its own, for example between screens.
         */
        public static class ItemsBean implements Serializable{

            /**
             * An int code whose meaning is not defined in this class, as with State below.
             */
            private int PremiumState;
            private int PremiumUnitId;
            private int UserId;
            private String UserIcon;
            private String UserName;
            private double Mileage;
            /**
             * Per-entry amount, separate from DataBean's own Money field.
             */
            private double Money;
            private int State;
            /**
             * Kept as raw text; nothing here parses it into a date.
             */
            private String Created;

            public int getPremiumState() {
                return PremiumState;
            }

            public void setPremiumState(int premiumState) {
                PremiumState = premiumState;
            }

            public int getPremiumUnitId() {
                return PremiumUnitId;
            }

            public void setPremiumUnitId(int premiumUnitId) {
                PremiumUnitId = premiumUnitId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getUserIcon() {
                return UserIcon;
            }

            public void setUserIcon(String UserIcon) {
                this.UserIcon = UserIcon;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public double getMileage() {
                return Mileage;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double Money) {
                this.Money = Money;
            }

            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }

            public String getCreated() {
                return Created;
            }

            public void setCreated(String Created) {
                this.Created = Created;
            }
        }
    }
}
