/*
 * Keeps the user's avatar as files in a fixed folder on external storage. setPortrait prefers the
 * raw file that saveCutBitmapForCache writes. When that file is missing or cannot be decoded, it
 * uses the icon address stored for the user, and falls back to a built-in image when there is
 * none.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telvovel.android.R;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.util.sharedpreference.UserInfo;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 用户头像的本地缓存：拍照临时文件、裁剪后的头像文件
 */
public class PhotoUtil {

    /** 存储头像的目录 */
    private static final String HEADPHOTO_PATH = "/telvovel/HeadPhoto/";
    private static final String HEADPHOTO_NAME_RAW = "user_photo_raw.jpg";
    private static final String HEADPHOTO_NAME_TEMP = "user_photo_temp.jpg";

    /** 头像目录，以 / 结尾 */
    public static String getHeadPhotoDir() {
        // The folder path ends with a slash, so the file names below can be appended directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + HEADPHOTO_PATH;
    }

    /** 裁剪后（或下载）的头像 */
    public static File getHeadPhotoFileRaw() {
        return new File(getHeadPhotoDir() + HEADPHOTO_NAME_RAW);
    }

    /** 拍照的临时文件 */
    public static File getHeadPhotoFileTemp() {
        return new File(getHeadPhotoDir() + HEADPHOTO_NAME_TEMP);
    }

    /** 目录不存在则创建 */
    public static void makeRootDirectory(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            // The result of mkdirs is ignored; a failure only shows later, when the file cannot be
            // opened.
            file.mkdirs();
        }
    }

    /** 把下载的头像保存为本地头像文件，失败只记录 */
    public static void saveCutBitmapForCache(Context context, Bitmap bmp) {
        // The folder is made first, because opening a stream into a missing folder throws.
        makeRootDirectory(getHeadPhotoDir());
        try {
            FileOutputStream fos = new FileOutputStream(getHeadPhotoFileRaw());
            // JPEG at quality 85. Any failure is only printed, so the caller cannot tell whether
            // the file was written.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示当前用户头像：有本地文件就用本地的，否则下载并缓存
     */
    public static void setPortrait(ImageView imageView, Activity activity) {
        File raw = getHeadPhotoFileRaw();
        if (raw.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(raw.getAbsolutePath());
            // A file that exists but does not decode, such as an empty one, falls through to the
            // icon path instead of showing nothing.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return;
            }
        }
        String icon = UserInfo.instance().getIcon(activity);
        // An empty or null icon address means there is nothing to download, so the default image
        // is used.
        if (TextUtils.isEmpty(icon)) {
            imageView.setImageResource(R.drawable.user_normal);
        } else {
            HttpManage.DownloadPortrait(icon, imageView, activity);
        }
    }
}
