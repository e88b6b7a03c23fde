/*
 * Wraps an empty DataBean payload on Base; Data remains null until setData is called.
 */
package com.telvovel.android.entity;

public class DefaultPayAccountEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
    }
}
