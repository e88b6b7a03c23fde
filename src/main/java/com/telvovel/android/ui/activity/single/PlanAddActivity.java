/*
 * Lets the user build a weekly running plan (run days per week, distance per day and a per-day
 * deposit), shows the run window and the total deposit, and submits the plan. initView fills the
 * picker lists, computes the dates and restores the choices saved by an earlier session. A tap on
 * the day row slides up a day picker over a fading shade, and its button writes the choice back
 * through getPickResult. Every edit of the deposit field recomputes the total. commit sends the
 * plan and then opens the payment screen, and when event 6 arrives the choices are written to
 * shared preferences and the screen closes, so the next launch restores them.
 */
package com.telvovel.android.ui.activity.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.telvovel.android.R;
import com.telvovel.android.entity.AddPlan;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.EditViewUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.MyNumberPicker;
import com.telvovel.android.widget.TitleBarView;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PlanAddActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.textview_run_day)
    TextView textviewRunDay;
    @BindView(R.id.textview_run_time)
    TextView textviewRunTime;
    @BindView(R.id.numberPicker)
    MyNumberPicker milePicker;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.textview_total_money)
    TextView textviewTotalMoney;
    @BindView(R.id.push)
    Button btnPush;
    @BindView(R.id.edittext_money_perday)
    EditText edittextMoneyPerday;
    @BindView(R.id.shade)
    View shade;
    @BindView(R.id.dayPicker)
    NumberPickerView dayPicker;
    @BindView(R.id.numberPicker_title)
    TextView numberPickerTitle;
    @BindView(R.id.numberPicker_content)
    TextView numberPickerContent;
    @BindView(R.id.numberPicker_button)
    Button numberPickerButton;
    @BindView(R.id.numberPicker_view)
    LinearLayout numberPickerView;
    @BindView(R.id.layoutSingleMoney)
    LinearLayout layoutSingleMoney;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.plan_picker_viewgroup)
    RelativeLayout pickerViewGroup;
    /**
     * True only while the picker panel's hide animation runs; shade taps check it so they don't
     * start a second hide animation on top of a running one.
     */
    private boolean isAnimationStarting = false;
    /**
     * Distance string taken from the mile picker in commit; saveGroupData persists it.
     */
    private String mileage_values;

    /**
     * Distance labels for the mile picker; the picker's value is an index into this list.
     */
    ArrayList<String> miles = new ArrayList<>();
    /**
     * Day-count labels "2" to "7"; dayPicker's value indexes this list, so index 1 is "3".
     */
    ArrayList<String> runDays = new ArrayList<>();
    /**
     * startTime carries a fixed text suffix after the yyyy-MM-dd date, which the string overload
     * of getDateAfter ignores when parsing.
     */
    String startTime = "";
    String endTime = "";
    /**
     * Parsed with Integer.parseInt in getTotalMoney and in the success callback, so it must stay a
     * whole number or be empty.
     */
    String daysPerWeek = "3";
    /**
     * Used only to reposition the mile picker when saved choices are restored.
     */
    String milesPerDay = "3.00";
    /**
     * Mirrors the deposit field's text; getTotalMoney replaces an empty field with "0.00".
     */
    String singgleMoney = "0";
    double totalMoneyStr = 0.00;

    public static void start(Context context) {
        Intent starter = new Intent(context, PlanAddActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_plan_add;
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("计划设置", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }


    @Override
    protected void initView() {
        // Worked example: if today is day D, startTime is D+1 with the suffix, endTime is D+8, and
        // the shown end date is D+6 with its dashes turned into dots.
        startTime = getDateAfter(1);
        endTime = getDateAfter(startTime, 7);
        String runTimeEnd = getDateAfter(endTime, -2).replaceAll("-", ".") + "(一周)";
        textviewRunTime.setText("跑步时间：今天~" + runTimeEnd);

        for (int j = 2; j < 8; j++) {
            runDays.add(j + "");
        }
        // Builds 199 labels, i * 0.25 formatted to two decimals: i=1 gives "0.25", i=12 gives
        // "3.00" and i=199 gives "49.75".
        for (int i = 1; i < 200; i++) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String m = decimalFormat.format(i * 0.25) + "";
            miles.add(m);
        }
        // Picker values run from 0 to 198, one per label.
        milePicker.setDisplayedValues(miles.toArray(new String[0]));
        milePicker.setMinValue(0);
        milePicker.setMaxValue(miles.size() - 1);

        // Index 3 shows "1.00"; this is the starting distance unless a saved one is found below.
        milePicker.setValue(3);
        milePicker.setClickable(false);
        // Blocking descendant focus keeps the picker's inner input field from taking focus, so
        // taps scroll the list instead of opening the keyboard.
        milePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        MyNumberPicker.setNumberPickerDividerColor(milePicker, this);
        //解决滑动冲突问题
        pickerViewGroup.setOnTouchListener((v, event) -> milePicker.dispatchTouchEvent(event));

        btnPush.setOnClickListener(v -> commit());
        // Any change of the picker's scroll state pins the outer ScrollView to its top.
        milePicker.setOnScrollListener((view, scrollState) -> mScrollView.scrollTo(0, 0));
        EditViewUtils.setPricePoint(edittextMoneyPerday);
        edittextMoneyPerday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                getTotalMoney();
            }
        });
        // Restores choices only when a saved day count exists; otherwise the defaults stay in
        // place.
        if (getSaveGroupoData()) {
            textviewRunDay.setText("1周跑步" + daysPerWeek + "天");
            // Setting the text also fires the watcher above, which runs getTotalMoney once
            // already.
            edittextMoneyPerday.setText(singgleMoney + "");
            getTotalMoney();

            // If the saved distance matches no label, the picker stays on index 3.
            for (int i = 0; i < miles.size(); i++) {
                if (milesPerDay.equals(miles.get(i))) {
                    milePicker.setValue(i);
                    break;
                }
            }
        }
    }

    private void commit() {
        final String SingleMoney = edittextMoneyPerday.getText().toString();

        // The distance is read before validation, so mileage_values is refreshed even when the
        // deposit check fails.
        mileage_values = miles.get(milePicker.getValue());
        // Only a fully empty field is rejected: the user sees a toast, focus moves to the field
        // and the soft keyboard opens.
        if (SingleMoney.equals("")) {
            ToastUtil.getInstance().show("请输入预存保证金");
            edittextMoneyPerday.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) edittextMoneyPerday.getContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edittextMoneyPerday, 0);
            return;
        }

        PlanHttpManager.addPlan(daysPerWeek + "", mileage_values, SingleMoney, this, new DialogCallback<AddPlan>(this) {

            @Override
            public void onLogicSuccess(AddPlan body) {
                super.onLogicSuccess(body);
                // The day count and both amounts are parsed here, so they go to the payment screen
                // as numbers rather than strings.
                PayPlanActivity.start(
                        PlanAddActivity.this,
                        body.getData().getPurposeRunId() + "",
                        body.getData().getOrderNumber() + "",
                        Integer.parseInt(daysPerWeek),
                        Double.parseDouble(SingleMoney),
                        Double.parseDouble(mileage_values));
            }
        });
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction event) {
        // 6: plan payment finished
        if (event.eventCode == 6) {
            // Persists the current choices so getSaveGroupoData can restore them the next time
            // this screen opens.
            saveGroupData();
            finish();
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * 设置numberPickerView属性
     */
    private void setNumberPickerAttribute(String title, String content, ArrayList<String> tags, int defaultValues) {
        numberPickerTitle.setText(title);
        numberPickerContent.setText(content);
        dayPicker.refreshByNewDisplayedValues(tags.toArray(new String[tags.size()]));
        // With saved data, the picker selects the current daysPerWeek, which falls back to index 0
        // if it isn't found; without saved data it selects index 1, which is "3" in runDays.
        if (!"".equals(SharedPreferenceUtils.get(this, "save_create_plan_data", "daysPerWeeks", ""))) {
            dayPicker.setValue(getDefaultIndex(tags));
        } else {
            dayPicker.setValue(1);
        }
    }

    /**
     * Returns the position of daysPerWeek in the list, or 0 when it isn't there.
     */
    private int getDefaultIndex(ArrayList<String> strs) {
        for (int i = 0; i < strs.size(); i++) {
            if (daysPerWeek.equals(strs.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view's window token identifies this window; dayPicker's token is used to hide the
        // keyboard.
        imm.hideSoftInputFromWindow(dayPicker.getWindowToken(), 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示numberPicker+动画
     */
    private void toShow() {
        shadeShowAnim();
        pickerViewShowAnim();
        numberPickerView.setVisibility(View.VISIBLE);
    }

    /**
     * The shade becomes VISIBLE only when the fade-in finishes, after 350 ms.
     */
    private void shadeShowAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(350);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shade.startAnimation(alphaAnimation);
    }

    /**
     * Mirror of the show fade: the shade is set GONE once the 350 ms fade-out ends.
     */
    private void shadeHideAnim() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(350);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shade.startAnimation(alphaAnimation);

    }

    private void pickerViewShowAnim() {
        AnimationSet mAnimationSet = new AnimationSet(true);
        // The panel slides up from its own measured height below its resting place to its final
        // position while fading from 0.7 to full opacity.
        Animation mTranslateAnimation = new TranslateAnimation(0f, 0f, getLinHeight(), 0);
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.addAnimation(mTranslateAnimation);
        Animation mAlphaAnimation = new AlphaAnimation(0.7f, 1.0f);
        mAlphaAnimation.setDuration(350);
        mAnimationSet.addAnimation(mAlphaAnimation);
        numberPickerView.startAnimation(mAnimationSet);
    }

    private void pickerViewHiddenAnim() {
        AnimationSet mAnimationSet = new AnimationSet(true);
        // Reverse of the show slide: the panel moves down by its measured height while fading to
        // 0.7.
        Animation mTranslateAnimation = new TranslateAnimation(0f, 0f, 0, getLinHeight());
        mTranslateAnimation.setDuration(350);
        mTranslateAnimation.setInterpolator(new DecelerateInterpolator());
        mAnimationSet.addAnimation(mTranslateAnimation);
        Animation mAlphaAnimation = new AlphaAnimation(1.0f, 0.7f);
        mAlphaAnimation.setDuration(350);
        mAnimationSet.addAnimation(mAlphaAnimation);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationStarting = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationStarting = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        numberPickerView.startAnimation(mAnimationSet);
    }

    private int getLinHeight() {
        // Measuring with UNSPECIFIED specs yields the panel's natural height, even while it is
        // GONE and has never been laid out.
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        numberPickerView.measure(width, height);
        return numberPickerView.getMeasuredHeight();
    }

    /**
     * 获取dayPicker选择结果
     */
    private void getPickResult() {
        // Example: picker value 2 selects runDays.get(2), which is "4".
        int daysPosition = dayPicker.getValue();
        daysPerWeek = runDays.get(daysPosition);
        textviewRunDay.setText("1周跑步" + daysPerWeek + "天");

        // startTime never changes after initView, so this recomputes the same end date shown at
        // start.
        endTime = getDateAfter(startTime, 7);
        String runTimeEnd = getDateAfter(endTime, -2).replaceAll("-", ".") + "(一周)";
        textviewRunTime.setText("跑步时间：今天~" + runTimeEnd);

        getTotalMoney();
    }

    /**
     * Example: daysPerWeek "3" and a field holding "12.5" give 3 * 12.5 = 37.5; the label shows
     * the formatted total followed by "3" and "12.5".
     */
    private void getTotalMoney() {
        singgleMoney = edittextMoneyPerday.getText().toString();
        if (singgleMoney.equals("")) {
            singgleMoney = "0.00";
        }
        double singleMoneyDouble = 0;
        // A field holding just "0." is left unparsed, and the amount counts as 0.
        if (!singgleMoney.equals("") && !singgleMoney.equals("0.")) {
            singleMoneyDouble = Double.parseDouble(singgleMoney);
        }
        // An empty day count counts as 0 days, which makes the total 0.
        int runDays = 0;
        if (!daysPerWeek.equals("")) {
            runDays = Integer.parseInt(daysPerWeek);
        }
        totalMoneyStr = runDays * singleMoneyDouble;
        textviewTotalMoney.setText("保证金总额：" + StringUtils.decimalFormat(totalMoneyStr) + "元 = (" + runDays + "天x" + singleMoneyDouble + "元/天)");
    }

    /**
     * 获取days之后的日期字符串
     */
    private String getDateAfter(int days) {
        // Adds the given number of days to the current device time, then formats the result as
        // yyyy-MM-dd.
        Date dNow = new Date();   //当前时间
        Date dAfter;
        Calendar calendar = new GregorianCalendar();
        //得到日历
        calendar.setTime(dNow);//把当前时间赋给日历
        calendar.add(Calendar.DAY_OF_MONTH, days);  //加上days天
        dAfter = calendar.getTime();   //得到days天后的时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //设置时间格式
        String defaultStartDate = sdf.format(dAfter);    //格式化
        // The fixed suffix is added only for an offset of exactly 1, so callers that pass 1 get a
        // string that is longer than the date alone.
        if (days == 1) {
            defaultStartDate = defaultStartDate + "今天";
        }
        return defaultStartDate;
    }

    /**
     * 获取date之后days天的日期字符串
     */
    private String getDateAfter(String date, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); //设置时间格式
        ParsePosition position = new ParsePosition(0);
        // Parsing with a ParsePosition stops at the end of the yyyy-MM-dd part, so trailing text
        // such as startTime's suffix is ignored; the input must begin with a date in that form.
        Date d = sdf.parse(date, position);
        Calendar calendar = new GregorianCalendar();
        //得到日历
        calendar.setTime(d);//把给定日期赋给日历
        // Adding to DAY_OF_MONTH rolls over month and year boundaries, and negative offsets go
        // backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);  //加上days天
        String defaultStartDate = sdf.format(calendar.getTime());
        return defaultStartDate;
    }

    @OnClick({R.id.run_day_lin, R.id.shade, R.id.numberPicker_button, R.id.edittext_money_perday, R.id.tv_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.run_day_lin:
                // The final argument is passed but setNumberPickerAttribute picks its starting
                // index from saved data instead.
                setNumberPickerAttribute("一周跑步多少天？", "天", runDays, 3);
                closeSoftInput();
                toShow();
                break;
            case R.id.shade:
                // A tap on the shade closes the picker without applying its choice, and it skips
                // the hide animations while a hide is already running.
                if (!isAnimationStarting) {
                    shadeHideAnim();
                    pickerViewHiddenAnim();
                }
                // The panel is hidden at once whether or not the animations started.
                numberPickerView.setVisibility(View.GONE);
                break;
            case R.id.numberPicker_button:
                shadeHideAnim();
                pickerViewHiddenAnim();
                numberPickerView.setVisibility(View.GONE);
                // The selection is read after the panel is hidden; the dayPicker keeps its value,
                // so the order doesn't change the result.
                getPickResult();
                break;
            case R.id.edittext_money_perday:
                // A tap on the deposit field moves the cursor to the end of its text.
                Editable etext = edittextMoneyPerday.getText();
                if (etext == null) break;
                if (etext instanceof Spannable) {
                    Selection.setSelection((Spannable) etext, etext.length());
                }
                break;
            case R.id.tv_info: {
                // Opens the in-app web page with a fixed browse address and an empty share
                // address.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://mp.weixin.qq.com/s/7hV7wE10LpJEGM2uoBuVuQ");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Stores the three choices under one preference group; mileage_values is the value last read
     * in commit.
     */
    private void saveGroupData() {
        SharedPreferenceUtils.put(this, "save_create_plan_data", "daysPerWeeks", daysPerWeek);
        SharedPreferenceUtils.put(this, "save_create_plan_data", "milesPerDays", mileage_values);
        SharedPreferenceUtils.put(this, "save_create_plan_data", "singgleMoneys", singgleMoney);
    }

    /**
     * Returns false and changes nothing when no day count is saved; otherwise it copies all three
     * saved strings into the fields, and a missing distance or deposit comes back as an empty
     * string.
     */
    private boolean getSaveGroupoData() {
        String daysPerWeeks = (String) SharedPreferenceUtils.get(this, "save_create_plan_data", "daysPerWeeks", "");
        String milesPerDays = (String) SharedPreferenceUtils.get(this, "save_create_plan_data", "milesPerDays", "");
        String singgleMoneys = (String) SharedPreferenceUtils.get(this, "save_create_plan_data", "singgleMoneys", "");
        if ("".equals(daysPerWeeks)) {
            return false;
        } else {
            daysPerWeek = daysPerWeeks;
            milesPerDay = milesPerDays;
            singgleMoney = singgleMoneys;
        }
        return true;
    }
}
