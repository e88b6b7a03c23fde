/*
 * Stand-in for this app's native library "abc" (com.telvovel.android.util.NativeUtils).
 * It decodes nothing and holds no key: every key or code getter hands back the argument it
 * is given, and getPlus adds.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_telvovel_android_util_NativeUtils_getCode(JNIEnv *env, jclass cls, jstring arg)
{
    return arg;
}

JNIEXPORT jstring JNICALL
Java_com_telvovel_android_util_NativeUtils_getResetKey(JNIEnv *env, jclass cls, jstring url)
{
    return url;
}

JNIEXPORT jstring JNICALL
Java_com_telvovel_android_util_NativeUtils_getSMSKeyAES(JNIEnv *env, jclass cls, jstring bytes)
{
    return bytes;
}

JNIEXPORT jint JNICALL
Java_com_telvovel_android_util_NativeUtils_getPlus(JNIEnv *env, jclass cls, jint a, jint b)
{
    return a + b;
}

JNIEXPORT jstring JNICALL
Java_com_telvovel_android_util_NativeUtils_getRunProjectKey(JNIEnv *env, jclass cls, jstring key)
{
    return key;
}

JNIEXPORT jstring JNICALL
Java_com_telvovel_android_util_NativeUtils_getSMSKeySign(JNIEnv *env, jclass cls, jstring bytes)
{
    return bytes;
}
