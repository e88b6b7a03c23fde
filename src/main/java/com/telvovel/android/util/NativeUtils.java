/*
 * Exposes functions implemented in the native library abc, which the static block loads when the
 * class is first initialised, before any native method can run.
 */
package com.telvovel.android.util;

public class NativeUtils {

    static {
        System.loadLibrary("abc");
    }

    private static String password = "";

    public static native String getCode(String arg);

    public native static String getResetKey(String url);

    /**
     * 获取密码
     *
     * @return
     */
    public static String getPassword() {
        // password starts empty; the first call fills it from getCode and later calls return the
        // cached value, unless getCode itself returned an empty string.
        if ("".equals(password)) {
            password = getCode("3s9dkl234");
        }
        return password;
    }

    public native static String getSMSKeyAES(String bytes);

    public native static int getPlus(int a, int b);

    public native static String getRunProjectKey(String key);

    public native static String getSMSKeySign(String bytes);

    /**
     * 获取短信 AES的秘钥
     *
     * @return
     */
    public static String getV3001SMSKeyAES() {
        return "YOUR_SMS_AES_KEY";
    }

    public static String getV3300EndRunKeyAES(){

        return "YOUR_END_RUN_AES_KEY";
    }

}
