/*
 * Defines the Sugar ORM record for a run and serves as the base of ChallengeRunRecord. The full
 * constructor copies the run values into public fields, including a datetime string and a measure
 * string stored as systemMemory. It then derives the average-speed string s and the pace text
 * through getFormatedTimeHMS. The empty constructor leaves s and pace null and ThisRunMileage at
 * "0.00".
 */
package com.telvovel.android.entity.run;

import com.orm.SugarRecord;

import java.text.DecimalFormat;

/**
 * 聚合跑
 */
public class RunRecord extends SugarRecord {

    public double w, j;
    public String s;               //平均速度 里程/时间
    public int t;                    //用时 持续时间
    public int steps;        //步数
    public String NeedMileage;
    public long projectid;
    public long time;              //用时
    public String datetime;
    /**
     * Text rather than a number; the full constructor parses it only when t is nonzero.
     */
    public String ThisRunMileage = "0.00";     //里程
    public double Speed;         //平均速度

    public String UnitId;
    public String pace;           //平均配速 格式化后
    public String systemMemory;     //度量衡
    public String singleMoney;     //单次金额



    public RunRecord() {
    }


    public RunRecord(double w, double j, double mSpeed, int t, long time, String datetime, String systemMemory, int countSteps, long projectid, String ThisRunMileage, String UnitId, String NeedMileage, String singleMoney) {
        this.UnitId = UnitId;
        this.ThisRunMileage = ThisRunMileage;
        this.projectid = projectid;
        this.time = time;
        this.t = t;
        this.Speed = mSpeed;
        this.datetime = datetime;
        this.systemMemory = systemMemory;
        this.w = w;
        this.j = j;
        this.steps = countSteps;
        this.NeedMileage = NeedMileage;
        this.singleMoney = singleMoney;


        // For a nonzero t, s is ThisRunMileage times 1000 over time, with two decimals: "2.00"
        // with time 800 gives 2000 / 800 = 2.5, shown as "2.50".
        if (t == 0) {
            this.s = String.valueOf(0);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            String mS = df.format((Double.parseDouble(ThisRunMileage) * 1000) / (1.f * time));
            this.s = mS;
        }

        // A zero speed gives the fixed 0'00"; otherwise 1000 / mSpeed is truncated to whole
        // seconds, so mSpeed 3 gives 333 and a pace of 05'33".
        if (mSpeed == 0) {
            this.pace = "0'00\"";
        } else {
            double pace = 1000 / mSpeed;
            this.pace = getFormatedTimeHMS((long) pace);
        }

    }



    /**
     * 时间数值(秒)转成时间格式(h:mm:ss) MMS
     */
    protected String getFormatedTimeHMS(long time) {
        // ChallengeRunRecord calls this inherited method; 3725 seconds gives h 1, m 2, s 5 and
        // 01'02'05", and under an hour only minutes and seconds appear.
        long h = time / 3600;
        long m = (time - h * 3600) / 60;
        long s = time - h * 3600 - m * 60;
        if (h > 0) {
            return (String.format("%02d", h) + "'" + String.format("%02d", m) + "'" + String.format("%02d", s) + "\"");
        }
        return (String.format("%02d", m) + "'" + String.format("%02d", s) + "\"");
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
