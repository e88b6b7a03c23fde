/*
 * Draws mStarCount five-pointed stars in a row, filling the first mStar with the primary color and
 * the rest grey. The star outline is built once in the constructor as a unit path around the
 * origin. Each star is then drawn by translating to its center and scaling by half the star size.
 * onMeasure sizes the view to fit exactly that row plus padding.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvovel.android.R;

/**
 * 打卡星级：共 starCount 颗星，前 star 颗点亮
 */
public class RatingBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final float mStarSize;
    private final float mSpacing;
    private final int mOnColor;
    private int mStarCount = 5;
    private int mStar;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 12 * density;
        mSpacing = 3 * density;
        mOnColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // 以 (0,0) 为中心、外接圆半径 1 的五角星
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting straight up at -90°. Even vertices are outer points
            // at radius 1 and odd ones are inner corners at radius 0.4.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? 1f : 0.4f;
            float x = (float) (r * Math.cos(angle));
            float y = (float) (r * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    public void setStarCount(int starCount) {
        mStarCount = starCount;
        // The star count changes the measured width, so layout must run again, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setStar(int star) {
        // Not clamped: a value above mStarCount lights every star, and zero or less lights none.
        mStar = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars at density 2 measure 5*24 + 4*6 = 144px plus horizontal padding. The
        // max keeps zero stars from subtracting a spacing.
        int width = (int) (mStarCount * mStarSize + Math.max(0, mStarCount - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStarSize / 2;
        for (int i = 0; i < mStarCount; i++) {
            mPaint.setColor(i < mStar ? mOnColor : Color.parseColor("#DDDDDD"));
            canvas.save();
            canvas.translate(getPaddingLeft() + i * (mStarSize + mSpacing) + half, getPaddingTop() + half);
            canvas.scale(half, half);
            canvas.drawPath(mStarPath, mPaint);
            canvas.restore();
        }
    }
}
