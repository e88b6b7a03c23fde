// Stand-in for the ArcProgress library: only the members this app calls.
package com.woodnaonly.arcprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.example.arcprogress.R;

/**
 * Open arc, gap at the bottom, filled in proportion to progress / max, with the progress and its
 * suffix in the middle and an optional text in the gap.
 */
public class ArcProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mAngle;
    private final float mStrokeWidth;
    private final int mFinishedColor;
    private final int mUnfinishedColor;
    private final int mMax;
    private final int mTextColor;
    private final float mTextSize;
    private final String mSuffixText;
    private final float mSuffixTextSize;
    private final String mBottomText;
    private final float mBottomTextSize;
    private int mProgress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcProgress);
        mAngle = a.getFloat(R.styleable.ArcProgress_arc_angle, 288);
        mStrokeWidth = a.getDimension(R.styleable.ArcProgress_arc_stroke_width, 4 * density);
        mFinishedColor = a.getColor(R.styleable.ArcProgress_arc_finished_color, 0xFFFFFFFF);
        mUnfinishedColor = a.getColor(R.styleable.ArcProgress_arc_unfinished_color, 0xFF48CFAD);
        mMax = a.getInt(R.styleable.ArcProgress_arc_max, 100);
        mProgress = a.getInt(R.styleable.ArcProgress_arc_progress, 0);
        mTextColor = a.getColor(R.styleable.ArcProgress_arc_progress_text_color, 0xFFFFFFFF);
        mTextSize = a.getDimension(R.styleable.ArcProgress_arc_progress_text_size, 40 * density);
        String suffix = a.getString(R.styleable.ArcProgress_arc_suffix_text);
        mSuffixText = suffix != null ? suffix : "%";
        mSuffixTextSize = a.getDimension(R.styleable.ArcProgress_arc_suffix_text_size, 15 * density);
        mBottomText = a.getString(R.styleable.ArcProgress_arc_bottom_text);
        mBottomTextSize = a.getDimension(R.styleable.ArcProgress_arc_bottom_text_size, 10 * density);
        a.recycle();
    }

    public void setProgress(int progress) {
        mProgress = Math.min(progress, mMax);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float half = mStrokeWidth / 2;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float start = 270 - mAngle / 2;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(mUnfinishedColor);
        canvas.drawArc(mRect, start, mAngle, false, mPaint);
        mPaint.setColor(mFinishedColor);
        canvas.drawArc(mRect, start, mAngle * mProgress / mMax, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mTextColor);
        String text = String.valueOf(mProgress);
        mPaint.setTextSize(mTextSize);
        float textWidth = mPaint.measureText(text);
        float baseline = getHeight() / 2f + mTextSize / 3;
        float x = (getWidth() - textWidth - measure(mSuffixText, mSuffixTextSize)) / 2;
        canvas.drawText(text, x, baseline, mPaint);
        mPaint.setTextSize(mSuffixTextSize);
        canvas.drawText(mSuffixText, x + textWidth, baseline, mPaint);
        if (!TextUtils.isEmpty(mBottomText)) {
            mPaint.setTextSize(mBottomTextSize);
            canvas.drawText(mBottomText, (getWidth() - mPaint.measureText(mBottomText)) / 2,
                    getHeight() - mBottomTextSize, mPaint);
        }
    }

    private float measure(String text, float size) {
        mPaint.setTextSize(size);
        return mPaint.measureText(text);
    }
}
