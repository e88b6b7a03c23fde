// Part of the backend stand-in: the endpoints of challenges.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.android.net.APIURL;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

class ChallengeRoutes {

    /** A personal challenge: run {@code mileage} km on {@code runDays} of the days from start to end. */
    static class Challenge {
        int id;
        User owner;
        LocalDate start, end;
        int runDays;
        double mileage, money, sumMileage;
        boolean paid;
        final List<LocalDate> finishs = new ArrayList<>();
        final List<Object[]> tips = new ArrayList<>();            // {User, Double}
        final List<Map<String, Object>> comments = new ArrayList<>();

        boolean success() {
            return finishs.size() >= runDays;
        }

        /** Over: run days reached, or the last day has passed. */
        boolean complete() {
            return success() || LocalDate.now().isAfter(end);
        }

        boolean checkedInToday() {
            return finishs.contains(LocalDate.now());
        }

        double tipsOf(User user) {
            double sum = 0;
            for (Object[] tip : tips) {
                if (user == null || tip[0] == user) sum += (Double) tip[1];
            }
            return sum;
        }
    }

    private static final DateTimeFormatter TITLE_DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private final Map<Integer, Challenge> challenges = new ConcurrentHashMap<>();
    /** ChallengeMapId of a started run -> its challenge. */
    private final Map<Integer, Challenge> runs = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    ChallengeRoutes(final Backend backend) {
        backend.on(APIURL.CHALLENGE_CREATE, true, request -> {
            LocalDate start, end;
            try {
                start = LocalDate.parse(request.param("StartTime"));
                end = LocalDate.parse(request.param("EndTime"));
            } catch (RuntimeException e) {
                throw new Refusal("CHALLENGE_DATE_ERROR", "请选择挑战期限");
            }
            long days = ChronoUnit.DAYS.between(start, end);
            int runDays = (int) request.number("RunDay");
            if (start.isBefore(LocalDate.now()) || days < 1 || days > 100 || runDays < 1 || runDays > days) {
                throw new Refusal("CHALLENGE_DATE_ERROR", "挑战期限不正确");
            }
            if (request.number("Money") <= 0 || request.number("Mileage") <= 0) {
                throw new Refusal("CHALLENGE_MONEY_ERROR", "请输入挑战押金和每天里程");
            }
            Challenge c = new Challenge();
            c.id = ids.incrementAndGet();
            c.owner = request.user;
            c.start = start;
            c.end = end;
            c.runDays = runDays;
            c.mileage = request.number("Mileage");
            c.money = request.number("Money");
            challenges.put(c.id, c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ChallengeId", c.id);
            return data;
        });
        backend.on(APIURL.CHALLENGE_PAY, true, request -> {
            Challenge c = mine(request.user, (int) request.number("challengeId"));
            pay(c, c.money);
            return new LinkedHashMap<>();
        });
        // Paid through Alipay or WeChat Pay: the deposit, or a tip, the balance part already taken.
        PlanRoutes.of(backend).onPaid(10, order -> pay(mine(order.user, (int) order.runId), 0));
        PlanRoutes.of(backend).onPaid(11, order -> tip(find((int) order.runId), order.user, order.payMoney, 0));
        // Paid challenges running today are on the owner's incentive list.
        PlanRoutes.of(backend).executing(user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Challenge c : challenges.values()) {
                if (!c.paid || c.owner != user || c.complete() || LocalDate.now().isBefore(c.start)) continue;
                Map<String, Object> row = row(c, user);
                row.put("RunId", c.id);
                row.put("FunctionType", 1);
                row.put("Image", "");
                row.put("Description", row.get("MileageTitle") + "，" + row.get("MoneyTitle"));
                row.put("State", c.checkedInToday() ? "今日已完成" : "开始跑步");
                list.add(row);
            }
            return list;
        });
        backend.on(APIURL.CHALLENGE_MINE, true, request -> {
            List<Object> list = new ArrayList<>();
            for (Challenge c : challenges.values()) {
                if (c.paid && c.owner == request.user && !c.complete()) list.add(row(c, request.user));
            }
            return page(list, request);
        });
        backend.on(APIURL.CHALLENGE_HISTORY, true, request -> {
            List<Object> list = new ArrayList<>();
            for (Challenge c : challenges.values()) {
                if (c.paid && c.owner == request.user && c.complete()) {
                    Map<String, Object> row = row(c, request.user);
                    row.put("StartTime", c.start.toString());
                    row.put("IsSuccess", c.success());
                    list.add(row);
                }
            }
            return page(list, request);
        });
        backend.on(APIURL.CIRCUSEE_CHALLENGE_LIST, true, request -> {
            List<Object> list = new ArrayList<>();
            for (Challenge c : challenges.values()) {
                if (c.paid && c.owner != request.user && !c.complete()) list.add(row(c, request.user));
            }
            return page(list, request);
        });
        backend.on(APIURL.CHALLENGE_MINE_DETAIL, true, request ->
                detail(mine(request.user, (int) request.number("ChallengeId")), request.user));
        backend.on(APIURL.CIRCUSEE_CHALLENGE_MINE_DETAIL, true, request -> {
            Challenge c = find((int) request.number("ChallengeId"));
            Map<String, Object> data = detail(c, request.user);
            data.put("FeeMoney", c.tipsOf(request.user));
            data.put("IsFee", !c.complete());
            data.put("CurrentTime", LocalDate.now().toString());
            return data;
        });

