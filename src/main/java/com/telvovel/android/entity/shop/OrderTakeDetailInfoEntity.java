/*
 * Holds the detail of a single order as one Data object: identifiers, title and specification,
 * contact and logistics strings, several money amounts, three timestamp strings, an integer state,
 * two flags and a list of image entries. Every field is private and reached only through a
 * getter/setter pair. Nothing here validates, converts or links the values, so each getter returns
 * exactly what was last set, or the Java default (0, 0.0, false, null).
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

import java.util.List;

public class OrderTakeDetailInfoEntity extends Base {


    /**
     * Null until setData is called, so getData().getTitle() on an unset object throws
     * NullPointerException.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so it can be built without an outer instance.
     */
    public static class DataBean {

        /**
         * Two separate int ids; nothing here ties one to the other.
         */
        private int Id;
        private int CommodityId;
        private String Title;
        private String Specification;
        /**
         * Held as strings, so values are kept exactly as given rather than as numbers.
         */
        private String OrderNumber;
        /**
         * Contact fields are plain strings with no format check.
         */
        private String UserName;
        private String Mobile;
        private String Address;
        private String LogisticsName;
        private String LogisticsOrderNumber;
        /**
         * Four separate double amounts; no total or difference is computed here, and doubles carry
         * binary rounding, so 0.1 + 0.2 yields 0.30000000000000004.
         */
        private double Gold;
        private double CommdityMoney;
        private double PunishMoney;
        private double Money;
        /**
         * Three timestamps kept as unparsed strings; an absent one stays null.
         */
        private String Created;
        private String PayCreated;
        private String GetCreated;
        /**
         * Raw int with no named values here; 0 when never set.
         */
        private int State;
        /**
         * Both flags default to false.
         */
        private boolean IsAddTime;
        private boolean IsGet;
        /**
         * Null until set; the list passed to setImages is held as given.
         */
        private List<ImagesBean> Images;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getCommodityId() {
            return CommodityId;
        }

        public void setCommodityId(int CommodityId) {
            this.CommodityId = CommodityId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getSpecification() {
            return Specification;
        }

        public void setSpecification(String Specification) {
            this.Specification = Specification;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMobile() {
            return Mobile;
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

        public String getLogisticsName() {
            return LogisticsName;
        }

        public void setLogisticsName(String LogisticsName) {
            this.LogisticsName = LogisticsName;
        }

        public String getLogisticsOrderNumber() {
            return LogisticsOrderNumber;
        }

        public void setLogisticsOrderNumber(String LogisticsOrderNumber) {
            this.LogisticsOrderNumber = LogisticsOrderNumber;
        }

        public double getCommdityMoney() {
            return CommdityMoney;
        }

        public void setCommdityMoney(double CommdityMoney) {
            this.CommdityMoney = CommdityMoney;
        }

        public double getGold() {
            return Gold;
        }

        public void setGold(double Gold) {
            this.Gold = Gold;
        }

        public double getPunishMoney() {
            return PunishMoney;
        }

        public void setPunishMoney(double PunishMoney) {
            this.PunishMoney = PunishMoney;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        public String getPayCreated() {
            return PayCreated;
        }

        public void setPayCreated(String PayCreated) {
            this.PayCreated = PayCreated;
        }

        public String getGetCreated() {
            return GetCreated;
        }

        public void setGetCreated(String GetCreated) {
            this.GetCreated = GetCreated;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        /**
         * Keeps the field's Is prefix, giving isIsAddTime; renaming it changes the bean property
         * name derived from it.
         */
        public boolean isIsAddTime() {
            return IsAddTime;
        }

        public void setIsAddTime(boolean IsAddTime) {
            this.IsAddTime = IsAddTime;
        }

        /**
         * Same doubled prefix as isIsAddTime.
         */
        public boolean isIsGet() {
            return IsGet;
        }

        public void setIsGet(boolean IsGet) {
            this.IsGet = IsGet;
        }

        /**
         * Returns the stored list reference, so changes made through it show in this object.
         */
        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * Each image carries two strings, Url and MixUrl, with no check that either is set.
         */
        public static class ImagesBean {

            private String Url;
            private String MixUrl;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getMixUrl() {
                return MixUrl;
            }

            public void setMixUrl(String MixUrl) {
                this.MixUrl = MixUrl;
            }
        }
    }
}
