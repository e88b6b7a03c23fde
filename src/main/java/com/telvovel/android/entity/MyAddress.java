/*
 * Holds a list of address entries, each with a name, mobile, street address, area and default
 * flag, plus a selected flag that is not among the sample keys. Both the wrapper and its entries
 * are Serializable. Entries compare equal by Id alone, so lists and hash sets treat two entries
 * with the same Id as the same address.
 */
package com.telvovel.android.entity;

import java.io.Serializable;
import java.util.List;

public class MyAddress extends Base implements Serializable {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean implements Serializable {
        @Override
        public String toString() {
            return "DataBean{" +
                    "Id=" + Id +
                    ", Name='" + Name + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", Address='" + Address + '\'' +
                    ", Area='" + Area + '\'' +
                    ", IsDefault=" + IsDefault +
                    ", selected=" + selected +
                    '}';
        }

        /**
         * Address : 街区和街道
         * Area : 省,市
         * IsDefault : 是否默认选中
         */

        private int Id;
        private String Name;
        private String Mobile;
        private String Address;
        private String Area;
        private boolean IsDefault;

        /**
         * Kept apart from IsDefault and ignored by equals and hashCode, so toggling it never
         * changes how an entry is matched.
         */
        private boolean selected;

        public String getArea() {
            return Area;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setArea(String area) {
            Area = area;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMobile() {
            return Mobile;
        }

        /**
         * Masks the middle of Mobile by keeping the first three and the last four characters: for
         * example, 12345678901 gives 123****8901. Mobile must be non-null and at least four
         * characters long, otherwise substring throws.
         */
        public String getSecurityMobile() {

            String prefix = Mobile.substring(0, 3);
            String suffix = Mobile.substring(Mobile.length() - 4, Mobile.length());

            return prefix + "****" + suffix;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public boolean isIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(boolean IsDefault) {
            this.IsDefault = IsDefault;
        }


        /**
         * Compares Id only and ignores name, mobile, address, both flags and selected, so an
         * edited copy of an address still equals the entry it came from.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            // 比较类型
            if (o == null || getClass() != o.getClass()) return false;

            DataBean dataBean = (DataBean) o;

            if (Id != dataBean.Id) return false;

            return true;
        }

        /**
         * Returns Id, so equal entries, which share an Id, always share a hash code, as equals
         * requires.
         */
        @Override
        public int hashCode() {
            return Id;
        }
    }
}