        // A check-in run: start, then complete (target reached?) and end (upload); the day counts
        // once the uploaded run reaches the day's mileage.
        backend.on(APIURL.CHALLENGE_START, true, request -> {
            Challenge c = mine(request.user, (int) request.number("ChallengeId"));
            if (!c.paid) throw new Refusal("CHALLENGE_NOT_PAID", "请先支付挑战押金");
            if (c.complete() || LocalDate.now().isBefore(c.start)) throw new Refusal("CHALLENGE_NOT_RUNNING", "挑战不在进行中");
            if (c.checkedInToday()) throw new Refusal("CHALLENGE_FINISHED_TODAY", "今天已打卡");
            int mapId = ids.incrementAndGet();
            runs.put(mapId, c);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ChallengeId", c.id);
            data.put("ChallengeMapId", mapId);
            data.put("TargetMileage", c.mileage);
            data.put("ChallengeMoney", c.money);
            return data;
        });
        backend.on(APIURL.CHALLENGE_COMPLETE, true, request -> {
            Challenge c = run(request);
            return runComplete(c, request.param("SpeedData"));
        });
        backend.on(APIURL.CHALLENGE_END, true, request -> {
            Challenge c = run(request);
            runs.remove((int) request.number("ChallengeMapId"));
            double mileage = mileageOf(request.param("SpeedData"), false);
            c.sumMileage = round(c.sumMileage + mileage);
            if (mileage >= c.mileage && !c.checkedInToday()) {
                c.finishs.add(LocalDate.now());
                if (c.success()) {
                    // Done: the deposit goes back to the balance.
                    c.owner.freezeMoney = round(c.owner.freezeMoney - c.money);
                    c.owner.money = round(c.owner.money + c.money);
                }
            }
            return runComplete(c, request.param("SpeedData"));
        });

        // Watching others: tips from the balance, my tips, a challenge's tippers, comments
        backend.on(APIURL.CHALLENGE_REWARD, true, request -> {
            tip(find((int) request.number("ChallengeId")), request.user, request.number("Money"), request.number("Money"));
            return new LinkedHashMap<>();
        });
        backend.on(APIURL.MINE_REWARD_CHALLENGE_LIST, true, request -> {
            List<Object> list = new ArrayList<>();
            for (Challenge c : challenges.values()) {
                if (c.tipsOf(request.user) == 0) continue;
                Map<String, Object> row = row(c, request.user);
                row.put("UserId", c.owner.id);
                row.put("IsComplete", c.complete());
                list.add(row);
            }
            return page(list, request);
        });
        backend.on(APIURL.REWARD_CHALLENGE_DETAIL_LIST, true, request -> {
            Challenge c = find((int) request.number("challengeId"));
            List<Object> list = new ArrayList<>();
            for (Object[] tip : c.tips) {
                User user = (User) tip[0];
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("ChallengeId", c.id);
                row.put("UserId", user.id);
                row.put("UserName", user.name);
                row.put("UserIcon", "");
                row.put("FeeMoney", (int) Math.round((Double) tip[1]));
                list.add(row);
            }
            return page(list, request);
        });
        backend.on(APIURL.CHALLENGE_COMMENT_LIST, true, request ->
                page(new ArrayList<Object>(find((int) request.number("ChallengeId")).comments), request));
        backend.on(APIURL.CREATE_CHALLENGE_COMMENT, true, request -> {
            Challenge c = find((int) request.number("ChallengeId"));
            if (request.param("Content").trim().isEmpty()) throw new Refusal("COMMENT_EMPTY", "请输入评论内容");
            User to = null;
            for (User user : backend.users.values()) {
                if (user.id == (int) request.number("ToUserId")) to = user;
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("UserId", request.user.id);
            comment.put("UserName", request.user.name);
            comment.put("UserIcon", "");
            comment.put("ToUserId", to == null ? 0 : to.id);
            comment.put("ToUserName", to == null || to == c.owner ? "" : to.name);
            comment.put("Content", request.param("Content"));
            comment.put("Created", LocalDate.now().toString());
            c.comments.add(comment);
            return new LinkedHashMap<>();
        });
    }

