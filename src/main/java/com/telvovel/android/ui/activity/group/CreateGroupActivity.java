/*
 * Builds the form for creating a group run: a start date, run days per week, kilometres per day, a
 * per-day deposit and a private switch, with one bottom number picker shared by the first three.
 * Tapping a row sets numberPickerShowFlag, loads that row's list into the picker and slides the
 * panel up. The confirm button then reads the picker index back through the same flag into
 * startTime, daysPerWeek or milesPerDay, and rebuilds the end date and the total. Days, kilometres
 * and deposit are restored from and saved to the save_create_group_data preferences. Submitting
 * sends the fields to the create endpoint and, on success, opens PayGroupActivity with the
 * returned password and id.
 */
package com.telvovel.android.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.CreateRun;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.EditViewUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.SimpleTitleBarView;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 创建团跑
 */
public class CreateGroupActivity extends SimpleBaseActivity{

    @BindView(R.id.titlebar) SimpleTitleBarView titlebar;
    @BindView(R.id.startTimeText) TextView startTimeText;
    @BindView(R.id.inputTimeText) TextView inputTimeText;
    @BindView(R.id.push) Button push;
    @BindView(R.id.numberPicker_title) TextView numberPickerTitle;
    @BindView(R.id.hint) TextView hint;
    @BindView(R.id.numberPicker) NumberPickerView numberPicker;
    @BindView(R.id.numberPicker_button) Button numberPickerButton;
    @BindView(R.id.numberPicker_content) TextView numberPickerContent;
    @BindView(R.id.run_kilometre_lin) LinearLayout runKilometreLin;
    @BindView(R.id.run_day_lin) LinearLayout runDayLin;
    @BindView(R.id.run_kilometre_text) TextView runKilometreText;
    @BindView(R.id.run_day_text) TextView runDayText;
    @BindView(R.id.startTime_lin) LinearLayout startTimeLin;
    @BindView(R.id.moneyPerMiles) TextView moneyPerMiles;
    @BindView(R.id.single_money) EditText moneyEdit;
    @BindView(R.id.total_money) TextView totalMoney;
    @BindView(R.id.shade) View shade;
    @BindView(R.id.numberPicker_view) LinearLayout numberPickerView;
    @BindView(R.id.privateButton) SwitchButton privateButton;
    /**
     * True only while the picker's hide animation runs, set by its listener in
     * pickerViewHiddenAnim, so shade taps and back presses don't start a second hide animation on
     * top of it.
     */
    private boolean isAnimationStarting=false;
    /**
     * Picker lists filled once by initNumberPickerValues; getPickResult indexes them with the
     * picker value, so their order must match what the picker displayed.
     */
    ArrayList<String> miles = new ArrayList<>();
    ArrayList<String> runDays = new ArrayList<>();
    ArrayList<String> startDates = new ArrayList<>();
    private static final int SHOW_FLAG_DATE=1;//开始时间
    private static final int SHOW_FLAG_DAY=2;//每周跑步天数
    private static final int SHOW_FLAG_MILES=3;//每天跑步公里
    /**
     * Which list the shared picker is showing; it is set before each show and read by
     * getPickResult and getDefaultIndex to route the chosen index.
     */
    private int numberPickerShowFlag=SHOW_FLAG_DATE;
    /**
     * Dates are yyyy-MM-dd strings; startTime carries the 明天 suffix when tomorrow is chosen, which
     * is stripped before display and before sending, and endTime is startTime plus 7 days.
     */
    String startTime="";
    String endTime="";
    String daysPerWeek="3";
    /**
     * The default "3.00" is miles index 11 (0.25 × 12), the kilometre picker's fallback index.
     */
    String milesPerDay="3.00";
    /**
     * Deposit text as typed, refreshed by getTotalMoney, with "0.00" used when the field is empty;
     * totalMoneyStr holds days × deposit as a number.
     */
    String singgleMoney="0";
    double totalMoneyStr=0;
    /**
     * Read from UserInfo in initView and used to name the run passed to PayGroupActivity.
     */
    String usernick="";

