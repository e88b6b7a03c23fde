/*
 * Carries the result of a finished free run in a second shape: Base plus a DataBean with the run
 * mileage, the valid mileage, the invalid and share flags, and a list of SpeedErrorDataBean
 * entries in place of FreeRunEndEntity's speed-data string. Each entry describes one segment with
 * its mileage, seconds, steps, a step-validation flag, a speed and an error flag. Unlike
 * FreeRunEndEntity, none of these classes implements Serializable, and every method is a plain
 * getter or setter.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

import java.util.List;

public class FreeRunEndEntityV2 extends Base {


    /**
     * Data : {"CurrentRunMileage":0,"CurrentValidMileage":0,"IsInvalid":true,"IsShare":true}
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
         * CurrentRunMileage : 0.0
         * CurrentValidMileage : 0.0
         * IsInvalid : true
         * IsShare : true
         */

        private double CurrentRunMileage;
        private double CurrentValidMileage;
        private boolean IsInvalid;
        private boolean IsShare;

        /**
         * Mileage : 0.0
         * Second : 0.0
         * Step : 0
         * IsValidateStep : true
         * Speed : 0.0
         */

        private List<SpeedErrorDataBean> SpeedErrorData;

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

        public boolean isIsInvalid() {
            return IsInvalid;
        }

        public void setIsInvalid(boolean IsInvalid) {
            this.IsInvalid = IsInvalid;
        }

        public boolean isIsShare() {
            return IsShare;
        }

        public void setIsShare(boolean IsShare) {
            this.IsShare = IsShare;
        }

        /**
         * Returns the list object itself, so a caller that changes the list also changes this
         * bean; it is null until setSpeedErrorData is called.
         */
        public List<SpeedErrorDataBean> getSpeedErrorData() {
            return SpeedErrorData;
        }

        public void setSpeedErrorData(List<SpeedErrorDataBean> SpeedErrorData) {
            this.SpeedErrorData = SpeedErrorData;
        }

        /**
         * Has the same five measurement fields as DataCheck.Items, plus Error; here Speed is
         * already a double, while DataCheck.Items takes its speed as text in its constructor.
         */
        public static class SpeedErrorDataBean {
            private double Mileage;
            private double Second;
            private int Step;
            /**
             * Starts as false here, whereas DataCheck.Items starts IsValidateStep as true.
             */
            private boolean IsValidateStep;
            private double Speed;
            /**
             * Nothing in this class derives Error from the other fields, so it reflects only what
             * was assigned.
             */
            private boolean Error;

            public double getMileage() {
                return Mileage;
            }

            public void setMileage(double Mileage) {
                this.Mileage = Mileage;
            }

            public double getSecond() {
                return Second;
            }

            public void setSecond(double Second) {
                this.Second = Second;
            }

            public int getStep() {
                return Step;
            }

            public void setStep(int Step) {
                this.Step = Step;
            }

            public boolean isIsValidateStep() {
                return IsValidateStep;
            }

            public void setIsValidateStep(boolean IsValidateStep) {
                this.IsValidateStep = IsValidateStep;
            }

            public double getSpeed() {
                return Speed;
            }

            public void setSpeed(double Speed) {
                this.Speed = Speed;
            }

            public boolean isError() {
                return Error;
            }

            public void setError(boolean Error) {
                this.Error = Error;
            }
        }
    }
}
