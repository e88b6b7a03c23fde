/*
 * Three-level region tree: provinces hold cities, and cities hold area names as plain strings, so
 * areas have no further fields. The class does not extend Base; only Data is read.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Provinces, their cities and each city's areas, read from the asset city_json.txt as
 * {"Data":[{"Name":..,"City":[{"Name":..,"Area":[..]}]}]}.
 */
public class ChinaAddress {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String Name;
        private List<CityBean> City;

        public String getName() {
            return Name;
        }

        public List<CityBean> getCity() {
            return City;
        }

        public static class CityBean {
            private String Name;
            /**
             * Null if a city lacks the Area key; an empty array gives an empty list.
             */
            private List<String> Area;

            public String getName() {
                return Name;
            }

            public List<String> getArea() {
                return Area;
            }
        }
    }
}
