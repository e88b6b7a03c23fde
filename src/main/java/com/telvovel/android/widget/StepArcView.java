/*
 * Draws a 270° grey track starting at 135°, an orange progress arc over it scaled by
 * current/total, and the current count as centered text. setCurrentCount stores both values and
 * requests a redraw. onDraw derives every size from the smaller side of the view.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 计步圆弧：270 度的底弧上按今天步数占目标的比例画进度，中间写步数
 */
public class StepArcView extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mTotal;
    private int mCurrent;

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
    }

    /** 目标步数和当前步数，超过目标按满圈画 */
    public void setCurrentCount(int totalStepNum, int currentCounts) {
        mTotal = totalStepNum;
        mCurrent = currentCounts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a fifteenth of that side, and the oval is inset by one stroke on each side
        // so the stroke fits inside the view. For example, a 300x300 view gets a 20px stroke and
        // an oval from 20 to 280.
        float stroke = size / 15;
        mArcPaint.setStrokeWidth(stroke);
        mOval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        mArcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        // Skipped when the target is zero or negative, which also avoids dividing by it. Progress
        // is capped at the full sweep, so 12000 steps of a 10000 target draw all 270°.
        if (mTotal > 0) {
            mArcPaint.setColor(Color.rgb(255, 140, 0));
            canvas.drawArc(mOval, START_ANGLE, SWEEP_ANGLE * Math.min(1f, (float) mCurrent / mTotal), false, mArcPaint);
        }
        mTextPaint.setTextSize(size / 6);
        // The text baseline sits exactly at the center, so the digits are drawn above the
        // midpoint.
        canvas.drawText(String.valueOf(mCurrent), getWidth() / 2f, getHeight() / 2f, mTextPaint);
    }
}
