/*
 * String constants used as storage file names and keys: notification settings, run, challenge,
 * group and plan data, chat cache, unread counts, and temporary drafts for group and plan
 * creation. Only the string values reach storage, so renaming a constant is harmless, but changing
 * a value makes anything saved under the old string unreachable.
 */
package com.telvovel.android.data;

/**
 * Interface fields are implicitly public static final, so callers read these directly or by
 * implementing the interface.
 */
public interface Contants {
    String NOTIFY_SETTING_FILE = "notify_setting";
    String TRANSFORM_PLAN = "transform_plan";
    String NOTIFY_HOUR = "hour";
    String NOTIFY_MINUTE = "minute";
    String NOTIFY_IS_START = "is_open";

    /**
     * This value and SHARED_FILE_COMMON look like file names; the other KRY_ and KEY_ strings look
     * like keys stored inside them.
     */
    String SHARED_FILE_RUN = "SHARED_FILE_RUN";
    String KRY_CHALLENGE_ID = "KRY_CHALLENGE_ID";
    String KRY_STEP_PEDOMETER_DATA = "KRY_STEP_PEDOMETER_DATA";//记录步数
    String KRY_CHALLENGE_DATA = "KRY_CHALLENGE_DATA";
    String KRY_GROUP_DATA = "KRY_GROUP_DATA";
    String KRY_FREE_RUN_DATA = "KRY_FREE_RUN_DATA";
    String KEY_PLAN_RUN_DATA = "KEY_PLAN_RUN_DATA";
    String KEY_UNLOADED_LOCATION = "KEY_UNLOADED_LOCATION";
    String KEY_CHATTING_CACHE_FILE = "KEY_CHATTING_CACHE_FILE";
    String KRY_HOME_INDEX = "KRY_HOME_INDEX";
    String SHARED_FILE_COMMON = "SHARED_FILE_COMMON";
    String KEY_UNREAD_MESSAGE_COUNT = "KEY_UNREAD_MESSAGE_COUNT";
    String KEY_UNREAD_CIRCLE_COUNT = "KEY_UNREAD_CIRCLE_COUNT";
    String KEY_COMMON_FIRST_IN_TIME_LINE = "KEY_COMMON_FIRST_IN_TIME_LINE";
    String KEY_COMMON_IS_UPLOAD_CONTACT = "KEY_COMMON_IS_UPLOAD_CONTACT";

    /**
     * 创建跑团临时保存的信息
     */
    String SAVE_CREATE_GROUP_DATA = "save_create_group_data";
    /**
     * 年度计划临时保存的信息
     */
    String SAVE_CREATE_PLAN_DATA = "save_create_plan_data";
}
