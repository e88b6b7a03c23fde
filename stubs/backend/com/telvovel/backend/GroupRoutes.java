// Part of the backend stand-in: the endpoints of group runs.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.APIURLV3000;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.Request;
import com.telvovel.backend.Backend.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class GroupRoutes {

    /** Runners one group takes. */
    static final int MAX_MEMBERS = 20;

    /** A group run: shown to others once its creator has paid the deposit. */
    static class Group {
        int id;
        User owner;
        String title;
        String start;
        String end;
        int runDay;
        double mileage;
        double oneMoney;
        boolean isPrivate;
        String password = "";
        boolean paid;
        final List<Member> members = new ArrayList<>();
    }

    /** A runner in a group: the days they reached the day's mileage, likes and comments. */
    static class Member {
        int addId;
        Group group;
        User user;
        final Set<String> finishDays = new TreeSet<>();
        double validMileage;
        final Set<Integer> likes = new HashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Member> members = new HashMap<>();
    /** Per user: the group they are running, and the MapId of that run. */
    private final Map<Integer, Integer> running = new HashMap<>();
    private final Map<Integer, Integer> runMaps = new HashMap<>();
    private int nextId = 1;
    private final Gson gson = new Gson();

    GroupRoutes(final Backend backend) {
        on(backend, APIURL.GROUP_RUN_CREATE, request -> {
            Group group = new Group();
            group.id = nextId++;
            group.owner = request.user;
            group.title = request.user.name + "的跑团";
            group.start = request.param("StartTime");
            group.end = request.param("EndTime");
            group.runDay = (int) request.number("RunDay");
            group.mileage = request.number("Mileage");
            group.oneMoney = request.number("OneMoney");
            group.isPrivate = Boolean.parseBoolean(request.param("IsPrivate"));
            if (group.oneMoney < 10) throw new Refusal("MONEY_TOO_LOW", "保证金最低10元起");
            if (group.isPrivate) group.password = String.valueOf(100000 + (group.id * 7919 + request.user.id * 104729) % 900000);
            groups.put(group.id, group);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("OrderNumber", "C" + group.id);
            data.put("CollectiveId", group.id);
            data.put("Password", group.password);
            data.put("IsPrivate", group.isPrivate);
            return data;
        });
        on(backend, APIURL.GROUP_RUN_PAY, request -> {
            User user = request.user;
            join(group(request.param("CollectiveId")), user, request.number("Money"), request.number("Money"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Money", user.money);
            data.put("FreezeMoney", user.freezeMoney);
            return data;
        });
        // Paid through Alipay or WeChat Pay: the whole deposit, the balance part already taken.
        PlanRoutes.of(backend).onPaid(5, order -> {
            synchronized (GroupRoutes.this) {
                join(group(String.valueOf(order.runId)), order.user, order.payMoney, 0);
            }
        });
        // Joined groups running today are on the user's incentive list.
        PlanRoutes.of(backend).executing(user -> {
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (GroupRoutes.this) {
                for (Group group : groups.values()) {
                    Member me = member(group, user);
                    if (me == null || today().compareTo(group.start) < 0 || today().compareTo(group.end) >= 0) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("RunId", group.id);
                    row.put("FunctionType", 2);
                    row.put("Title", group.title);
                    row.put("Image", "");
                    row.put("Description", "已完成" + me.finishDays.size() + "/" + group.runDay + "天，每天" + group.mileage + "公里");
                    row.put("State", me.finishDays.contains(today()) ? "今日已完成" : "开始跑步");
                    row.put("Progress", (double) me.finishDays.size() / group.runDay);
                    list.add(row);
                }
            }
            return list;
        });
        on(backend, APIURL.GROUP_CHECK, request -> {
            checkJoin(group(request.param("CollectiveId")), request.user);
            return new LinkedHashMap<>();
        });
        on(backend, APIURL.GROUP_RUN_MINE, request -> {
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (member(group, request.user) != null && today().compareTo(group.end) < 0) list.add(row(group));
            }
            return list;
        });
        // Others' groups not yet over, filtered by start (1 today, 2 this week), days a week and
        // daily distance (1 under 3 km, 2 3-5, 3 5-10, 4 over 10).
        on(backend, APIURL.GROUP_RUN_LIST, request -> {
            int today = (int) request.number("Today");
            int week = (int) request.number("Week");
            int distance = (int) request.number("Distance");
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (!group.paid || member(group, request.user) != null || today().compareTo(group.end) >= 0) continue;
                if (today == 1 && !group.start.equals(today())) continue;
                if (today == 2 && daysFromToday(group.start) >= 7) continue;
                if (week != 0 && group.runDay != week) continue;
                double m = group.mileage;
                if (distance == 1 && m >= 3 || distance == 2 && (m < 3 || m > 5)
                        || distance == 3 && (m <= 5 || m > 10) || distance == 4 && m <= 10) continue;
                list.add(row(group));
            }
            return page(list, (int) request.number("pageIndex"), (int) request.number("pageSize"));
        });
        on(backend, APIURL.GROUP_SEARCH, request -> {
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (group.paid && group.title.contains(request.param("Title"))) list.add(row(group));
            }
            return list;
        });
        // Every group the user joined, newest first.
        on(backend, APIURL.GROUP_HISTORY, request -> {
            List<Object> list = new ArrayList<>();
            for (Group group : groups.values()) {
                if (member(group, request.user) != null) list.add(0, row(group));
            }
            return page(list, (int) request.number("Index"), (int) request.number("Size"));
        });
        on(backend, APIURL.GROUP_RUN_DETAIL, request -> {
            Group group = group(request.param("CollectiveId"));
            Member me = member(group, request.user);
            Map<String, Object> data = row(group);
            data.put("OrderNumber", "C" + group.id);
            data.put("StartTime", group.start + " 00:00:00");
            data.put("EndTime", group.end + " 00:00:00");
            data.put("CurrentTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            data.put("CompletionTime", me == null ? "" : "{\"FinishTime\":\"" + String.join(",", me.finishDays) + "\"}");
            data.put("IsAdd", me != null);
            data.put("Complete", me != null && me.finishDays.size() >= group.runDay);
            data.put("FreezeMoney", me == null ? 0 : group.oneMoney * group.runDay);
            data.put("Money", group.oneMoney * group.runDay * group.members.size());
            data.put("CollectiveUrl", "http://share.example/collective?id=" + group.id);
            data.put("Password", group.password);
            data.put("AddNum", MAX_MEMBERS);
            int comments = 0;
            for (Member member : group.members) comments += member.comments.size();
            data.put("Comment", comments);
            data.put("CurrentUserIsMaster", group.owner == request.user);
            return data;
        });
        on(backend, APIURL.GROUP_RUNNER, request -> {
            List<Object> list = new ArrayList<>();
            for (Member member : group(request.param("CollectiveId")).members) list.add(runner(member, request.user));
            return page(list, (int) request.number("pageIndex"), (int) request.number("pageSize"));
        });
        on(backend, APIURL.FIND_RUNNER_INFO, request -> {
            Member member = member(group(request.param("CollectiveId")), backend.users.values().stream()
                    .filter(u -> String.valueOf(u.id).equals(request.param("UserId"))).findFirst().orElse(null));
            if (member == null) throw new Refusal("ADD_NOT_EXIST", "跑友不在该团");
            Map<String, Object> data = runner(member, request.user);
            data.put("CollectiveId", member.group.id);
            data.put("FinishNum", member.finishDays.size());
            data.put("DayNum", member.group.runDay);
            return data;
        });
        // A second like takes the first back.
        on(backend, "http://manyapiv3.service.example/appraisal/like/add/v3000", request -> {
            Member member = runnerByAddId(request);
            if (!member.likes.remove(request.user.id)) member.likes.add(request.user.id);
            return new LinkedHashMap<>();
        });
        on(backend, APIURLV3000.GROUP_SEND_MESSAGE, request -> {
            Member member = runnerByAddId(request);
            if (request.param("Content").trim().isEmpty()) throw new Refusal("CONTENT_NULL", "请输入评论内容");
            User to = null;
            for (User user : backend.users.values()) {
                if (String.valueOf(user.id).equals(request.param("ToUserId"))) to = user;
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("Id", nextId++);
            comment.put("CollectiveId", member.group.id);
            comment.put("AddId", member.addId);
            comment.put("UserId", request.user.id);
            comment.put("UserName", request.user.name);
            comment.put("Icon", "");
            comment.put("ToUserId", to == null ? 0 : to.id);
            comment.put("ToUserName", to == null ? "" : to.name);
            comment.put("ToUserIcon", "");
            comment.put("Content", request.param("Content"));
            comment.put("Created", new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
            member.comments.add(comment);
            return new LinkedHashMap<>();
        });
        // Newest first; IsCurrentUser marks the caller's own.
        on(backend, APIURLV3000.GROUP_MESSAGE_LIST, request -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> comment : runnerByAddId(request).comments) {
                Map<String, Object> row = new LinkedHashMap<>(comment);
                row.put("IsCurrentUser", comment.get("UserId").equals(request.user.id));
                list.add(0, row);
            }
            return page(list, (int) request.number("Index"), (int) request.number("Size"));
        });
        on(backend, APIURL.CHATTING_SHARE_COLLECTIVE, request -> {
            group(request.param("collectiveId"));
            return new LinkedHashMap<>();
        });

        // A session: start on a day inside the group's week, complete when the target is reached,
        // end uploads the track and the per-segment check data.
        on(backend, APIURL.COLLECTIVE_START, request -> {
            Group group = group(request.param("CollectiveId"));
            Member me = member(group, request.user);
            if (me == null) throw new Refusal("COLLECTIVE_NOT_ADD", "您还未加入该团跑");
            if (today().compareTo(group.start) < 0) throw new Refusal("COLLECTIVE_NOT_START", "团跑还未开始");
            if (today().compareTo(group.end) >= 0) throw new Refusal("COLLECTIVE_END", "团跑已结束");
            if (me.finishDays.contains(today())) throw new Refusal("COLLECTIVE_TODAY_FINISH", "今天已完成打卡");
            running.put(request.user.id, group.id);
            runMaps.put(request.user.id, backend.mapIds.incrementAndGet());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("TargetMileage", group.mileage);
            data.put("MapId", runMaps.get(request.user.id));
            data.put("SingleMoney", group.oneMoney);
            return data;
        });
        on(backend, APIURL.COLLECTIVE_COMPLETE, request -> {
            Group group = session(request, request.param("collectiveId"));
            return result(group, request.param("DataCheck"));
        });
        on(backend, APIURL.COLLECTIVE_END, request -> {
            Group group = session(request, request.param("CollectiveId"));
            Member me = member(group, request.user);
            Map<String, Object> result = result(group, request.param("DataCheck"));
            double mileage = (Double) result.get("CurrentRunMileage");
            boolean success = (Boolean) result.get("Success");
            if (success) {
                me.finishDays.add(today());
                me.validMileage += (Double) result.get("CurrentValidMileage");
            }
            running.remove(request.user.id);
            List<Map<String, Object>> mine = maps(request.user);
            Map<String, Object> map = new LinkedHashMap<>();
            long now = System.currentTimeMillis() / 1000;
            long useTime = 0;
            for (JsonElement item : items(request.param("DataCheck"))) useTime += item.getAsJsonObject().get("Second").getAsLong();
            map.put("MapId", runMaps.remove(request.user.id));
            map.put("ParentId", group.id);
            map.put("RunId", me.addId);
            map.put("Type", 2);
            map.put("IsStorey", 0);
            map.put("MapData", request.param("Data"));
            map.put("SpeedData", request.param("DataCheck"));
            map.put("StartTime", now - useTime);
            map.put("EndTime", now);
            map.put("Mileage", mileage);
            map.put("ValidMileage", result.get("CurrentValidMileage"));
            map.put("Step", 0);
            map.put("UseTime", useTime);
            map.put("Speed", useTime == 0 ? 0 : mileage / useTime);
            map.put("Money", group.oneMoney);
            map.put("LastMileage", result.get("LastMileage"));
            map.put("IsSuccess", success);
            map.put("IsShare", success);
            map.put("Created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            mine.add(map);
            return result;
        });
        on(backend, APIURL.COLLECTIVE_MAP_DATA, request -> {
            for (Map<String, Object> map : maps(request.user)) {
                if (String.valueOf(map.get("MapId")).equals(request.param("mapId"))) return map;
            }
            throw new Refusal("MAP_NOT_EXIST", "跑步记录不存在");
        });
    }

    /** Registers a signed endpoint whose requests run one at a time over this area's state. */
    private void on(Backend backend, String url, Backend.Endpoint endpoint) {
        backend.on(url, true, request -> {
            synchronized (GroupRoutes.this) {
                return endpoint.answer(request);
            }
        });
    }

    private Group group(String id) throws Refusal {
        Group group = id.matches("\\d+") ? groups.get(Integer.parseInt(id)) : null;
        if (group == null) throw new Refusal("COLLECTIVE_NOT_EXIST", "团跑不存在");
        return group;
    }

    private static Member member(Group group, User user) {
        for (Member member : group.members) {
            if (member.user == user) return member;
        }
        return null;
    }

    private Member runnerByAddId(Request request) throws Refusal {
        Member member = members.get((int) request.number("AddId"));
        if (member == null) throw new Refusal("ADD_NOT_EXIST", "跑友不存在");
        return member;
    }

    /** Joining needs a paid group that has not started, has room, and lacks this user. */
    private static void checkJoin(Group group, User user) throws Refusal {
        if (member(group, user) != null) throw new Refusal("COLLECTIVE_IS_ADD", "您已加入该团跑");
        if (today().compareTo(group.start) >= 0) throw new Refusal("COLLECTIVE_IS_START", "团跑已开始，无法加入");
        if (group.members.size() >= MAX_MEMBERS) throw new Refusal("COLLECTIVE_IS_FULL", "该团跑人数已满");
    }

    /** The deposit (a day's fee times the run days) is frozen, fromBalance of it taken off the balance. */
    private void join(Group group, User user, double money, double fromBalance) throws Refusal {
        if (group.paid) checkJoin(group, user);
        else if (group.owner != user) throw new Refusal("COLLECTIVE_NOT_EXIST", "团跑不存在");
        if (Math.abs(money - group.oneMoney * group.runDay) > 0.005) throw new Refusal("MONEY_ERROR", "支付金额不正确");
        if (user.money < fromBalance) throw new Refusal("MONEY_NOT_ENOUGH", "余额不足");
        user.money -= fromBalance;
        user.freezeMoney += money;
        group.paid = true;
        Member member = new Member();
        member.addId = nextId++;
        member.group = group;
        member.user = user;
        group.members.add(member);
        members.put(member.addId, member);
    }

    private Group session(Request request, String id) throws Refusal {
        Group group = group(id);
        if (!Integer.valueOf(group.id).equals(running.get(request.user.id))) throw new Refusal("COLLECTIVE_NOT_START", "请先开始团跑");
        return group;
    }

    /** The run's mileage is the sum of its check segments; it succeeds at the day's target. */
    private Map<String, Object> result(Group group, String dataCheck) {
        double mileage = 0, valid = 0;
        for (JsonElement item : items(dataCheck)) {
            mileage += item.getAsJsonObject().get("Mileage").getAsDouble();
            if (RunRoutes.valid(item.getAsJsonObject())) valid += item.getAsJsonObject().get("Mileage").getAsDouble();
        }
        mileage = Math.round(mileage * 100) / 100.0;
        valid = Math.round(valid * 100) / 100.0;
        return RunRoutes.runAnswer(dataCheck, mileage, valid, group.mileage, group.oneMoney, mileage >= group.mileage);
    }

    private Iterable<JsonElement> items(String dataCheck) {
        JsonObject check = dataCheck.isEmpty() ? new JsonObject() : gson.fromJson(dataCheck, JsonObject.class);
        return check.has("Items") ? check.getAsJsonArray("Items") : new ArrayList<JsonElement>();
    }

    private List<Map<String, Object>> maps(User user) {
        return user.runs;
    }

    private static Map<String, Object> row(Group group) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CollectiveId", group.id);
        data.put("Title", group.title);
        data.put("Ico", "");
        data.put("Count", group.members.size());
        data.put("Mileage", group.mileage);
        data.put("RunDay", group.runDay);
        data.put("OneMoney", group.oneMoney);
        data.put("AddType", 0);
        data.put("UserName", group.owner.name);
        data.put("UserId", group.owner.id);
        data.put("LastDay", Math.max(0, daysFromToday(group.start)));
        data.put("IsPrivate", group.isPrivate);
        return data;
    }

    private static Map<String, Object> runner(Member member, User caller) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("AddId", member.addId);
        data.put("UserId", member.user.id);
        data.put("UserName", member.user.name);
        data.put("UserIcon", "");
        data.put("FinishNumber", member.finishDays.size());
        data.put("RunDay", member.group.runDay);
        data.put("IsLike", member.likes.contains(caller.id));
        data.put("Like", member.likes.size());
        data.put("Comment", member.comments.size());
        data.put("ValidMileage", member.validMileage);
        return data;
    }

    private static List<Object> page(List<Object> list, int index, int size) {
        if (index < 1 || size < 1) return list;
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static int daysFromToday(String day) {
        try {
            Calendar start = Calendar.getInstance();
            start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(today()));
            long from = start.getTimeInMillis();
            start.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return (int) Math.round((start.getTimeInMillis() - from) / 86400000.0);
        } catch (Exception e) {
            return 0;
        }
    }
}
