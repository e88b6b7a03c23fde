// Part of the backend stand-in: the endpoints of running plans, plan runs, year plan, incentive list, payments.
package com.telvovel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Weekly plans (created, paid from the balance or through an order, run day by day), the year
 * plan, the executing list, and PAY_ALIPAY / PAY_WEIXIN for every area: an order is recorded and
 * becomes paid when the billing service reports it ({@link #paid}).
 */
public class PlanRoutes {

    /** A payment through Alipay or WeChat Pay; the balance pays payMoney - money once it is paid. */
    public static class Order {
        public final String number;
        public final User user;
        public final int payType;
        public final long runId;
        public final double money;
        public final double payMoney;
        public boolean paid;

        Order(String number, User user, JsonObject params) {
            this.number = number;
            this.user = user;
            payType = params.get("PayType").getAsInt();
            runId = params.get("RunId").getAsLong();
            money = params.get("Money").getAsDouble();
            payMoney = params.get("PayMoney").getAsDouble();
        }
    }

    /** What a paid order does. */
    public interface Effect {
        void apply(Order order) throws Refusal;
    }

    /** An area's executing rows of a user. */
    public interface Rows {
        List<Map<String, Object>> of(User user);
    }

    private static class Plan {
        int id;
        User user;
        int runDay;
        double mileage;
        double singleMoney;
        boolean paid;
        Date created = new Date();
        Date start = today(0);
        Date end = today(7);
        final List<String> finishDays = new CopyOnWriteArrayList<>();

        boolean executing() {
            return paid && new Date().before(end) && finishDays.size() < runDay;
        }

        boolean doneToday() {
            return finishDays.contains(day(new Date()));
        }
    }

    private static class YearPlan {
        int id;
        double[] setting;
        Date start = new Date();
        double baseMileage;
    }

    /** Year plan settings: id, yearly km, deposit, bonus coins. */
    private static final double[][] YEAR_SETTINGS = {{1, 500, 100, 0}, {2, 1000, 200, 100}, {3, 2000, 300, 300}};
    private static final String PAY_KEY = "AES_KEY_PLACEHOLDER";
    private static final Map<Backend, PlanRoutes> ROUTES = Collections.synchronizedMap(new WeakHashMap<>());

    public final List<Order> orders = new CopyOnWriteArrayList<>();
    private final Map<Integer, Plan> plans = new ConcurrentHashMap<>();
    /** Plan runs by MapId. */
    private final Map<Integer, Plan> sessions = new ConcurrentHashMap<>();
    private final Map<Integer, YearPlan> yearPlans = new ConcurrentHashMap<>();
    private final List<Rows> otherExecuting = new CopyOnWriteArrayList<>();
    private final Map<Integer, Effect> onPaid = new ConcurrentHashMap<>();
    private int nextId = 1;

    /** The instance serving the given backend, for the other areas and the tests. */
    public static PlanRoutes of(Backend backend) {
        return ROUTES.get(backend);
    }

    PlanRoutes(final Backend backend) {
        ROUTES.put(backend, this);
        onPaid.put(6, order -> pay(plan(order.user, (int) order.runId), 0));
        onPaid.put(8, order -> joinYearPlan(order.user, setting((int) order.runId), 0));

        backend.on(APIURL.ADD_PLAN, true, request -> {
            Plan plan = new Plan();
            plan.id = newId();
            plan.user = request.user;
            plan.runDay = (int) request.number("RunDay");
            plan.mileage = request.number("Mileage");
            plan.singleMoney = request.number("SingleMoney");
            plans.put(plan.id, plan);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("PurposeRunId", plan.id);
            data.put("OrderNumber", "P" + plan.id);
            return data;
        });
        backend.on(APIURL.PAY_PLAN, true, request -> {
            Plan plan = plan(request.user, (int) request.number("PurposeRunId"));
            if (plan.paid) throw new Refusal("PLAN_PAID", "该计划已支付");
            pay(plan, deposit(plan));
            return null;
        });
        backend.on(APIURL.PLAN_LIST, true, request -> page(request, listOf(request.user, false)));
        backend.on(APIURL.TAKE_PLAN_lIST, true, request -> page(request, listOf(request.user, true)));
        backend.on(APIURL.EXCUTING_LIST, true, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Plan plan : plansOf(request.user)) {
                if (plan.executing()) list.add(executingRow(plan));
            }
            for (Rows rows : otherExecuting) list.addAll(rows.of(request.user));
            return list;
        });

        // Plan runs
        backend.on(APIURL.START_PLAN, true, request -> {
            Plan plan = plan(request.user, (int) request.number("PurposeRunId"));
            if (!plan.executing()) throw new Refusal("PLAN_NOT_EXECUTING", "该计划不在进行中");
            if (plan.doneToday()) throw new Refusal("PLAN_DONE_TODAY", "今天的计划已完成");
            int mapId = newId();
            sessions.put(mapId, plan);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TargetMileage", plan.mileage);
            data.put("MapId", mapId);
            data.put("SingleMoney", plan.singleMoney);
            return data;
        });
        backend.on(APIURL.COMPLETE_PLAN, true, request ->
                runResult(request, decrypt(request.param("DataCheck"), ""), false));
        backend.on(APIURL.END_PLAN, true, request -> runResult(request, request.param("DataCheck"), true));

        // Year plan
        backend.on(APIURL.IS_START_YEAR_PLAN, true, request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Exist", yearPlans.containsKey(request.user.id));
            return data;
        });
        backend.on(APIURL.YEAR_PLAN_SETTING, true, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (double[] setting : YEAR_SETTINGS) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("LongTermSettingsId", (int) setting[0]);
                row.put("Mileage", setting[1]);
                row.put("Money", setting[2]);
                row.put("Type", 1);
                row.put("UseTime", 365);
                row.put("Icon", "");
                row.put("IsGiveGold", setting[3] > 0);
                row.put("Gold", setting[3]);
                row.put("Created", time(new Date()));
                list.add(row);
            }
            return list;
        });
        backend.on(APIURL.USER_MONEY__PAY_YEAR_PLAN, true, request -> {
            double[] setting = setting((int) request.number("longTermSettingsId"));
            joinYearPlan(request.user, setting, setting[2]);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Money", request.user.money + "");
            data.put("FreezeMoney", request.user.freezeMoney + "");
            return data;
        });
        backend.on(APIURL.USER_YEAR_PLAN, true, request -> {
            YearPlan plan = yearPlans.get(request.user.id);
            if (plan == null) return null;
            double valid = Math.max(0, request.user.todayRunMileage - plan.baseMileage);
            Calendar end = Calendar.getInstance();
            end.setTime(plan.start);
            end.add(Calendar.DATE, 365);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("LongTermPlanId", plan.id);
            data.put("Money", plan.setting[2]);
            data.put("Mileage", plan.setting[1]);
            data.put("ValidMileage", valid);
            data.put("UseTime", 365);
            data.put("Progress", Math.min(1, valid / plan.setting[1]));
            data.put("StarTtime", day(plan.start));
            data.put("EndTime", day(end.getTime()));
            data.put("Created", time(plan.start));
            data.put("Icon", "");
            data.put("LastDay", (int) ((end.getTimeInMillis() - System.currentTimeMillis()) / 86400000L));
            return data;
        });
        backend.on(APIURL.RECOMMEND_GOODS, true, request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String[] titles = {"跑步腰包", "速干运动T恤"};
            for (int i = 0; i < titles.length; i++) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("Url", "");
                image.put("MixUrl", "");
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Id", i + 1);
                row.put("Title", titles[i]);
                row.put("Money", 39 + 20 * i);
                row.put("Images", Collections.singletonList(image));
                list.add(row);
            }
            return list;
        });

        // Payments of every area through Alipay and WeChat Pay
        backend.on(APIURL.PAY_ALIPAY, true, request -> {
            Order order = order(request);
            Map<String, Object> data = new LinkedHashMap<>();
            // Alipay's app payment string carries app_id, method, charset, timestamp, version,
            // sign_type and an RSA sign, with the order fields inside a JSON biz_content. This
            // stub sends only three plain pairs, unsigned, and puts the PayType number in subject.
            data.put("AlipayRequestParameters", "out_trade_no=" + order.number + "&total_amount=" + order.money
                    + "&subject=" + order.payType);
            return data;
        });
        backend.on(APIURL.PAY_WEIXIN, true, request -> {
            Order order = order(request);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "WX_APP_ID_PLACEHOLDER");
            data.put("partnerid", "stand-in");
            data.put("prepayid", order.number);
            data.put("noncestr", order.number);
            data.put("timestamp", "" + System.currentTimeMillis() / 1000);
            data.put("package", "Sign=WXPay");
            // In WeChat Pay's app payment, sign is a signature computed with the merchant key over
            // the other fields, and partnerid is the merchant number. This stub puts the order
            // number in sign, prepayid and noncestr, and uses a fixed partnerid, so nothing here
            // would pass WeChat Pay's own check.
            data.put("sign", order.number);
            return data;
        });
    }

    /** The billing service's notice that an order was paid: the balance part and the purchase follow. */
    public void paid(Order order) throws Refusal {
        if (order.paid) return;
        order.user.money -= order.payMoney - order.money;
        Effect effect = onPaid.get(order.payType);
        if (effect != null) effect.apply(order);
        order.paid = true;
    }

    /** What a paid order of the given PayType does (the other areas add theirs). */
    public void onPaid(int payType, Effect effect) {
        onPaid.put(payType, effect);
    }

    /**
     * The other areas add their executing rows (SpurListEntity rows: FunctionType 1 challenge,
     * 2 group, 3 free; RunId, Title, Description, State, Progress...), listed after the plans.
     */
    public void executing(Rows rows) {
        otherExecuting.add(rows);
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private synchronized int newId() {
        return nextId++;
    }

    private static Date today(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    private static double deposit(Plan plan) {
        return plan.runDay * plan.singleMoney;
    }

    private Plan plan(User user, int id) throws Refusal {
        Plan plan = plans.get(id);
        if (plan == null || plan.user != user) throw new Refusal("PLAN_NOT_FOUND", "计划不存在");
        return plan;
    }

    private List<Plan> plansOf(User user) {
        List<Plan> list = new ArrayList<>();
        for (Plan plan : plans.values()) {
            if (plan.user == user && plan.paid) list.add(plan);
        }
        list.sort((a, b) -> b.id - a.id);
        return list;
    }

    /** Takes the balance part of a deposit; the whole deposit is frozen until the plan ends. */
    private void pay(Plan plan, double fromBalance) throws Refusal {
        User user = plan.user;
        if (user.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足，请选择其他支付方式");
        user.money -= fromBalance;
        user.freezeMoney += deposit(plan);
        plan.paid = true;
        for (Plan other : plansOf(user)) {
            if (other.executing()) user.targetMileage = Math.max(user.targetMileage, other.mileage);
        }
    }

    private double[] setting(int id) throws Refusal {
        for (double[] setting : YEAR_SETTINGS) {
            if ((int) setting[0] == id) return setting;
        }
        throw new Refusal("SETTING_NOT_FOUND", "年计划不存在");
    }

    private void joinYearPlan(User user, double[] setting, double fromBalance) throws Refusal {
        if (yearPlans.containsKey(user.id)) throw new Refusal("YEAR_PLAN_EXIST", "您已参加年计划");
        if (user.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足，请选择其他支付方式");
        user.money -= fromBalance;
        user.freezeMoney += setting[2];
        user.coins += (int) setting[3];
        YearPlan plan = new YearPlan();
        plan.id = newId();
        plan.setting = setting;
        plan.baseMileage = user.todayRunMileage;
        yearPlans.put(user.id, plan);
    }

    /** The user's paid plans, executing ones first, or only the past ones. */
    private List<Map<String, Object>> listOf(User user, boolean pastOnly) {
        List<Map<String, Object>> now = new ArrayList<>();
        List<Map<String, Object>> past = new ArrayList<>();
        for (Plan plan : plansOf(user)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PurposeRunId", plan.id);
            row.put("RunType", !plan.executing() || plan.doneToday() ? 2 : 1);
            row.put("RunDay", "" + plan.runDay);
            row.put("Title", title(plan));
            row.put("Mileage", "" + plan.mileage);
            row.put("Money", "" + deposit(plan));
            row.put("StartTime", time(plan.start));
            row.put("EndTime", time(plan.end));
            row.put("CurrentTime", time(new Date()));
            row.put("FinishData", "{\"FinishTime\":\"" + String.join(",", plan.finishDays) + "\"}");
            (plan.executing() ? now : past).add(row);
        }
        if (pastOnly) return past;
        now.addAll(past);
        return now;
    }

    private static String title(Plan plan) {
        return "一周跑" + plan.runDay + "天 每天" + plan.mileage + "公里";
    }

    private static List<Map<String, Object>> page(Backend.Request request, List<Map<String, Object>> list) {
        int size = (int) request.number("Size");
        int from = Math.min(list.size(), ((int) request.number("Index") - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private Map<String, Object> executingRow(Plan plan) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("RunId", plan.id);
        row.put("FunctionType", 0);
        row.put("Title", title(plan));
        row.put("Image", "");
        row.put("Description", "已完成" + plan.finishDays.size() + "/" + plan.runDay + "天，保证金" + deposit(plan) + "元");
        row.put("State", plan.doneToday() ? "今日已完成" : "开始跑步");
        row.put("RunType", plan.doneToday() ? 2 : 1);
        row.put("Progress", (double) plan.finishDays.size() / plan.runDay);
        row.put("StartTime", time(plan.start));
        row.put("EndTime", time(plan.end));
        row.put("CurrentTime", time(new Date()));
        row.put("Created", time(plan.created));
        row.put("FinishTimes", new ArrayList<>(plan.finishDays));
        return row;
    }

    /** COMPLETE_PLAN and END_PLAN: the run's distance from its DataCheck segments against the day's target. */
    private Map<String, Object> runResult(Backend.Request request, String dataCheck, boolean end) throws Refusal {
        Plan plan = sessions.get((int) request.number("MapId"));
        if (plan == null || plan.user != request.user || plan.id != (int) request.number("PurposeRunId")) {
            throw new Refusal("RUN_NOT_FOUND", "跑步记录不存在");
        }
        double km = 0, valid = 0;
        for (JsonElement item : new JsonParser().parse(dataCheck).getAsJsonObject().getAsJsonArray("Items")) {
            km += item.getAsJsonObject().get("Mileage").getAsDouble();
            if (RunRoutes.valid(item.getAsJsonObject())) valid += item.getAsJsonObject().get("Mileage").getAsDouble();
        }
        km = Math.round(km * 100) / 100.0;
        valid = Math.round(valid * 100) / 100.0;
        boolean success = plan.doneToday() || km >= plan.mileage;
        if (success && !plan.doneToday()) plan.finishDays.add(day(new Date()));
        if (end) {
            sessions.remove((int) request.number("MapId"));
            request.user.todayRunMileage += km;
        }
        return RunRoutes.runAnswer(dataCheck, km, valid, plan.mileage, plan.singleMoney, success);
    }

    private Order order(Backend.Request request) throws Refusal {
        JsonObject params = new JsonParser().parse(decrypt(request.param("data"), PAY_KEY)).getAsJsonObject();
        Order order = new Order("O" + newId(), request.user, params);
        orders.add(order);
        return order;
    }

    /** The app's AES: ECB/PKCS5 with the key's bytes padded or cut to 16, Base64 text. */
    private static String decrypt(String data, String key) throws Refusal {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal("DATA_ERROR", "数据错误");
        }
    }
}
