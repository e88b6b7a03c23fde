// Part of the backend stand-in: the endpoints of free runs, run records, step history.
package com.telvovel.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.backend.Backend.Refusal;
import com.telvovel.backend.Backend.User;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RunRoutes {

    /** Segments faster than this (km per second, 36 km/h) are not counted as valid mileage. */
    private static final double MAX_SPEED = 0.01;

    /** Step counts by day, per user (day "yyyy-MM-dd" → steps), kept from the uploads of each day. */
    private static final Map<User, Map<String, Integer>> stepDays = Collections.synchronizedMap(new WeakHashMap<User, Map<String, Integer>>());

    /** The days of steps the stand-in holds for a user. */
    static Map<String, Integer> stepDays(User user) {
        synchronized (stepDays) {
            if (!stepDays.containsKey(user)) stepDays.put(user, new TreeMap<String, Integer>(Collections.reverseOrder()));
            return stepDays.get(user);
        }
    }

    private final Backend backend;

    /** A segment of check data that was not run too fast. */
    static boolean valid(JsonObject segment) {
        double second = segment.get("Second").getAsDouble();
        return !(second > 0 && segment.get("Mileage").getAsDouble() / second > MAX_SPEED);
    }

    RunRoutes(final Backend backend) {
        this.backend = backend;
        // Current free run: Data = {"Items":[{StartTime, EndTime, SpeedData (AES), MapData}]}
        backend.on(APIURL.END_RUN_V4, true, request -> {
            JsonArray items = new JsonParser().parse(request.param("Data")).getAsJsonObject().getAsJsonArray("Items");
            if (items == null || items.size() == 0) throw new Refusal("RUN_DATA_NULL", "没有跑步数据");
            List<Map<String, Object>> stored = new ArrayList<>();
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                JsonArray segments = new JsonParser().parse(decrypt(item.get("SpeedData").getAsString())).getAsJsonArray();
                long start = seconds(item.get("StartTime").getAsString());
                long end = seconds(item.get("EndTime").getAsString());
                stored.add(store(request.user, segments, item.get("MapData").getAsString(), start, end));
            }
            return result(request.user, stored);
        });
        // Older free run: SpeedData = {"Items":[segments]} in clear, MapData the track
        backend.on(APIURL.END_FREE_RUN, true, request -> {
            JsonArray segments = new JsonParser().parse(request.param("SpeedData")).getAsJsonObject().getAsJsonArray("Items");
            long end = System.currentTimeMillis() / 1000;
            long start = end - (long) sum(segments, "Second");
            Map<String, Object> run = store(request.user, segments, request.param("MapData"), start, end);
            Map<String, Object> data = result(request.user, Collections.singletonList(run));
            data.put("SpeedData", run.get("SpeedData"));
            return data;
        });
        backend.on(APIURL.MAP_LIST, true, request -> {
            List<Map<String, Object>> mine = new ArrayList<>(runsOf(request.user));
            Collections.reverse(mine);
            int size = (int) request.number("pageSize");
            int from = Math.min(mine.size(), ((int) request.number("pageIndex") - 1) * size);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> run : mine.subList(from, Math.min(mine.size(), from + size))) {
                Map<String, Object> row = new LinkedHashMap<>(run);
                row.remove("MapData");
                page.add(row);
            }
            return page;
        });
        backend.on(APIURL.FIND_MAP_V5_ITEM, true, request -> {
            for (Map<String, Object> run : runsOf(request.user)) {
                if (run.get("MapId").equals((int) request.number("mapId"))) return run;
            }
            throw new Refusal("MAP_NOT_FOUND", "跑步记录不存在");
        });
        backend.on(APIURL.HISTORY_STEP_COUNT, true, request -> {
            Map<String, Integer> days = new TreeMap<>(Collections.reverseOrder());
            days.putAll(stepDays(request.user));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : days.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Step", entry.getValue());
                row.put("Created", entry.getKey());
                list.add(row);
            }
            int size = (int) request.number("Size");
            int from = Math.min(list.size(), ((int) request.number("Index") - 1) * size);
            return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
        });
    }

    private List<Map<String, Object>> runsOf(User user) {
        return user.runs;
    }

    /** Stores one run (a free run is type 0) from its per-section speed data and track. */
    private synchronized Map<String, Object> store(User user, JsonArray segments, String mapData, long start, long end) {
        double mileage = 0, valid = 0;
        List<Map<String, Object>> sections = new ArrayList<>();
        for (JsonElement element : segments) {
            JsonObject segment = element.getAsJsonObject();
            double km = segment.get("Mileage").getAsDouble();
            double second = segment.get("Second").getAsDouble();
            boolean error = !valid(segment);
            mileage += km;
            if (!error) valid += km;
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("Mileage", km);
            section.put("Second", second);
            section.put("Speed", segment.get("Speed").getAsDouble());
            section.put("Error", error);
            sections.add(section);
        }
        Map<String, Object> speedData = new LinkedHashMap<>();
        speedData.put("Items", sections);
        Map<String, Object> run = new LinkedHashMap<>();
        run.put("MapId", backend.mapIds.incrementAndGet());
        run.put("Type", 0);
        run.put("MapData", mapData);
        run.put("SpeedData", new Gson().toJson(speedData));
        run.put("StartTime", start);
        run.put("EndTime", end);
        run.put("Mileage", round(mileage));
        run.put("ValidMileage", round(valid));
        run.put("Step", (int) sum(segments, "Step"));
        run.put("UseTime", (long) sum(segments, "Second"));
        run.put("IsSuccess", false);
        run.put("IsInvalid", mileage - valid > valid);
        run.put("IsShare", valid > 0);
        run.put("Created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end * 1000)));
        runsOf(user).add(run);
        user.todayRunMileage += round(valid);
        return run;
    }

    /** The end-of-run answer: the mileage of the runs just stored. */
    private static Map<String, Object> result(User user, List<Map<String, Object>> stored) {
        double mileage = 0, valid = 0;
        boolean invalid = false;
        for (Map<String, Object> run : stored) {
            mileage += (double) run.get("Mileage");
            valid += (double) run.get("ValidMileage");
            invalid |= (boolean) run.get("IsInvalid");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CurrentRunMileage", round(mileage));
        data.put("CurrentValidMileage", round(valid));
        data.put("IsInvalid", invalid);
        data.put("IsShare", valid > 0);
        return data;
    }

    private static double sum(JsonArray segments, String field) {
        double total = 0;
        for (JsonElement element : segments) {
            total += element.getAsJsonObject().get(field).getAsDouble();
        }
        return total;
    }

    /**
     * The answer to the end (or a check) of a plan, group or challenge run: its kilometres against
     * the day's target; invalid when most were run too fast.
     */
    static Map<String, Object> runAnswer(String dataCheck, double mileage, double valid, double target, double oneMoney, boolean success) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Success", success);
        data.put("DataCheck", dataCheck);
        data.put("IsShare", success);
        data.put("IsInvalid", mileage - valid > valid);
        data.put("OneMoney", oneMoney);
        data.put("ValidMileage", valid);
        data.put("MaxMileage", target);
        data.put("LastMileage", Math.max(0, round(target - mileage)));
        data.put("CurrentRunMileage", mileage);
        data.put("CurrentValidMileage", valid);
        return data;
    }

    private static double round(double km) {
        return Math.round(km * 100) / 100.0;
    }

    private static long seconds(String datetime) throws Refusal {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(datetime).getTime() / 1000;
        } catch (Exception e) {
            throw new Refusal("RUN_TIME_ERROR", "跑步时间有误");
        }
    }

    /** The app's AES (ECB, PKCS5, key bytes padded to 16) with the key its end-run call uses. */
    private static String decrypt(String data) throws Refusal {
        try {
            byte[] key = Arrays.copyOf(NativeUtils.getV3300EndRunKeyAES().getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal("RUN_DATA_ERROR", "跑步数据有误");
        }
    }
}
