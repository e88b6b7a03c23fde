// Part of the backend stand-in: the endpoints of wallet.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;


/**
 * Payout accounts, withdrawals (a monthly free quota, then a fee), the transaction history, coin
 * records and binding a phone. The stand-in's SMS code is the last six digits of the phone it
 * went to.
 */
class WalletRoutes {

    static final double MIN_WITHDRAW = 1;
    static final double MONTH_FREE = 100;
    static final double FEE_RATE = 0.02;

    /** Every user's money movements, newest last; other areas add theirs through trade(). */
    private static final Map<User, List<Map<String, Object>>> trades = Collections.synchronizedMap(new WeakHashMap<>());

    private final AtomicInteger accountIds = new AtomicInteger();
    private final Map<Integer, List<Map<String, Object>>> accounts = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> defaults = new ConcurrentHashMap<>();
    private final Map<Integer, Double> withdrawn = new ConcurrentHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> coinRecords = new ConcurrentHashMap<>();
    /** Codes sent, by the phone they went to. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Records a money movement of the user's (negative: paid out) in the transaction history. */
    static void trade(User user, int tradeType, double money, String title) {
        Map<String, Object> trade = new LinkedHashMap<>();
        trade.put("TradeType", tradeType);
        trade.put("Money", String.format("%.2f", money));
        trade.put("Title", title);
        trade.put("Created", now());
        trades.computeIfAbsent(user, u -> Collections.synchronizedList(new ArrayList<>())).add(trade);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static double cents(double money) {
        return Math.round(money * 100) / 100.0;
    }

    WalletRoutes(final Backend backend) {
        // WITHDRAW_ACCOUNT_ITEMS_FIND and PAYACCOUNT_LIST name the same URL.
        backend.on(APIURL.PAYACCOUNT_LIST, true, request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Items", accountsOf(request.user));
            return data;
        });
        backend.on(APIURL.DEFAULT_PAYACCOUNT, true, request -> {
            Map<String, Object> account = account(request.user, defaults.getOrDefault(request.user.id, 0));
            if (account == null) return null;
            Map<String, Object> data = new LinkedHashMap<>(account);
            data.put("UserId", request.user.id);
            data.put("IsDefault", true);
            return data;
        });
        Backend.Endpoint sendCode = request -> {
            if (request.user.phone.isEmpty()) throw new Refusal("MOBILE_NULL", "请先绑定手机号");
            codes.put(request.user.phone, smsCode(request.user.phone));
            return new LinkedHashMap<>();
        };
        backend.on(APIURL.WITHDRAW_ACCOUNT_SEND, true, sendCode);
        backend.on(APIURL.WITHDRAW_ACCOUNT_UPDATESEND, true, sendCode);
        backend.on(APIURL.WITHDRAW_ACCOUNT_ADD, true, request -> {
            checkCode(request.user.phone, request.param("Code"));
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("WithdrawAccountId", accountIds.incrementAndGet());
            account.put("IsDisabledEdit", false);
            account.put("Created", now());
            fill(account, request);
            accountsOf(request.user).add(account);
            defaults.putIfAbsent(request.user.id, (Integer) account.get("WithdrawAccountId"));
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.WITHDRAW_ACCOUNT_UPDATE, true, request -> {
            Map<String, Object> account = account(request.user, (int) request.number("withdrawAccountId"));
            if (account == null) throw new Refusal("WITHDRAW_ACCOUNT_NULL", "提现账号不存在");
            checkCode(request.user.phone, request.param("Code"));
            fill(account, request);
            return new LinkedHashMap<>();
        });

        backend.on(APIURL.WITHDRAW_CHECK, true, request -> withdrawal(request));
        backend.on(APIURL.WITHDRAW_ADD, true, request -> {
            Map<String, Object> data = withdrawal(request);
            User user = request.user;
            double money = (Double) data.get("Money");
            double fee = (Double) data.get("ServiceMoney");
            user.money = cents(user.money - money - fee);
            withdrawn.merge(user.id, money, Double::sum);
            Map<String, Object> account = account(user, (int) request.number("withdrawAccountId"));
            defaults.put(user.id, (Integer) account.get("WithdrawAccountId"));
            trade(user, 4, -(money + fee), "提现到" + ((int) account.get("AccountType") == 1 ? "支付宝" : "微信")
                    + (fee > 0 ? "(手续费" + String.format("%.2f", fee) + "元)" : ""));
            return data;
        });

        backend.on(APIURL.FIND_ORDER_LIST_V2, true, request -> {
            int type = (int) request.number("TradeType");
            List<Map<String, Object>> all = new ArrayList<>(trades.getOrDefault(request.user, new ArrayList<>()));
            Collections.reverse(all);
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Map<String, Object> trade : all) {
                if (type == 0 || trade.get("TradeType").equals(type)) chosen.add(trade);
            }
            Backend.TopLevel data = new Backend.TopLevel();
            data.put("Items", page(chosen, (int) request.number("pageIndex"), (int) request.number("pageSize")));
            return data;
        });

        backend.on(APIURL.SHOP_ORDER_GOLD_TAKE, true, request -> {
            User user = request.user;
            List<Map<String, Object>> records = coinRecords.computeIfAbsent(user.id, id -> Collections.synchronizedList(new ArrayList<>()));
            double held = 0;
            for (Map<String, Object> record : records) held += (Double) record.get("Gold");
            // Coins given or spent elsewhere show as one record of the change.
            if (user.coins != held) {
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("Description", user.coins > held ? "跑步奖励" : "商城兑换");
                record.put("Created", now());
                record.put("Gold", user.coins - held);
                records.add(record);
            }
            List<Map<String, Object>> newest = new ArrayList<>(records);
            Collections.reverse(newest);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Gold", user.coins);
            data.put("Items", page(newest, (int) request.number("Index"), (int) request.number("Size")));
            return data;
        });
    }

