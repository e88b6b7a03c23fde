/*
 * Extends Base with a Data object that holds a single user name. Data is created when the entity
 * is built, so getData returns a non-null bean unless setData stores null.
 */
package com.telvovel.android.entity.v3000;

import android.text.TextUtils;

import com.telvovel.android.entity.Base;

public class CheckCoachCodeEntity extends Base {

    /**
     * UserName : xxx
     */

    private DataBean Data = new DataBean();

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String UserName;

        public String getUserName() {
            // A null or zero-length name is returned as the literal "xxx", the same text as the
            // sample value.
            return TextUtils.isEmpty(UserName) ? "xxx" : UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
