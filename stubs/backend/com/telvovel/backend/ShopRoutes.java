// Part of the backend stand-in: the endpoints of shop and orders.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Rebate goods (a catalogue on the rebate shop's host), delivery addresses and mall orders. An
 * order moves 0 unpaid -> 1 paid (to ship) -> 2 shipped -> 3 received; 0 -> 4 cancelled;
 * 1 -> 6 refund asked. The mall's web pages make the orders (/shop/order/create, as the page's
 * buy button calls it) and the merchant ships them (/admin/order/ship).
 */
class ShopRoutes {

    static final String REBATE = "http://appapi.shop.example";
    static final String ORDER_CREATE = "http://shopapiv3.runapp.example/shop/order/create";
    static final String ORDER_SHIP = "http://shopapiv3.runapp.example/admin/order/ship";
    private static final String[][] MALL = {{"运动水壶", "600ml 蓝色", "39"}, {"跑步腰包", "防水 黑色", "59"}};

    private final Map<Integer, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> orders = new ConcurrentHashMap<>();
    private int nextId = 1;

    ShopRoutes(final Backend backend) {
        // Rebate goods: a catalogue of 12, paged as asked
        backend.on(REBATE + "/product/hot/list", false, request -> {
            List<Object> page = new ArrayList<>();
            int size = (int) request.number("PageSize");
            for (int i = ((int) request.number("PageIndex") - 1) * size + 1; i <= Math.min(12, (int) request.number("PageIndex") * size); i++) {
                page.add(goods(backend, i));
            }
            return page;
        });
        backend.on(REBATE + "/product/detail", false, request -> {
            int id = (int) request.number("productId");
            if (id < 1 || id > 12) throw new Refusal("PRODUCT_NOT_FOUND", "商品不存在");
            Map<String, Object> detail = goods(backend, id);
            List<String> main = new ArrayList<>();
            main.add((String) detail.get("ImageUrl"));
            detail.put("MainImages", main);
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("Url", detail.get("ImageUrl"));
            detail.put("DetailImages", Collections.singletonList(image));
            detail.put("RefundMoney", String.valueOf(id * 5));
            return detail;
        });

        // The partner app the rebate goods are bought in
        backend.on("https://d.shop.example/app.apk", false, request -> "PK partner app".getBytes());

        // Delivery addresses
        backend.on(APIURL.MY_ADDRESS_LIST, true, request -> addressesOf(request.user));
        backend.on(APIURL.MY_ADDRESS_ADD, true, request -> {
            List<Map<String, Object>> list = addressesOf(request.user);
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("Id", nextId++);
            address.put("IsDefault", list.isEmpty());
            fillAddress(address, request);
            list.add(address);
            return null;
        });
        backend.on(APIURL.MY_ADDRESS_UPDATE, true, request -> {
            fillAddress(address(request), request);
            return null;
        });
        backend.on(APIURL.MY_ADDRESS_SET_DEFAULT, true, request -> {
            Map<String, Object> chosen = address(request);
            for (Map<String, Object> address : addressesOf(request.user)) {
                address.put("IsDefault", address == chosen);
            }
            return null;
        });
        backend.on(APIURL.MY_ADDRESS_DELETE, true, request -> {
            addressesOf(request.user).remove(address(request));
            return null;
        });

        // Mall orders
        backend.on(ORDER_CREATE, true, request -> {
            int product = (int) request.number("ProductId");
            if (product < 1 || product > MALL.length) throw new Refusal("PRODUCT_NOT_FOUND", "商品不存在");
            User user = request.user;
            double price = Double.parseDouble(MALL[product - 1][2]);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("Id", nextId++);
            order.put("CommodityId", product);
            order.put("Title", MALL[product - 1][0]);
            order.put("Specification", MALL[product - 1][1]);
            order.put("OrderNumber", "SO" + (100000 + nextId));
            order.put("CommdityMoney", price);
            // Coins count one yuan each, then the penalty fund; the rest is paid in money.
            double gold = Math.min(user.coins, price);
            double punish = Math.min(user.punishMoney, price - gold);
            order.put("Gold", gold);
            order.put("PunishMoney", punish);
            order.put("Money", price - gold - punish);
            order.put("Description", "实付款");
            order.put("State", 0);
            order.put("Created", now(0));
            order.put("PayCreated", now(1));
            order.put("IsAddTime", false);
            order.put("Images", images(backend, "mall" + product));
            ordersOf(user).add(0, order);
            return order;
        });
        backend.on(ORDER_SHIP, false, request -> {
            for (List<Map<String, Object>> list : orders.values()) {
                for (Map<String, Object> order : list) {
                    if (order.get("Id").equals((int) request.number("OrderId"))) {
                        move(order, 1, 2);
                        order.put("LogisticsName", "顺丰速运");
                        order.put("LogisticsOrderNumber", "SF" + order.get("OrderNumber"));
                        order.put("GetCreated", now(7));
                        return null;
                    }
                }
            }
            throw new Refusal("ORDER_NOT_FOUND", "订单不存在");
        });
        backend.on(APIURL.SHOP_PAY_UPDATE_ADDRESS, true, request -> {
            Map<String, Object> order = order(request);
            Map<String, Object> address = null;
            for (Map<String, Object> a : addressesOf(request.user)) {
                if (String.valueOf(a.get("Id")).equals(request.param("AddressId"))) address = a;
            }
            if (address == null) throw new Refusal("ADDRESS_NOT_FOUND", "收货地址不存在");
            move(order, 0, 0);
            order.put("UserName", address.get("Name"));
            order.put("Mobile", address.get("Mobile"));
            order.put("Address", address.get("Area") + "" + address.get("Address"));
            return null;
        });
        backend.on(APIURL.SHOP_PAY, true, request -> {
            pay(request.user, order(request), (double) order(request).get("Money"));
            return null;
        });
        // Paid through Alipay or WeChat Pay: the money part, the balance part already taken.
        PlanRoutes.of(backend).onPaid(9, order -> pay(order.user, order(order.user, String.valueOf(order.runId)), 0));
        backend.on(APIURL.SHOP_ORDER_TAKE, true, request -> {
            int state = (int) request.number("State");
            int size = (int) request.number("Size");
            List<Map<String, Object>> matching = new ArrayList<>();
            for (Map<String, Object> order : ordersOf(request.user)) {
                if (state == -99 || order.get("State").equals(state)) matching.add(order);
            }
            int from = Math.min(matching.size(), ((int) request.number("Index") - 1) * size);
            return new ArrayList<>(matching.subList(from, Math.min(matching.size(), from + size)));
        });
        backend.on(APIURL.SHOP_ORDER_TAKE_DETAIL, true, request -> order(request.user, request.param("Id")));
        backend.on(APIURL.SHOP_ORDER_TAKE_CANCEL, true, request -> move(order(request), 0, 4));
        backend.on(APIURL.SHOP_ORDER_TAKE_BACK, true, request -> {
            Map<String, Object> order = order(request);
            move(order, 1, 6);
            order.put("BackReason", request.param("Description"));
            return "取消订单完成，待审核";
        });
        backend.on(APIURL.SHOP_ORDER_TAKE_COMMODITY, true, request -> move(order(request), 2, 3));
        backend.on(APIURL.SHOP_ORDER_TAKE_LENGTHEN, true, request -> {
            Map<String, Object> order = order(request);
            if ((boolean) order.get("IsAddTime")) throw new Refusal("ORDER_ADD_TIME", "只能延长一次收货时间");
            move(order, 2, 2);
            order.put("IsAddTime", true);
            order.put("GetCreated", now(10));
            return "操作完成";
        });
        backend.on(APIURL.SHOP_ORDER_TAKE_AFTER_SALE, true, request -> {
            Map<String, Object> order = order(request);
            move(order, 3, 3);
            order.put("Question", request.param("Description"));
            return "售后申请已提交";
        });
        backend.on(APIURL.SHOP_ORDER_TAKE_DELETE, true, request -> {
            Map<String, Object> order = order(request);
            int state = (int) order.get("State");
            if (state != 3 && state != 4) throw new Refusal("ORDER_STATE_ERROR", "该订单不能删除");
            ordersOf(request.user).remove(order);
            return "删除订单成功";
        });
    }

