/*
 * Bundles the outcome of a run: its RunType, whether it came from the running screen, success,
 * illegal and invalid flags, and valid, over-valid, previous and total mileage. It is Serializable
 * so it can be passed as one object; a non-null runType must also be of a Serializable type, or
 * Java serialization fails with NotSerializableException.
 */
package com.telvovel.android.entity;

import com.telvovel.android.data.RunType;

import java.io.Serializable;

public class RunResultInfo implements Serializable {

    /**
     * 跑步类型
     */
    private RunType runType;

    /**
     * 是否来自跑步界面
     */
    private boolean fromRunningActivity;
    /**
     * 是否跑步成功
     */
    private boolean isRunSuccess;

    /**
     * 是否跑步违规
     */
    private boolean isIllegal;

    /**
     * 本次跑步里程是否有效
     */
    private boolean IsInvalid;

    /**
     * 本次跑步有效里程
     */
    private double validMileage;

    /**
     * 本次跑步大于有效里程
     */
    private double inValidMileage;
    /**
     * 上次跑步里程
     */
    private double lastMileage;

    /**
     * 本次跑步总里程
     */
    private double runMileage;

    public RunType getRunType() {
        return runType;
    }

    public void setRunType(RunType runType) {
        this.runType = runType;
    }

    public boolean isFromRunningActivity() {
        return fromRunningActivity;
    }

    public void setFromRunningActivity(boolean fromRunningActivity) {
        this.fromRunningActivity = fromRunningActivity;
    }

    public boolean isRunSuccess() {
        return isRunSuccess;
    }

    public void setRunSuccess(boolean runSuccess) {
        isRunSuccess = runSuccess;
    }

    public boolean isIllegal() {
        return isIllegal;
    }

    public void setIllegal(boolean illegal) {
        isIllegal = illegal;
    }

    /**
     * Reads the IsInvalid field; this getter and setInvalid drop the Is prefix, just as
     * setRunSuccess and setIllegal drop theirs.
     */
    public boolean isInvalid() {
        return IsInvalid;
    }

    public void setInvalid(boolean invalid) {
        IsInvalid = invalid;
    }

    public double getValidMileage() {
        return validMileage;
    }

    public void setValidMileage(double validMileage) {
        this.validMileage = validMileage;
    }

    /**
     * inValidMileage is not computed from runMileage or validMileage here; callers set each figure
     * themselves, so nothing guarantees they add up.
     */
    public double getInValidMileage() {
        return inValidMileage;
    }

    public void setInValidMileage(double inValidMileage) {
        this.inValidMileage = inValidMileage;
    }

    public double getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(double lastMileage) {
        this.lastMileage = lastMileage;
    }

    public double getRunMileage() {
        return runMileage;
    }

    public void setRunMileage(double runMileage) {
        this.runMileage = runMileage;
    }
}
