/*
 * Builds a challenge-run record on top of RunRecord, reusing its public fields and its pace
 * formatter. The constructor copies every argument into an inherited field. It then derives the
 * average-speed string s and the formatted pace by the same steps as the RunRecord constructor.
 */
package com.telvovel.android.entity.run;

import java.text.DecimalFormat;

/**
 * 挑战赛
 */
public class ChallengeRunRecord extends RunRecord {

    public ChallengeRunRecord() {
    }

    /**
     * Only the implicit no-argument RunRecord constructor runs first, so every field is filled
     * here; the systemMeasure argument goes into the inherited systemMemory field.
     */
    public ChallengeRunRecord(double w, double j, double mSpeed, int t, long time, String datetime, String systemMeasure, int countSteps, long projectid, String ThisRunMileage, String UnitId, String NeedMileage, String singleMoney) {
        this.UnitId = UnitId;
        this.ThisRunMileage = ThisRunMileage;
        this.projectid = projectid;
        this.time = time;
        this.t = t;
        this.Speed = mSpeed;
        this.datetime = datetime;
        this.systemMemory = systemMeasure;
        this.w = w;
        this.j = j;
        this.steps = countSteps;
        this.NeedMileage = NeedMileage;
        this.singleMoney = singleMoney;


        // When t is 0, s becomes "0" and ThisRunMileage is never parsed; otherwise it must hold a
        // number or parseDouble throws. Example: "5.00" with time 1500 gives 5000 / 1500 = 3.333,
        // formatted as "3.33".
        if (t == 0) {
            this.s = String.valueOf(0);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            String mS = df.format((Double.parseDouble(ThisRunMileage) * 1000) / (1.f * time));
            this.s = mS;
        }

        if (mSpeed == 0) {
            this.pace = "0'00\"";
        } else {
            double pace = 1000 / mSpeed;
            this.pace = getFormatedTimeHMS((long) pace);
        }

    }

    @Override
    public String toString() {
        return "RunRecord{" +
                "j=" + j +
                ", w=" + w +
                ", s='" + s + '\'' +
                ", t=" + t +
                ", steps=" + steps +
                ", projectid=" + projectid +
                ", time=" + time +
                ", datetime=" + datetime +
                ", ThisRunMileage='" + ThisRunMileage + '\'' +
                ", UnitId='" + UnitId + '\'' +
                ", NeedMileage='" + NeedMileage + '\'' +
                ", pace='" + pace + '\'' +
                ", Speed=" + Speed +
                ", singleMoney='" + singleMoney + '\'' +
                '}';
    }
}
