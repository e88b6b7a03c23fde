/*
 * Holds the values of a challenge-setup form as a Serializable bean: a first and last date, a
 * month-day form of the last date, an amount of money, a per-day mileage and two day counts. Every
 * member is a plain getter or setter, so nothing here is validated or derived.
 */
package com.telvovel.android.entity.form;

import java.io.Serializable;

public class AddChallengePageEntity implements Serializable{

    private String firstDate;
    private String lastDate;
    /**
     * Stored separately from lastDate, and no setter fills one from the other, so a caller that
     * changes the last date has to set both.
     */
    private String lastDateMMDD;
    private double money;
    private double milePerDay;
    private int runDay;
    private int totalDay;

    public String getLastDateMMDD() {
        return lastDateMMDD;
    }

    public void setLastDateMMDD(String lastDateMMDD) {
        this.lastDateMMDD = lastDateMMDD;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getMilePerDay() {
        return milePerDay;
    }

    public void setMilePerDay(double milePerDay) {
        this.milePerDay = milePerDay;
    }

    public int getRunDay() {
        return runDay;
    }

    public void setRunDay(int runDay) {
        this.runDay = runDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }
}
