/*
 * Response whose Data holds one Token string; getData returns null until setData is called, so
 * callers must check it before reading the token.
 */
package com.telvovel.android.entity;

public class Token extends Base {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String Token;

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }
    }
}
