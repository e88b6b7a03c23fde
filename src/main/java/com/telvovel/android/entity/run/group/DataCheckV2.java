/*
 * Carries the totals of one run for a check: distance, elapsed seconds, average speed, step count
 * and whether steps are to be validated. It is a plain mutable holder with public fields and
 * matching getter/setter pairs, so writing a field directly and calling its setter have the same
 * effect.
 */
package com.telvovel.android.entity.run.group;

public class DataCheckV2 {

    public double Mileage;//总里程
    public double Second;//总时间
    public double Speed;//平均速度
    public int Step;//步数
    /**
     * Starts true, so an object built with the no-arg constructor keeps step validation on until a
     * setter or the full constructor changes it.
     */
    public boolean IsValidateStep = true;//是否验证步数
    public DataCheckV2() {
    }
    public DataCheckV2(double mileage, double second, double speed , int step, boolean IsValidateStep ) {
        this.Mileage = mileage;
        this.Second = second;
        this.Speed = speed;
        this.Step = step;
        this.IsValidateStep = IsValidateStep;
    }


    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public double getSecond() {
        return Second;
    }

    public void setSecond(double second) {
        Second = second;
    }

    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        Step = step;
    }

    public boolean isValidateStep() {
        return IsValidateStep;
    }

    public void setValidateStep(boolean validateStep) {
        IsValidateStep = validateStep;
    }
}
