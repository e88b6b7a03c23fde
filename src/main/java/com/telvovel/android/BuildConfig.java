package com.telvovel.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvovel.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 367;
  public static final String VERSION_NAME = "3.6.7";
  // Fields from build type: release
  public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
  public static final String HOST = "http://appv2.backend.example";
  public static final String HOST_V3000 = "http://v3.backend.example";
  public static final String HOST_V3003 = "http://spaceapiv3.backend.example";
  public static final String HOST_V3004 = "http://weekapiv3.backend.example";
  public static final String HOST_V3005 = "http://moneyapiv3.backend.example";
  public static final String HOST_V3006 = "http://yearapiv3.backend.example";
  public static final String HOST_V3007 = "http://shopapiv3.backend.example";
  public static final String HOST_V3008 = "http://challengeapi.backend.example";
  public static final String HOST_V3300 = "http://runv4.backend.example";
  public static final String IM_HOST = "http://v3.backend.example";
  public static final String GROUP_HOST = "http://teamv1.backend.example";
  public static final String GROUP_HOST_V3000 = "http://manyapiv3.backend.example";
  public static final String PAYHOST = "http://payapiv4.backend.example";
}
