/*
 * Captures the whole window into a bitmap, saves it under the given code, then lays the same
 * bitmap over the page and shrinks and fades it. The single overlay view is reused across calls
 * and is reset each time, and the listener fires only after the overlay has been removed again.
 */
package com.telvovel.android.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 红包码、团跑邀请页的截图：把整个页面存成图片（ScreenShot.getImage 按邀请码找得到），
 * 再让截下的画面缩小淡出，播完回调 ScreenShotListener
 */
public class ScreenShotAnimation {
    /**
     * One overlay view, reused for every screenshot.
     */
    private final ImageView mShotView;
    private ScreenShotListener mListener;

    public ScreenShotAnimation(Activity activity) {
        mShotView = new ImageView(activity);
    }

    public void setScreenShotListener(ScreenShotListener listener) {
        mListener = listener;
    }

    public void takeScreenshot(Activity activity, String code) {
        View decor = activity.getWindow().getDecorView();
        // The size is at least 1 by 1, because createBitmap rejects a zero width or height, such
        // as for a window not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file is written on the calling thread before any animation starts.
        save(bitmap, code);

        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // A repeated call cancels the running animation and detaches the overlay, because addView
        // throws for a view that already has a parent.
        mShotView.animate().cancel();
        if (mShotView.getParent() != null) {
            ((ViewGroup) mShotView.getParent()).removeView(mShotView);
        }
        // The previous run left scale and alpha at 0.2 and 0, so they are reset to full size and
        // opacity.
        mShotView.setScaleX(1f);
        mShotView.setScaleY(1f);
        mShotView.setAlpha(1f);
        mShotView.setImageBitmap(bitmap);
        content.addView(mShotView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay shrinks to a fifth of its size and fades out over 600 ms.
        mShotView.animate().scaleX(0.2f).scaleY(0.2f).alpha(0f).setDuration(600).withEndAction(() -> {
            content.removeView(mShotView);
            if (mListener != null) {
                mListener.onFinish();
            }
        });
    }

    private static void save(Bitmap bitmap, String code) {
        File dir = new File(Environment.getExternalStorageDirectory(), ScreenShot.SCREENT_DIR);
        dir.mkdirs();
        File file = new File(dir, RedPackageImageSynthesis.FILE_HEAD + code + RedPackageImageSynthesis.FILE_SUFFIX);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
