/*
 * Persists one set of daily step and mileage totals as a Sugar ORM record, so each instance maps
 * to a row in its table.
 */
package com.telvovel.android.entity;

import com.orm.SugarRecord;

public class StepSugarRecord extends SugarRecord {
    public int TotalTodayValidStep;//总今日有效步数
    public int TotalTodayStep;//总今日步数
    public double TotalTodayStepToMileage;//总今日步数转换的里程
    public double TotalTodayRunValidMileage;//总今日有效里程
    public double TotalTodayMileage;//总今日里程
    public double TotalTodayRunMileage;//总今日Gps里程
    public double MaxTargetMileage;//最大目标里程
    public double Progress;//完成进度


    /**
     * Sugar ORM builds instances through this no-argument constructor when it loads rows.
     */
    public StepSugarRecord() {
    }

    /**
     * Arguments are positional and not in field order: t4 sets TotalTodayRunValidMileage, t5
     * TotalTodayMileage and t6 TotalTodayRunMileage.
     */
    public StepSugarRecord(int t1, int t2, double t3, double t4, double t5, double t6, double t7, double t8) {
        TotalTodayStep = t1;
        TotalTodayValidStep = t2;
        TotalTodayStepToMileage = t3;
        TotalTodayRunMileage = t6;
        TotalTodayRunValidMileage = t4;
        TotalTodayMileage = t5;
        MaxTargetMileage = t7;
        Progress = t8;
    }
}
