/*
 * A plain holder of mileage, target mileage and valid mileage as public doubles, with no
 * accessors.
 */
package com.telvovel.android.entity.v3000;

public class Run {

    /**
     * Mileage : 12
     * TargetMileage : 20
     * ValidMileage : 9.9
     */

    public double Mileage;
    public double TargetMileage;
    public double ValidMileage;

}
