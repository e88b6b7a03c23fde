// Stand-in for the BubbleLayout library: only the members this app calls.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** FrameLayout drawn as a rounded bubble with an arrow on its top edge, near the left. */
public class BubbleLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mArrow;

    /**
     * Ignores the bl_ attributes in attrs, fixing arrow side, size, radius and color, unlike
     * BubbleLayout, which reads them from XML.
     */
    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mArrow = 6 * density;
        mPaint.setColor(0xFFF3F3F5);
        setWillNotDraw(false);
        // Children sit below the arrow.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) mArrow, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mArrow;
        canvas.drawRoundRect(new RectF(0, mArrow, getWidth(), getHeight()), radius, radius, mPaint);
        float x = 4 * mArrow;
        mPath.reset();
        mPath.moveTo(x - mArrow, mArrow);
        mPath.lineTo(x, 0);
        mPath.lineTo(x + mArrow, mArrow);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
