/*
 * Extends Base with a target mileage, a purpose-run id, a single-run amount and a map id, using
 * the field names of the sample keys in the comment below.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

public class StartPlanEntity extends Base {


    /**
     * TargetMileage : 0.0
     * PurposeRunId : 0
     * SingleMoney : 0.0
     * MapId : 0
     */




    private double TargetMileage;
    /**
     * Holds the same four fields as ChallengeRunEntity; only the spelling of the setter parameters
     * differs, and the stored values are the same.
     */
    private int PurposeRunId;
    private double SingleMoney;
    private int MapId;

    public double getTargetMileage() {
        return TargetMileage;
    }

    public void setTargetMileage(double TargetMileage) {
        this.TargetMileage = TargetMileage;
    }

    public int getPurposeRunId() {
        return PurposeRunId;
    }

    public void setPurposeRunId(int PurposeRunId) {
        this.PurposeRunId = PurposeRunId;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(double SingleMoney) {
        this.SingleMoney = SingleMoney;
    }

    public int getMapId() {
        return MapId;
    }

    public void setMapId(int MapId) {
        this.MapId = MapId;
    }
}
