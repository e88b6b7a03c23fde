/*
 * Gson-mapped holder for one entry of a goods list, filled from JSON whose keys match the
 * @SerializedName values exactly. It carries the product identity, title, image URL, prices, state
 * codes with their name strings, time strings and a group of TBK_ fields, all kept as Strings with
 * plain getters and setters. GoodsListAdapter reads the image URL, title, unit price and discount
 * price of each entry to fill a row. Because it is Serializable, an instance can be
 * Java-serialized as a whole.
 */
package com.telvovel.android.ui.activity.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so every field is null until Gson or a setter fills it.
 */
public class GoodsListBean implements Serializable {

    @SerializedName("ProductId")
    private String ProductId;
    @SerializedName("Title")
    private String Title;
    /**
     * GoodsListAdapter appends both prices to the row labels as plain text, so whatever string the
     * JSON holds, including any decimal places, is shown unchanged.
     */
    @SerializedName("UnitPrice")
    private String UnitPrice;
    @SerializedName("DiscountPrice")
    private String DiscountPrice;
    /**
     * Passed as is to ImageLoader.loadImage when a row is bound.
     */
    @SerializedName("ImageUrl")
    private String ImageUrl;
    @SerializedName("MiddlePrice")
    private String MiddlePrice;
    /**
     * Uses the same key spelling as GoodsBean. It must match the JSON exactly, or the field stays
     * null.
     */
    @SerializedName("ProdcutStateByUser")
    private String ProdcutStateByUser;
    @SerializedName("ProdcutStateByUserName")
    private String ProdcutStateByUserName;
    @SerializedName("OrderState")
    private String OrderState;
    @SerializedName("OrderStateName")
    private String OrderStateName;
    /**
     * OnlineTime, OnlineDateTime and LastTime are stored as text, so any date or countdown
     * arithmetic needs a parse first.
     */
    @SerializedName("OnlineTime")
    private String OnlineTime;
    @SerializedName("OnlineDateTime")
    private String OnlineDateTime;
    @SerializedName("LastTime")
    private String LastTime;
    /**
     * Kept as a String rather than a boolean, so callers compare the raw text the JSON sends.
     */
    @SerializedName("IsTaobaoke")
    private String IsTaobaoke;
    /**
     * The JSON key keeps its underscore while the Java field drops it. The annotation bridges the
     * two, so renaming the field does not change the key that is read.
     */
    @SerializedName("TBK_CommissionRate")
    private String TBKCommissionRate;
    @SerializedName("TBK_CouponEndTime")
    private String TBKCouponEndTime;
    @SerializedName("TBK_CouponUrl")
    private String TBKCouponUrl;
    @SerializedName("TBK_GoodsSaleNum")
    private String TBKGoodsSaleNum;
    @SerializedName("TBK_GoodsId")
    private String TBKGoodsId;
    @SerializedName("TBK_SellerId")
    private String TBKSellerId;
    @SerializedName("TBK_CouponId")
    private String TBKCouponId;
    /**
     * The coupon amount fields are text and need parsing before they can be compared or
     * subtracted.
     */
    @SerializedName("TBK_CouponApplyAmount")
    private String TBKCouponApplyAmount;
    @SerializedName("TBK_CouponAmount")
    private String TBKCouponAmount;
    @SerializedName("TBK_GoodsTitle")
    private String TBKGoodsTitle;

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

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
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

    public String getOnlineTime() {
        return OnlineTime;
    }

    public void setOnlineTime(String onlineTime) {
        OnlineTime = onlineTime;
    }

    public String getOnlineDateTime() {
        return OnlineDateTime;
    }

    public void setOnlineDateTime(String onlineDateTime) {
        OnlineDateTime = onlineDateTime;
    }

    public String getLastTime() {
        return LastTime;
    }

    public void setLastTime(String lastTime) {
        LastTime = lastTime;
    }

    /**
     * Returns the raw string, and a null return means the key was absent.
     */
    public String getIsTaobaoke() {
        return IsTaobaoke;
    }

    public void setIsTaobaoke(String isTaobaoke) {
        IsTaobaoke = isTaobaoke;
    }

    public String getTBKCommissionRate() {
        return TBKCommissionRate;
    }

    /**
     * The setter parameters use a lowercase tbk prefix while the fields use TBK. Only the
     * annotation values matter to Gson.
     */
    public void setTBKCommissionRate(String tbkCommissionRate) {
        TBKCommissionRate = tbkCommissionRate;
    }

    public String getTBKCouponEndTime() {
        return TBKCouponEndTime;
    }

    public void setTBKCouponEndTime(String tbkCouponEndTime) {
        TBKCouponEndTime = tbkCouponEndTime;
    }

    public String getTBKCouponUrl() {
        return TBKCouponUrl;
    }

    public void setTBKCouponUrl(String tbkCouponUrl) {
        TBKCouponUrl = tbkCouponUrl;
    }

    public String getTBKGoodsSaleNum() {
        return TBKGoodsSaleNum;
    }

    public void setTBKGoodsSaleNum(String tbkGoodsSaleNum) {
        TBKGoodsSaleNum = tbkGoodsSaleNum;
    }

    public String getTBKGoodsId() {
        return TBKGoodsId;
    }

    public void setTBKGoodsId(String tbkGoodsId) {
        TBKGoodsId = tbkGoodsId;
    }

    public String getTBKSellerId() {
        return TBKSellerId;
    }

    public void setTBKSellerId(String tbkSellerId) {
        TBKSellerId = tbkSellerId;
    }

    public String getTBKCouponId() {
        return TBKCouponId;
    }

    public void setTBKCouponId(String tbkCouponId) {
        TBKCouponId = tbkCouponId;
    }

    public String getTBKCouponApplyAmount() {
        return TBKCouponApplyAmount;
    }

    public void setTBKCouponApplyAmount(String tbkCouponApplyAmount) {
        TBKCouponApplyAmount = tbkCouponApplyAmount;
    }

    public String getTBKCouponAmount() {
        return TBKCouponAmount;
    }

    public void setTBKCouponAmount(String tbkCouponAmount) {
        TBKCouponAmount = tbkCouponAmount;
    }

    /**
     * Like the other TBK_ getters, returns the field as parsed, with no fallback to Title.
     */
    public String getTBKGoodsTitle() {
        return TBKGoodsTitle;
    }

    public void setTBKGoodsTitle(String tbkGoodsTitle) {
        TBKGoodsTitle = tbkGoodsTitle;
    }
}
