/*
 * Finds the app's channel name by scanning the installed package archive for an entry whose name
 * contains the uuchannel_ marker under META-INF, caching the result in a static field.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ManifestUtil {
    public static String channel;

    public static String getChannel(Context context) {
        // Only a non-empty channel is cached, so when no marker entry exists, every call reopens
        // and rescans the archive and returns an empty string.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;

        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains("META-INF/uuchannel_")) {
                    // Removing the prefix leaves the channel, e.g. META-INF/uuchannel_store
                    // becomes store; the first matching entry wins and the finally block still
                    // closes the archive.
                    channel = entryName.replaceAll("META-INF/uuchannel_", "");
                    return channel;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }
}
