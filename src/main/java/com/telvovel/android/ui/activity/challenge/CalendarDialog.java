/*
 * Bottom-sheet date-range picker built around a DayPickerView in range mode. It stores the latest
 * range in its own fields as onDateRangeSelected reports it, and passes those values to the
 * OnDateSelectListener only when the confirm button is tapped. The close button dismisses without
 * any callback, so the caller keeps its previous range.
 */
package com.telvovel.android.ui.activity.challenge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.base.BaseBottomSheetFragment;

import java.util.Calendar;

/**
 * 选择日期时间的弹窗
 */

public class CalendarDialog extends BaseBottomSheetFragment implements DatePickerController {

    /**
     * Null until setOnDateSelectListener is called; confirm then only dismisses.
     */
    private OnDateSelectListener mOnDateSelectListener;

    ImageView btnClose;
    TextView textPickDatetime;

    DayPickerView dayPicker;
    Button buttonPickDatetime;
    RelativeLayout layoutDatetimePicker;

    /**
     * These stay null, and days stays 0, until a range has been picked; confirm passes them on as
     * they are.
     */
    private String selectFirstDay;
    private String selectLastDay;
    private int days;
    private String last_MMDD_Day;

    public static CalendarDialog newInstance() {
        return new CalendarDialog();
    }

    @Override
    public void initView() {
        btnClose = (ImageView) getRootView().findViewById(R.id.btn_close);
        textPickDatetime = (TextView) getRootView().findViewById(R.id.text_pick_datetime);
        dayPicker = (DayPickerView) getRootView().findViewById(R.id.day_picker);
        buttonPickDatetime = (Button) getRootView().findViewById(R.id.button_pick_datetime);

        // Registering this fragment as controller makes range picks call onDateRangeSelected, and
        // range mode is set before the 21-day default is applied.
        dayPicker.setMaxDay(100);
        dayPicker.setMaxMonth(4);
        dayPicker.setController(this);
        dayPicker.setSingle(false);
        dayPicker.initDefault(21);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        buttonPickDatetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDateSelectListener != null) {
                    mOnDateSelectListener.onDateSelect(selectFirstDay, selectLastDay, last_MMDD_Day, days);
                }
                dismiss();
            }
        });
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        mOnDateSelectListener = onDateSelectListener;
    }

    @Override
    public int getMaxYear() {
        // Lets the picker offer dates up to the end of next year.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    /**
     * Single-day picks change nothing here; all stored state comes from onDateRangeSelected.
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Values are read from dayPicker's own selection rather than from the selectedDays
        // argument.
        last_MMDD_Day = dayPicker.getSelectedDays().getLast().getMM_DD();
        selectFirstDay = dayPicker.getSelectedDays().getFirst().getYYYY_MM_DD();
        selectLastDay = dayPicker.getSelectedDays().getLast().getYYYY_MM_DD();
        // One less than getSelectDays: a value of 22 gives days = 21, the count shown in the
        // preview and passed on as totalDay.
        days = dayPicker.getSelectedDays().getLast().getSelectDays() - 1;
        // Preview text in the dialog uses the MM_DD end date, while the activity's label shows the
        // full date.
        textPickDatetime.setText("挑战期限：明天至" + dayPicker.getSelectedDays().getLast().getMM_DD() + "（共" + days + "天）");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_calendar;
    }

    public interface OnDateSelectListener {
        /**
         * 选择时间回调
         *
         * @param selectFirstDate 选择第一天的时间
         * @param selectLastDate  选择最后一天的时间
         * @param lastMMDD        MM/DD格式的最后一天时间
         * @param totalDay        选择的天数
         */
        void onDateSelect(String selectFirstDate, String selectLastDate, String lastMMDD, int totalDay);
    }
}
