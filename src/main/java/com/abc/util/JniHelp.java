/*
 * Declares two static native methods that take a key and a data string and return a string from
 * native code.
 */
package com.abc.util;

public class JniHelp {
	static {
		// Runs once when the class loads, so the native methods are linked before any call.
		System.loadLibrary("edfg");
	}

	// AES加密
	public static native String  aesEncrypt(String encrptKey,String data);

	// AES解密
	public static native String  aesDecrypt(String encrptKey,String data);

}
