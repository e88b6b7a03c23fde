/*
 * Holds the folder and file for a picture waiting to be shared, scales bitmaps by width, and
 * composes the run-result picture from three layers.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享图片的临时目录与缩放
 */
public class ShareImageUtils {

    private static final String SHARE_PATH = "/telvovel/ShareImage/";
    private static final String SHARE_NAME_TEMP = "share_temp.jpg";

    /** 分享图片目录，以 / 结尾 */
    public static String getDir() {
        // The path ends with a slash, so the file name can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + SHARE_PATH;
    }

    /** 待分享的合成图片 */
    public static File getHeadPhotoFileTemp() {
        return new File(getDir() + SHARE_NAME_TEMP);
    }

    /** 按宽度等比缩放 */
    public static Bitmap zoomImage(Bitmap bitmap, int newWidth) {
        // Multiplying as float before dividing keeps the fraction. For example, 1080 by 1920
        // scaled to 540 wide gives 960 high. A height that would round to 0 is kept at 1.
        int newHeight = Math.max(1, Math.round((float) bitmap.getHeight() * newWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * 跑步结果的分享图：页面截图打底，地图截图贴在底部对齐（地图铺满标题栏以下），
     * 再把抽屉（或把手）贴在最底下，存成待分享的图片
     */
    public static void saveBitmapForCache(Context context, Bitmap background, Bitmap map, Bitmap foreground) {
        // The result takes the size of the background.
        Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        // The layers are drawn in order: the map is bottom-aligned over the background, then the
        // foreground is bottom-aligned over both.
        canvas.drawBitmap(map, 0, background.getHeight() - map.getHeight(), null);
        canvas.drawBitmap(foreground, 0, background.getHeight() - foreground.getHeight(), null);
        File file = getHeadPhotoFileTemp();
        // The parent folder is made first so that opening the stream does not fail on a missing
        // folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. A failure is only printed, so an older file may stay in place.
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
