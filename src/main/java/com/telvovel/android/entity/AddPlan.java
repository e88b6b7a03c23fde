/*
 * Data holds the two values returned for a newly added plan. Unlike the other entities here,
 * DataBean has setters as well as getters, so its fields can also be filled in code.
 */
package com.telvovel.android.entity;

/**
 * Answer of ADD_PLAN: the new plan's id and the order number its deposit is paid under.
 */
public class AddPlan extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int PurposeRunId;
        /**
         * Kept as a String, not a number.
         */
        private String OrderNumber;

        public int getPurposeRunId() {
            return PurposeRunId;
        }

        public void setPurposeRunId(int PurposeRunId) {
            this.PurposeRunId = PurposeRunId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }
    }
}
