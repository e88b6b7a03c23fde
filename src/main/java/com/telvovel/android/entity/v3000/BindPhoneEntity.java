/*
 * Carries a mobile number, a password and a code as public fields with matching getters and
 * setters. Nothing checks or changes the values, so any value, including null, passes straight
 * through.
 */
package com.telvovel.android.entity.v3000;

public class BindPhoneEntity {

    public String Mobile;
    public String PassWord;
    public String Code;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }
}
