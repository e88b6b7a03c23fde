/*
 * Maps the response that starts the step-count flow. Data is an empty object and DataBean declares
 * no fields, so nothing inside it is kept.
 */
package com.telvovel.android.entity.evenbus;

import com.telvovel.android.entity.Base;

/**
 * {"Data":{},"Code":1,"Message":""}
 * 开始计步流程
 */
public class StartRecordPackgeEntity extends Base {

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
