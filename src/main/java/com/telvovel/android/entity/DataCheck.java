/*
 * Holds a list of items, each with mileage, speed, seconds and an error flag; it does not extend
 * Base.
 */
package com.telvovel.android.entity;

import java.util.ArrayList;
import java.util.List;

public class DataCheck {
    public List<Items> Items = new ArrayList<>();

    /**
     * Items exposes getters only, so its private fields can be filled only from within this class
     * or by reflection.
     */
    public static class Items {

        private double Mileage;
        private double Speed;
        private boolean Error;
        private double Second;

        public double getMileage() {
            return Mileage;
        }

        public double getSecond() {
            return Second;
        }

        public double getSpeed() {
            return Speed;
        }

        public boolean isError() {
            return Error;
        }
    }
}
