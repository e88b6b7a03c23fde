/*
 * Wraps a Data object holding one Sign string behind plain accessors; Data is null until setData
 * is called.
 */
package com.telvovel.android.entity;

//获取用户信息
public class OauthUserEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Sign;

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }
    }
}
