/*
 * Extends Base with a Data object describing a newly created run: a project id, an order number, a
 * collective id, a password and a private flag. All values are stored exactly as received or set.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

public class CreateRun extends Base {

    /**
     * Data : {"OrderNumber":"P20170103152437"}
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Only OrderNumber appears in the sample payload. The other fields keep their Java defaults
     * (null, 0, false) when their keys are absent.
     */
    public static class DataBean {
        /**
         * OrderNumber : P20170103152437
         */
        private String ProjectId;
        private String OrderNumber;
        /**
         * A primitive int, so 0 stands both for a missing key and for a literal zero id.
         */
        private int CollectiveId;
        private String Password;
        /**
         * Read through isPrivate and written through setPrivate. The accessor names drop the "Is"
         * prefix that the field name carries.
         */
        private boolean IsPrivate;

        public boolean isPrivate() {
            return IsPrivate;
        }

        public void setPrivate(boolean aPrivate) {
            IsPrivate = aPrivate;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public int getCollectiveId() {
            return CollectiveId;
        }

        public void setCollectiveId(int collectiveId) {
            CollectiveId = collectiveId;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectId(String projectId) {
            ProjectId = projectId;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }
    }
}
