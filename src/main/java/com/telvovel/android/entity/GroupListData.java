/*
 * Models the collective run list. The outer class extends Base and holds a List of DataBean in
 * Data. Each bean carries the fields for one run plus three extra fields used when the list is
 * shown in sections. Because of headerTitle, dataExistFlag and noDataHint, one bean type can also
 * stand for a section header or an empty-state row, not only a run.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 集体跑列表
 */
public class GroupListData extends Base implements Serializable {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * This bean is Serializable like the outer class, so a single row can be serialized on its
     * own. Unset ints and doubles stay 0, booleans false and Strings null.
     */
    public static class DataBean implements Serializable {

        private int CollectiveId;
        private String Title;
        private String Ico;
        private int Count;
        private double Mileage;
        private int RunDay;
        private double OneMoney;
        private int AddType;
        private String UserName;
        private int UserId;
        private int LastDay;

        /**
         * 扩展字段 悬浮排头id
         */
        private String headerTitle;

        /**
         * 当前section 数据是否存在，用于判断分页加载逻辑
         */
        private boolean dataExistFlag;
        /**
         * 空提示
         */
        private String noDataHint;

        /**
         * Gson reads and writes this field under the key IsPrivate because of the annotation, so
         * renaming the field leaves the JSON key unchanged.
         */
        @SerializedName("IsPrivate")
        private boolean IsPrivate;

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        /**
         * The flag starts false, so a bean whose flag is never set reads as having no data for its
         * section.
         */
        public boolean isDataExistFlag() {
            return dataExistFlag;
        }

        public void setDataExistFlag(boolean dataExistFlag) {
            this.dataExistFlag = dataExistFlag;
        }

        public String getNoDataHint() {
            return noDataHint;
        }

        public void setNoDataHint(String noDataHint) {
            this.noDataHint = noDataHint;
        }

        /**
         * Returns the flag read under the IsPrivate key, or false when that key was absent.
         */
        public boolean getPrivate() {
            return IsPrivate;
        }

        public void setPrivate(boolean aPrivate) {
            IsPrivate = aPrivate;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }

        public int getLastDay() {
            return LastDay;
        }

        public void setLastDay(int lastDay) {
            LastDay = lastDay;
        }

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
