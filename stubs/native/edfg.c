/*
 * Stand-in for this app's native library "edfg" (com.abc.util.JniHelp).
 * It decodes nothing and holds no key: it does AES with the key it is given, through the
 * JVM's own javax.crypto. AES/ECB/PKCS5Padding; the key is the UTF-8 bytes of the key string,
 * cut or zero-padded to 16 bytes; the cipher text is Base64 text.
 */
#include <jni.h>

/* Returns NULL, leaving the Java exception pending for the caller, when a call threw. */
#define CHECK(env) do { if ((*env)->ExceptionCheck(env)) return NULL; } while (0)

#define KEY_SIZE 16

static jbyteArray utf8_bytes(JNIEnv *env, jstring text)
{
    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID get_bytes = (*env)->GetMethodID(env, string_class, "getBytes", "(Ljava/lang/String;)[B");
    return (*env)->CallObjectMethod(env, text, get_bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

/* Runs the cipher over input; mode is Cipher.ENCRYPT_MODE (1) or Cipher.DECRYPT_MODE (2). */
static jbyteArray aes(JNIEnv *env, jstring key, jbyteArray input, jint mode)
{
    jbyteArray key_utf8 = utf8_bytes(env, key);
    CHECK(env);
    jbyte raw[KEY_SIZE] = {0};
    jsize length = (*env)->GetArrayLength(env, key_utf8);
    (*env)->GetByteArrayRegion(env, key_utf8, 0, length < KEY_SIZE ? length : KEY_SIZE, raw);
    jbyteArray key_bytes = (*env)->NewByteArray(env, KEY_SIZE);
    (*env)->SetByteArrayRegion(env, key_bytes, 0, KEY_SIZE, raw);

    jclass spec_class = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jmethodID spec_init = (*env)->GetMethodID(env, spec_class, "<init>", "([BLjava/lang/String;)V");
    jobject spec = (*env)->NewObject(env, spec_class, spec_init, key_bytes, (*env)->NewStringUTF(env, "AES"));
    CHECK(env);

    jclass cipher_class = (*env)->FindClass(env, "javax/crypto/Cipher");
    jmethodID get_instance = (*env)->GetStaticMethodID(env, cipher_class, "getInstance",
                                                       "(Ljava/lang/String;)Ljavax/crypto/Cipher;");
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipher_class, get_instance,
                                                    (*env)->NewStringUTF(env, "AES/ECB/PKCS5Padding"));
    CHECK(env);
    jmethodID init = (*env)->GetMethodID(env, cipher_class, "init", "(ILjava/security/Key;)V");
    (*env)->CallVoidMethod(env, cipher, init, mode, spec);
    CHECK(env);
    jmethodID do_final = (*env)->GetMethodID(env, cipher_class, "doFinal", "([B)[B");
    return (*env)->CallObjectMethod(env, cipher, do_final, input);
}

JNIEXPORT jstring JNICALL
Java_com_abc_util_JniHelp_aesEncrypt(JNIEnv *env, jclass cls, jstring key, jstring data)
{
    jbyteArray plain = utf8_bytes(env, data);
    CHECK(env);
    jbyteArray sealed = aes(env, key, plain, 1);
    CHECK(env);

    jclass base64 = (*env)->FindClass(env, "java/util/Base64");
    jmethodID get_encoder = (*env)->GetStaticMethodID(env, base64, "getEncoder", "()Ljava/util/Base64$Encoder;");
    jobject encoder = (*env)->CallStaticObjectMethod(env, base64, get_encoder);
    CHECK(env);
    jclass encoder_class = (*env)->GetObjectClass(env, encoder);
    jmethodID encode = (*env)->GetMethodID(env, encoder_class, "encodeToString", "([B)Ljava/lang/String;");
    return (*env)->CallObjectMethod(env, encoder, encode, sealed);
}

JNIEXPORT jstring JNICALL
Java_com_abc_util_JniHelp_aesDecrypt(JNIEnv *env, jclass cls, jstring key, jstring data)
{
    jclass base64 = (*env)->FindClass(env, "java/util/Base64");
    jmethodID get_decoder = (*env)->GetStaticMethodID(env, base64, "getDecoder", "()Ljava/util/Base64$Decoder;");
    jobject decoder = (*env)->CallStaticObjectMethod(env, base64, get_decoder);
    CHECK(env);
    jclass decoder_class = (*env)->GetObjectClass(env, decoder);
    jmethodID decode = (*env)->GetMethodID(env, decoder_class, "decode", "(Ljava/lang/String;)[B");
    jbyteArray sealed = (*env)->CallObjectMethod(env, decoder, decode, data);
    CHECK(env);
    jbyteArray plain = aes(env, key, sealed, 2);
    CHECK(env);

    jclass string_class = (*env)->FindClass(env, "java/lang/String");
    jmethodID string_init = (*env)->GetMethodID(env, string_class, "<init>", "([BLjava/lang/String;)V");
    return (*env)->NewObject(env, string_class, string_init, plain, (*env)->NewStringUTF(env, "UTF-8"));
}
