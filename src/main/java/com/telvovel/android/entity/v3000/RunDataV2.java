/*
 * Holds a list of run segments like RunData. Here each segment keeps SpeedData as a plain string
 * with no list form and no SugarRecord base, so nothing in this class serializes or parses it.
 * Items starts as an empty ArrayList, so getItems is non-null until setItems stores null.
 */
package com.telvovel.android.entity.v3000;

import java.util.ArrayList;
import java.util.List;

public class RunDataV2 {
    private List<ItemsBeans> Items = new ArrayList<>();

    public List<ItemsBeans> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBeans> Items) {
        this.Items = Items;
    }

    public static class ItemsBeans {
        private String StartTime;
        private String EndTime;
        /**
         * Callers supply and read text that is already encoded. Its format is not checked here.
         */
        private String SpeedData;
        private String MapData;

        public String getSpeedData() {
            return SpeedData;
        }

        public void setSpeedData(String SpeedData) {
            this.SpeedData = SpeedData;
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
