/*
 * A Base subclass whose Data holds the account list under Items. Each item carries an id, an
 * account type, the account number, the holder name, and whether editing is disabled. Only getters
 * exist below DataBean, so its values come from whatever fills the fields directly.
 */
package com.telvovel.android.entity;

import java.util.List;

/**
 * Answer of PAYACCOUNT_LIST and WITHDRAW_ACCOUNT_ITEMS_FIND: the user's payout accounts.
 */
public class AccuntListInfoEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public static class ItemsBean {
            private int WithdrawAccountId;
            /** 1: Alipay, 2: WeChat. */
            private int AccountType;
            private String AccountNumber;
            private String Name;
            /**
             * Read through the getter isIsDisabledEdit, which doubles the prefix.
             */
            private boolean IsDisabledEdit;

            public int getWithdrawAccountId() {
                return WithdrawAccountId;
            }

            public int getAccountType() {
                return AccountType;
            }

            public String getAccountNumber() {
                return AccountNumber;
            }

            public String getName() {
                return Name;
            }

            public boolean isIsDisabledEdit() {
                return IsDisabledEdit;
            }
        }
    }
}
