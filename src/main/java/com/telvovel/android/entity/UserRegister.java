/*
 * Mutable holder for registration input: account number, password, device IMEI, mobile number and
 * a sign value, each reached through a plain getter and setter pair with no checks.
 */
package com.telvovel.android.entity;

public class UserRegister {

    /**
     * No constructor sets anything, so every field reads null until its setter is called. Setters
     * store null or any text unchanged.
     */
    private String AccountNumber;
    private String Password;
    private String IMEI;
    private String MobileNumber;
    private String Sign;

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String MobileNumber) {
        this.MobileNumber = MobileNumber;
    }

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }
}
