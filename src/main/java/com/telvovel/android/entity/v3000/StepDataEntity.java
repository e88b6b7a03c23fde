/*
 * Holds a current step count with its timr value, and the previous step count with its own time,
 * all as longs with no logic beyond get and set; unlike most entities in this package it does not
 * extend Base.
 */
package com.telvovel.android.entity.v3000;

public class StepDataEntity {
    private long step;
    private long timr;

    /*上一次步数*/
    public long getPre_step() {
        return pre_step;
    }

    public void setPre_step(long pre_step) {
        this.pre_step = pre_step;
    }

    private long pre_step;

    /*当前步数所在数据库中排序时间*/
    private long pre_step_time;

    public long getPre_step_time() {
        return pre_step_time;
    }

    public void setPre_step_time(long pre_step_time) {
        this.pre_step_time = pre_step_time;
    }

    public long getStep() {
        return step;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public long getTimr() {
        return timr;
    }

    public void setTimr(long timr) {
        this.timr = timr;
    }
}
