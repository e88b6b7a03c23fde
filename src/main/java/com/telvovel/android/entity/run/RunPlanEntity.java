/*
 * Wraps a list of run-plan entries under Base. Each DataBean carries a purpose-run id, an integer
 * run type, and text for the run day, title, mileage, money, start, end and current times and
 * finish data. It also has a public is_click flag that the sample in the comments does not show.
 * All members are plain accessors with no parsing, so numeric-looking values such as Mileage and
 * Money stay strings.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

import java.io.Serializable;
import java.util.List;

public class RunPlanEntity extends Base implements Serializable {


    /**
     * Data : [{"PurposeRunId":0,"RunType":0,"RunDay":"开跑日期","Mileage":"跑步公里","Money":"赏金","StartTime":"活动开始时间","EndTime":"活动结束时间","CurrentTime":"当前时间","FinishData":"完成数据"}]
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * PurposeRunId : 0
         * RunType : 0
         * RunDay : 开跑日期
         * Mileage : 跑步公里
         * Money : 赏金
         * StartTime : 活动开始时间
         * EndTime : 活动结束时间
         * CurrentTime : 当前时间
         * FinishData : 完成数据
         */

        private int PurposeRunId;
        /**
         * An int field that shares its name with the RunType class used by MapDetail; here it is a
         * plain number with no link to that class.
         */
        private int RunType;
        private String RunDay;
        /**
         * Title is not among the keys in the sample comment above; it stays null unless it is set.
         */
        private String Title;
        /**
         * Kept as text, so any arithmetic on mileage or money needs the caller to parse the value
         * first.
         */
        private String Mileage;
        private String Money;
        private String StartTime;
        private String EndTime;
        private String CurrentTime;
        private String FinishData;


        /**
         * Public and also exposed through is_click() and setIs_click(), so it can be changed with
         * or without the setter; it starts false.
         */
        public boolean is_click;

        public boolean is_click() {
            return is_click;
        }

        public void setIs_click(boolean is_click) {
            this.is_click = is_click;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getPurposeRunId() {
            return PurposeRunId;
        }

        public void setPurposeRunId(int PurposeRunId) {
            this.PurposeRunId = PurposeRunId;
        }

        public int getRunType() {
            return RunType;
        }

        public void setRunType(int RunType) {
            this.RunType = RunType;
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

        public String getMoney() {
            return Money;
        }

        public void setMoney(String Money) {
            this.Money = Money;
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

        public String getCurrentTime() {
            return CurrentTime;
        }

        public void setCurrentTime(String CurrentTime) {
            this.CurrentTime = CurrentTime;
        }

        public String getFinishData() {
            return FinishData;
        }

        public void setFinishData(String FinishData) {
            this.FinishData = FinishData;
        }


    }
}
