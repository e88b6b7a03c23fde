/*
 * Plugs the app's image loading into the banner widget: each banner image is center-cropped and
 * fetched using its path as text.
 */
package com.telvovel.android.ui.activity.shop;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class UBLImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.telvovel.android.util.ImageLoader.loadImage(imageView,path.toString());
    }
}
