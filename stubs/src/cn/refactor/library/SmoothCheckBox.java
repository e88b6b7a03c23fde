// Stand-in for the SmoothCheckBox library: only the members this app calls.
package cn.refactor.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/** Round check box: a grey ring, filled green with a white tick when checked. A tap toggles it. */
public class SmoothCheckBox extends View implements Checkable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mTick = new Path();
    private boolean mChecked;
    /** 0 shows the unchecked look, 1 the checked one. */
    private float mFraction;
    private ValueAnimator mAnimator;

    /**
     * Unlike the library's view, this one reads no colour, stroke width or duration attributes
     * from attrs; its colours and sizes stay fixed as set in onDraw.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A listener set by the caller replaces this toggle.
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        mChecked = checked;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = checked ? 1 : 0;
        if (animate) {
            mAnimator = ValueAnimator.ofFloat(mFraction, target).setDuration(300);
            mAnimator.addUpdateListener(a -> {
                mFraction = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        } else {
            mFraction = target;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float stroke = radius / 8;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFDFDFDF);
        canvas.drawCircle(cx, cy, radius - stroke / 2, mPaint);
        // The library draws the tick stroke by stroke after the fill, while here the whole tick
        // only fades in with mFraction.
        if (mFraction > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFF25C16F);
            canvas.drawCircle(cx, cy, radius * mFraction, mPaint);
            mTick.reset();
            mTick.moveTo(cx - radius * 0.45f, cy);
            mTick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            mTick.lineTo(cx + radius * 0.45f, cy - radius * 0.3f);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke * 1.5f);
            mPaint.setColor(0xFFFFFFFF);
            mPaint.setAlpha((int) (255 * mFraction));
            canvas.drawPath(mTick, mPaint);
        }
    }
}