    /** The deposit is frozen, fromBalance of it taken off the balance. */
    private static void pay(Challenge c, double fromBalance) throws Refusal {
        if (c.paid) throw new Refusal("CHALLENGE_PAID", "押金已支付");
        if (c.owner.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足");
        c.owner.money = round(c.owner.money - fromBalance);
        c.owner.freezeMoney = round(c.owner.freezeMoney + c.money);
        c.paid = true;
    }

    private static void tip(Challenge c, User user, double money, double fromBalance) throws Refusal {
        if (c.owner == user) throw new Refusal("CHALLENGE_OWN", "不能打赏自己的挑战");
        if (c.complete()) throw new Refusal("CHALLENGE_NOT_RUNNING", "挑战已结束");
        if (user.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足");
        user.money = round(user.money - fromBalance);
        c.tips.add(new Object[]{user, money});
    }

    private Challenge find(int id) throws Refusal {
        Challenge c = challenges.get(id);
        if (c == null) throw new Refusal("CHALLENGE_NOT_EXIST", "挑战不存在");
        return c;
    }

    private Challenge mine(User user, int id) throws Refusal {
        Challenge c = find(id);
        if (c.owner != user) throw new Refusal("CHALLENGE_NOT_EXIST", "挑战不存在");
        return c;
    }

    private Challenge run(Backend.Request request) throws Refusal {
        Challenge c = runs.get((int) request.number("ChallengeMapId"));
        if (c == null || c.owner != request.user || c.id != (int) request.number("ChallengeId")) {
            throw new Refusal("CHALLENGE_MAP_NOT_EXIST", "跑步记录不存在");
        }
        return c;
    }

    /** The kilometres of a run: the sum of the segments of its check data (only the valid ones, or all). */
    private static double mileageOf(String speedData, boolean valid) {
        double sum = 0;
        try {
            for (JsonElement item : new Gson().fromJson(speedData, JsonObject.class).getAsJsonArray("Items")) {
                if (!valid || RunRoutes.valid(item.getAsJsonObject())) sum += item.getAsJsonObject().get("Mileage").getAsDouble();
            }
        } catch (RuntimeException e) {
            return 0;
        }
        return round(sum);
    }

    /** A run's answer: its kilometres against the day's target. */
    private static Map<String, Object> runComplete(Challenge c, String speedData) {
        double mileage = mileageOf(speedData, false);
        double valid = mileageOf(speedData, true);
        return RunRoutes.runAnswer(speedData, mileage, valid, c.mileage, c.money, mileage >= c.mileage);
    }

    /** The fields every list row and the detail share. */
    private static Map<String, Object> row(Challenge c, User viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ChallengeId", c.id);
        row.put("UserId", c.owner.id);
        row.put("UserName", c.owner.name);
        row.put("UserIcon", "");
        row.put("Title", ChronoUnit.DAYS.between(c.start, c.end) + "天跑" + c.runDays + "天");
        row.put("EndTime", c.end.toString());
        row.put("MileageTitle", "每天" + c.mileage + "公里");
        row.put("SumMileageTitle", "已跑" + c.sumMileage + "公里");
        row.put("MoneyTitle", "押金" + c.money + "元");
        row.put("Progress", Math.min(1, (double) c.finishs.size() / c.runDays));
        row.put("FeeCount", c.tips.size());
        row.put("FeeMoney", c.tipsOf(viewer));
        row.put("IsFinish", c.checkedInToday());
        row.put("IsSuccess", c.success());
        return row;
    }

    private static Map<String, Object> detail(Challenge c, User viewer) {
        Map<String, Object> data = row(c, viewer);
        data.put("FeeMoney", c.tipsOf(null));
        data.put("MessageCount", c.comments.size());
        data.put("FinishCount", c.finishs.size());
        data.put("LastCount", Math.max(0, c.runDays - c.finishs.size()));
        data.put("StartTime", c.start.toString());
        data.put("StartTimeTitle", c.start.format(TITLE_DATE));
        data.put("EndTimeTitle", c.end.format(TITLE_DATE));
        data.put("ShareTitle", c.owner.name + "正在挑战" + row(c, viewer).get("Title"));
        data.put("ShareUrl", "http://www.appsite.example/challenge/" + c.id);
        data.put("IsComplete", c.complete());
        List<Object> finishs = new ArrayList<>();
        for (LocalDate day : c.finishs) {
            Map<String, Object> finish = new LinkedHashMap<>();
            finish.put("FinishTime", day.toString());
            finishs.add(finish);
        }
        data.put("Finishs", finishs);
        return data;
    }

    /** Page {@code Index} (from 1) of {@code Size} rows. */
    private static List<Object> page(List<Object> list, Backend.Request request) {
        int size = request.param("Size").isEmpty() ? 10 : (int) request.number("Size");
        int from = Math.max(0, ((int) request.number("Index") - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
