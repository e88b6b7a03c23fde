// Stand-in for the CalendarListView library: only the members this app calls.
package com.andexert.calendarlistview.library;

/** Receives the taps of a {@link DayPickerView}. */
public interface DatePickerController {
    /** Last year the calendar lists. */
    int getMaxYear();

    /** Called for every accepted tap; month is 0-based as in Calendar. */
    void onDayOfMonthSelected(int year, int month, int day);

    /** Called in range mode after a tap moved the last day of the range. */
    void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
