/*
 * Caches an ad image on external storage. getPath builds a fixed JPEG path from the ad id under
 * the storage root, and saveCutBitmapForCache writes the bitmap to that path. Before saving, it
 * scales a bitmap wider than the screen down to the screen width, so readers can load the file
 * later by the same path.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 广告图片的本地缓存
 */
public class ADUtil {

    private static final String AD_PATH = "/telvovel/AD/";

    /** 广告 id 对应的缓存文件路径 */
    public static String getPath(String adId) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + AD_PATH + "ad_" + adId + ".jpg";
    }

    /** 把广告图缩到屏幕宽度以内后保存，失败只记录 */
    public static void saveCutBitmapForCache(Context context, Bitmap bmp, String adId) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (bmp.getWidth() > screenWidth) {
            bmp = ShareImageUtils.zoomImage(bmp, screenWidth);
        }
        File file = new File(getPath(adId));
        // Creates the folder before the stream opens, because FileOutputStream fails when the
        // parent directory is missing.
        PhotoUtil.makeRootDirectory(file.getParent());
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
