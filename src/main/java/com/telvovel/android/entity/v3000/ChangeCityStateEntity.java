/*
 * Extends Base with a Data object. Its DataBean declares no fields, which matches the empty object
 * shown in the sample payload.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class ChangeCityStateEntity extends Base {

    /**
     * Data : {}
     */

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
