/*
 * Extends Base with one Data object of today's totals. It holds steps and valid steps, a
 * step-to-mileage figure, run mileage and valid run mileage, overall mileage, a maximum target
 * mileage and a progress value. DataBean extends SugarRecord and is bound by @Table to the table
 * named HomeV4Entity. This lets the same bean that holds the response also be saved and reloaded
 * through the library.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

public class HomeData extends Base {
    /**
     * Data : {"Id":0,"TotalTodayMileage":41.13,"TotalTodayRunMileage":37.42,"TotalTodayRunValidMileage":13.18,"TotalTodayStep":22818,"TotalTodayValidStep":24222,"TotalTodayStepToMileage":16.24,"MaxTargetMileage":54.84,"Progress":0.75}
     */

    private DataBean Data;



    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * The explicit table name keeps the stored table separate from the class name. Changing it
     * would make Sugar use a different table and leave the rows in the old one unread.
     */
    @Table(name = "HomeV4Entity")
    public static class DataBean extends SugarRecord {
        /**
         * TotalTodayMileage : 41.13
         * TotalTodayRunMileage : 37.42
         * TotalTodayRunValidMileage : 13.18
         * TotalTodayStep : 22818
         * TotalTodayValidStep : 24222
         * TotalTodayStepToMileage : 16.24
         * MaxTargetMileage : 54.84
         * Progress : 0.75
         */

        private int TotalTodayStep;
        private int TotalTodayValidStep;
        private double TotalTodayStepToMileage;
        private double TotalTodayRunMileage;
        private double TotalTodayRunValidMileage;
        /**
         * In the sample, TotalTodayMileage of 41.13 is not the sum of the run mileage 37.42 and
         * the step mileage 16.24. This class defines no formula linking the totals.
         */
        private double TotalTodayMileage;
        private double MaxTargetMileage;
        /**
         * Progress is a fraction, 0.75 in the sample, where 41.13 / 54.84 = 0.75 matches
         * TotalTodayMileage over MaxTargetMileage. It is stored as received, not computed here.
         */
        private double Progress;

        public int getTotalTodayStep() {
            return TotalTodayStep;
        }

        public void setTotalTodayStep(int totalTodayStep) {
            TotalTodayStep = totalTodayStep;
        }

        public int getTotalTodayValidStep() {
            return TotalTodayValidStep;
        }

        public void setTotalTodayValidStep(int totalTodayValidStep) {
            TotalTodayValidStep = totalTodayValidStep;
        }

        public double getTotalTodayStepToMileage() {
            return TotalTodayStepToMileage;
        }

        public void setTotalTodayStepToMileage(double totalTodayStepToMileage) {
            TotalTodayStepToMileage = totalTodayStepToMileage;
        }

        public double getTotalTodayRunMileage() {
            return TotalTodayRunMileage;
        }

        public void setTotalTodayRunMileage(double totalTodayRunMileage) {
            TotalTodayRunMileage = totalTodayRunMileage;
        }

        public double getTotalTodayRunValidMileage() {
            return TotalTodayRunValidMileage;
        }

        public void setTotalTodayRunValidMileage(double totalTodayRunValidMileage) {
            TotalTodayRunValidMileage = totalTodayRunValidMileage;
        }

        public double getTotalTodayMileage() {
            return TotalTodayMileage;
        }

        public void setTotalTodayMileage(double totalTodayMileage) {
            TotalTodayMileage = totalTodayMileage;
        }

        public double getMaxTargetMileage() {
            return MaxTargetMileage;
        }

        public void setMaxTargetMileage(double maxTargetMileage) {
            MaxTargetMileage = maxTargetMileage;
        }

        public double getProgress() {
            return Progress;
        }

        public void setProgress(double progress) {
            Progress = progress;
        }
    }
}
