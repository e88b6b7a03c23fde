package com.telvovel.android.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * 分享图片的临时目录与缩放
 */
public class ShareImageUtils {

    private static final String SHARE_PATH = "/telvovel/ShareImage/";
    private static final String SHARE_NAME_TEMP = "share_temp.jpg";

    /** 分享图片目录，以 / 结尾 */
    public static String getDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + SHARE_PATH;
    }

    /** 待分享的合成图片 */
    public static File getHeadPhotoFileTemp() {
        return new File(getDir() + SHARE_NAME_TEMP);
    }

    /** 按宽度等比缩放 */
    public static Bitmap zoomImage(Bitmap bitmap, int newWidth) {
        int newHeight = Math.max(1, Math.round((float) bitmap.getHeight() * newWidth / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }
}
