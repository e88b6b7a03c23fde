/*
 * Pairs start and end times as strings, set together by the constructor and changeable through
 * setters; nothing checks their format or that start comes before end.
 */
package com.telvovel.android.entity;

public class TimeValue {
    private String StartTime;
    private String EndTime;

    public TimeValue(String startTime, String endTime) {
        this.StartTime = startTime;
        this.EndTime = endTime;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }
}
