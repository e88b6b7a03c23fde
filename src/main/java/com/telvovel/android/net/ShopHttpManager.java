/*
 * Builds the shop requests: delivery addresses, order payment, actions on redeemed-goods orders,
 * and changing an order's address. Each method creates one POST tagged with the given context,
 * adds its form fields and passes the server's reply straight to the caller's callback. All
 * parsing and screen handling therefore live in that callback. Numeric ids are turned into strings
 * by concatenation before sending.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.content.Context;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.net.callback.BaseCallback;

public class ShopHttpManager {
    /**
     * Fetches the address list; no form fields are sent, only the tag.
     */
    public static void getMyAddress(Activity mContext, BaseCallback baseCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.MY_ADDRESS_LIST).tag(mContext);
        req.execute(baseCallback);
    }

    /**
     * 添加我收货地址
     */
    public static void addMyAddress(Activity mContext, String name, String area, String address, String mobile, BaseCallback baseCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.MY_ADDRESS_ADD).tag(mContext)
                .params("Name", name)
                .params("Address", address)
                .params("Mobile", mobile)
                .params("Area", area);

        req.execute(baseCallback);
    }

    /**
     * The long id is sent under Id as its decimal string, e.g. 7 becomes "7". deleteMyAddress and
     * updateMyAddress build the Id field the same way.
     */
    public static void setDefaultMyAddress(Activity mContext, long id, BaseCallback baseCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.MY_ADDRESS_SET_DEFAULT)
                .tag(mContext).params("Id", "" + id);
        req.execute(baseCallback);
    }


    public static void deleteMyAddress(Activity mContext, long id, BaseCallback baseCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.MY_ADDRESS_DELETE)
                .tag(mContext).params("Id", "" + id);
        req.execute(baseCallback);
    }

    /**
     * Sends the same fields as addMyAddress plus Id, which picks the stored address to change.
     */
    public static void updateMyAddress(Activity mContext, String name, String area, String address,
                                       String mobile, long id, BaseCallback jsonCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.MY_ADDRESS_UPDATE).tag(mContext)
                .params("Name", name)
                .params("Area", area)
                .params("Address", address)
                .params("Mobile", mobile)
                .params("Id", "" + id);
        req.execute(jsonCallback);
    }

    /**
     * 立即支付
     */
    public static void pay(Activity mContext, String orderId, BaseCallback baseCallback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_PAY)
                .tag(mContext).params("OrderId", orderId);
        req.execute(baseCallback);
    }

    /*******************
     * 以下接口用于我的商品（的管理）即是我已经兑换的商品
     *********************/
    public static void getOrderTakeDetailInfo(Context mContext, String id, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_DETAIL)
                .tag(mContext).params("Id", id);
        req.execute(callback);
    }

    public static void cancelOrderTake(Context mContext, String id, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_CANCEL)
                .tag(mContext).params("OrderId", id);
        req.execute(callback);
    }

    public static void deleteOrderTake(Context mContext, String id, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_DELETE)
                .tag(mContext).params("OrderId", id);
        req.execute(callback);
    }

    /**
     * Sends the order id together with the user's reason, which goes under Description.
     */
    public static void backOrderTake(Context mContext, String id, String reason, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_BACK)
                .tag(mContext).params("OrderId", id).params("Description", reason);
        req.execute(callback);
    }

    public static void lengThenOrderTake(Context mContext, String id, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_LENGTHEN)
                .tag(mContext).params("OrderId", id);
        req.execute(callback);
    }

    /**
     * Besides the order id, sends the commodity id, the order number and the user's description of
     * the problem.
     */
    public static void afterSaleOrderTake(Context mContext, String id, String commityId,
                                          String OrderNumber, String reason, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_AFTER_SALE)
                .tag(mContext).params("OrderId", id)
                .params("CommodityId", commityId)
                .params("OrderNumber", OrderNumber)
                .params("Description", reason);
        req.execute(callback);
    }

    public static void commodityOrderTake(Context mContext, String id, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_ORDER_TAKE_COMMODITY)
                .tag(mContext).params("OrderId", id);
        req.execute(callback);
    }

    /***********************
     * 以下接口用于支付
     *********************/
    public static void updateAddress(Context mContext, String id, String addressId, BaseCallback callback) {
        PostRequest req = OkHttpUtils.post(APIURL.SHOP_PAY_UPDATE_ADDRESS)
                .tag(mContext).params("OrderId", id)
                .params("AddressId", addressId);
        req.execute(callback);
    }

}
