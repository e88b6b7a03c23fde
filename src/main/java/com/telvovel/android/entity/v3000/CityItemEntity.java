/*
 * Extends Base with a Data object. Its DataBean declares no fields, so Data carries no values of
 * its own.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class CityItemEntity extends Base {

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
