/*
 * Dates are split into separate ints rather than one date object. Each part is set on its own, and
 * nothing checks that the parts form a valid day.
 */
package com.telvovel.android.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * What the challenge calendar marks: the first and last day of the challenge and the checked-in
 * days.
 */
public class CleandarEntity {
    /**
     * Ranges are not checked; whether months count from 0 or 1 is up to the code that fills these
     * fields.
     */
    private int start_year;
    private int start_month;
    private int start_day;
    private int end_year;
    private int end_month;
    private int end_day;
    /**
     * Starts as an empty list and has no setter; callers add checked-in days through getList(),
     * which returns this same list.
     */
    private List<selectDay> list = new ArrayList<>();

    public int getStart_year() {
        return start_year;
    }

    public void setStart_year(int start_year) {
        this.start_year = start_year;
    }

    public int getStart_month() {
        return start_month;
    }

    public void setStart_month(int start_month) {
        this.start_month = start_month;
    }

    public int getStart_day() {
        return start_day;
    }

    public void setStart_day(int start_day) {
        this.start_day = start_day;
    }

    public int getEnd_year() {
        return end_year;
    }

    public void setEnd_year(int end_year) {
        this.end_year = end_year;
    }

    public int getEnd_month() {
        return end_month;
    }

    public void setEnd_month(int end_month) {
        this.end_month = end_month;
    }

    public int getEnd_day() {
        return end_day;
    }

    public void setEnd_day(int end_day) {
        this.end_day = end_day;
    }

    public List<selectDay> getList() {
        return list;
    }
}
