/*
 * Wraps SharedPreferences access by file name and key, choosing the typed getter or putter from
 * the runtime type of the value or the default. Structured objects go through Gson as JSON strings
 * and come back as fresh objects, never null. Each run kind (plan, free, challenge, group) stores
 * its start parameters, progress and no-GPS record under the same keys inside its own file, so the
 * file name is what keeps runs apart. Every write uses apply, so a read right after a write in the
 * same process already sees the new value.
 */
package com.telvovel.android.util.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvovel.android.data.Contants;
import com.telvovel.android.entity.StartPlan;
import com.telvovel.android.entity.run.ChallengeRunEntity;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.SaveRunDateEntity;
import com.telvovel.android.entity.run.StartGroupEntity;
import com.telvovel.android.entity.run.StartPlanEntity;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.entity.v3000.HomeData;

import java.util.Map;

/**
 * Static access to named preference files, plus the saved state of the running screens (one file
 * per run kind, the file names of Contants, which the screens clear when a run ends).
 */
public class SharedPreferenceUtils {

    /**
     * KEY_START, KEY_RUN, KEY_NO_GPS and KEY_NO_GPS_CODE are reused in every run file; renaming
     * one affects all four run kinds and leaves values saved under the old name unread.
     */
    private static final String KEY_START = "START_DATA";
    private static final String KEY_RUN = "RUN_DATA";
    private static final String KEY_NO_GPS = "NO_GPS_STATE_DATA";
    private static final String KEY_NO_GPS_CODE = "NO_GPS_STATE_CODE";
    private static final String KEY_FREE_RUN_CODE = "FREE_RUN_CODE";
    private static final String KEY_HOME_DATA = "HOME_DATA";
    private static final String KEY_MAIN_TAB_INDEX = "MAIN_TAB_INDEX";
    private static final String KEY_CHALLENGE_ID = "CHALLENGE_ID";
    private static final String KEY_START_ACTIVITY_TYPE = "START_ACTIVITY_TYPE";
    private static final String KEY_STEP_PEDOMETER = "STEP_PEDOMETER";

    /**
     * One shared Gson instance; Gson keeps no per-call state, so every static method can use it.
     */
    private static final Gson GSON = new Gson();

