/*
 * Interface for a preference store in which each call takes a Context and a key. UserInfo
 * implements it by forwarding the calls to its own preference file.
 */
package com.telvovel.android.util.sharedpreference;

import android.content.Context;

import java.util.Map;

/**
 * 说明:         SharedPreference 操作集合接口定义
 *
 */


public interface SharedPreferencesImpl {

    @SuppressWarnings("unchecked")
    public void put(Context context, String key, Object value);

    public Object get(Context context, String key, Object defaultObject);

    public void remove(Context context, String key);

    public void clear(Context context);

    public boolean contains(Context context, String key);

    public Map<String, ?> getAll(Context context);

}
