// Stand-in for the CalendarListView library: only the members this app calls.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** One row per month, from the current month on; each row is a tappable day grid. */
public class SimpleMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final DatePickerController mController;
    private final SelectedDays<CalendarDay> mSelectedDays;
    private final boolean mSingle;
    private final int mMonths;
    private final int mToday;
    private final int mLastAllowed;

    SimpleMonthAdapter(DatePickerController controller, SelectedDays<CalendarDay> selectedDays,
                       boolean single, int maxDay, int months) {
        mController = controller;
        mSelectedDays = selectedDays;
        mSingle = single;
        mMonths = months;
        mToday = new CalendarDay(Calendar.getInstance()).key();
        mLastAllowed = maxDay > 0 ? new CalendarDay(getDateAfter(maxDay - 1)).key() : Integer.MAX_VALUE;
    }

    /** The date {@code days} days from now. */
    public static Date getDateAfter(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    @Override
    public int getItemCount() {
        return mMonths;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView view = new MonthView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH, position);
        ((MonthView) holder.itemView).setMonth(calendar);
    }

    private boolean isSelectable(int key) {
        return key >= mToday && key <= mLastAllowed;
    }

    private void onDayClick(CalendarDay day) {
        if (mSingle) {
            day.selectDays = 1;
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(day);
        } else {
            day.selectDays = (int) Math.round((day.toMillis() - mSelectedDays.getFirst().toMillis()) / 86400000.0) + 1;
            mSelectedDays.setLast(day);
        }
        notifyDataSetChanged();
        mController.onDayOfMonthSelected(day.year, day.month, day.day);
        if (!mSingle) {
            mController.onDateRangeSelected(mSelectedDays);
        }
    }

    /** A date; month is 0-based as in Calendar. */
    public static class CalendarDay {
        public int year;
        public int month;
        public int day;
        /** Days from the range's first day to this one, both counted; set on a range's last day. */
        int selectDays;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        CalendarDay(Calendar calendar) {
            this(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        }

        CalendarDay(Date date) {
            this(toCalendar(date));
        }

        private static Calendar toCalendar(Date date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }

        public int getSelectDays() {
            return selectDays;
        }

        /** e.g. "2018-03-09". */
        public String getYYYY_MM_DD() {
            return String.format(Locale.US, "%d-%02d-%02d", year, month + 1, day);
        }

        /** e.g. "03/09". */
        public String getMM_DD() {
            return String.format(Locale.US, "%02d/%02d", month + 1, day);
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        long toMillis() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day, 12, 0);
            return calendar.getTimeInMillis();
        }
    }

    /** First and last day of the selection. */
    public static class SelectedDays<K> {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }

    /** Title, week-day row and day grid of one month. */
    private class MonthView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;
        private int mYear;
        private int mMonth;
        private int mOffset;
        private int mDays;

        MonthView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(14 * mDensity);
        }

        void setMonth(Calendar firstDay) {
            mYear = firstDay.get(Calendar.YEAR);
            mMonth = firstDay.get(Calendar.MONTH);
            mOffset = firstDay.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            mDays = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH);
            requestLayout();
            invalidate();
        }

        private float top() {
            return 72 * mDensity;
        }

        private float rowHeight() {
            return 44 * mDensity;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows = (mOffset + mDays + 6) / 7;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (top() + rows * rowHeight()));
        }

        /**
         * Colours and text sizes are fixed here, whereas the library takes them from the
         * DayPickerView's XML attributes.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float cell = getWidth() / 7f;
            float textOffset = mPaint.getTextSize() / 3;
            mPaint.setColor(0xFF333333);
            canvas.drawText(mYear + "年" + (mMonth + 1) + "月", getWidth() / 2f, 22 * mDensity + textOffset, mPaint);
            String week = "日一二三四五六";
            mPaint.setColor(0xFF999999);
            for (int i = 0; i < 7; i++) {
                canvas.drawText(week.substring(i, i + 1), cell * (i + 0.5f), 58 * mDensity + textOffset, mPaint);
            }
            CalendarDay first = mSelectedDays.getFirst();
            CalendarDay last = mSelectedDays.getLast();
            for (int d = 1; d <= mDays; d++) {
                int index = mOffset + d - 1;
                float cx = cell * (index % 7 + 0.5f);
                float cy = top() + rowHeight() * (index / 7 + 0.5f);
                int key = mYear * 10000 + mMonth * 100 + d;
                boolean edge = (first != null && key == first.key()) || (last != null && key == last.key());
                boolean inside = first != null && last != null && key > first.key() && key < last.key();
                if (edge || inside) {
                    mPaint.setColor(edge ? 0xFFFF7F24 : 0xFFFFE4CC);
                    canvas.drawCircle(cx, cy, Math.min(cell, rowHeight()) * 0.42f, mPaint);
                }
                mPaint.setColor(edge ? Color.WHITE : isSelectable(key) ? 0xFF333333 : 0xFFCCCCCC);
                canvas.drawText(String.valueOf(d), cx, cy + textOffset, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && event.getY() > top()) {
                int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
                int index = (int) ((event.getY() - top()) / rowHeight()) * 7 + column;
                int d = index - mOffset + 1;
                if (d >= 1 && d <= mDays && isSelectable(mYear * 10000 + mMonth * 100 + d)) {
                    onDayClick(new CalendarDay(mYear, mMonth, d));
                }
            }
            return true;
        }
    }
}
