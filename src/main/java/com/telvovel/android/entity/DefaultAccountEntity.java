/*
 * Holds one account record: ids for the account and its user, a numeric AccountType, the account
 * number, holder name, ID card number, two flags and a creation string. Every value is stored and
 * returned as given, and Data is null until setData is called.
 */
package com.telvovel.android.entity;

public class DefaultAccountEntity extends Base {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private int WithdrawAccountId;
        private int UserId;
        /**
         * AccountType is an int code; this class defines no named values for it.
         */
        private int AccountType;
        /**
         * AccountNumber and IdCard are strings, so leading zeros and trailing letters are kept.
         */
        private String AccountNumber;
        private String Name;
        private String IdCard;
        /**
         * The getters isIsDefault and isIsDisabledEdit keep the whole field names, so their bean
         * property names are IsDefault and IsDisabledEdit.
         */
        private boolean IsDefault;
        private boolean IsDisabledEdit;
        /**
         * Created is unparsed text; any date handling is left to callers.
         */
        private String Created;

        public int getWithdrawAccountId() {
            return WithdrawAccountId;
        }

        public void setWithdrawAccountId(int WithdrawAccountId) {
            this.WithdrawAccountId = WithdrawAccountId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getAccountType() {
            return AccountType;
        }

        public void setAccountType(int AccountType) {
            this.AccountType = AccountType;
        }

        public String getAccountNumber() {
            return AccountNumber;
        }

        public void setAccountNumber(String AccountNumber) {
            this.AccountNumber = AccountNumber;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getIdCard() {
            return IdCard;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }

        public boolean isIsDisabledEdit() {
            return IsDisabledEdit;
        }

        public void setIsDisabledEdit(boolean IsDisabledEdit) {
            this.IsDisabledEdit = IsDisabledEdit;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }
    }
}
