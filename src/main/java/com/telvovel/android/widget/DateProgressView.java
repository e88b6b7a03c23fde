/*
 * Draws a row of dots, one per day from the start time up to but excluding the end time, on a grey
 * line; days found in the finish-time string are filled with the primary color and today's dot
 * gets an outer ring. Start, end, now and the finished days are set separately, each setter
 * redraws, and initView clears them all. isOver, isCanRun and isTodayFinish compare against the
 * stored now, which stays fixed until setNowCalendar or initView replaces it.
 */
package com.telvovel.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.telvovel.android.R;
import com.telvovel.android.util.DateUtils;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 团跑/计划的日期进度：开始到结束每天一个点，已打卡的实心，今天加圈
 * 结束时间不含当天（如 8 月 1 日 0 点到 8 月 8 日 0 点为 7 天）。
 */
public class DateProgressView extends View {

    private static final Pattern DAY = Pattern.compile("\\d{4}-\\d{2}-\\d{2}");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOnColor;
    private final int mOffColor = Color.parseColor("#DDDDDD");
    private final float mDotRadius;
    private final Set<String> mFinishDays = new HashSet<>();
    private Date mStart;
    private Date mEnd;
    private Date mNow = new Date();

    public DateProgressView(Context context) {
        this(context, null);
    }

    public DateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOnColor = ContextCompat.getColor(context, R.color.colorPrimary);
        mDotRadius = 5 * getResources().getDisplayMetrics().density;
    }

    /** 清空日期和打卡记录 */
    public void initView() {
        mStart = null;
        mEnd = null;
        mNow = new Date();
        mFinishDays.clear();
        invalidate();
    }

    public void setStartTime(Date start) {
        mStart = start;
        invalidate();
    }

    public void setEndTime(Date end) {
        mEnd = end;
        invalidate();
    }

    public void setNowCalendar(Date now) {
        mNow = now;
        invalidate();
    }

    /** 打卡日期，取其中所有 yyyy-MM-dd 形式的日期 */
    public void setProgress(String finishTime) {
        mFinishDays.clear();
        // Any text is scanned for yyyy-MM-dd matches; null reads as empty, and the same day listed
        // twice counts once.
        Matcher matcher = DAY.matcher(finishTime == null ? "" : finishTime);
        while (matcher.find()) {
            mFinishDays.add(matcher.group());
        }
        invalidate();
    }

    public int getFinishCount() {
        // Counts every distinct day found, including days outside the start–end range.
        return mFinishDays.size();
    }

    /** 已过结束时间 */
    public boolean isOver() {
        return mEnd != null && !mNow.before(mEnd);
    }

    /** 在开始与结束之间 */
    public boolean isCanRun() {
        return mStart != null && mEnd != null && !mNow.before(mStart) && mNow.before(mEnd);
    }

    public boolean isTodayFinish() {
        // A finished day matches only when DateUtils.formatDate yields the same yyyy-MM-dd text
        // the regex pulled out.
        return mFinishDays.contains(DateUtils.formatDate(mNow.getTime()));
    }

    private int dayCount() {
        if (mStart == null || mEnd == null || !mEnd.after(mStart)) {
            return 0;
        }
        // Subtracting 1 ms moves an end at exact midnight back into the previous day, so that day
        // is not counted; an end not after the start gives 0, and nothing is drawn.
        return DateUtils.daysBetween(mStart, new Date(mEnd.getTime() - 1)) + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is four dot radii plus padding, e.g. 40px at density 2; resolveSize still honours
        // an exact height.
        int height = (int) (mDotRadius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int days = dayCount();
        if (days <= 0) {
            return;
        }
        // Dots sit 1.5 radii in from each side; e.g. width 300, radius 10 and 7 days give left 15,
        // right 285 and step 45.
        float left = getPaddingLeft() + mDotRadius * 1.5f;
        float right = getWidth() - getPaddingRight() - mDotRadius * 1.5f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float step = days > 1 ? (right - left) / (days - 1) : 0;
        String today = DateUtils.formatDate(mNow.getTime());

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOffColor);
        mPaint.setStrokeWidth(mDotRadius / 3);
        canvas.drawLine(left, cy, right, cy, mPaint);
        for (int i = 0; i < days; i++) {
            // Each day is found by adding whole 24-hour steps to the start instant.
            String day = DateUtils.formatDate(mStart.getTime() + i * 24L * 60 * 60 * 1000);
            // A single day is centred rather than spread over the width.
            float cx = days > 1 ? left + step * i : (left + right) / 2;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mFinishDays.contains(day) ? mOnColor : mOffColor);
            canvas.drawCircle(cx, cy, mDotRadius, mPaint);
            if (day.equals(today)) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mOnColor);
                canvas.drawCircle(cx, cy, mDotRadius * 1.6f, mPaint);
            }
        }
    }
}
