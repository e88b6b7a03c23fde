// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jph.takephoto.model.TImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Re-encodes each picture larger than the configured size as JPEG, lowering the quality until
 * it fits, into the app's cache folder. Smaller pictures are used as they are.
 */
public class CompressImageImpl implements CompressImage {

    private final Context context;
    private final CompressConfig config;
    private final ArrayList<TImage> images;
    private final CompressListener listener;

    private CompressImageImpl(Context context, CompressConfig config, ArrayList<TImage> images,
                              CompressListener listener) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage of(Context context, CompressConfig config, ArrayList<TImage> images,
                                   CompressListener listener) {
        return new CompressImageImpl(context, config, images, listener);
    }

    @Override
    public void compress() {
        // The whole loop, every file read and write and the listener call run on the calling
        // thread before compress returns, unlike TakePhoto, whose compressor does its work on a
        // background thread and reports back afterwards.
        for (TImage image : images) {
            try {
                image.setCompressPath(compress(image.getOriginalPath()));
            } catch (IOException e) {
                listener.onCompressFailed(images, e.getMessage());
                return;
            }
        }
        listener.onCompressSuccess(images);
    }

    private String compress(String path) throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("no such file: " + path);
        }
        if (source.length() <= config.getMaxSize()) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.getMaxSize() && quality > 0);
        File out = File.createTempFile("compress", ".jpg", context.getCacheDir());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out.getAbsolutePath();
    }
}
