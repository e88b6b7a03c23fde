/*
 * Declares an empty TTS class with no fields or methods.
 */
package com.telvovel.android.util;

public class TTS {
}
