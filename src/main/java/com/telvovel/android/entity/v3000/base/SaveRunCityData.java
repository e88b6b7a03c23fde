/*
 * Collects the cities recorded during a run in a list that callers read and replace through the
 * accessors. Each city has a coordinate and a start time, both held as strings.
 */
package com.telvovel.android.entity.v3000.base;

import java.util.ArrayList;
import java.util.List;

public class SaveRunCityData {

    /**
     * Starts as an empty list, so getItems never returns null unless setItems was given null.
     * getItems returns the live list, so adding to it changes this object.
     */
    private List<City> Items =new ArrayList<>();

    public List<City> getItems() {
        return Items;
    }

    public void setItems(List<City> items) {
        Items = items;
    }

    public static class City{
        private String City;
        private String Coordinate;
        private String StartTime;

        public String getCity() {
            return City;
        }

        public void setCity(String city) {
            City = city;
        }

        public String getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(String coordinate) {
            Coordinate = coordinate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }
    }
}
