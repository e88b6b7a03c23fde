/*
 * The WeChat order fields nest in Data. Their lower-case names match the JSON keys, except
 * package1, which is mapped by annotation.
 */
package com.telvovel.android.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of PAY_WEIXIN: the prepaid order fields that go into a WeChat Pay request.
 */
public class WeixinPay extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Delegates to DataBean.toString for the nested part and prints "null" when Data is missing.
     */
    @Override
    public String toString() {
        return "WeixinPay{Data=" + Data + "}";
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Strings rather than numbers, so the values pass through without any numeric conversion.
         */
        private String timestamp;
        /** "package" is a Java keyword, hence the field name. */
        @SerializedName("package")
        private String package1;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackage1() {
            return package1;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Lists every field except sign. All of them are strings, so they print exactly as sent.
         */
        @Override
        public String toString() {
            return "DataBean{appid=" + appid + ", partnerid=" + partnerid + ", prepayid=" + prepayid
                    + ", noncestr=" + noncestr + ", timestamp=" + timestamp + ", package=" + package1 + "}";
        }
    }
}
