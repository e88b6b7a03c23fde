// Part of the backend stand-in: the endpoints of running red envelopes.
package com.telvovel.backend;

import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Red envelopes: a sender creates a batch (amount each, count, distance, last day), pays it from
 * the balance or the penalty fund, and shares its 4-character code; whoever enters the code claims
 * one (its money frozen until the distance is run) and starts it.
 */
class EnvelopeRoutes {

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static class Envelope {
        int id;
        String code;
        User sender;
        double mileage;
        double singleMoney;
        int num;
        String endTime;
        String created = WalletRoutes.now();
        long createdSeconds = System.currentTimeMillis() / 1000;
        boolean paid;
        final List<Unit> units = Collections.synchronizedList(new ArrayList<Unit>());

        double total() {
            return WalletRoutes.cents(singleMoney * num);
        }
    }

    /** One claimed envelope: 0 waiting, 1 running. */
    static class Unit {
        int id;
        Envelope envelope;
        User user;
        int state;
        String created = WalletRoutes.now();
        /** The user's run distance when the envelope was started. */
        double startMileage;

        double runMileage() {
            return state == 0 ? 0 : user.todayRunMileage - startMileage;
        }
    }

    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, Envelope> envelopes = new ConcurrentHashMap<>();
    private final Map<Integer, Unit> units = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    EnvelopeRoutes(final Backend backend) {
        backend.on(APIURL.CREATE_REDPACKGE, true, request -> {
            Envelope envelope = new Envelope();
            envelope.singleMoney = request.number("SingleMoney");
            envelope.num = (int) request.number("Num");
            envelope.mileage = request.number("Mileage");
            envelope.endTime = request.param("EndTime");
            if (envelope.singleMoney < 0.01) throw new Refusal("PREMIUM_MONEY_ERROR", "红包金额不能少于0.01元");
            if (envelope.num < 1) throw new Refusal("PREMIUM_NUM_ERROR", "红包个数不能少于1个");
            envelope.sender = request.user;
            envelope.id = ids.incrementAndGet();
            envelope.code = newCode();
            envelopes.put(envelope.id, envelope);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PremiumId", envelope.id);
            data.put("Code", envelope.code);
            return data;
        });
        backend.on(APIURL.PAY_REDPACKGE, true, request -> {
            Envelope envelope = envelopes.get((int) request.number("PremiumId"));
            if (envelope == null || envelope.sender != request.user) throw new Refusal("PREMIUM_NULL", "红包不存在");
            if (envelope.paid) throw new Refusal("PREMIUM_PAID", "红包已支付");
            User user = request.user;
            double total = envelope.total();
            // 0: the penalty fund, 1: the balance
            if (request.param("PayPremiumType").equals("0")) {
                if (total > user.punishMoney) throw new Refusal("PUNISH_MONEY_LACK", "自罚金余额不足");
                user.punishMoney = WalletRoutes.cents(user.punishMoney - total);
                WalletRoutes.trade(user, 5, -total, "发出跑步红包(自罚金支付)");
            } else {
                if (total > user.money) throw new Refusal("MONEY_LACK", "可用余额不足");
                user.money = WalletRoutes.cents(user.money - total);
                WalletRoutes.trade(user, 5, -total, "发出跑步红包(余额支付)");
            }
            envelope.paid = true;
            return new LinkedHashMap<>();
        });
        // Paid through Alipay or WeChat Pay: the batch is out, its code can be claimed.
        PlanRoutes.of(backend).onPaid(7, order -> {
            Envelope envelope = envelopes.get((int) order.runId);
            if (envelope == null || envelope.sender != order.user) throw new Refusal("PREMIUM_NULL", "红包不存在");
            if (envelope.paid) throw new Refusal("PREMIUM_PAID", "红包已支付");
            WalletRoutes.trade(order.user, 5, -envelope.total(), "发出跑步红包(在线支付)");
            envelope.paid = true;
        });
        backend.on(APIURL.HOME_SEND_REDPACKGE, true, request -> {
            List<Map<String, Object>> items = new ArrayList<>();
            double money = 0;
            for (Envelope envelope : sentBy(request.user)) {
                money += envelope.total();
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("PremiumId", envelope.id);
                item.put("Description", "已领取" + envelope.units.size() + "/" + envelope.num + "个");
                item.put("Money", envelope.total());
                item.put("IsComplete", envelope.units.size() == envelope.num);
                item.put("Created", envelope.created);
                item.put("UserIcon", "");
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Count", items.size());
            data.put("Money", WalletRoutes.cents(money));
            data.put("Items", WalletRoutes.page(items, (int) request.number("Index"), (int) request.number("Size")));
            return data;
        });
        backend.on(APIURL.HOME_SEND_REDPACKGE_DETAIL, true, request -> {
            Envelope envelope = envelopes.get((int) request.number("PremiumId"));
            if (envelope == null || envelope.sender != request.user) throw new Refusal("PREMIUM_NULL", "红包不存在");
            List<Map<String, Object>> items = new ArrayList<>();
            for (Unit unit : envelope.units) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("UserIcon", "");
                item.put("UserName", unit.user.name);
                item.put("Money", String.format("%.2f", envelope.singleMoney));
                item.put("Progress", progress(unit));
                item.put("IsSuccess", progress(unit) >= 100);
                item.put("Created", unit.created);
                items.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("SingleMoney", envelope.singleMoney);
            data.put("Code", envelope.code);
            data.put("LastNum", envelope.num - envelope.units.size());
            data.put("PremiumId", envelope.id);
            data.put("Money", envelope.total());
            data.put("Mileage", envelope.mileage);
            data.put("EndTime", envelope.endTime);
            data.put("Description", "已领取" + envelope.units.size() + "/" + envelope.num + "个");
            data.put("IsEndTime", envelope.endTime.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0);
            data.put("IsShare", !(Boolean) data.get("IsEndTime") && envelope.units.size() < envelope.num);
            data.put("Created", envelope.createdSeconds);
            data.put("Items", items);
            return data;
        });

        backend.on(APIURL.HOME_RECORD_REDPACKGE_CODE_DETAIL, true, request -> {
            Envelope envelope = claimable(request.param("Code"), request.user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Title", "领取" + envelope.sender.name + "的跑步红包：" + envelope.endTime + "前跑完"
                    + envelope.mileage + "公里，可得" + String.format("%.2f", envelope.singleMoney) + "元");
            return data;
        });
        backend.on(APIURL.HOME_GET_RECORD_REDPACKGE_DETAIL, true, request -> {
            Envelope envelope = claimable(request.param("Code"), request.user);
            Unit unit = new Unit();
            unit.id = ids.incrementAndGet();
            unit.envelope = envelope;
            unit.user = request.user;
            envelope.units.add(unit);
            units.put(unit.id, unit);
            // The money stays frozen until the distance is run.
            request.user.freezeMoney = WalletRoutes.cents(request.user.freezeMoney + envelope.singleMoney);
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.HOME_RECORD_REDPACKGE, true, request -> {
            List<Map<String, Object>> items = new ArrayList<>();
            double money = 0;
            for (Unit unit : claimedBy(request.user)) {
                money += unit.envelope.singleMoney;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("PremiumState", unit.envelope.paid ? 1 : 0);
                item.put("PremiumUnitId", unit.id);
                item.put("UserId", unit.envelope.sender.id);
                item.put("UserIcon", "");
                item.put("UserName", unit.envelope.sender.name);
                item.put("Mileage", unit.envelope.mileage);
                item.put("Money", unit.envelope.singleMoney);
                item.put("State", unit.state);
                item.put("Created", unit.created);
                items.add(item);
            }
            int thawed = 0;
            for (Unit unit : claimedBy(request.user)) {
                if (progress(unit) >= 100) thawed++;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Count", items.size());
            data.put("Money", WalletRoutes.cents(money));
            data.put("ThawCount", thawed);
            data.put("Items", WalletRoutes.page(items, (int) request.number("Index"), (int) request.number("Size")));
            return data;
        });
        backend.on(APIURL.HOME_RECORD_REDPACKGE_DETAIL, true, request -> {
            Unit unit = unitOf(request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PremiumId", unit.envelope.id);
            data.put("UserName", unit.envelope.sender.name);
            data.put("Money", unit.envelope.singleMoney);
            data.put("Mileage", unit.envelope.mileage);
            data.put("RunMileage", WalletRoutes.cents(unit.runMileage()));
            data.put("EndTime", unit.envelope.endTime);
            data.put("Progress", progress(unit));
            data.put("State", unit.state);
            return data;
        });
        backend.on(APIURL.HOME_START_RECORD_REDPACKGE_DETAIL, true, request -> {
            Unit unit = unitOf(request);
            if (unit.state != 0) throw new Refusal("PREMIUM_STARTED", "红包已在进行中");
            unit.state = 1;
            unit.startMileage = unit.user.todayRunMileage;
            return new LinkedHashMap<>();
        });
    }

    private String newCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            boolean used = false;
            for (Envelope envelope : envelopes.values()) used |= envelope.code.equals(code.toString());
            if (!used) return code.toString();
        }
    }

    private List<Envelope> sentBy(User user) {
        List<Envelope> sent = new ArrayList<>();
        for (int id = ids.get(); id > 0; id--) {
            Envelope envelope = envelopes.get(id);
            if (envelope != null && envelope.paid && envelope.sender == user) sent.add(envelope);
        }
        return sent;
    }

    private List<Unit> claimedBy(User user) {
        List<Unit> claimed = new ArrayList<>();
        for (int id = ids.get(); id > 0; id--) {
            Unit unit = units.get(id);
            if (unit != null && unit.user == user) claimed.add(unit);
        }
        return claimed;
    }

    private Envelope claimable(String code, User user) throws Refusal {
        for (Envelope envelope : envelopes.values()) {
            if (!envelope.paid || !envelope.code.equalsIgnoreCase(code)) continue;
            for (Unit unit : envelope.units) {
                if (unit.user == user) throw new Refusal("PREMIUM_GOT", "你已经领取过这个红包了");
            }
            if (envelope.units.size() >= envelope.num) throw new Refusal("PREMIUM_EMPTY", "红包已被领完");
            return envelope;
        }
        throw new Refusal("PREMIUM_CODE_ERROR", "领取码不存在");
    }

    private Unit unitOf(Backend.Request request) throws Refusal {
        Unit unit = units.get((int) request.number("PremiumUnitId"));
        if (unit == null || unit.user != request.user) throw new Refusal("PREMIUM_NULL", "红包不存在");
        return unit;
    }

    private static double progress(Unit unit) {
        return WalletRoutes.cents(Math.min(100, unit.runMileage() * 100 / unit.envelope.mileage));
    }
}
