/*
 * Holds a list of city records, each with a city name, a coordinate string and a start time
 * string. Items starts as an empty ArrayList. Each record extends SugarRecord and is stored in the
 * table named CityItemsBeans, so records can be saved and queried through the library's methods.
 */
package com.telvovel.android.entity.v3000;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.ArrayList;
import java.util.List;

public class RunCityData {
    private List<CityItemsBeans> Items = new ArrayList<>();

    public List<CityItemsBeans> getItems() {
        return Items;
    }

    public void setItems(List<CityItemsBeans> Items) {
        this.Items = Items;
    }

    @Table(name = "CityItemsBeans")
    public static class CityItemsBeans extends SugarRecord {

        /**
         * StartTime : 2017-12-16T20:06:50
         * City : 丽水
         */

        private String City;
        /**
         * Coordinate does not appear in the sample. It is kept as a single string, and this class
         * does not parse it.
         */
        private String Coordinate;
        private String StartTime;

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public String getCoordinate() {
            return Coordinate;
        }

        public void setCoordinate(String Coordinate) {
            this.Coordinate = Coordinate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }
    }
}