    @Override
    protected int getContentView() {
        return R.layout.activity_group_create;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        initNumberPickerValues();

        // Forwards every touch on the panel to the picker, so a drag anywhere in the panel scrolls
        // it; the picker's return value decides whether the touch is consumed.
        numberPickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return numberPicker.dispatchTouchEvent(motionEvent);
            }
        });
        // The default start is tomorrow, which getDateAfter(int) tags with 明天.
        startTime=getDateAfter(1);
        startTime=getDateAfter(1);//默认是明天
        startTimeText.setText(startTime);
        endTime=getDateAfter(startTime,7);//开始时间后一周
        // The text watcher is attached only further down, so setting the deposit text here doesn't
        // recompute the total; getTotalMoney is called explicitly instead.
        if(getSaveGroupoData())
        {
            runDayText.setText("1周打卡"+daysPerWeek+"天");
            moneyEdit.setText(singgleMoney);
            runKilometreText.setText(milesPerDay+"公里");
            getTotalMoney();
        }
        String startStr=startTime.replaceAll("明天","").replaceAll("-",".");
        // The range shown ends the day before endTime, so a start on day D shows D to D+6, seven
        // days; endTime itself (D+7) is what goes to the server.
        String endStr=getDateAfter(endTime,-1).replaceAll("-",".")+"(一周)";
         usernick= UserInfo.instance().getName(this);
        inputTimeText.setText("团跑时间："+startStr+"~"+endStr);
        EditViewUtils.setPricePoint(moneyEdit);
        // Every edit to the deposit recomputes the total, which also copies the text into
        // singgleMoney.
        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                getTotalMoney();
            }
        });

    }

    @Override
    protected void onEventComing(EventAction event) {
      // Event code 6 saves the current days, kilometres and deposit before closing the screen, so
      // getSaveGroupoData can restore them on the next visit.
      switch (event.eventCode){
          case 6:
              saveGroupData();
              finish();
              break;
      }
    }

    /**
     * miles gets 199 entries, 0.25 × i for i from 1 to 199 formatted to two places ("0.25" to
     * "49.75"); runDays gets "3" to "7"; startDates gets the next seven days, the first with the
     * 明天 suffix. Another call would append duplicates.
     */
    private void initNumberPickerValues() {
        for (int i = 1; i < 200; i++) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String s =  ""+decimalFormat.format(0.25 * i);
            miles.add(s);
        }
        for (int i = 3; i < 8; i++) {
            runDays.add("" + i);
        }
        for (int i = 1; i < 8; i++) {
            String startDate = getDateAfter(i);
            startDates.add(startDate);
        }
    }

    /**
     * Formats today plus the given days as yyyy-MM-dd in the device's default time zone; only an
     * offset of 1 gets the 明天 suffix, which lets getDefaultIndex match a startTime of tomorrow
     * against startDates[0].
     */
    private String getDateAfter(int day) {
        Date dateNow = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(dateNow);
        calendar.add(Calendar.DATE, day);
        dateNow = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String str = sdf.format(dateNow.getTime());
        if (day == 1) {
            return str + "明天";
        } else {
            return str;
        }
    }
    /**
     * The ParsePosition parse reads only the leading yyyy-MM-dd and ignores trailing text, so a
     * startTime ending in 明天 still parses, and the result never has the suffix. A negative day
     * moves backwards. A string with no leading date gives a null Date, and setTime then throws.
     */
    private String getDateAfter(String dateStr, int day) {
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(dateStr, pos);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(strtodate);
        calendar.add(Calendar.DATE, day);
        strtodate = calendar.getTime();
        String s=formatter.format(strtodate.getTime());
        return s;
    }
    /**
     * Hides the keyboard through startTimeLin's window token so it doesn't cover the picker panel
     * about to slide up.
     */
    private void closeSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(startTimeLin.getWindowToken(), 0);
    }

    /**
     * numberPickerShowFlag must already be set, because getDefaultIndex reads it. Once the
     * daysPerWeek preference is non-empty, every list opens at its current value's index;
     * otherwise it opens at the given fallback. Example: with nothing saved, the kilometre picker
     * opens at index 11, "3.00".
     */
    private void setNumberPickerAttribute(String title, String content, ArrayList<String> data, int defaultValue) {
        numberPickerTitle.setText(title);
        numberPickerContent.setText(content);
        numberPicker.refreshByNewDisplayedValues(data.toArray(new String[]{}));
        numberPicker.setValue(!"".equals(SharedPreferenceUtils.get(this, "save_create_group_data", "daysPerWeek", ""))? getDefaultIndex(data):defaultValue);
    }
    /**
     * Called only after a kilometre pick.
     */
    private void setMoneyPerMilesHint(String miles)
    {
        moneyPerMiles.setText("每"+miles+"公里保证金（最低10元起）");
    }

    //申请创建团跑
    private boolean isCreating=false;
    /**
     * isCreating blocks repeat taps while a request is pending. Failure and onResume clear it;
     * success leaves it set until the screen resumes after PayGroupActivity.
     */
    private void pushToServer() {
        if (isCreating) {
            return;
        }
        isCreating = true;
        // Dates go out without the 明天 suffix, and IsPrivate is sent as the text true or false.
        OkHttpUtils.get(APIURL.GROUP_RUN_CREATE)
                .tag(this)
                .params("StartTime",startTime.replaceAll("明天",""))
                .params("EndTime", endTime)
                .params("RunDay", daysPerWeek)
                .params("Mileage", milesPerDay )
                .params("OneMoney",singgleMoney)
                .params("IsPrivate",privateButton.isChecked()?"true":"false")
                .execute(new BaseCallback<CreateRun>() {
                    @Override
                    public void onLogicSuccess(CreateRun response) {
                        super.onLogicSuccess(response);
                        // The returned id and password, the deposit and days parsed back to
                        // numbers, the stripped start date, a name built from usernick and the
                        // kilometres are all handed to PayGroupActivity.
                        long collectiveId = response.getData().getCollectiveId();
                        KLog.e("CreateGroupActivity","onLogicSuccess:成功");
                        PayGroupActivity.start(CreateGroupActivity.this,response.getData().getPassword(),
                                collectiveId+"",Double.parseDouble(singgleMoney),
                                Integer.parseInt(daysPerWeek),2,
                                startTime.replaceAll("明天",""),usernick+"的跑团",milesPerDay+"");
                    }
                    @Override
                    public void onLogicFailure(CreateRun response) {
                        super.onLogicFailure(response);
                        Log.e("CreateGroupActivity","onLogicFailure:失败");
                        isCreating = false;
                    }
                });
    }

    /**
     * Writes the three restorable values; the start date and the private switch are not kept.
     */
    private void saveGroupData()
    {
        SharedPreferenceUtils.put(this, "save_create_group_data", "daysPerWeek", daysPerWeek);
        SharedPreferenceUtils.put(this, "save_create_group_data", "milesPerDay", milesPerDay);
        SharedPreferenceUtils.put(this, "save_create_group_data", "singgleMoney", singgleMoney);
    }
    /**
     * Only the days key decides whether saved data exists; when it is set, the other two are
     * copied as read, even if empty.
     */
    private boolean getSaveGroupoData() {
        String tempDaysPerWeek = (String) SharedPreferenceUtils.get(this, "save_create_group_data", "daysPerWeek", "");
        String tempmilesPerDay = (String) SharedPreferenceUtils.get(this, "save_create_group_data", "milesPerDay", "");
        String tempSinggleMoney = (String) SharedPreferenceUtils.get(this, "save_create_group_data", "singgleMoney", "");
        if (tempDaysPerWeek.equals("")) {
            return false;
        } else {
            daysPerWeek = tempDaysPerWeek;
            milesPerDay = tempmilesPerDay;
            singgleMoney  = tempSinggleMoney;
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets a new create request go out after returning from PayGroupActivity.
        isCreating=false;
    }

    @OnClick({R.id.run_kilometre_lin, R.id.run_day_lin, R.id.shade, R.id.numberPicker_button,
            R.id.llSingle_money, R.id.push,R.id.hint,R.id.startTime_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startTime_lin:
                numberPickerShowFlag=SHOW_FLAG_DATE;
                setNumberPickerAttribute("开始跑步时间", "", startDates, 0);
                closeSoftInput();
                toShow();
                break;
            // The fallback index 3 in runDays is "6".
            case R.id.run_day_lin:
                numberPickerShowFlag=SHOW_FLAG_DAY;
                setNumberPickerAttribute("一周跑步多少天？", "天", runDays, 3);
                closeSoftInput();
                toShow();
                break;
            case R.id.run_kilometre_lin:
                numberPickerShowFlag=SHOW_FLAG_MILES;
                setNumberPickerAttribute("每天跑步多少公里？", "KM", miles, 11);
                closeSoftInput();
                toShow();
                break;
            // The hide animations are skipped while one is already running, but the panel is
            // hidden either way.
            case R.id.shade:
                if(!isAnimationStarting) {
                    shadeHideAnim();
                    pickerViewHiddenAnim();
                }
                numberPickerView.setVisibility(View.GONE);
                break;
            // Confirm always runs both hide animations, then copies the selection through
            // getPickResult.
            case R.id.numberPicker_button:
                shadeHideAnim();
                pickerViewHiddenAnim();
                numberPickerView.setVisibility(View.GONE);
                getPickResult();
                break;
            case R.id.hint:
                Intent intent = new Intent(CreateGroupActivity.this, WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://t.cn/R6oEhob");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
            // Tapping the deposit row focuses the field and opens the keyboard for it.
            case R.id.llSingle_money:
                moneyEdit.requestFocus();
                InputMethodManager imm = (InputMethodManager) moneyEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(moneyEdit, 0);
                break;
            case R.id.push:
                // Only an empty deposit is rejected here; the value sent is singgleMoney as last
                // set by getTotalMoney.
                if(moneyEdit.getText().toString().equals("")){
                    ToastUtil.getInstance().show("请输入保证金");
                }else{
                    pushToServer();
                }
                break;
        }
    }

    /**
     * The index is valid only because setNumberPickerAttribute loaded the same list that the flag
     * now selects. Whatever was picked, the end date and range text are rebuilt from startTime and
     * the total is recomputed.
     */
    private void getPickResult()
    {
        int index= numberPicker.getValue();
        switch (numberPickerShowFlag)
        {
            case SHOW_FLAG_DATE:
                startTime=startDates.get(index);
                startTimeText.setText(startTime);
                break;
            case SHOW_FLAG_DAY:
                daysPerWeek=runDays.get(index);
                runDayText.setText("1周打卡"+daysPerWeek+"天");
                break;
            case SHOW_FLAG_MILES:
                milesPerDay=miles.get(index);
                runKilometreText.setText(milesPerDay+"公里");
                setMoneyPerMilesHint(milesPerDay);
                break;
        }
        endTime=getDateAfter(startTime,7);//开始时间后一周
        String startStr=startTime.replaceAll("明天","").replaceAll("-",".");
        String endStr=getDateAfter(endTime,-1).replaceAll("-",".")+"(一周)";
        inputTimeText.setText("团跑时间："+startStr+"~"+endStr);
        getTotalMoney();
    }

    /**
     * Total = days per week × per-day deposit. Example: deposit "12.5" and days "4" give 50.0,
     * shown through StringUtils.decimalFormat with "(￥12.5x4)". An empty field becomes "0.00" and
     * is kept that way in singgleMoney, and the text "0." counts as 0. The call also re-shows the
     * hint that toShow hid.
     */
    private void getTotalMoney() {
        singgleMoney = moneyEdit.getText().toString();
        if (singgleMoney.equals("")) {
            singgleMoney = "0.00";
        }
        double moneyPerDay = 0;
        if (!singgleMoney.equals("") && !singgleMoney.equals("0.")) {
            moneyPerDay = Double.parseDouble(singgleMoney);
        }
        int dayNum = 0;
        if (!daysPerWeek.equals("")) {
            dayNum = Integer.parseInt(daysPerWeek);
        }
        totalMoneyStr=dayNum * moneyPerDay;
        totalMoney.setText("保证金总额：" +StringUtils.decimalFormat(totalMoneyStr) + "元" + "(￥" + moneyPerDay + "x" + dayNum + ")");
        hint.setVisibility(View.VISIBLE);
        hint.setClickable(true);
    }

    /**
     * Hides the hint while the picker is up; getTotalMoney shows it again.
     */
    private void toShow() {
        hint.setVisibility(View.INVISIBLE);
        hint.setClickable(false);
        shadeShowAnim();
        pickerViewShowAnim();
        numberPickerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        KLog.d(numberPickerView.getHeight()+","+numberPickerView.getMeasuredHeight()+","+isAnimationStarting+","+numberPickerView.getVisibility());
        // Back closes an open picker instead of leaving the screen.
        if (numberPickerView.getVisibility()==View.VISIBLE) {
            if(!isAnimationStarting) {
                shadeHideAnim();
                pickerViewHiddenAnim();
            }
            numberPickerView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The shade fades in over 350 ms but is set VISIBLE only when the fade ends.
     */
    private void shadeShowAnim() {
        AlphaAnimation shadeShowAnim = new AlphaAnimation(0.0f, 1.0f);
        shadeShowAnim.setDuration(350);
        shadeShowAnim.setAnimationListener(new Animation.AnimationListener() {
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
        shade.startAnimation(shadeShowAnim);
    }

    /**
     * Fades the shade out over 350 ms and sets it GONE when the fade ends.
     */
    private void shadeHideAnim() {
        AlphaAnimation shadeHideAnim = new AlphaAnimation(1.0f, 0.0f);
        shadeHideAnim.setDuration(350);
        shadeHideAnim.setAnimationListener(new Animation.AnimationListener() {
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
        shade.startAnimation(shadeHideAnim);
    }

    /**
     * Slides the panel up from one measured panel height below its resting place while fading it
     * from 0.7 to 1, both over 350 ms.
     */
    private void pickerViewShowAnim() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, getLinHeight(),
                Animation.ABSOLUTE, 0);
        animation.setDuration(350);
        animation.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(animation);
        AlphaAnimation shadeShowAnim = new AlphaAnimation(0.7f, 1.0f);
        shadeShowAnim.setDuration(350);
        set.addAnimation(shadeShowAnim);
        numberPickerView.startAnimation(set);
    }

    /**
     * The reverse of the show animation; its listener is the only place that sets and clears
     * isAnimationStarting.
     */
    private void pickerViewHiddenAnim() {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, getLinHeight());
        animation.setDuration(350);
        animation.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(animation);
        AlphaAnimation shadeShowAnim = new AlphaAnimation(1.0f, 0.7f);
        shadeShowAnim.setDuration(350);
        set.addAnimation(shadeShowAnim);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationStarting=true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationStarting=false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        numberPickerView.startAnimation(set);
    }

    /**
     * Measuring with unspecified specs gives the panel's natural height even while it is GONE and
     * not laid out, so the slide distance is known before it is shown.
     */
    private int getLinHeight() {
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        numberPickerView.measure(width, height);
        return numberPickerView.getMeasuredHeight();
    }

    /**
     * Looks up the current value for the picker's flag and returns its index, or 0 when it is
     * absent. For dates, startTime keeps its 明天 suffix, which matches startDates[0]; a start date
     * no longer among the next seven days falls back to index 0.
     */
    public int getDefaultIndex(ArrayList<String> data) {
        String moren = "";
        switch (numberPickerShowFlag) {
            case SHOW_FLAG_DATE://日期
                moren = startTime;
                break;
            case SHOW_FLAG_DAY://天
                moren = daysPerWeek;
                break;
            case SHOW_FLAG_MILES:
                moren = milesPerDay;//公里
                break;
        }
        for (int i = 0; i < data.size(); i++) {
            if (moren.equals(data.get(i))) {
                return i;
            }
        }
        return 0;
    }


}
