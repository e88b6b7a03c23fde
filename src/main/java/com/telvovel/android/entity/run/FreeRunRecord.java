/*
 * Defines a Sugar ORM record for a free run, repeating RunRecord's derivations without extending
 * it; it has a date stamp in place of datetime and systemMemory. The full constructor copies the
 * run values into public fields. It then derives the average-speed string s, the pace text via
 * getFormatedTimeHMS, and date from the current clock. The empty constructor, which the ORM uses
 * when loading rows, leaves s, pace and date null and ThisRunMileage at "0.00".
 */
package com.telvovel.android.entity.run;

import com.orm.SugarRecord;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

/**
 * 自由跑
 */
public class FreeRunRecord extends SugarRecord{

    public double w, j;
    public String s;               //平均速度 里程/时间
    public int t;                    //用时 持续时间
    public int steps;        //步数
    public String NeedMileage;
    public long projectid;
    public long time;              //用时
    public String ThisRunMileage = "0.00";     //里程
    public double Speed;         //平均速度

    public String UnitId;
    public String pace;           //平均配速 格式化后
    public String singleMoney;     //单次金额

    public String date;

    SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public FreeRunRecord() {
    }


    public FreeRunRecord(double w, double j, double mSpeed, int t, long time, int countSteps, long projectid, String ThisRunMileage, String UnitId, String NeedMileage, String singleMoney) {
        this.UnitId = UnitId;
        this.ThisRunMileage = ThisRunMileage;
        this.projectid = projectid;
        this.time = time;
        this.t = t;
        this.Speed = mSpeed;
        this.w = w;
        this.j = j;
        this.steps = countSteps;
        this.NeedMileage = NeedMileage;
        this.singleMoney = singleMoney;


        // For a nonzero t, s is ThisRunMileage times 1000 divided by time, with two decimals:
        // "3.00" with time 1200 gives 3000 / 1200 = 2.5, formatted as "2.50".
        if (t == 0) {
            this.s = String.valueOf(0);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            String mS = df.format((Double.parseDouble(ThisRunMileage) * 1000) / (1.f * time));
            this.s = mS;
        }

        // A zero speed skips the division and gives the fixed text 0'00"; otherwise 1000 / mSpeed
        // is truncated to whole seconds, so mSpeed 2.5 gives 400 and a pace of 06'40".
        if (mSpeed == 0) {
            this.pace = "0'00\"";
        } else {
            double pace = 1000 / mSpeed;
            this.pace = getFormatedTimeHMS((long) pace);
        }

        // DateFormat.format accepts a Number as milliseconds, so the current time is formatted
        // directly as yyyy-MM-dd HH:mm:ss.
        date = SimpleDateFormat.format(System.currentTimeMillis());

    }



    /**
     * 时间数值(秒)转成时间格式(h:mm:ss) MMS
     */
    protected String getFormatedTimeHMS(long time) {
        // 3725 seconds gives h 1, m 2, s 5 and the text 01'02'05"; below 3600 the hour part is
        // dropped, so 400 gives 06'40".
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
                ", ThisRunMileage='" + ThisRunMileage + '\'' +
                ", UnitId='" + UnitId + '\'' +
                ", NeedMileage='" + NeedMileage + '\'' +
                ", pace='" + pace + '\'' +
                ", Speed=" + Speed +
                ", singleMoney='" + singleMoney + '\'' +
                '}';
    }


}
