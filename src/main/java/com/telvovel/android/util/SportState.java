/*
 * Keeps the current sport session (type, target distance, money, run id and map id) under fixed
 * keys in a preference store named SportStateInfo, read and written through SharedPreferenceUtils.
 * Each getter reads one key with a default, and each setter writes one key. Instances hold only a
 * Context, so separate instances see the same stored values.
 */
package com.telvovel.android.util;

import android.content.Context;

import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;

public class SportState {

    public enum SportType {
        SINGLE_SPORT, GROUP_SPORT
    }

    private static final String SharedPreferenceName = "SportStateInfo";
    private static final String SPORT_TYPE = "SPORT_TYPE";
    private static final String TARGET_MILES = "TARGET_MILES";
    private static final String MONEY = "MONEY";
    private static final String RUN_ID = "RUN_ID";
    private static final String MAP_ID = "MAP_ID";
    private Context context;


    public SportState(Context context) {
        this.context = context;
    }

    /**
     * A session counts as running whenever the stored run id is nonzero; with nothing stored, the
     * default 0 makes this false.
     */
    public boolean isSportRunning(){
        return !(getRunId() == 0);
    }

    /**
     * Falls back to SINGLE_SPORT when no type has been stored.
     */
    public SportType getSportType() {
        return (SportType) SharedPreferenceUtils.get(context, SharedPreferenceName, SPORT_TYPE, SportType.SINGLE_SPORT);

    }

    public double getTargetMiles() {
        return (double) SharedPreferenceUtils.get(context, SharedPreferenceName, TARGET_MILES, 0f);
    }

    public double getMoney() {
        return (double) SharedPreferenceUtils.get(context, SharedPreferenceName, MONEY, 0f);
    }

    public int getRunId() {
        // Run id and map id both default to 0, which isSportRunning treats as no session.
        return  (int)SharedPreferenceUtils.get(context, SharedPreferenceName, RUN_ID, 0);
    }
    public int getMapId() {
        return  (int)SharedPreferenceUtils.get(context, SharedPreferenceName, MAP_ID, 0);
    }


    public  void setSportType(SportType sportType) {
        SharedPreferenceUtils.put(context, SharedPreferenceName, SPORT_TYPE, sportType);
    }

    public void setTargetMiles(double targetMiles) {
        SharedPreferenceUtils.put(context, SharedPreferenceName, TARGET_MILES, targetMiles);
    }

    public void setMoney(double money) {
        SharedPreferenceUtils.put(context, SharedPreferenceName, MONEY, money);
    }

    public void setRunId(double runId) {
        SharedPreferenceUtils.put(context, SharedPreferenceName, RUN_ID, runId);
    }

    public void setMapId(double mapId) {
        SharedPreferenceUtils.put(context, SharedPreferenceName, MAP_ID, mapId);
    }
}
