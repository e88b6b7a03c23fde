/*
 * Collects a running challenge's terms on one screen (a date range, how many of those days to run,
 * kilometres per day and a money deposit) in a single AddChallengePageEntity, then submits it.
 * initView seeds defaults, and every input path then writes into pageEntity and calls refreshView,
 * which redraws all labels from it: the money watcher, the calendar callback and the two picker
 * callbacks. initList rebuilds the two pickers whenever the date range changes, because the
 * run-day choices depend on the total day count. The submit button validates the entity and, after
 * a successful create request, opens PayChallengeActivity.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.telvovel.android.R;
import com.telvovel.android.entity.ChallengeCreate;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.form.AddChallengePageEntity;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.MyTextWatcher;
import com.telvovel.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 挑战，新建
 */
public class AddChallengeActivity extends SimpleBaseActivity {

    @BindView(R.id.tv_challenge_date)
    TextView tvChallengeDate;
    @BindView(R.id.tv_run_time)
    TextView tvRunTime;
    @BindView(R.id.tv_run_day)
    TextView tvRunDay;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_tips_run_day)
    TextView tvTipsRunDay;
    /**
     * calendarDialog is built once in initView, but daysDialog and milesDialog are replaced on
     * every initList call, so the click handler always shows the latest instances.
     */
    CalendarDialog calendarDialog;
    PickerDialog daysDialog;
    PickerDialog milesDialog;

    ArrayList<String> milesList = new ArrayList<>();
    ArrayList<String> runDaysList = new ArrayList<>();
    /**
     * Sole holder of the form's values; the views only mirror it through refreshView.
     */
    AddChallengePageEntity pageEntity = new AddChallengePageEntity();

    public static void start(Context context) {
        Intent starter = new Intent(context, AddChallengeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_add;
    }

    @Override
    protected void initView() {
        // Defaults must exist before refreshView reads them and before initList sizes the run-day
        // list from totalDay.
        initDefault();
        refreshView();

        edMoney.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    pageEntity.setMoney(0);
                } else {
                    // Any non-empty text is parsed directly; text that is not a number, such as a
                    // lone ".", counts as 0 until it becomes a number.
                    try {
                        pageEntity.setMoney(Double.parseDouble(s.toString()));
                    } catch (NumberFormatException e) {
                        pageEntity.setMoney(0);
                    }
                }
                refreshView();
            }
        });


        calendarDialog = CalendarDialog.newInstance();
        // Runs when the calendar's confirm button is tapped, with the range last reported by the
        // day picker.
        calendarDialog.setOnDateSelectListener((firstDate, lastDate, lastMMDD, totalDay) -> {
            pageEntity.setFirstDate(firstDate);
            pageEntity.setLastDate(lastDate);
            pageEntity.setTotalDay(totalDay);
            pageEntity.setLastDateMMDD(lastMMDD);
            // Keeps runDay inside the new range: shrinking 21 days to 7 while runDay is 10 leaves
            // runDay at 7.
            if (totalDay < pageEntity.getRunDay()) {
                pageEntity.setRunDay(totalDay);
            }
            refreshView();
            // Rebuilds both pickers so the run-day list has exactly totalDay entries and each
            // picker preselects the current value.
            initList();
        });
        initList();
    }

    private void initList() {
        runDaysList.clear();
        milesList.clear();
        // Builds 199 distance entries from 0.25 to 49.75; 0.25 is exact in binary, so the sums
        // carry no rounding and the strings come out as "0.25", "3.0" and so on.
        for (double i = 0.25; i < 50; i += 0.25) {
            String n = i + "";
            milesList.add(n);
        }
        for (int i = 1; i <= pageEntity.getTotalDay(); i++) {
            runDaysList.add(i + "");
        }
        String daysTitle = pageEntity.getTotalDay() + "天内跑步多少天？";
        // indexOf gives -1 when runDay is outside 1..totalDay, for example runDay 0 after a
        // zero-day range.
        daysDialog = PickerDialog.newInstance(this, daysTitle, "天",
                runDaysList, runDaysList.indexOf(pageEntity.getRunDay() + ""));
        // Finds the preselected distance by exact double comparison: the default 3 matches "3.0"
        // at index 11. A value off the quarter-kilometre grid leaves index at -1.
        int index = -1;
        for (int i = 0; i < milesList.size(); i++) {
            if (pageEntity.getMilePerDay() == Double.parseDouble(milesList.get(i))) {
                index = i;
            }
        }
        milesDialog = PickerDialog.newInstance(this, "每天跑步多少公里？", "KM",
                milesList, index);
        milesDialog.setOnDataSelectListener(value -> {
            pageEntity.setMilePerDay(Double.parseDouble(value));
            refreshView();
        });
        daysDialog.setOnDataSelectListener(value -> {
            pageEntity.setRunDay(Integer.parseInt(value));
            refreshView();
        });
    }

    private void initDefault() {
        // The default of 21 total days is the same range CalendarDialog preselects with
        // initDefault(21).
        pageEntity.setMilePerDay(3);
        pageEntity.setRunDay(10);
        pageEntity.setTotalDay(21);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The same Calendar is reused: after today's fields are read, it is moved to the date
        // SimpleMonthAdapter.getDateAfter returns for totalDay.
        calendar.setTime(SimpleMonthAdapter.getDateAfter(pageEntity.getTotalDay()));
        SimpleMonthAdapter.CalendarDay lastCalendarDay = new SimpleMonthAdapter.CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        pageEntity.setFirstDate(calendarDay.getYYYY_MM_DD());
        pageEntity.setLastDate(lastCalendarDay.getYYYY_MM_DD());
        pageEntity.setLastDateMMDD(lastCalendarDay.getMM_DD());
    }

    private void refreshView() {
        tvMileage.setText(pageEntity.getMilePerDay() + "公里");
        tvRunDay.setText(pageEntity.getRunDay() + "天");
        tvTipsRunDay.setText(pageEntity.getTotalDay() + "天内跑几天");
        tvChallengeDate.setText(pageEntity.getLastDateMMDD());
        // A one-day challenge shows only "tomorrow"; longer ones add the full end date from
        // getLastDate.
        if (pageEntity.getTotalDay() == 1) {
            tvRunTime.setText("挑战期限：明天（共" + pageEntity.getTotalDay() + "天）");
        } else {
            tvRunTime.setText("挑战期限：明天至" + pageEntity.getLastDate() + "（共" + pageEntity.getTotalDay() + "天）");
        }
        // Money is a double, so an entered 50 is shown as "50.0元".
        tvTotalMoney.setText("押金总额：" + pageEntity.getMoney() + "元");
    }

    /**
     * Checks run in field order and stop at the first missing value with a toast, so the request
     * is sent only when all of them pass.
     */
    private void create() {
        if (TextUtils.isEmpty(pageEntity.getFirstDate())) {
            ToastUtil.getInstance().show("请选择挑战期限");
            return;
        }
        // runDay reaches 0 when the calendar returns a zero-day range and the clamp in the date
        // callback lowers it.
        if (pageEntity.getRunDay() == 0) {
            ToastUtil.getInstance().show("请选择跑步天数");
            return;
        }
        if (pageEntity.getMilePerDay() == 0) {
            ToastUtil.getInstance().show("请选择每天里程");
            return;
        }
        String str = edMoney.getText().toString();
        if (TextUtils.isEmpty(str)) {
            ToastUtil.getInstance().show("请输入挑战押金");
            return;
        }
        // The money is read again from the field so the request carries exactly the text entered;
        // text that is not a number, such as a lone ".", counts as no deposit.
        try {
            // A non-numeric value such as "." stops submission with the same prompt as empty text.
            pageEntity.setMoney(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            ToastUtil.getInstance().show("请输入挑战押金");
            return;
        }
        // DialogCallback is given this activity, and only onLogicSuccess is overridden here.
        ChallengeHttpManager.create(this, pageEntity, new DialogCallback<ChallengeCreate>(this) {
            @Override
            public void onLogicSuccess(ChallengeCreate result) {
                super.onLogicSuccess(result);
                // Both the server result and the form entity go to the payment screen; finish()
                // then closes this form so Back does not return to it.
                PayChallengeActivity.start(AddChallengeActivity.this, result.getData(), pageEntity);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views once the
        // base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    /**
     * Routes every tappable row and the submit button by view id; the dialog tags only name the
     * fragment transaction.
     */
    @OnClick({R.id.lin_datetime, R.id.lin_run_day, R.id.lin_miles, R.id.btn_push})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.lin_datetime:
                calendarDialog.show(getSupportFragmentManager(), CalendarDialog.class.getSimpleName());
                break;
            case R.id.lin_run_day:
                daysDialog.show(getSupportFragmentManager(), "daysDialog");
                break;
            case R.id.lin_miles:
                milesDialog.show(getSupportFragmentManager(), "milesDialog");
                break;
            case R.id.btn_push:
                create();
                break;
        }
    }
}
