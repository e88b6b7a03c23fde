/*
 * Declares an empty class with no fields or methods.
 */
package com.telvovel.android.data;

public class HttpUniqueUtils {
}