    /** Pays the order: its coins and penalty fund, fromBalance off the balance; the history shows it. */
    private static void pay(User user, Map<String, Object> order, double fromBalance) throws Refusal {
        if (order.get("Address") == null) throw new Refusal("ADDRESS_NULL", "请选择收货地址");
        if (user.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足");
        move(order, 0, 1);
        user.money -= fromBalance;
        user.coins -= (int) (double) order.get("Gold");
        user.punishMoney -= (double) order.get("PunishMoney");
        WalletRoutes.trade(user, 10, -(double) order.get("Money"), "商城购物：" + order.get("Title"));
    }

    private List<Map<String, Object>> addressesOf(User user) {
        return addresses.computeIfAbsent(user.id, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private List<Map<String, Object>> ordersOf(User user) {
        return orders.computeIfAbsent(user.id, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Map<String, Object> address(Request request) throws Refusal {
        for (Map<String, Object> address : addressesOf(request.user)) {
            if (String.valueOf(address.get("Id")).equals(request.param("Id"))) return address;
        }
        throw new Refusal("ADDRESS_NOT_FOUND", "收货地址不存在");
    }

    private static void fillAddress(Map<String, Object> address, Request request) throws Refusal {
        String mobile = request.param("Mobile");
        if (!mobile.matches("1\\d{10}")) throw new Refusal("MOBILE_ERROR", "手机号格式不正确");
        address.put("Name", request.param("Name"));
        address.put("Mobile", mobile);
        address.put("SecurityMobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        address.put("Area", request.param("Area"));
        address.put("Address", request.param("Address"));
    }

    private Map<String, Object> order(Request request) throws Refusal {
        return order(request.user, request.param("OrderId"));
    }

    private Map<String, Object> order(User user, String id) throws Refusal {
        for (Map<String, Object> order : ordersOf(user)) {
            if (String.valueOf(order.get("Id")).equals(id)) return order;
        }
        throw new Refusal("ORDER_NOT_FOUND", "订单不存在");
    }

    /** Moves the order from one state to the next, refusing an order in any other state. */
    private static String move(Map<String, Object> order, int from, int to) throws Refusal {
        if (!order.get("State").equals(from)) throw new Refusal("ORDER_STATE_ERROR", "订单状态不允许此操作");
        order.put("State", to);
        return "操作完成";
    }

    private static Map<String, Object> goods(Backend backend, int id) {
        Map<String, Object> goods = new LinkedHashMap<>();
        goods.put("ProductId", String.valueOf(id));
        goods.put("Title", "返利好货 " + id);
        goods.put("UnitPrice", String.valueOf(20 + id * 10));
        goods.put("DiscountPrice", String.valueOf(20 + id * 10 - id * 5));
        goods.put("ImageUrl", MineRoutes.image(backend, "goods" + id));
        return goods;
    }

    private static List<Object> images(Backend backend, String name) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("Url", MineRoutes.image(backend, name));
        image.put("MixUrl", image.get("Url"));
        return Collections.singletonList(image);
    }

    private static String now(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }
}
