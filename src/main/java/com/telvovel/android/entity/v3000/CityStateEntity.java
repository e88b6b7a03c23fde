/*
 * Extends Base with a Data object that carries a single Enabled flag, read through isEnabled.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class CityStateEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         Enabled : true
         */
        private boolean Enabled;

        /**
         * Returns false until setEnabled stores true, because false is the default for an unset
         * boolean.
         */
        public boolean isEnabled() {
            return Enabled;
        }

        public void setEnabled(boolean Enabled) {
            this.Enabled = Enabled;
        }
    }
}
