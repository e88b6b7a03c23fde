/*
 * Holds one DataBean with an integer PremiumId and a string Code, both stored and returned
 * unchanged; Data stays null until setData is called.
 */
package com.telvovel.android.entity;

public class CreateRedPackage extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int PremiumId;
        /**
         * Code is kept as text, so leading zeros or letters survive as given.
         */
        private String Code;

        public int getPremiumId() {
            return PremiumId;
        }

        public void setPremiumId(int PremiumId) {
            this.PremiumId = PremiumId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }
}
