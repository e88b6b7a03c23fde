/*
 * Response wrapper marked Serializable whose DataBean declares no fields, so only members from
 * Base carry information.
 */
package com.telvovel.android.entity;

import java.io.Serializable;

public class UpDataIconEntity extends Base implements Serializable {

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
