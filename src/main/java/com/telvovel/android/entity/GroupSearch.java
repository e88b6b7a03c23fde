/*
 * Holds collective run search results. The outer class extends Base and wraps a List of DataBean
 * in Data. Each bean carries the same eight run fields, with the same types, as the leading fields
 * of the collective list bean. Neither class is Serializable, so results cannot go through Java
 * serialization as they are.
 */
package com.telvovel.android.entity;

import java.util.List;

public class GroupSearch extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int CollectiveId;
        private String Title;
        private String Ico;
        private int Count;
        private double Mileage;
        private int RunDay;
        private double OneMoney;
        /**
         * AddType is kept as a raw int; this class assigns no meaning to its values.
         */
        private int AddType;

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int CollectiveId) {
            this.CollectiveId = CollectiveId;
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

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        public double getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(double OneMoney) {
            this.OneMoney = OneMoney;
        }

        public int getAddType() {
            return AddType;
        }

        public void setAddType(int AddType) {
            this.AddType = AddType;
        }
    }
}
