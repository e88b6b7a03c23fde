/*
 * Wraps a Data object holding one Sign string, and the whole object can be written through Java
 * serialization.
 */
package com.telvovel.android.entity;

import java.io.Serializable;

/**
 * 手机登录
 */

public class PhoneLoginUserEntity extends Base implements Serializable {

    /**
     * Serializing the outer object also writes this field, which is why DataBean must itself be
     * Serializable; otherwise a non-null Data would fail with NotSerializableException.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Serializable, as is the outer class.
     */
    public static class DataBean implements Serializable {

        private String Sign;

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }
    }
}
