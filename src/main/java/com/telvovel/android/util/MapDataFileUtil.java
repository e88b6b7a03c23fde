/*
 * Stores one string of map data in a single file on external storage and reads it back. saveFile
 * overwrites the file each time and read returns its whole contents, so the file holds only the
 * latest saved string.
 */
package com.telvovel.android.util;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 地图数据缓存工具
 */
public class MapDataFileUtil {

    //数据保存路径
    private static final String SavePath = "/telvovel/MapData/";
    //数据文件名
    private static final String TEMP = "_temp.la";

    public static String getDir() {
        String sdStatus = Environment.getExternalStorageState();

        /**
         * 检测sd是否已移除
         */
        if (Environment.MEDIA_REMOVED.equals(sdStatus)) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath() + SavePath;
    }

    public static File getHeadPhotoFileTemp() {
        // getDir ends with a slash, so this file sits inside the MapData folder under the name
        // _temp.la.
        return new File(getDir() + TEMP);
    }

    /**
     * 保存本地缓存
     * @param data
     */
    public static void saveFile(String data) {
        // With null data or removed storage, the method returns without touching any existing
        // file.
        if (data == null)
            return;
        try {
            String dir = getDir();
            if (dir == null)
                return;
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }

            File mm = getHeadPhotoFileTemp();
            if (!mm.exists()) {
                mm.createNewFile();
            }

            // Passing false opens the writer in overwrite mode rather than append.
            FileWriter fw = new FileWriter(mm, false);
            fw.write(data);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws if the file cannot be opened; the collected bytes are decoded with the platform
     * default charset.
     */
    public static String read() throws Exception {
        FileInputStream inStream = new FileInputStream(getHeadPhotoFileTemp());
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        return new String(data);
    }

}
