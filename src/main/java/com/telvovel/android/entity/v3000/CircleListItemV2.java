/*
 * Extends Base with a list of feed entries. Each entry holds an int id, text content, a URL, a
 * method string and an int method type, a creation time string, a user name and a list of images.
 * Each image pairs a Url path with a UrlMix path. getType derives its 1 or 2 from the image list
 * each time it is called, so the reported kind follows Image whenever Image changes.
 */
package com.telvovel.android.entity.v3000;

import com.telvovel.android.entity.Base;

import java.util.List;

public class CircleListItemV2 extends Base {

    /**
     * Data : [{"DevelopmentId":"1015","Content":"忘记了","Url":"test20180115.1015","MethodType":3,"Created":"2018-01-15T11:14:49","Image":[{"Url":"dev/64158491ae6a40e890db2b1302a18b71.jpg","UrlMix":"dev/64158491ae6a40e890db2b1302a18b71%40100w.jpg"}]}]
     */

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One feed entry. Fields whose keys are missing from a response keep their Java defaults: null
     * for strings and lists, 0 for ints.
     */
    public static class DataBean {
        /**
         * DevelopmentId : 1015
         * Content : 忘记了
         * Url : test20180115.1015
         * MethodType : 3
         * Created : 2018-01-15T11:14:49
         * Image : [{"Url":"dev/64158491ae6a40e890db2b1302a18b71.jpg","UrlMix":"dev/64158491ae6a40e890db2b1302a18b71%40100w.jpg"}]
         */

        private int DevelopmentId;
        private String Content;
        private String Url;
        /**
         * Method and UserName do not appear in the sample payload, so they stay null until
         * something sets them.
         */
        private String Method;
        private int MethodType;
        /**
         * Created is kept as the unparsed local date-time string from the payload, with no zone
         * and no parsing here.
         */
        private String Created;
        private String UserName;
        private List<ImageBean> Image;
        /**
         * Written only by setType. getType does not read it and answers from Image instead, so
         * changing Image is what changes the reported type.
         */
        private int type;   // 无图-1  有图-2

        public int getDevelopmentId() {
            return DevelopmentId;
        }

        public void setDevelopmentId(int DevelopmentId) {
            this.DevelopmentId = DevelopmentId;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getMethod() {
            return Method;
        }

        public void setMethod(String Method) {
            this.Method = Method;
        }

        public int getMethodType() {
            return MethodType;
        }

        public void setMethodType(int MethodType) {
            this.MethodType = MethodType;
        }

        public String getCreated() {
            return Created;
        }

        public void setCreated(String Created) {
            this.Created = Created;
        }

        /**
         * Returns the stored list as is. It can be null, and getType treats a null list the same
         * as an empty one.
         */
        public List<ImageBean> getImage() {
            return Image;
        }

        public void setImage(List<ImageBean> Image) {
            this.Image = Image;
        }

        public int getType() {
            // Returns 1 for an empty image list and 2 otherwise. A null Image, for example
            // when the Image key is absent, counts as empty.
            return Image == null || Image.size() == 0 ? 1 : 2;
        }

        public String getUserName() {
            return UserName;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        /**
         * Paths for one picture. In the sample both are relative strings that differ only in a
         * suffix before the extension, and they are stored as given.
         */
        public static class ImageBean {
            /**
             * Url : dev/64158491ae6a40e890db2b1302a18b71.jpg
             * UrlMix : dev/64158491ae6a40e890db2b1302a18b71%40100w.jpg
             */

            private String Url;
            private String UrlMix;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public String getUrlMix() {
                return UrlMix;
            }

            public void setUrlMix(String UrlMix) {
                this.UrlMix = UrlMix;
            }
        }
    }
}
