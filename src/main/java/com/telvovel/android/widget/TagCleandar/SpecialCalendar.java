/*
 * Calendar arithmetic helpers: leap-year test, the weekday of a month's first day, and the number
 * of days in a month. Each getter also stores its last result in a field.
 */
package com.telvovel.android.widget.TagCleandar;

import java.util.Calendar;

public class SpecialCalendar{

    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;        //具体某一天是星期几

    public SpecialCalendar(){

    }

    //是否是闰年
    public boolean isLeapYear(int year) {
        // Divisible by 400, or by 4 but not by 100: 2000 and 2024 are leap years, 1900 is not.
        return (year % 100==0&&year % 400==0) || (year % 100!=0&&year % 4 == 0);
    }

    //某月的第一天是星期几
    public int getWeekdayOfMonth(int year, int month){
        Calendar cal = Calendar.getInstance();
        // Calendar months are 0-based, so a 1-based month is shifted down by one.
        cal.set(year, month-1,1 );
        // DAY_OF_WEEK runs from 1 for Sunday, so the result runs from 0 for Sunday to 6 for
        // Saturday.
        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)-1;
        return dayOfWeek;
    }

    //某月的天数
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapyear) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }

        }
        // A month outside 1–12 matches no case and returns the previous stored value, which is 0
        // on a new instance.
        return daysOfMonth;
    }

}
