/*
 * Maps the gift-pack claim response, whose Data is an empty object; DataBean declares no fields,
 * so nothing inside Data is kept.
 */
package com.telvovel.android.entity.evenbus;

import com.telvovel.android.entity.Base;

/**
 * {"Data":{},"Code":1,"Message":""}
 * 领取礼包
 */
public class GainRecordPackgeEntity extends Base {

    /**
     * Data : {}
     * Code : 1
     * Message :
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
