/*
 * Wraps an empty DataBean payload on top of Base; Data stays null until set.
 */
package com.telvovel.android.entity;

public class CreateCommentEntity extends Base {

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
