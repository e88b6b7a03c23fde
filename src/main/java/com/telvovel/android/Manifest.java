/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.telvovel.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Prefixed with the application id, the same value as BuildConfig.APPLICATION_ID.
     */
    public static final String MIPUSH_RECEIVE = "com.telvovel.android.permission.MIPUSH_RECEIVE";
  }
}
