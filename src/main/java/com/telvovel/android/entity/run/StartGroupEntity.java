/*
 * Extends Base with a last mileage, a collective id and a single-run amount, each behind a plain
 * getter and setter; CollectiveId and SingleMoney are declared after the accessors that use them.
 */
package com.telvovel.android.entity.run;

import com.telvovel.android.entity.Base;

public class StartGroupEntity extends Base   {


    private double lastMileage;

    public double getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(double lastMileage) {
        this.lastMileage = lastMileage;
    }

    public int getCollectiveId() {
        return CollectiveId;
    }

    public void setCollectiveId(int collectiveId) {
        CollectiveId = collectiveId;
    }

    public double getSingleMoney() {
        return SingleMoney;
    }

    public void setSingleMoney(double singleMoney) {
        SingleMoney = singleMoney;
    }

    private int CollectiveId;
    private double SingleMoney;

}
