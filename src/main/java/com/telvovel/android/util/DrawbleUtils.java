/*
 * Loads run-group avatars by delegating to DrawableUtils.loadImage, and ad images straight from a
 * local file, such as one saved at ADUtil.getPath.
 */
package com.telvovel.android.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

/**
 * 团跑头像与广告图的加载
 */
public class DrawbleUtils {

    /** 团跑头像 */
    public static void loadImage(ImageView imageView, String url) {
        DrawableUtils.loadImage(imageView, url);
    }

    /** 广告图：ADUtil 缓存到本地的文件，不再缓存一次 */
    public static void loadAdvertise(ImageView imageView, String path) {
        // Glide is given a File, so path must be a filesystem path, not a url.
        Glide.with(imageView.getContext())
                .load(new File(path))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
