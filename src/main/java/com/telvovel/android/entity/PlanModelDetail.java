/*
 * Carries one plan template in detail: a title, distance, days, per-day money, a units label, a
 * creation string and TemplateId. Unlike the entries in PlanModel, distance and money are doubles
 * and days is an int, so they can be used in arithmetic directly; unset numbers default to 0.
 */
package com.telvovel.android.entity;

public class PlanModelDetail extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Title : 奥特曼！
         * Mileage : 0.01
         * Day : 1
         * OneMoney : 20.02
         * Units : 米
         */

        private String Title;
        /**
         * Mileage carries no unit of its own; the unit text sits in the separate Units field, and
         * the sample pairs 0.01 with a units label.
         */
        private double Mileage;
        private int Day;
        private double OneMoney;
        private String Units;
        private String Created;

        private int TemplateId;

        public int getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(int templateId) {
            TemplateId = templateId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }

        public double getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(double OneMoney) {
            this.OneMoney = OneMoney;
        }

        public String getUnits() {
            return Units;
        }

        public void setUnits(String Units) {
            this.Units = Units;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
