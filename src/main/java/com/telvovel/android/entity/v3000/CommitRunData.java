/*
 * Holds a list of run segments. Each segment has start and end time strings, a list of DataCheckV2
 * speed samples and a map data string. Items starts as an empty ArrayList, so getItems is non-null
 * until setItems stores null.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.run.group.DataCheckV2;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

public class CommitRunData {
    private List<ItemsBean> Items = new ArrayList<>();

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * A segment entry that extends SugarRecord, which gives it the library's save and query
     * methods. In the sample, the times are local date-time strings with no zone.
     */
    public static class ItemsBean extends SugarRecord {
        /**
         * StartTime : 2017-12-15T08:52:58
         * EndTime : 2017-12-15T08:53:02
         * SpeedData : ["39.05", "34.34"]
         */


        private String StartTime;
        private String EndTime;
        /**
         * Unlike RunData.ItemsBeans, this class keeps only the list, with no JSON string copy
         * beside it.
         */
        private List<DataCheckV2> SpeedData;
        private String MapData;

        public List<DataCheckV2> getSpeedData() {
            return SpeedData;
        }

        public void setSpeedData(List<DataCheckV2> SpeedData) {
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
