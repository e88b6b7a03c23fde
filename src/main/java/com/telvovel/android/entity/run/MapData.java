/*
 * Defines the Sugar ORM table for one saved run map. It holds ids linking the map to a run and a
 * parent, a type code, the raw map and speed data strings, start and end times, mileage and valid
 * mileage, steps, time used, speed, money, success and share flags, and a creation string. Every
 * method is a plain getter or setter. MapDetail reads rows back by the map id column and passes
 * the map and speed data on to the result screen.
 */
package com.telvovel.android.entity.run;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

public class MapData extends SugarRecord {
    private boolean IsShare;
    /**
     * The explicit column name Mapid is the name that MapDetail.getDataByMapId puts in its where
     * clause, so renaming either side breaks that lookup.
     */
    @Column(name = "Mapid")
    private int MapId;
    private int RunId;
    private int ParentId;
    private String Created;

    /**
     * These accessors drop the Is prefix of their fields: isShare and setShare work on IsShare,
     * and isSuccess and setSuccess work on IsSuccess.
     */
    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    public int getMapId() {
        return MapId;
    }

    public void setMapId(int mapId) {
        MapId = mapId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public int getRunId() {
        return RunId;
    }

    public void setRunId(int runId) {
        RunId = runId;
    }

    /**
     * MapDetail picks the result screen from the type of the list bean, not from this field.
     */
    private int Type;
    /**
     * Held as an int rather than a boolean despite the Is prefix, and the class sets no allowed
     * range for it.
     */
    private int IsStorey;
    private String MapData;
    private String SpeedData;
    private long StartTime;
    private long EndTime;
    private double Mileage;
    private double ValidMileage;
    private int Step;
    private long UseTime;
    private double Speed;
    private double Money;
    private boolean IsSuccess;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getIsStorey() {
        return IsStorey;
    }

    public void setIsStorey(int isStorey) {
        IsStorey = isStorey;
    }

    public String getMapData() {
        return MapData;
    }

    public void setMapData(String mapData) {
        MapData = mapData;
    }

    public String getSpeedData() {
        return SpeedData;
    }

    public void setSpeedData(String speedData) {
        SpeedData = speedData;
    }

    public long getStartTime() {
        return StartTime;
    }

    public void setStartTime(long startTime) {
        StartTime = startTime;
    }

    public long getEndTime() {
        return EndTime;
    }

    public void setEndTime(long endTime) {
        EndTime = endTime;
    }

    public double getMileage() {
        return Mileage;
    }

    public void setMileage(double mileage) {
        Mileage = mileage;
    }

    public double getValidMileage() {
        return ValidMileage;
    }

    public void setValidMileage(double validMileage) {
        ValidMileage = validMileage;
    }

    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        Step = step;
    }

    public long getUseTime() {
        return UseTime;
    }

    public void setUseTime(long useTime) {
        UseTime = useTime;
    }

    public double getSpeed() {
        return Speed;
    }

    public void setSpeed(double speed) {
        Speed = speed;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
    }
}
