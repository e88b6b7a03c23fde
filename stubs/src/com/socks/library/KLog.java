// Stand-in for the KLog library used by this project: only the members this app calls.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static logger over android.util.Log. One argument is logged under the default tag; a tag
 * followed by values logs the values joined by spaces.
 */
public final class KLog {

    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void d(Object msg) {
        // Logs the message alone; KLog also adds the calling class, method and line to each entry.
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... objects) {
        Log.d(tag, join(objects));
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... objects) {
        Log.e(tag, join(objects));
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object... objects) {
        Log.i(tag, join(objects));
    }

    public static void w(Object msg) {
        Log.w(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * Logs the JSON text indented, one line per log entry so long bodies are not cut off; text
     * that is not JSON is logged as it is.
     */
    public static void json(String tag, String json) {
        String text;
        try {
            String trimmed = json.trim();
            text = trimmed.startsWith("[") ? new JSONArray(trimmed).toString(4) : new JSONObject(trimmed).toString(4);
        } catch (Exception e) {
            text = String.valueOf(json);
        }
        for (String line : text.split("\n")) {
            Log.d(tag, line);
        }
    }

    private static String join(Object[] objects) {
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(o);
        }
        return sb.toString();
    }
}
