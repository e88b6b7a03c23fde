// Stand-in for the slideview library used by this app: only the members it calls.
package com.telvovel.slideview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Slide-to-confirm track: a round thumb at the left end is dragged to the right end to confirm,
 * then springs back. Children (e.g. a hint label) are drawn over the track, under the thumb.
 */
public class SlidingLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnFinshDragListener mListener;
    /** How far the thumb is dragged, in pixels from the left end. */
    private float mOffset;
    private float mDownX = -1;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Told when the thumb has been dragged to the end. */
    public interface OnFinshDragListener {
        void onFinshDragDone();
    }

    public void setOnFinshDragListener(OnFinshDragListener listener) {
        mListener = listener;
    }

    private float maxOffset() {
        return getWidth() - getHeight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch on the thumb drags it, whatever child lies under it.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() <= mOffset + getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() > mOffset + getHeight()) {
                    return false;
                }
                mDownX = event.getX() - mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = Math.max(0, Math.min(maxOffset(), event.getX() - mDownX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= maxOffset() * 0.9f
                        && mListener != null) {
                    mListener.onFinshDragDone();
                }
                ValueAnimator back = ValueAnimator.ofFloat(mOffset, 0).setDuration(250);
                back.addUpdateListener(a -> {
                    mOffset = (float) a.getAnimatedValue();
                    invalidate();
                });
                back.start();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(0x66000000);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = getHeight() / 2f;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(mOffset + radius, radius, radius * 0.85f, mPaint);
    }
}
