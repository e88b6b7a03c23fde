/*
 * Gives the folder for saved share pictures, finds a saved picture by its code, and deletes
 * folders recursively.
 */
package com.telvovel.android.util;

import android.os.Environment;

import java.io.File;

/**
 * 红包、团跑分享截图的存放目录
 */
public class ScreenShot {

    public static final String SCREENT_DIR = "Telvovel" + File.separator + "RedEnveScreen";

    /** 按邀请码找到保存过的截图，没有返回 null */
    public static File getImage(String code) {
        File dir = new File(Environment.getExternalStorageDirectory(), SCREENT_DIR);
        // This builds the same name that ScreenShotAnimation.save writes, so a picture saved there
        // is found here.
        File file = new File(dir, RedPackageImageSynthesis.FILE_HEAD + code + RedPackageImageSynthesis.FILE_SUFFIX);
        return file.exists() ? file : null;
    }

    /** 删除目录及其中所有文件 */
    public static void deleteDir(File dir) {
        // Contents are deleted first, because a folder can only be deleted once it is empty. For a
        // plain file, listFiles returns null and only the file itself is deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
