/*
 * Resolves string resources through a static Context stored by init(), and every lookup returns
 * the literal "null" until init has run. getString(String) maps a resource name to its id in the
 * app's package before the same lookup, and the varargs form passes the resolved pattern to
 * String.format.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.support.annotation.StringRes;

/**
 * Android String工具类
 */
public class StringResUtil {
    private static Context mContext;

    //禁止调用者使用
    private StringResUtil() {
    }

    public static void init(Context context) {
        StringResUtil.mContext = context;
    }

    private static String get(@StringRes int resId) {
        if (mContext == null) {
            return "null";
        }
        return mContext.getResources().getString(resId);
    }

    public static String getString(@StringRes int resId) {
        return get(resId);
    }

    /**
     * 根据字符串变量名得到一个字符串的字符串值
     *
     * @param name:string.xml中的key
     * @return
     */
    public static String getString(String name) {
        if (mContext == null) {
            return "null";
        }
        // getIdentifier returns 0 for an unknown name, and looking up id 0 throws
        // Resources.NotFoundException.
        return get(mContext.getResources().getIdentifier(name, "string", mContext.getPackageName()));
    }

    public static String getString(@StringRes int resId, Object... params) {
        return String.format(get(resId), params);
    }
}
