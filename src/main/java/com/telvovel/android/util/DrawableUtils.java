/*
 * Wraps Glide calls that load images into ImageViews with fixed placeholder and error drawables.
 * Most methods start a request and return. loadImage2GroupShare shares the static counter
 * groupShareLoaded: reset is called before a batch, each request adds one on success or failure,
 * and the request that reaches count posts an EventBus event. dontAnimate is used so images appear
 * without Glide's crossfade.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * 用 Glide 加载头像和图片
 */
public class DrawableUtils {

    /** 加载头像等网络图片，空地址显示默认头像 */
    public static void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Returning here means no Glide request is started for an empty url.
            imageView.setImageResource(R.drawable.user_normal);
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(R.drawable.user_normal)
                .error(R.drawable.user_normal)
                .dontAnimate()
                .into(imageView);
    }

    /** 加载成圆形图片，url 可以是网络地址或本地路径 */
    public static void loadCircleImage(final ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Nothing is set for an empty url, so the view keeps whatever drawable it already had.
            return;
        }
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .error(R.drawable.bg_load_img_error)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(
                                imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }

    /** 红包领取记录中的头像 */
    public static void loadImageEnvelopesByUrl(ImageView imageView, String url) {
        loadImage(imageView, url);
    }

    /** 聊天头像：本地文件路径 */
    public static void loadChattingAvater(Context context, ImageView imageView, String path) {
        Glide.with(context)
                .load(path)
                .signature(new StringSignature(String.valueOf(new File(path).lastModified())))
                .error(R.drawable.user_normal)
                .dontAnimate()
                .into(imageView);
    }

    /** 聊天头像：资源图片 */
    public static void loadChattingAvater(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).dontAnimate().into(imageView);
    }

    /**
     * 聊天中的图片
     *
     * @param skipMemoryCache 是否跳过内存缓存
     * @param signature       缓存签名，签名变化时重新加载
     */
    public static void loadChattingImage(Context context, ImageView imageView, String url,
                                         boolean skipMemoryCache, String signature) {
        // Glide caches by url plus signature, so a new signature forces a fresh load of the same
        // url.
        Glide.with(context)
                .load(url)
                .skipMemoryCache(skipMemoryCache)
                .signature(new StringSignature(signature == null ? "" : signature))
                .placeholder(R.drawable.im_pub_no_image)
                .error(R.drawable.bg_load_img_error)
                .dontAnimate()
                .into(imageView);
    }

    /** 团跑分享页已加载完（成功或失败）的头像数 */
    private static int groupShareLoaded;

    public static void reset() {
        groupShareLoaded = 0;
    }

    /** 团跑分享页的成员头像，失败时留默认图；count 个都加载完后发 303，页面据此截图 */
    public static void loadImage2GroupShare(Context context, ImageView imageView, String url, final int count, int defResId) {
        // Every call in a batch must pass the same count. The event fires only on the call whose
        // increment equals count exactly, so without reset before a new batch the counter passes
        // count and no event is posted.
        Glide.with(context)
                .load(url)
                .error(defResId)
                .dontAnimate()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        loaded();
                        // Returning false lets Glide go on to show the error drawable or the
                        // loaded image as usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        loaded();
                        return false;
                    }

                    private void loaded() {
                        if (++groupShareLoaded == count) {
                            EventBus.getDefault().post(new EventAction(EventAction.ACTION_GROUP_SHARE_IMAGE_LOADED));
                        }
                    }
                })
                .into(imageView);
    }
}