    /**
     * MODE_PRIVATE keeps the file to this app; the platform caches each file by name, so repeated
     * calls do not reload it from disk.
     */
    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * Stores String, Integer, Boolean, Float and Long with their own type; any other value as its
     * toString(); a null value removes the key.
     */
    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, file).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, e.g. a Double 2.5, is stored as the string "2.5" and can only be
            // read back with a String default.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply() updates the in-memory copy at once and writes to disk in the background, so
        // callers never block and are not told if the disk write fails.
        editor.apply();
    }

    /**
     * Reads with the type of defaultObject, which is returned when the key is absent.
     */
    public static Object get(Context context, String file, String key, Object defaultObject) {
        // The default's runtime type decides the getter; if the stored value has another type,
        // e.g. an int read with a String default, SharedPreferences throws ClassCastException.
        SharedPreferences sp = sp(context, file);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or any other type skips the file entirely and returns the default
        // unchanged, so values from put's toString branch need a String default to be read.
        return defaultObject;
    }

    public static void remove(Context context, String file, String key) {
        sp(context, file).edit().remove(key).apply();
    }

    public static void clear(Context context, String file) {
        sp(context, file).edit().clear().apply();
    }

    public static boolean contains(Context context, String file, String key) {
        return sp(context, file).contains(key);
    }

    public static Map<String, ?> getAll(Context context, String file) {
        return sp(context, file).getAll();
    }

    private static void putJson(Context context, String file, String key, Object value) {
        put(context, file, key, GSON.toJson(value));
    }

    /** An absent value gives an object with default fields, never null. */
    private static <T> T getJson(Context context, String file, String key, Class<T> type) {
        String json = (String) get(context, file, key, "");
        // An absent key yields "", which is swapped for "{}" because Gson returns null for empty
        // input; "{}" gives an instance with field defaults.
        return GSON.fromJson(TextUtils.isEmpty(json) ? "{}" : json, type);
    }

    /** Distance so far (as the screen formats it) and the step count at that moment. */
    private static void saveRun(Context context, String file, String mileage, int steps) {
        SaveRunDateEntity entity = new SaveRunDateEntity();
        // mileage must parse as a decimal such as "3.25"; any other text throws
        // NumberFormatException before anything is saved.
        entity.mThisRunMileage = Double.parseDouble(mileage);
        entity.countSteps = steps;
        // Overwrites the earlier progress under KEY_RUN in this run's file, so only the latest
        // snapshot is kept.
        putJson(context, file, KEY_RUN, entity);
    }

    // ---- main tab and deep-link entry ----

    public static void saveMainTabIndex(Context context, int index) {
        put(context, Contants.SHARED_FILE_COMMON, KEY_MAIN_TAB_INDEX, index);
    }

    public static int getMainTabIndex(Context context) {
        // Returns tab 0 when no index has been saved.
        return (Integer) get(context, Contants.SHARED_FILE_COMMON, KEY_MAIN_TAB_INDEX, 0);
    }

    /** Id of the item a deep link opened; "" once the link screen has been left. */
    public static void saveChallengeId(Context context, String id) {
        // The deep-link id and kind share the KRY_CHALLENGE_ID file under separate keys, so
        // clearing that file resets both.
        put(context, Contants.KRY_CHALLENGE_ID, KEY_CHALLENGE_ID, id);
    }

    public static String getChallengeId(Context context) {
        return (String) get(context, Contants.KRY_CHALLENGE_ID, KEY_CHALLENGE_ID, "");
    }

    /** Kind of screen a deep link opened: 1 challenge, 2 group, 3 user, 4 year plan. */
    public static void saveStartActivityType(Context context, int type) {
        put(context, Contants.KRY_CHALLENGE_ID, KEY_START_ACTIVITY_TYPE, type);
    }

    // ---- home ----

    public static void saveHomeStepData(Context context, HomeData.DataBean data) {
        putJson(context, Contants.KRY_HOME_INDEX, KEY_HOME_DATA, data);
    }

    public static HomeData.DataBean getHomeData(Context context) {
        // Returns an empty DataBean, not null, before any home data has been saved.
        return getJson(context, Contants.KRY_HOME_INDEX, KEY_HOME_DATA, HomeData.DataBean.class);
    }

    public static int getStepPedpmeterData(Context context) {
        // Reads an int that is 0 until a count has been stored under KEY_STEP_PEDOMETER.
        return (Integer) get(context, Contants.KRY_STEP_PEDOMETER_DATA, KEY_STEP_PEDOMETER, 0);
    }

    // ---- plan run ----

    public static void savePlanRunData(Context context, String purposeRunId, StartPlan.DataBean data) {
        StartPlanEntity entity = new StartPlanEntity();
        // purposeRunId must be a decimal integer string; otherwise NumberFormatException is thrown
        // and nothing is saved.
        entity.setPurposeRunId(Integer.parseInt(purposeRunId));
        entity.setTargetMileage(data.getTargetMileage());
        entity.setSingleMoney(data.getSingleMoney());
        entity.setMapId(data.getMapId());
        // Only the four copied fields are persisted, not the whole StartPlan.DataBean.
        putJson(context, Contants.KEY_PLAN_RUN_DATA, KEY_START, entity);
    }

    public static StartPlanEntity getPlanRunData(Context context) {
        return getJson(context, Contants.KEY_PLAN_RUN_DATA, KEY_START, StartPlanEntity.class);
    }

    public static void saveRunData(Context context, String mileage, int steps) {
        saveRun(context, Contants.KEY_PLAN_RUN_DATA, mileage, steps);
    }

    public static SaveRunDateEntity getRunData(Context context) {
        return getJson(context, Contants.KEY_PLAN_RUN_DATA, KEY_RUN, SaveRunDateEntity.class);
    }

    public static void saveNoGPSStateData(Context context, RunRecord record) {
        // The record is serialised whole with Gson, replacing any earlier no-GPS record in the
        // plan file.
        putJson(context, Contants.KEY_PLAN_RUN_DATA, KEY_NO_GPS, record);
    }

    /** 1: the run has gone on by steps without GPS; 2: GPS came back. */
    public static void saveNoGPSStateDataCode(Context context, int code) {
        put(context, Contants.KEY_PLAN_RUN_DATA, KEY_NO_GPS_CODE, code);
    }

    // ---- free run ----

    /** Marks that a free run has been started. */
    public static void saveFreeRunCode(Context context, boolean running) {
        // Stored as a Boolean, so it must be read back with a Boolean default.
        put(context, Contants.KRY_FREE_RUN_DATA, KEY_FREE_RUN_CODE, running);
    }

    public static void saveFreeRunData(Context context, String mileage, int steps) {
        saveRun(context, Contants.KRY_FREE_RUN_DATA, mileage, steps);
    }

    public static SaveRunDateEntity getFreeRunData(Context context) {
        return getJson(context, Contants.KRY_FREE_RUN_DATA, KEY_RUN, SaveRunDateEntity.class);
    }

    public static void saveFreeNoGPSStateData(Context context, FreeRunRecord record) {
        putJson(context, Contants.KRY_FREE_RUN_DATA, KEY_NO_GPS, record);
    }

    public static void saveFreeNoGPSStateDataV2(Context context, FreeRunRecordV2 record) {
        // Writes the same KEY_NO_GPS entry as saveFreeNoGPSStateData, so the two record kinds
        // overwrite each other; reading one as the other's class leaves fields Gson cannot match
        // at their defaults.
        putJson(context, Contants.KRY_FREE_RUN_DATA, KEY_NO_GPS, record);
    }

    public static void saveFreeNoGPSStateDataCode(Context context, int code) {
        put(context, Contants.KRY_FREE_RUN_DATA, KEY_NO_GPS_CODE, code);
    }

    // ---- challenge run ----

    public static void saveChallengeData(Context context, double targetMileage, double money, int challengeId, int mapId) {
        ChallengeRunEntity entity = new ChallengeRunEntity();
        entity.setTargetMileage(targetMileage);
        entity.setSingleMoney(money);
        // The challenge id goes into the purposeRunId field, giving the challenge start data the
        // same shape the plan run stores under KEY_START.
        entity.setPurposeRunId(challengeId);
        entity.setMapId(mapId);
        putJson(context, Contants.KRY_CHALLENGE_DATA, KEY_START, entity);
    }

    public static ChallengeRunEntity getChallengeData(Context context) {
        return getJson(context, Contants.KRY_CHALLENGE_DATA, KEY_START, ChallengeRunEntity.class);
    }

    public static void saveChallengeRunData(Context context, String mileage, int steps) {
        saveRun(context, Contants.KRY_CHALLENGE_DATA, mileage, steps);
    }

    public static SaveRunDateEntity getChallengeRunData(Context context) {
        return getJson(context, Contants.KRY_CHALLENGE_DATA, KEY_RUN, SaveRunDateEntity.class);
    }

    public static void saveChallengeNoGPSStateData(Context context, ChallengeRunRecord record) {
        putJson(context, Contants.KRY_CHALLENGE_DATA, KEY_NO_GPS, record);
    }

    public static void saveChallengeNoGPSStateDataCode(Context context, int code) {
        put(context, Contants.KRY_CHALLENGE_DATA, KEY_NO_GPS_CODE, code);
    }

    // ---- group run ----

    public static void saveGroupData(Context context, double targetMileage, double money, int collectiveId) {
        StartGroupEntity entity = new StartGroupEntity();
        // The target mileage argument is stored in the entity's lastMileage field.
        entity.setLastMileage(targetMileage);
        entity.setSingleMoney(money);
        entity.setCollectiveId(collectiveId);
        putJson(context, Contants.KRY_GROUP_DATA, KEY_START, entity);
    }

    public static StartGroupEntity getGroupData(Context context) {
        return getJson(context, Contants.KRY_GROUP_DATA, KEY_START, StartGroupEntity.class);
    }

    public static void saveGroupRunData(Context context, String mileage, int steps) {
        saveRun(context, Contants.KRY_GROUP_DATA, mileage, steps);
    }

    public static SaveRunDateEntity getGroupRunData(Context context) {
        return getJson(context, Contants.KRY_GROUP_DATA, KEY_RUN, SaveRunDateEntity.class);
    }

    public static void saveGroupNoGPSStateData(Context context, GroupRunRecord record) {
        putJson(context, Contants.KRY_GROUP_DATA, KEY_NO_GPS, record);
    }

    public static void saveGroupNoGPSStateDataCode(Context context, int code) {
        put(context, Contants.KRY_GROUP_DATA, KEY_NO_GPS_CODE, code);
    }
}
