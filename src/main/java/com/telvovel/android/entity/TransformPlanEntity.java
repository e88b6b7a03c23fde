/*
 * Response whose DataBean declares no fields, so only members inherited from Base can carry
 * information.
 */
package com.telvovel.android.entity;

public class TransformPlanEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
    }
}
