/*
 * Encrypts and decrypts strings with AES through JniHelp. The one-argument forms fetch a key from
 * NativeUtils by a fixed label, and the two-argument forms use the caller's key.
 */
package com.telvovel.android.util;

import com.abc.util.JniHelp;

public class CryptUtil {

    public static String en(String data) {
        String key = NativeUtils.getRunProjectKey("adds");
        return JniHelp.aesEncrypt(data, key);
    }

    public static String en(String data, String key) {
        return JniHelp.aesEncrypt(data, key);
    }

    public static String de(String data) {
        String key = NativeUtils.getRunProjectKey("sdf123");
        return JniHelp.aesDecrypt(data, key);
    }

    public static String de(String data, String key) {
        return JniHelp.aesDecrypt(data, key);
    }

}