    private List<Map<String, Object>> accountsOf(User user) {
        return accounts.computeIfAbsent(user.id, id -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Map<String, Object> account(User user, int id) {
        for (Map<String, Object> account : accountsOf(user)) {
            if (account.get("WithdrawAccountId").equals(id)) return account;
        }
        return null;
    }

    private static void fill(Map<String, Object> account, Backend.Request request) throws Refusal {
        int type = (int) request.number("AccountType");
        if (type == 2 && request.param("OpenId").isEmpty()) throw new Refusal("OPENID_NULL", "请先完成微信授权");
        account.put("AccountType", type);
        account.put("AccountNumber", request.param("AccountNumber"));
        account.put("Name", request.param("Name"));
        account.put("OpenId", request.param("OpenId"));
    }

    private static String smsCode(String mobile) {
        return mobile.substring(mobile.length() - 6);
    }

    private void checkCode(String mobile, String code) throws Refusal {
        if (code == null || !code.equals(codes.get(mobile))) throw new Refusal("CODE_ERROR", "验证码错误");
        codes.remove(mobile);
    }

    /** The fee preview of a withdrawal, refused when it can't be made. */
    private Map<String, Object> withdrawal(Backend.Request request) throws Refusal {
        User user = request.user;
        double money = request.number("Money");
        if (money < MIN_WITHDRAW) throw new Refusal("WITHDRAW_MIN", "提现金额不能少于" + (int) MIN_WITHDRAW + "元");
        double lastFree = Math.max(0, MONTH_FREE - withdrawn.getOrDefault(user.id, 0.0));
        double overstep = Math.max(0, money - lastFree);
        double fee = cents(overstep * FEE_RATE);
        if (money + fee > user.money) throw new Refusal("WITHDRAW_MONEY_LACK", "可提现余额不足");
        if (account(user, (int) request.number("withdrawAccountId")) == null) {
            throw new Refusal("WITHDRAW_ACCOUNT_NULL", "请先设置提现账号");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ServiceMoneyRate", FEE_RATE);
        data.put("Money", money);
        data.put("ServiceMoney", fee);
        data.put("MonthFreeMoney", MONTH_FREE);
        data.put("MinMoney", MIN_WITHDRAW);
        data.put("OverstepMoney", overstep);
        data.put("LastFreeMoney", lastFree);
        return data;
    }

    static <T> List<T> page(List<T> list, int index, int size) {
        int from = Math.min(list.size(), (Math.max(index, 1) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
