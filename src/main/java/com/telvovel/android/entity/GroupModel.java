/*
 * Holds a list of collective run templates. The outer class extends Base and wraps a List of
 * DataBean in Data. Each bean describes one template by id, title, content, dates, day counts,
 * distance, amount and creation time. Neither class implements Serializable, so these objects
 * cannot go through Java serialization as they stand.
 */
package com.telvovel.android.entity;

import java.util.List;

public class GroupModel extends Base {


    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * TemplateId is the only numeric field in this bean.
         */
        private int TemplateId;
        private String Title;
        private String Content;
        private String StartTime;
        private String EndTime;
        /**
         * LateDay, RunDay, Mileage and OneMoney are Strings here, while the template detail bean
         * holds them as numbers. Callers must parse them before doing arithmetic and must handle
         * null or non-numeric text.
         */
        private String LateDay;
        private String RunDay;
        private String Mileage;
        private String OneMoney;
        private String Created;

        public int getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(int TemplateId) {
            this.TemplateId = TemplateId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getLateDay() {
            return LateDay;
        }

        public void setLateDay(String LateDay) {
            this.LateDay = LateDay;
        }

        public String getRunDay() {
            return RunDay;
        }

        public void setRunDay(String RunDay) {
            this.RunDay = RunDay;
        }

        public String getMileage() {
            return Mileage;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public String getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(String OneMoney) {
            this.OneMoney = OneMoney;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
