/*
 * Holds a list of goods entries, each with an id, title, money amount and images; private fields
 * behind getter/setter pairs, with no checks.
 */
package com.telvovel.android.entity.shop;

import com.telvovel.android.entity.Base;

import java.util.List;

public class RecommendGoodsEntity extends Base {


    /**
     * Null until setData is called.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Id defaults to 0 when never set, so 0 cannot be told apart from a missing id here.
         */
        private int Id;
        private String Title;
        private double Money;
        /**
         * Null until set; the list is held as given.
         */
        private List<ImagesBean> Images;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double Money) {
            this.Money = Money;
        }

        public List<ImagesBean> getImages() {
            return Images;
        }

        public void setImages(List<ImagesBean> Images) {
            this.Images = Images;
        }

        /**
         * A distinct ImagesBean type, separate from those in the order entities despite having the
         * same two fields.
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
