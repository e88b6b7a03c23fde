// Stand-in for the CalendarListView library: only the members this app calls.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Vertical list of month grids starting at the current month. In range mode the range starts
 * today and a tap picks its last day; in single mode a tap picks one day.
 */
public class DayPickerView extends RecyclerView {
    private final LinearLayoutManager mLayoutManager;
    private final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> mSelectedDays =
            new SimpleMonthAdapter.SelectedDays<>();
    private DatePickerController mController;
    private boolean mSingle = true;
    private int mMaxDay;
    private int mMaxMonth;

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLayoutManager = new LinearLayoutManager(context);
        setLayoutManager(mLayoutManager);
    }

    public void setController(DatePickerController controller) {
        mController = controller;
        setUpAdapter();
    }

    public void setSingle(boolean single) {
        mSingle = single;
    }

    /** Longest range in days, today included; 0 means no limit. */
    public void setMaxDay(int maxDay) {
        mMaxDay = maxDay;
    }

    /** Most months listed; 0 lists up to the end of the controller's max year. */
    public void setMaxMonth(int maxMonth) {
        mMaxMonth = maxMonth;
    }

    /** Selects today alone. */
    public void initDefault() {
        initDefault(0);
    }

    /** Selects today to the day {@code days} days after it. */
    public void initDefault(int days) {
        Calendar calendar = Calendar.getInstance();
        mSelectedDays.setFirst(new SimpleMonthAdapter.CalendarDay(calendar));
        calendar.add(Calendar.DATE, days);
        SimpleMonthAdapter.CalendarDay last = new SimpleMonthAdapter.CalendarDay(calendar);
        last.selectDays = days + 1;
        mSelectedDays.setLast(last);
        setUpAdapter();
    }

    /** Rebuilds the month list from the current settings, keeping the selection and scroll. */
    public void setUpAdapter() {
        if (mController == null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        int months = (mController.getMaxYear() - now.get(Calendar.YEAR)) * 12 + 12 - now.get(Calendar.MONTH);
        if (mMaxMonth > 0) {
            months = Math.min(months, mMaxMonth);
        }
        int position = mLayoutManager.findFirstVisibleItemPosition();
        setAdapter(new SimpleMonthAdapter(mController, mSelectedDays, mSingle, mMaxDay, months));
        if (position > 0) {
            mLayoutManager.scrollToPosition(position);
        }
    }

    public SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> getSelectedDays() {
        return mSelectedDays;
    }
}
