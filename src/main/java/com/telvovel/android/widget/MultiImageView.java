/*
 * Lays out up to nine thumbnails as rows of square ImageViews inside a vertical LinearLayout. Each
 * image is loaded with Glide, and tapping one opens the ImagePreview viewer. setList rebuilds all
 * children on every call, choosing the column count and cell size from the image count and the
 * given width. A new row starts whenever the index reaches a multiple of the column count. Gaps go
 * only between cells and between rows, never at the outer edges.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvovel.android.R;

import java.util.List;

import cc.shinichi.library.ImagePreview;

/**
 * 朋友圈九宫格图片：1 张显示大图，4 张两列，其余三列；点击查看大图
 */
public class MultiImageView extends LinearLayout {

    /** 九宫格的最大宽度：屏幕宽度的 3/4 */
    public static final int MAX_WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels * 3 / 4;

    private static final int MAX_COUNT = 9;

    private final int mGap;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 4 dp in pixels, truncated to an int. It serves both as the top margin of rows and the
        // left margin of cells.
        mGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param images    显示的图片（缩略图）
     * @param bigImages 点击后预览的大图，与 images 顺序一致
     * @param maxWidth  九宫格的最大宽度（px）
     */
    public void setList(final Context context, List<String> images, final List<String> bigImages, int maxWidth) {
        removeAllViews();
        int count = Math.min(images.size(), MAX_COUNT);
        if (count == 0) {
            return;
        }
        // One image gets a single large cell, exactly four images form a 2x2 grid, and any other
        // count uses three columns. For example, five images fill a row of 3 and then a row of 2.
        int columns = count == 1 ? 1 : (count == 4 ? 2 : 3);
        // Cells are a third of the width after two gaps, even in the 2-column case. For example,
        // maxWidth 600 with an 8px gap gives 194px cells, or a single 400px cell for one image.
        int size = count == 1 ? maxWidth * 2 / 3 : (maxWidth - mGap * 2) / 3;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : mGap;
                addView(row, rowParams);
            }
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = i % columns == 0 ? 0 : mGap;
            row.addView(imageView, params);
            Glide.with(context).load(images.get(i)).placeholder(R.drawable.im_pub_no_image)
                    .error(R.drawable.bg_load_img_error).centerCrop().into(imageView);

            final int index = i;
            imageView.setOnClickListener(v -> {
                // Falls back to the thumbnail list when the big-image list has a different size.
                // The index is clamped to the last entry of whichever list is shown.
                List<String> preview = bigImages.size() == images.size() ? bigImages : images;
                ImagePreview.getInstance()
                        .setContext(context)
                        .setIndex(Math.min(index, preview.size() - 1))
                        .setImageList(preview)
                        .start();
            });
        }
    }
}
