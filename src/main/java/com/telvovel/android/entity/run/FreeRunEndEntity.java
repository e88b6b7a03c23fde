/*
 * Carries the result of a finished free run: Base plus one DataBean with the run mileage, the
 * valid mileage, an invalid flag, a share flag and a speed-data string. Both classes implement
 * Serializable and hold only plain accessors.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

import java.io.Serializable;

public class FreeRunEndEntity extends Base implements Serializable{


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

    public static class DataBean implements Serializable {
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
         * SpeedData is not among the keys in the sample comment above; it stays null unless it is
         * set.
         */
        private String SpeedData;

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

        public String getSpeedData() {
            return SpeedData;
        }

        public void setSpeedData(String speedData) {
            SpeedData = speedData;
        }

        /**
         * The boolean getters keep the is prefix in front of field names that already start with
         * Is, which gives isIsInvalid and isIsShare.
         */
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
    }
}
