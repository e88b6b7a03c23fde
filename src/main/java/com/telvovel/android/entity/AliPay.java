/*
 * The order string sits one level down, at getData().getAlipayRequestParameters(), while the
 * status fields come from Base.
 */
package com.telvovel.android.entity;

/**
 * Answer of PAY_ALIPAY: the signed order string handed to the Alipay SDK.
 */
public class AliPay extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Nested object of the answer; its one field is passed on as a single opaque string.
     */
    public static class DataBean {
        private String AlipayRequestParameters;

        public String getAlipayRequestParameters() {
            return AlipayRequestParameters;
        }

        public void setAlipayRequestParameters(String AlipayRequestParameters) {
            this.AlipayRequestParameters = AlipayRequestParameters;
        }
    }
}
