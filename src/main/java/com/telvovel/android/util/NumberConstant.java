package com.telvovel.android.util;

/**
 * Constants for request logs.
 */
public class NumberConstant {
    /** Labels numbering the request parameters in the logs; later parameters get "..". */
    public static final String[] PARAMS_SORT = {"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩",
            "⑪", "⑫", "⑬", "⑭", "⑮", "⑯", "⑰", "⑱", "⑲", "⑳"};
}
