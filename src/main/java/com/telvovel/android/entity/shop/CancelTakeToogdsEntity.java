/*
 * Pairs a check flag with a string; both fields are public, so the accessors and direct writes act
 * on the same state.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

public class CancelTakeToogdsEntity extends Base {
    public boolean is_check;
    public String str;

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
