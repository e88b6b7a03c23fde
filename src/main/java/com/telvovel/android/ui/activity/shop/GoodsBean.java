/*
 * Gson-mapped holder for one product together with its order and refund details, filled from JSON
 * whose keys match each @SerializedName value exactly. Almost every value, including prices and
 * second counts, arrives as a String, so callers must parse before doing arithmetic or timing.
 * Detail images are held as nested DetailImagesBean objects that carry their own URL and size
 * strings. The class and its nested type both implement Serializable, so the whole object graph
 * can be Java-serialized. Getters and setters read and write the fields directly, with no
 * validation or conversion.
 */
package com.telvovel.android.ui.activity.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No constructor is declared, so Gson and callers get the implicit no-argument one, and every
 * field starts as null or false until it is filled.
 */
public class GoodsBean implements Serializable {

    /**
     * The annotation value, not the Java field name, decides which JSON key is read. Renaming the
     * field is harmless, but editing the string changes which key is parsed.
     */
    @SerializedName("ProductId")
    private String ProductId;
    @SerializedName("Title")
    private String Title;
    @SerializedName("ProductUrl")
    private String ProductUrl;
    /**
     * UnitPrice, DiscountPrice and MiddlePrice are kept as text exactly as sent. A value such as
     * "12.50" must be parsed before any comparison, and a missing key leaves the field null.
     */
    @SerializedName("UnitPrice")
    private String UnitPrice;
    @SerializedName("DiscountPrice")
    private String DiscountPrice;
    @SerializedName("MiddlePrice")
    private String MiddlePrice;
    /**
     * This key spelling must match the incoming JSON character for character. GoodsListBean uses
     * the same spelling, so both classes read the same key.
     */
    @SerializedName("ProdcutStateByUser")
    private String ProdcutStateByUser;
    /**
     * The state fields come in pairs of a value and a separate Name string. Each setter updates
     * its own field alone, so nothing here keeps a pair consistent.
     */
    @SerializedName("ProdcutStateByUserName")
    private String ProdcutStateByUserName;
    @SerializedName("OrderState")
    private String OrderState;
    @SerializedName("OrderStateName")
    private String OrderStateName;
    /**
     * LastSecond and the second counts below are strings, so a countdown built on them needs a
     * numeric parse first and must handle null when the key is absent.
     */
    @SerializedName("LastSecond")
    private String LastSecond;
    @SerializedName("RefundMoney")
    private String RefundMoney;
    @SerializedName("OrderBackLastSecond")
    private String OrderBackLastSecond;
    @SerializedName("RefundLastSecond")
    private String RefundLastSecond;
    @SerializedName("RefundLastSecond2")
    private String RefundLastSecond2;
    @SerializedName("RefundLastSecond3")
    private String RefundLastSecond3;
    @SerializedName("AbnormalInfo")
    private String AbnormalInfo;
    @SerializedName("ShopName")
    private String ShopName;
    @SerializedName("OrderId")
    private String OrderId;
    @SerializedName("ShopType")
    private String ShopType;
    @SerializedName("ShopTypeName")
    private String ShopTypeName;
    /**
     * Gson leaves a primitive boolean at false when its key is missing, so an absent key and an
     * explicit false cannot be told apart here.
     */
    @SerializedName("IsRefundTimeStart")
    private boolean IsRefundTimeStart;
    @SerializedName("HasRepertory")
    private boolean HasRepertory;
    @SerializedName("ProductNotes")
    private String ProductNotes;
    @SerializedName("ProductIcon")
    private String ProductIcon;
    @SerializedName("BuyWayType")
    private String BuyWayType;
    @SerializedName("BuyWayTypeName")
    private String BuyWayTypeName;
    @SerializedName("BuyWayTaoWord")
    private String BuyWayTaoWord;
    @SerializedName("BuyWayProductId")
    private String BuyWayProductId;
    /**
     * The list fields stay null when their key is absent or null in the JSON, so callers should
     * test for null before iterating.
     */
    @SerializedName("BuyWayByKeyWord")
    private ArrayList<String> BuyWayByKeyWord;
    @SerializedName("MainImages")
    private ArrayList<String> MainImages;
    /**
     * Entries are parsed into the nested DetailImagesBean type below, using its own keys.
     */
    @SerializedName("DetailImages")
    private ArrayList<DetailImagesBean> DetailImages;

