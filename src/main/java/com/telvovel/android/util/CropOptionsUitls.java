/*
 * Builds the image URIs and the crop options that BgImageUtils passes to TakePhoto. The shared
 * raw-file URI is fixed when the class loads, and getCropOptions creates its folder as a side
 * effect.
 */
package com.telvovel.android.util;

import android.net.Uri;
import android.os.Environment;

import com.jph.takephoto.model.CropOptions;

import java.io.File;

/**
 * @ClassName: CropOptionsUitls
 */
public class CropOptionsUitls {
    /**
     * 图片名称
     */
    public static final String HEADPHOTO_NAME_RAW = "_raw.jpg";//原始图片

    /**
     * 存储图片的根目录
     */
    public static final String HEADPHOTO_PATH = "/telvovel/BgImage/";

    /**
     * Computed once when the class loads, so later changes to storage do not move this path.
     */
    private static File file = new File(Environment.getExternalStorageDirectory(),
            HEADPHOTO_PATH + HEADPHOTO_NAME_RAW);
    public static Uri imageUri = Uri.fromFile(file);

    /**
     * The link becomes the file name, e.g. "a1" gives "/telvovel/BgImage/a1.jpg" under external
     * storage.
     */
    public static Uri getImageUri(String link) {
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                HEADPHOTO_PATH + link + ".jpg"));
    }

    public static CropOptions getCropOptions() {
        // Makes sure the folder for the raw file exists before any crop writes to it.
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        CropOptions.Builder builder = new CropOptions.Builder();
        // No size or aspect ratio is set, only this flag.
        builder.setWithOwnCrop(false);
        return builder.create();
    }
}
