/*
 * Holds one process-wide mutable collective id, empty by default, that any code can read or
 * overwrite.
 */
package com.telvovel.android.interfaces;

public class GlobalValues {

    public static String CollectiveId="";
}
