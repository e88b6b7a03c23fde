/*
 * Builds the day cells of one month for a grid. The constructor turns the base date plus the two
 * jumps into the shown year and month, then asks SpecialCalendar for the number of leading blank
 * cells and the length of that month. getCount, getView and getDateByClickItem all share that
 * offset, so cell p shows day p - firstWeekday + 1. getView colours each day from the entity:
 * filled if a check-in matches it, dark if it lies between the challenge's start and end dates,
 * light gray otherwise. The selected cell's text colour is applied last and wins over the others.
 */
package com.telvovel.android.widget.TagCleandar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.CleandarEntity;
import com.telvovel.android.entity.selectDay;

/**
 * One month of the challenge calendar as a 7-column grid: the month is the challenge's start month
 * moved on by jumpMonth. Days inside the challenge are dark, checked-in days are filled.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context context;
    private final Resources res;
    private final CleandarEntity entity;
    private final int showYear;
    private final int showMonth;
    /** Empty cells before the 1st, one per weekday from Sunday. */
    private final int firstWeekday;
    private final int daysOfMonth;
    private int selectPosition = -1;

    public CalendarAdapter(Context context, Resources res, int jumpMonth, int jumpYear,
                           int year_c, int month_c, int day_c, CleandarEntity entity) {
        this.context = context;
        this.res = res;
        this.entity = entity;
        // Months counted from 0 so that e.g. November + 3 rolls over to February of the next year.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        // Worked example: year_c 2023, month_c 11, jumpMonth 3, jumpYear 0 gives 24276 + 10 + 3 =
        // 24289 months, so showYear = 24289 / 12 = 2024 and showMonth = 24289 % 12 + 1 = 2.
        showYear = months / 12;
        showMonth = months % 12 + 1;
        SpecialCalendar sc = new SpecialCalendar();
        firstWeekday = sc.getWeekdayOfMonth(showYear, showMonth);
        daysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(showYear), showMonth);
    }

    @Override
    public int getCount() {
        // Blanks plus days only; the last week is not padded out with trailing cells.
        return firstWeekday + daysOfMonth;
    }

    @Override
    public Object getItem(int position) {
        return getDateByClickItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_day);
        tv.setText(getDateByClickItem(position));
        // A recycled view still carries the colours of the cell it showed before, so both colours
        // are reset first.
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setTextColor(Color.LTGRAY);
        // Leading blanks, and every cell when there is no entity, keep the light gray default.
        if (position >= firstWeekday && entity != null) {
            int day = position - firstWeekday + 1;
            // A checked-in day gets the filled look even when it also lies inside the challenge,
            // because the check-in test runs first.
            if (isChecked(day)) {
                tv.setBackgroundColor(res.getColor(R.color.colorPrimary));
                tv.setTextColor(Color.WHITE);
            } else if (inChallenge(day)) {
                tv.setTextColor(Color.DKGRAY);
            }
        }
        // Only the text colour changes, so a selected checked-in day keeps its filled background.
        if (position == selectPosition) {
            tv.setTextColor(res.getColor(R.color.colorPrimary));
        }
        return convertView;
    }

    private boolean isChecked(int day) {
        // Linear scan over the check-in list, run once per day cell, so drawing a month costs days
        // × list size comparisons.
        for (selectDay d : entity.getList()) {
            if (d.getYear() == showYear && d.getMonth() == showMonth && d.getDay() == day) {
                return true;
            }
        }
        return false;
    }

    private boolean inChallenge(int day) {
        // Packs each date as a yyyymmdd integer so that numeric order is date order, e.g.
        // 2024-02-05 becomes 20240205. Both ends of the range count as inside the challenge.
        int value = (showYear * 100 + showMonth) * 100 + day;
        int start = (entity.getStart_year() * 100 + entity.getStart_month()) * 100 + entity.getStart_day();
        int end = (entity.getEnd_year() * 100 + entity.getEnd_month()) * 100 + entity.getEnd_day();
        return value >= start && value <= end;
    }

    /**
     * The day number of a cell, "" for the empty cells before the 1st.
     */
    public String getDateByClickItem(int position) {
        // Example: with firstWeekday 4, positions 0 to 3 give "" and position 4 gives "1". getItem
        // returns the same string.
        return position < firstWeekday ? "" : String.valueOf(position - firstWeekday + 1);
    }

    public void setSelectPosition(int position) {
        // Takes effect only the next time getView runs, e.g. after notifyDataSetChanged; -1 marks
        // no cell.
        selectPosition = position;
    }

    public String getShowYear() {
        return String.valueOf(showYear);
    }

    public String getShowMonth() {
        return String.valueOf(showMonth);
    }
}
