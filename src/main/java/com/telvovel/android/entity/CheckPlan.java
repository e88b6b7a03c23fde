/*
 * Holds a result that wraps one DataBean of mileage figures and two flags on top of Base. The Data
 * reference stays null until setData is called, and the bean's fields default to 0.0 and false
 * until their setters run.
 */
package com.telvovel.android.entity;

public class CheckPlan extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Plain holder with no checks: setters accept any double, including negative values or NaN,
     * and getters return exactly what was stored.
     */
    public static class DataBean {

        private double MaxMileage;
        private double ValidMileage;
        private double LastMileage;
        private double CurrentRunMileage;
        private double CurrentValidMileage;
        /**
         * DataCheck here is a single double, not a structure, even though another class in this
         * package has the same name.
         */
        private double DataCheck;
        private boolean Success;
        private boolean IsShare;

        public double getMaxMileage() {
            return MaxMileage;
        }

        public void setMaxMileage(double MaxMileage) {
            this.MaxMileage = MaxMileage;
        }

        public double getValidMileage() {
            return ValidMileage;
        }

        public void setValidMileage(double ValidMileage) {
            this.ValidMileage = ValidMileage;
        }

        public double getLastMileage() {
            return LastMileage;
        }

        public void setLastMileage(double LastMileage) {
            this.LastMileage = LastMileage;
        }

        public double getCurrentRunMileage() {
            return CurrentRunMileage;
        }

        public void setCurrentRunMileage(double CurrentRunMileage) {
            this.CurrentRunMileage = CurrentRunMileage;
        }

        public double getCurrentValidMileage() {
            return CurrentValidMileage;
        }

        public void setCurrentValidMileage(double CurrentValidMileage) {
            this.CurrentValidMileage = CurrentValidMileage;
        }

        public double getDataCheck() {
            return DataCheck;
        }

        public void setDataCheck(double DataCheck) {
            this.DataCheck = DataCheck;
        }

        public boolean isSuccess() {
            return Success;
        }

        public void setSuccess(boolean Success) {
            this.Success = Success;
        }

        /**
         * The getter and setter use the property name Share while the field is IsShare, so a
         * rename has to cover all three together.
         */
        public boolean isShare() {
            return IsShare;
        }

        public void setShare(boolean Share) {
            this.IsShare = Share;
        }
    }
}
