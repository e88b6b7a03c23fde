/*
 * Resets local state: deletes four cached image or map files if they exist and removes all stored
 * RunRecord and GroupRunRecord rows. Each deletion's exception is ignored so one failure does not
 * stop the next.
 */
package com.telvovel.android.util;

import android.content.Context;

import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.group.GroupRunRecord;

public class InitApp {

    /**
     * 初始化APP
     */
    public static void init(Context context) {
        // The context argument is unused; this only delegates to the no-argument version.
        init();
    }

    /**
     * 初始化APP
     */
    public static void init() {
        if (PhotoUtil.getHeadPhotoFileRaw().exists()) {
            PhotoUtil.getHeadPhotoFileRaw().delete();
        }

        if (MapDataFileUtil.getHeadPhotoFileTemp().exists()) {
            MapDataFileUtil.getHeadPhotoFileTemp().delete();
        }

        if (ShareImageUtils.getHeadPhotoFileTemp().exists()) {
            ShareImageUtils.getHeadPhotoFileTemp().delete();
        }

        if (BgImageUtils.getHeadPhotoFileRaw().exists()) {
            BgImageUtils.getHeadPhotoFileRaw().delete();
        }

        try {
            RunRecord.deleteAll(RunRecord.class);
        } catch (Exception e) {
        }

        try {
            RunRecord.deleteAll(GroupRunRecord.class);
        } catch (Exception e) {
        }
    }
}
