/*
 * Holds one day's step and distance tallies: the raw step count, the valid step count, the valid
 * mileage and the recorded time. The fields are public and also have accessors, so both routes
 * change the same storage; nothing here keeps current_valid_step at or below stepCount.
 */
package com.telvovel.android.entity.v3000;

public class ValidDataEntity {

    /*当前步数( 当天)*/
    public  int stepCount;
    /*当前合理步数 ( 当天) */
    public  int current_valid_step;
    /*当前合理里程( 当天)*/
    public  double mlieage;
    /*记录过的总时间 ( 当天)*/
    public long total_time;//毫秒

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getCurrent_valid_step() {
        return current_valid_step;
    }

    public void setCurrent_valid_step(int current_valid_step) {
        this.current_valid_step = current_valid_step;
    }

    public double getMlieage() {
        return mlieage;
    }

    public void setMlieage(double mlieage) {
        this.mlieage = mlieage;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }
}
