/*
 * Extends Base with a single string Data, null until setData is called.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

public class CancelOrderTakeEntity extends Base {
    private String Data;

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }
}
