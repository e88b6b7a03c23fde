/*
 * Holds a response whose DataBean reports a Count, a total Money and a list of ItemsBean records.
 * Count is stored separately from Items, so nothing here makes it equal the list's size. Only
 * ItemsBean implements Serializable, so a single row can go through Java serialization on its own,
 * which the outer wrapper and DataBean cannot.
 */
package com.telvovel.android.entity;

import java.io.Serializable;
import java.util.List;

public class SendRedPackgeEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private int Count;
        private double Money;
        /**
         * Items is null until setItems is called, and getItems hands back that same list instance.
         */
        private List<ItemsBean> Items;

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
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

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        public static class ItemsBean implements Serializable{

            private int PremiumId;
            private String Description;
            private double Money;
            private boolean IsComplete;
            private String Created;
            private String UserIcon;

            public String getUserIcon() {
                return UserIcon;
            }

            public void setUserIcon(String userIcon) {
                UserIcon = userIcon;
            }

            /**
             * isComplete/setComplete and isIsComplete/setIsComplete all read and write the one
             * IsComplete field, so each pair sees changes made through the other; a bean
             * introspector lists them as two properties, complete and isComplete.
             */
            public boolean isComplete() {
                return IsComplete;
            }

            public void setComplete(boolean complete) {
                IsComplete = complete;
            }

            public int getPremiumId() {
                return PremiumId;
            }

            public void setPremiumId(int premiumId) {
                PremiumId = premiumId;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public double getMoney() {
                return Money;
            }

            public void setMoney(double money) {
                Money = money;
            }

            public boolean isIsComplete() {
                return IsComplete;
            }

            public void setIsComplete(boolean isComplete) {
                IsComplete = isComplete;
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
