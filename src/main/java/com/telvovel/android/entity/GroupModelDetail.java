/*
 * Holds one collective run template in detail. The outer class extends Base and wraps a single
 * DataBean. That bean's numeric fields are typed as ints and doubles instead of the Strings used
 * by the template list bean. The bean overrides toString to print every field, so logged instances
 * are readable.
 */
package com.telvovel.android.entity;

public class GroupModelDetail extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * This bean is not Serializable. Unset numeric fields read as 0 and Strings as null.
     */
    public static class DataBean {
        private int TemplateId;
        private String Title;
        /**
         * RunDay and LateDay are ints and Mileage and OneMoney are doubles; they are the typed
         * counterparts of the String fields in the template list.
         */
        private int RunDay;
        private double Mileage;
        private double OneMoney;
        private int LateDay;
        private String StartTime;
        private String EndTime;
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

        public int getRunDay() {
            return RunDay;
        }

        public void setRunDay(int RunDay) {
            this.RunDay = RunDay;
        }

        public double getMileage() {
            return Mileage;
        }

        public void setMileage(double Mileage) {
            this.Mileage = Mileage;
        }

        public double getOneMoney() {
            return OneMoney;
        }

        public void setOneMoney(double OneMoney) {
            this.OneMoney = OneMoney;
        }

        public int getLateDay() {
            return LateDay;
        }

        public void setLateDay(int LateDay) {
            this.LateDay = LateDay;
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

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        @Override
        public String toString() {
            // Builds text listing all nine fields in a fixed order and quotes the String ones. A
            // null String prints inside the quotes, for example Title='null'.
            return "DataBean{" +
                    "TemplateId=" + TemplateId +
                    ", Title='" + Title + '\'' +
                    ", RunDay=" + RunDay +
                    ", Mileage=" + Mileage +
                    ", OneMoney=" + OneMoney +
                    ", LateDay=" + LateDay +
                    ", StartTime='" + StartTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", Created='" + Created + '\'' +
                    '}';
        }
    }
}
