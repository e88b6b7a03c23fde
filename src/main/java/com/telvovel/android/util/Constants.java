/*
 * Three integer action codes: camera, location and crop.
 */
package com.telvovel.android.util;

/**
 * 软件常量
 *
 */
public class Constants {

    public static final int ACTION_CAMERA = 1;   //拍照
    public static final int ACTION_LOCATION = 2;
    public static final int ACTION_CROP = 3;
}
