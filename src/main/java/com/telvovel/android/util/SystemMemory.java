/*
 * Reports device memory, taking available bytes from ActivityManager.MemoryInfo and total bytes
 * from the first line of /proc/meminfo. getState formats the available bytes as a readable size.
 * percentAvail divides available by total and returns that ratio, not a percentage, as a string.
 */
package com.telvovel.android.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SystemMemory {

    /**
     * 获得系统可用内存信息
     *
     * @return
     */
    public static String getState(Context context) {
        return "avail:" + Formatter.formatFileSize(context, SystemMemory.getAvailMemory(context));
    }

    public static String percentAvail(Context context) {
        // If reading /proc/meminfo fails, the total is 0 and this double division yields the
        // string "Infinity".
        return "" + (double) getAvailMemory(context) / getTotalMemory(context);
    }


    public static long getAvailMemory(Context context) {
        ActivityManager systemService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        systemService.getMemoryInfo(outInfo);
        return outInfo.availMem;

    }


    public static long getTotalMemory(Context context) {
        long totalSize = 0;
        try {
            FileReader localFileReader = new FileReader("/proc/meminfo");
            BufferedReader localBufferedReader = new BufferedReader(localFileReader, 8192);
            String line = localBufferedReader.readLine();
            // The first line has the form "MemTotal: <n> kB", so splitting on whitespace puts the
            // number at index 1. Multiplying by 1024L keeps the byte count in long range, e.g.
            // 4000000 kB becomes 4096000000 bytes, past the int limit.
            String[] arrayOfString = line.split("\\s+");
            for (String num : arrayOfString)
                Log.i(line, num + "\t");
            // 第一行 MemTotal 的单位为 kB
            totalSize = Integer.valueOf(arrayOfString[1]).intValue() * 1024L;
            localBufferedReader.close();
        } catch (IOException e) {
        }
        // Returns 0 when an IOException interrupts reading.
        return totalSize;

    }
}
