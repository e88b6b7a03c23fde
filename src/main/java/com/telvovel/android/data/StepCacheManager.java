/*
 * Keeps one day's step total, the steps not yet uploaded and the last upload time in one
 * shared-preferences file, through a single shared instance. Callers that write the total
 * (addMainStep, coverMainStep) first call checkMainStepDate, which wipes the whole file when the
 * stored date is not today. Because of that wipe, a new day also resets the un-uploaded count and
 * the upload time. isTimeUpdateOnlineStep and getDisUpdateStep let a caller decide when to upload,
 * and clearDisUpdateStep resets the count afterwards.
 */
package com.telvovel.android.data;

import android.content.Context;
import android.text.TextUtils;

import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.ServiceManager;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.socks.library.KLog;

import java.text.ParseException;

public class StepCacheManager {

    /**
     * Created on the first getInstance call and kept for the process. Only the context passed on
     * that first call is ever used.
     */
    private static StepCacheManager stepCacheManager;

    private Context context;

    private final static String FILE_NAME = "MVKDQPSDFX";

    private final static String KEY_MAIN_STEP_COUNT = "KMSC";
    private final static String KEY_MAIN_STEP_DATETIME = "KMSD";
    private final static String KEY_MAIN_UN_UPDATE_STEP_COUNT = "KMUUSC";
    private final static String KEY_UPDATE_STEP_DATETIME = "KUSD";

    private StepCacheManager(Context context) {
        this.context = context;
    }

    public static synchronized StepCacheManager getInstance(Context context) {
        if (stepCacheManager == null) {
            stepCacheManager = new StepCacheManager(context);
        }
        return stepCacheManager;
    }

    public int getStepInAll() {
        return getMainStepCache().getStep();
    }

    public MainStep getMainStepCache() {
        // The default of 0 means a missing count reads as zero steps.
        int stepCount = (int) SharedPreferenceUtils.get(context, FILE_NAME, KEY_MAIN_STEP_COUNT, 0);
        String datetime = (String) SharedPreferenceUtils.get(context, FILE_NAME, KEY_MAIN_STEP_DATETIME, "");
        long timestamp;
        // With no stored date the timestamp is now, so the cache reads as today. checkMainStepDate
        // then does not clear it.
        if (TextUtils.isEmpty(datetime)) {
            timestamp = System.currentTimeMillis();
        } else {
            try {
                timestamp = DateUtils.parseGMTToMillis(datetime, DateUtils.DATE_FORMAT_DATE);
            } catch (ParseException e) {
                e.printStackTrace();
                // A date that cannot be parsed gives timestamp 0. Its date will not match today,
                // so the next check clears the file.
                timestamp = 0;
            }
        }
        MainStep mainStep = new MainStep();
        mainStep.setStep(stepCount);
        mainStep.setTimestamp(timestamp);
        return mainStep;
    }

    /**
     * Changes the caller's object: on return its step holds the new running total, not the
     * increment.
     */
    public void addMainStep(MainStep step) {
        // Must run before reading the cache, or yesterday's total would be added to today's steps.
        checkMainStepDate();
        // 正在跑步则不记录
        boolean serviceRunning = ServiceManager.isServiceRunning(context, FreeTrainingServiceV2.class.getName());
        if (serviceRunning) {
            KLog.w("正在跑步，有效步数不记录");
        } else {
            // Only the increment goes into the un-uploaded count, not the running total.
            saveDisUpdateStep(step.getStep());
        }

        // Example: a cached 1200 plus an incoming 300 stores 1500.
        step.setStep(step.getStep() + getMainStepCache().getStep());

        // The stored date comes from the step's own timestamp, not the current time.
        String dateStr = DateUtils.formatDateYYYY_MM_DD(step.getTimestamp()); //yyyy-MM-dd

        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_STEP_COUNT, step.getStep());
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_STEP_DATETIME, dateStr);

        KLog.d("主页记录步数:" + step.toString());
        KLog.d("未提交的步数:" + getDisUpdateStep());
    }

    /**
     * Replaces the total instead of adding to it, and leaves the un-uploaded count alone.
     */
    public void coverMainStep(int step) {
        checkMainStepDate();
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_STEP_COUNT, step);
        String dateStr = DateUtils.formatDateYYYY_MM_DD(System.currentTimeMillis());
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_STEP_DATETIME, dateStr);
    }

    // 累加保存未提交的步数
    public void saveDisUpdateStep(int tempStep) {
        int actualStep = tempStep + getDisUpdateStep();
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_UN_UPDATE_STEP_COUNT, actualStep);
    }

    public int getDisUpdateStep() {
        return (int) SharedPreferenceUtils.get(context, FILE_NAME, KEY_MAIN_UN_UPDATE_STEP_COUNT, 0);
    }

    /**
     * Uses 0.5 per step divided by 1000, so 2000 steps give 1.0.
     */
    public double getDisUpdateMiles() {
        return getDisUpdateStep() * 0.5 / 1000;
    }

    public void clearDisUpdateStep() {
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_MAIN_UN_UPDATE_STEP_COUNT, 0);
    }

    /**
     * Compares the date strings. Any mismatch, earlier or later, clears the file.
     */
    public void checkMainStepDate() {
        KLog.d("检查步数的时间");
        String currentDate = DateUtils.formatDateYYYY_MM_DD(System.currentTimeMillis());
        String cacheDate = getMainStepCache().getDatetime();
        if (!TextUtils.equals(currentDate, cacheDate)) {
            KLog.d("本地步数的时间和当前时间不是同一天");
            clearMainStep();
        }
    }

    /**
     * Clears every key in the file, including the un-uploaded count and the last upload time.
     */
    public void clearMainStep() {
        SharedPreferenceUtils.clear(context, FILE_NAME);
    }

    public void saveLastTimeForUpdateOnlineStep() {
        SharedPreferenceUtils.put(context, FILE_NAME, KEY_UPDATE_STEP_DATETIME, System.currentTimeMillis());
    }

    public long getLastTimeForUpdateOnlineStep() {
        return (long) SharedPreferenceUtils.get(context, FILE_NAME, KEY_UPDATE_STEP_DATETIME, 0L);
    }

    public long getLastTimeBuffer() {
        return System.currentTimeMillis() - getLastTimeForUpdateOnlineStep();
    }

    /**
     * A stored time of 0 means it was never saved, or the file was cleared since. This returns
     * true, so the first call after a day rollover also allows an upload.
     */
    public boolean isTimeUpdateOnlineStep() {
        long time = getLastTimeForUpdateOnlineStep();
        //第一次提交
        if (time == 0) {
            return true;
        }

        // 相差10分钟、600000 毫秒
        return getLastTimeBuffer() >= 600000;

    }

    /**
     * Holds a step count and a millisecond timestamp. getDatetime gives the timestamp's date for
     * comparison with today.
     */
    public static class MainStep {
        private int step;
        private long timestamp;

        public MainStep() {
        }

        public MainStep(int step) {
            this.step = step;
            this.timestamp = System.currentTimeMillis();
        }

        public MainStep(int step, long timestamp) {
            this.step = step;
            this.timestamp = timestamp;
        }

        public String getDatetime() {
            return DateUtils.format(DateUtils.DATE_FORMAT_DATE, getTimestamp());
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            return "步数=" + step + ", 日期=" + getDatetime() + ", 时间戳=" + timestamp;
        }
    }
}
