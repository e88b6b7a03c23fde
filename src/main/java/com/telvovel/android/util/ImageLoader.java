/*
 * Static helpers that load an image URL into an ImageView through Glide, returning early when the
 * URL is null or empty. Each request uses the URL as its cache signature, shows a fixed drawable
 * on error and skips Glide's animation. loadImage and loadStepRankImage catch and print any
 * exception. loadImageForBitmap decodes to a Bitmap and wraps it in a RoundedBitmapDrawable before
 * display.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.telvovel.android.R;

public class ImageLoader {

    public static void loadImage(@Nullable ImageView imageView, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl))
            return;
        try {
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .signature(new StringSignature(imgUrl))
                    .error(R.drawable.bg_load_img_error)
                    .dontAnimate()
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 人气榜个人图片
     *
     * @param memberImage
     * @param imgUrl
     */
    public static void loadStepRankImage(@Nullable ImageView memberImage, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl))
            return;
        try {
            // Unlike loadImage, personal_bg is also set as the placeholder, so the view shows it
            // while the request is pending.
            Glide.with(memberImage.getContext())
                    .load(imgUrl)
                    .signature(new StringSignature(imgUrl))
                    .error(R.drawable.personal_bg)
                    .placeholder(R.drawable.personal_bg)
                    .dontAnimate()
                    .into(memberImage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载bitmap并设置成RoundedBitmapDrawable
     *
     * @param context
     * @param imageView
     * @param imgUrl
     */
    public static void loadImageForBitmap(final Context context, @Nullable final ImageView imageView, String imgUrl) {
        if (TextUtils.isEmpty(imgUrl))
            return;

            // There is no try block here, so an exception from building the request reaches the
            // caller.
            Glide.with(imageView.getContext())
                    .load(imgUrl)
                    .asBitmap()
                    .signature(new StringSignature(imgUrl))
                    .error(R.drawable.bg_load_img_error)
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource replaces the target's default display: the
                            // bitmap is wrapped using the passed context's resources and then set
                            // on the view.
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });

    }



}
