/*
 * Wraps one withdrawal quote in the Base envelope; the DataBean is seven doubles covering a
 * service-fee rate, amounts and limits, with plain getters and setters. No value is derived from
 * another here: ServiceMoney is not computed from Money and ServiceMoneyRate, and MinMoney is not
 * checked against Money, so callers get exactly what was supplied.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class Withdraw extends Base {

    /**
     * Null until set; getData returns the stored bean, not a copy.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Because these are doubles, amounts such as 0.1 are not held exactly, so a comparison
         * like Money >= MinMoney on these values can be off by a tiny fraction.
         */
        private double ServiceMoneyRate;
        private double Money;
        private double ServiceMoney;
        private double MonthFreeMoney;
        private double MinMoney;
        private double OverstepMoney;
        private double LastFreeMoney;

        public double getServiceMoneyRate() {
            return ServiceMoneyRate;
        }

        public void setServiceMoneyRate(double ServiceMoneyRate) {
            this.ServiceMoneyRate = ServiceMoneyRate;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public double getServiceMoney() {
            return ServiceMoney;
        }

        public void setServiceMoney(double ServiceMoney) {
            this.ServiceMoney = ServiceMoney;
        }

        public double getMonthFreeMoney() {
            return MonthFreeMoney;
        }

        public void setMonthFreeMoney(double MonthFreeMoney) {
            this.MonthFreeMoney = MonthFreeMoney;
        }

        public double getMinMoney() {
            return MinMoney;
        }

        public void setMinMoney(double MinMoney) {
            this.MinMoney = MinMoney;
        }

        public double getOverstepMoney() {
            return OverstepMoney;
        }

        public void setOverstepMoney(double OverstepMoney) {
            this.OverstepMoney = OverstepMoney;
        }

        public double getLastFreeMoney() {
            return LastFreeMoney;
        }

        public void setLastFreeMoney(double LastFreeMoney) {
            this.LastFreeMoney = LastFreeMoney;
        }
    }
}
