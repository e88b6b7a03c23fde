/*
 * Groups the three strings for a password reset: a mobile number, a code and the new password. It
 * has plain accessors, does not extend Base and performs no checks.
 */
package com.telvovel.android.entity;

public class ResetPassword {

    private String Mobile;
    private String Code;
    private String NewPassword;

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

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String NewPassword) {
        this.NewPassword = NewPassword;
    }
}
