package com.telvovel.android.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.telvovel.android.dialog.CommonDialog;

/**
 * Explains once, on the first run screen, that the system may stop the app in the background and
 * offers the app's settings page to allow background running.
 */
public class OSlimitGuide {

    private static final String PREFS = "os_limit_guide";
    private static final String KEY_SHOWN = "shown";

    /**
     * This is a static method, not a constructor. It shows the dialog only on the first call ever,
     * using a flag in a private preferences file.
     */
    public static void OSlimitGuide(final Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_SHOWN, false)) return;
        // The flag is saved before the dialog appears, so the dialog is not offered again even if
        // it is dismissed without a choice.
        sp.edit().putBoolean(KEY_SHOWN, true).apply();
        new CommonDialog(context).builder()
                .setTitle("后台运行提示")
                .setContentMsg("为了跑步时正常记录轨迹，请在系统设置中允许本应用后台运行、关闭省电限制。")
                .setNegativeBtn("知道了", v -> { })
                .setPositiveBtn("去设置", v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + context.getPackageName()));
                    // NEW_TASK is added because the context passed in may not be an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .show();
    }
}
