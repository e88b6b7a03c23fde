/*
 * Wraps one boolean, Exist, inside a nested Data object.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

public class IsStartYearPlanEntity extends Base {


    /**
     * Data : {"Exist":true}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * Exist : true
         */

        private boolean Exist;

        public boolean isExist() {
            return Exist;
        }

        public void setExist(boolean Exist) {
            this.Exist = Exist;
        }
    }
}
