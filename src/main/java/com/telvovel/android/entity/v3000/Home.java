/*
 * Extends Base with a list of home entries. Each entry holds mileage, money, a title string that
 * combines a date and a weekday, a run type, button text, a creation time string, a long run id
 * and a function type. Values are stored as received, with nothing derived.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class Home extends Base {


    /**
     * Data : [{"Mileage":4.9,"Money":0.08312,"Title":"2018-04-23 周一","RunType":0,"ButtonMessage":"","Created":"2018-04-23T17:08:51","RunId":2018042315522}]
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
         * Mileage : 4.9
         * Money : 0.08312
         * Title : 2018-04-23 周一
         * RunType : 0
         * ButtonMessage :
         * Created : 2018-04-23T17:08:51
         * RunId : 2018042315522
         */

        private double Mileage;
        /**
         * Money is kept at full precision, for example 0.08312 in the sample. It is not rounded
         * here.
         */
        private double Money;
        private String Title;
        /**
         * RunType is 0 in the sample, and 0 is also what an absent key reads as.
         */
        private int RunType;
        /**
         * Empty in the sample and returned unchanged, so callers can get either an empty string or
         * null.
         */
        private String ButtonMessage;
        private String Created;
        /**
         * RunId is a long: ids such as the sample value 2018042315522 exceed the int range.
         */
        private long RunId;
        /**
         * Not in the sample payload. It reads as 0 when the key is absent, the same as an explicit
         * 0.
         */
        private int FunctionType;




        public long getRunId() {
            return RunId;
        }

        public void setRunId(long runId) {
            RunId = runId;
        }

        public int getFunctionType() {
            return FunctionType;
        }

        public void setFunctionType(int functionType) {
            FunctionType = functionType;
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getRunType() {
            return RunType;
        }

        public void setRunType(int RunType) {
            this.RunType = RunType;
        }

        public String getButtonMessage() {
            return ButtonMessage;
        }

        public void setButtonMessage(String ButtonMessage) {
            this.ButtonMessage = ButtonMessage;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
