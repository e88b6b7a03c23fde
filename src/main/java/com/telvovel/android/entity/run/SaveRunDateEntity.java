/*
 * Keeps the live values of a run being saved (mileage, time, step count and speed) plus two
 * derived strings. setT recomputes the average-speed text s from mThisRunMileage and time, and
 * setmSpeed recomputes pace. Mileage and time must therefore be set before setT, and neither
 * string updates when its inputs change later.
 */
package com.telvovel.android.entity.run;

import java.text.DecimalFormat;

public class SaveRunDateEntity {

    public double mThisRunMileage = 0;            //里程
    public long time;
    public String pace;
    public int t;
    public int countSteps =0;
    public double Speed = 0;
    public String s;
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;

        // With mileage 3.0 and time 1200 already set, a nonzero t gives 3000 / 1200 = 2.5 and s
        // "2.50"; a t of 0 gives "0" whatever the mileage.
        if (t == 0) {
            this.s = String.valueOf(0);
        } else {
            DecimalFormat df = new DecimalFormat("######0.00");
            String mS = df.format((mThisRunMileage * 1000) / (1.f * time));
            this.s = mS;
        }

    }

    public double getmThisRunMileage() {
        return mThisRunMileage;
    }

    public void setmThisRunMileage(double mThisRunMileage) {
        this.mThisRunMileage = mThisRunMileage;

    }

    public int getCountSteps() {
        return countSteps;
    }

    public void setCountSteps(int countSteps) {
        this.countSteps = countSteps;
    }

    public double getmSpeed() {
        return Speed;
    }

    public void setmSpeed(double mSpeed) {
        this.Speed = mSpeed;
        if (Speed == 0) {
            this.setPace("0'00\"");
        } else {
            // 1000 / Speed is truncated to whole seconds, so Speed 4 gives 250 and a pace of
            // 04'10".
            double pace = 1000 / Speed;
            this.setPace(getFormatedTimeHMS((long) pace));
        }

    }

    public String getPace() {
        return pace;
    }

    public void setPace(String pace) {
        this.pace = pace;
    }

    /**
     * 时间数值(秒)转成时间格式(h:mm:ss) MMS
     */
    protected String getFormatedTimeHMS(long time) {
        long h = time / 3600;
        long m = (time - h * 3600) / 60;
        long s = time - h * 3600 - m * 60;
        if (h > 0) {
            return (String.format("%02d", h) + "'" + String.format("%02d", m) + "'" + String.format("%02d", s) + "\"");
        }
        return (String.format("%02d", m) + "'" + String.format("%02d", s) + "\"");
    }
}
