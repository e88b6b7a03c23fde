// Stand-in for the okhttputils library used by this project: only the members this app calls.
package com.lzy.okhttputils.callback;

import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Saves the response body as fileName in the app's external Download directory and delivers the
 * File, reporting progress on the main thread while it downloads.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private static final long PROGRESS_INTERVAL_MS = 200;

    private final String fileName;

    public FileCallback(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        // The library's default folder is a download folder on shared external storage, not this
        // app-specific one.
        File dir = OkHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName);
        long total = response.body().contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
        long lastPost = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                // Throttled so the main thread is not flooded; the last chunk is always reported.
                if (now - lastPost >= PROGRESS_INTERVAL_MS || current == total) {
                    lastPost = now;
                    postProgress(current, total, now - start);
                }
            }
        }
        return file;
    }

    private void postProgress(final long current, final long total, long elapsedMs) {
        final float progress = total > 0 ? (float) current / total : 0;
        final long speed = current * 1000 / Math.max(elapsedMs, 1);
        OkHttpUtils.getInstance().getDelivery().post(() -> downloadProgress(current, total, progress, speed));
    }

    /**
     * Main thread. progress runs from 0 to 1 (0 while the size is unknown); networkSpeed is the
     * average in bytes per second.
     */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
