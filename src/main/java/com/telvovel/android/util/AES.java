/*
 * Encrypts text into a Base64 string with a key taken from a string; encrypt is the only entry
 * point and keeps no state between calls.
 */
package com.telvovel.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a text key, used to wrap request bodies before they are sent.
 */
public class AES {

    /**
     * Encrypts the UTF-8 text with the key's UTF-8 bytes padded with zeros or cut to 16 bytes, and
     * returns Base64 without line breaks. Returns null when the cipher fails.
     */
    public static String encrypt(String data, String key) {
        try {
            // A 6-byte key becomes those 6 bytes plus 10 zero bytes, and a 20-byte key keeps only
            // its first 16, so every key selects AES-128.
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] out = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line so it can be placed in a request body as is.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
