/*
 * Holds a list of past collective runs. The outer class extends Base and keeps the entries in
 * Items, each an ItemsBean with the run's id, icon, title, distance, per-person amount, day count
 * and count. Both classes are Serializable, so the list and its entries can be serialized
 * together, provided the List placed in Items is itself serializable.
 */
package com.telvovel.android.entity;

import java.io.Serializable;
import java.util.List;

public class GroupHistoryList extends Base implements Serializable{

    /**
     * This field is null until set, and callers must tell a null list apart from an empty one.
     */
    private List<ItemsBean> Items;

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    public static class ItemsBean implements Serializable {
        private int CollectiveId;
        private String Ico;
        private String Title;
        /**
         * Mileage is an int here, unlike the double used by the other group beans, so only whole
         * values can be held.
         */
        private int Mileage;
        private double OneMoney;
        private int RunDay;
        private int Count;

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int CollectiveId) {
            this.CollectiveId = CollectiveId;
        }

        public String getIco() {
            return Ico;
        }

        public void setIco(String Ico) {
            this.Ico = Ico;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getMileage() {
            return Mileage;
        }

        public void setMileage(int Mileage) {
            this.Mileage = Mileage;
        }

        public double getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(double OneMoney) {
            this.OneMoney = OneMoney;
        }

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
