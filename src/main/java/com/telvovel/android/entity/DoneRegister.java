/*
 * Gathers six string values: mobile, code, password, model number, IMEI and Sign. Each is stored
 * without checks and stays null until its setter runs. Unlike the Base-derived classes here, it
 * extends nothing.
 */
package com.telvovel.android.entity;

public class DoneRegister {

    private String Mobile;
    private String Code;
    private String Password;
    private String ModelNumber;
    private String IMEI;
    /**
     * Sign is a plain field; nothing here computes it from the other values.
     */
    private String Sign;

    public String getModelNumber() {
        return ModelNumber;
    }

    public void setModelNumber(String ModelNumber) {
        this.ModelNumber = ModelNumber;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }
}
