/*
 * Holds a list of run segments that extend SugarRecord and use the ItemsBeans table. Each segment
 * keeps its speed samples both as a list and as a JSON string in SpeedDataStr. setSpeedData
 * serializes the list into the string, and getSpeedData rebuilds the list from the string with
 * Gson on every call. So the string, not the list field, decides what getSpeedData returns.
 */
package com.telvovel.android.entity.v3000;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovel.android.entity.run.group.DataCheckV2;
import com.orm.SugarRecord;
import com.orm.dsl.Table;

import java.util.ArrayList;
import java.util.List;

public class RunData {
    private List<ItemsBeans> Items = new ArrayList<>();

    public List<ItemsBeans> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBeans> Items) {
        this.Items = Items;
    }

    @Table(name = "ItemsBeans")
    public static class ItemsBeans extends SugarRecord {
        /**
         * StartTime : 2017-12-15T08:52:58
         * EndTime : 2017-12-15T08:53:02
         * SpeedData : ["39.05", "34.34"]
         */


        private String StartTime;
        private String EndTime;
        /**
         * SpeedDataStr is the JSON text form of SpeedData, kept in step by setSpeedData and read
         * back by getSpeedData.
         */
        private String SpeedDataStr;
        private List<DataCheckV2> SpeedData;

        private String MapData;

        public String getSpeedDataStr() {
            return SpeedDataStr;
        }

        /**
         * Setting the text directly leaves the list field as it was, but the next getSpeedData
         * call replaces the list with a parse of this text.
         */
        public void setSpeedDataStr(String speedDataStr) {
            SpeedDataStr = speedDataStr;
        }

        public List<DataCheckV2> getSpeedData() {
            // Parses SpeedDataStr afresh and overwrites the list field. Changes made to a list
            // returned earlier are lost unless they are passed back through setSpeedData. A null
            // SpeedDataStr makes Gson return null.
            Gson gson = new Gson();
            SpeedData = gson.fromJson(SpeedDataStr, new TypeToken<List<DataCheckV2>>() {
            }.getType());
            return SpeedData;
        }

        public void setSpeedData(List<DataCheckV2> SpeedData) {
            // Keeps the list and its JSON text in step. A null list is written as the text null,
            // which parses back to null.
            this.SpeedData = SpeedData;
            Gson gson = new Gson();
            SpeedDataStr = gson.toJson(SpeedData);
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getMapData() {
            return MapData;
        }

        public void setMapData(String MapData) {
            this.MapData = MapData;
        }
    }
}
