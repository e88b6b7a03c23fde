/*
 * Extends Base with four values for a challenge run: a target mileage, a purpose-run id, a
 * single-run amount and a map id. Each is reached only through a plain getter and setter, and
 * StartPlanEntity declares the same four fields.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

public class ChallengeRunEntity  extends Base {

    private double TargetMileage;
    private int PurposeRunId;
    private double SingleMoney;
    private int MapId;

    public double getTargetMileage() {
        return TargetMileage;
    }

    public void setTargetMileage(double targetMileage) {
        TargetMileage = targetMileage;
    }

    public int getPurposeRunId() {
        return PurposeRunId;
    }

    public void setPurposeRunId(int purposeRunId) {
        PurposeRunId = purposeRunId;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(double singleMoney) {
        SingleMoney = singleMoney;
    }

    public int getMapId() {
        return MapId;
    }

    public void setMapId(int mapId) {
        MapId = mapId;
    }
}
