/*
 * Response whose single DataBean carries a target mileage, a map id and a SingleMoney amount, all
 * stored and returned as given.
 */
package com.telvovel.android.entity;

public class StartPlan extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {

        private double TargetMileage;
        /**
         * MapId is an int here while SetData.ItemsBean holds MapId as a long, so copying it there
         * widens without loss.
         */
        private int MapId;
        private double SingleMoney;

        public double getSingleMoney() {
            return SingleMoney;
        }

        public void setSingleMoney(double singleMoney) {
            SingleMoney = singleMoney;
        }

        public double getTargetMileage() {
            return TargetMileage;
        }

        public void setTargetMileage(double targetMileage) {
            TargetMileage = targetMileage;
        }

        public int getMapId() {
            return MapId;
        }

        public void setMapId(int mapId) {
            MapId = mapId;
        }
    }
}