    public String getProductId() {
        return ProductId;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public void setProductUrl(String productUrl) {
        ProductUrl = productUrl;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public String getBuyWayType() {
        return BuyWayType;
    }

    public void setBuyWayType(String buyWayType) {
        BuyWayType = buyWayType;
    }

    public String getBuyWayTypeName() {
        return BuyWayTypeName;
    }

    public void setBuyWayTypeName(String buyWayTypeName) {
        BuyWayTypeName = buyWayTypeName;
    }

    public String getBuyWayTaoWord() {
        return BuyWayTaoWord;
    }

    public void setBuyWayTaoWord(String buyWayTaoWord) {
        BuyWayTaoWord = buyWayTaoWord;
    }

    public String getBuyWayProductId() {
        return BuyWayProductId;
    }

    public void setBuyWayProductId(String buyWayProductId) {
        BuyWayProductId = buyWayProductId;
    }

    public String getMiddlePrice() {
        return MiddlePrice;
    }

    public void setMiddlePrice(String middlePrice) {
        MiddlePrice = middlePrice;
    }

    public String getProdcutStateByUser() {
        return ProdcutStateByUser;
    }

    public void setProdcutStateByUser(String prodcutStateByUser) {
        ProdcutStateByUser = prodcutStateByUser;
    }

    public String getProdcutStateByUserName() {
        return ProdcutStateByUserName;
    }

    public void setProdcutStateByUserName(String prodcutStateByUserName) {
        ProdcutStateByUserName = prodcutStateByUserName;
    }

    public String getOrderState() {
        return OrderState;
    }

    public void setOrderState(String orderState) {
        OrderState = orderState;
    }

    public String getOrderStateName() {
        return OrderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        OrderStateName = orderStateName;
    }

    public String getLastSecond() {
        return LastSecond;
    }

    public void setLastSecond(String lastSecond) {
        LastSecond = lastSecond;
    }

    public String getProductIcon() {
        return ProductIcon;
    }

    public void setProductIcon(String productIcon) {
        ProductIcon = productIcon;
    }

    public String getRefundMoney() {
        return RefundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        RefundMoney = refundMoney;
    }

    public String getOrderBackLastSecond() {
        return OrderBackLastSecond;
    }

    public void setOrderBackLastSecond(String orderBackLastSecond) {
        OrderBackLastSecond = orderBackLastSecond;
    }

    public String getRefundLastSecond() {
        return RefundLastSecond;
    }

    public void setRefundLastSecond(String refundLastSecond) {
        RefundLastSecond = refundLastSecond;
    }

    public String getRefundLastSecond2() {
        return RefundLastSecond2;
    }

    public void setRefundLastSecond2(String refundLastSecond2) {
        RefundLastSecond2 = refundLastSecond2;
    }

    public String getRefundLastSecond3() {
        return RefundLastSecond3;
    }

    public void setRefundLastSecond3(String refundLastSecond3) {
        RefundLastSecond3 = refundLastSecond3;
    }

    public String getAbnormalInfo() {
        return AbnormalInfo;
    }

    public void setAbnormalInfo(String abnormalInfo) {
        AbnormalInfo = abnormalInfo;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getShopType() {
        return ShopType;
    }

    public void setShopType(String shopType) {
        ShopType = shopType;
    }

    public String getShopTypeName() {
        return ShopTypeName;
    }

    public void setShopTypeName(String shopTypeName) {
        ShopTypeName = shopTypeName;
    }

    /**
     * The getter name repeats the Is prefix because it is built from the field name
     * IsRefundTimeStart.
     */
    public boolean isIsRefundTimeStart() {
        return IsRefundTimeStart;
    }

    public void setIsRefundTimeStart(boolean isRefundTimeStart) {
        IsRefundTimeStart = isRefundTimeStart;
    }

    public boolean isHasRepertory() {
        return HasRepertory;
    }

    public void setHasRepertory(boolean hasRepertory) {
        HasRepertory = hasRepertory;
    }

    public String getProductNotes() {
        return ProductNotes;
    }

    public void setProductNotes(String productNotes) {
        ProductNotes = productNotes;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * in this object.
     */
    public ArrayList<String> getBuyWayByKeyWord() {
        return BuyWayByKeyWord;
    }

    public void setBuyWayByKeyWord(ArrayList<String> buyWayByKeyWord) {
        BuyWayByKeyWord = buyWayByKeyWord;
    }

    public ArrayList<String> getMainImages() {
        return MainImages;
    }

    public void setMainImages(ArrayList<String> mainImages) {
        MainImages = mainImages;
    }

    public ArrayList<DetailImagesBean> getDetailImages() {
        return DetailImages;
    }

    /**
     * Stores the given list reference as is, so later changes the caller makes to that list are
     * visible through getDetailImages.
     */
    public void setDetailImages(ArrayList<DetailImagesBean> detailImages) {
        DetailImages = detailImages;
    }

    /**
     * Width and Height are strings and need parsing before any aspect-ratio arithmetic. This
     * nested class implements Serializable, so a GoodsBean whose DetailImages list holds
     * entries can be Java-serialized.
     */
    public static class DetailImagesBean implements Serializable {

        /**
         * Each image entry reads the keys Url, Width and Height. Any key missing from the JSON
         * leaves its field null.
         */
        @SerializedName("Url")
        private String Url;
        @SerializedName("Width")
        private String Width;
        @SerializedName("Height")
        private String Height;

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getWidth() {
            return Width;
        }

        public void setWidth(String width) {
            Width = width;
        }

        public String getHeight() {
            return Height;
        }

        public void setHeight(String height) {
            Height = height;
        }
    }
}
