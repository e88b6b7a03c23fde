/*
 * Carries a list of plan templates, each with a title, content, distance, days, money figures, a
 * creation string and an integer TemplateId. Every value except TemplateId is held as a String,
 * even where the sample shows numbers such as 100 or 0.01, so callers must parse them before doing
 * arithmetic.
 */
package com.telvovel.android.entity;

import java.util.List;

public class PlanModel extends Base {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Title : 4-5-0哇哈哈
         * Content : 美丽大草
         * Mileage : 100
         * Day : 2
         * OneMoney : 200
         * Money : 0.01
         * TemplateId : 模板Id
         */

        private String Title;
        private String Content;
        private String Mileage;
        private String Day;
        private String OneMoney;
        /**
         * Any parsing of OneMoney or Money must cope with null or non-numeric text, which
         * Double.parseDouble rejects with an exception.
         */
        private String Money;
        /**
         * Created is not in the sample and is kept as raw text with no parsing.
         */
        private String Created;

        /**
         * The only numeric field in the entry; it defaults to 0 when never set.
         */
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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getMileage() {
            return Mileage;
        }

        public void setMileage(String Mileage) {
            this.Mileage = Mileage;
        }

        public String getDay() {
            return Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public String getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(String OneMoney) {
            this.OneMoney = OneMoney;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
