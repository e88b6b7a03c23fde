/*
 * Lets a user create a batch of running red envelopes: an amount per envelope, a count from 1 to
 * 100, a distance from 1.50 to 49.50, a date range and a payment method. The total is recalculated
 * as amount times count whenever the amount text or the count changes. When the user confirms,
 * crateEnvelopes creates the package on the server and stores the reply in dataBean, then toPay
 * pays with the chosen method. A successful fund or balance payment posts EventAction 6, which
 * this activity receives to get the avatar and build the share image. The image is built on a
 * worker thread, the share state is stored, and the user is sent to SelectFriendsActivityV2 before
 * this screen finishes. The bottom pickers slide in and out over a fading shade, and
 * isAnimationStarting guards the hide animations.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.dialog.PayMentMethodDialog;
import com.telvovel.android.entity.CreateRedPackage;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.UserInfo;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.RedPackageImageSynthesis;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.MyNumberPicker;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class SendRedEnvelopesActivityV2 extends BaseActivity implements DatePickerController, View.OnClickListener {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.edittext_money)
    EditText edittextMoney;
    @BindView(R.id.layoutSingleMoney)
    LinearLayout layoutSingleMoney;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.enve_number_picker)
    MyNumberPicker enveNumberPicker;
    @BindView(R.id.enve_number_lin)
    LinearLayout enveNumberLin;
    @BindView(R.id.layout_number)
    LinearLayout layoutNumber;
    @BindView(R.id.textview_number)
    TextView textviewNumber;
    @BindView(R.id.textview_datetime)
    TextView textviewDatetime;
    @BindView(R.id.send_milesPicker)
    MyNumberPicker sendMilesPicker;
    @BindView(R.id.numberPicker_title)
    TextView numberPickerTitle;
    @BindView(R.id.button_pick_number)
    Button buttonPickNumber;
    @BindView(R.id.plan_picker_viewgroup)
    RelativeLayout planPickerViewgroup;
    @BindView(R.id.day_picker)
    DayPickerView dayPicker;
    @BindView(R.id.button_pick_datetime)
    Button buttonPickDatetime;
    @BindView(R.id.btn_close)
    ImageView buttonPickDatetimeClose;
    @BindView(R.id.layout_datetime_picker)
    RelativeLayout layoutDatetimePicker;
    @BindView(R.id.text_pick_datetime)
    TextView textPickDatetime;
    @BindView(R.id.textview_total_money)
    TextView textviewTotalMoney;
    @BindView(R.id.layoutDatetime)
    LinearLayout layoutDatetime;
    @BindView(R.id.shade)
    View shade;
    @BindView(R.id.send_push)
    Button sendPush;
    @BindView(R.id.send_tv_paytyple)
    TextView sendTvPaytyple;
    @BindView(R.id.send_btn_PayType)
    TextView sendBtnPayType;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Labels "1" to "100" for the count picker, filled in initNumberPicker; index i is shown for
     * count i + 1.
     */
    String[] numbers = new String[100];
    /**
     * Distance labels "1.00", "1.50" … "49.50" (98 entries, 0.5 × i for i = 2..99); the picker's
     * value is used directly as an index here.
     */
    ArrayList<String> miles = new ArrayList<>();

    /**
     * Distance sent to the server and drawn on the share image; initNumberPicker replaces this
     * default with "3.50".
     */
    String mileage = "1.00";
    /**
     * Last result of getTotalMoney; shown in the confirm dialog, charged by WeChat or Alipay, and
     * passed on to the friend picker.
     */
    double totalMoney = 0;
    /**
     * Envelope count, always picker value + 1, so it stays between 1 and 100.
     */
    int number = 1;

    /**
     * Progress dialog shown when payment-success event 6 arrives and dismissed through the handler
     * once the share image has been built.
     */
    ProgressDialog dialog;

    /**
     * Read by toPay to choose the payment request; changed only by the payment dialog's positive
     * callback.
     */
    int PayMent = 1;//1-自罚金 2-微信 3-支付宝 4-余额

    /**
     * Refreshed from the cached user info in initView and again after each onResume login request;
     * passed to the payment dialog.
     */
    String punishMoney; //自罚金余额
    String Money;//余额
    /**
     * Raw text of the amount field, refreshed by getTotalMoney, by the pay-type click and by the
     * send click; sent to the server and drawn on the share image.
     */
    String singleMoney = "0";//用户输入的单个金额

    /**
     * Created on the main thread, so messages sent from toShare's worker thread are handled on the
     * UI thread; what -1 dismisses the progress dialog, which a worker thread may not touch
     * directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * WeChat API client created in initView; toPay only uses it to check the WeChat support level
     * before starting a WeChat payment.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_send_envelopes2;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        initNumberPicker();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume so that balances changed elsewhere, such as after a top-up, reach
        // the payment dialog; the reply is cached first and both balances are then read back from
        // that cache.
        HttpManage.GetUserLogin(this, new DialogCallback<UserInfo>(this) {
            @Override
            public void onLogicSuccess(UserInfo userInfo) {
                super.onLogicSuccess(userInfo);
                com.telvovel.android.util.sharedpreference.UserInfo.instance().put(SendRedEnvelopesActivityV2.this, userInfo.getData());

                punishMoney = com.telvovel.android.util.sharedpreference.UserInfo.instance().getPunishMoney(SendRedEnvelopesActivityV2.this);
                Money = com.telvovel.android.util.sharedpreference.UserInfo.instance().getMoney(SendRedEnvelopesActivityV2.this);
            }
        });
    }

    /**
     * Starts this screen with no extras; everything it needs is loaded from the cache and the
     * server.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, SendRedEnvelopesActivityV2.class);
        context.startActivity(intent);
    }


    //初始化picker
    private void initNumberPicker() {

        // Example: i = 2 gives "1.00", i = 7 gives "3.50", i = 99 gives "49.50", so the list holds
        // 98 entries.
        for (int i = 2; i < 100; i++) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(0.5 * i);//format 返回的是字符串
            miles.add(p + "");
        }
        // Labels start at miles[1], and the value range is 1..97, so value v shows label v − 1 of
        // the sublist, which is miles[v]. The label count has to equal max − min + 1, or
        // NumberPicker rejects it.
        sendMilesPicker.setDisplayedValues(miles.subList(1, miles.size()).toArray(new String[]{}));
        sendMilesPicker.setMinValue(1);
        sendMilesPicker.setMaxValue(miles.size() - 1);

        // Value 5 shows and stores miles[5] = 0.5 × 7 = "3.50".
        sendMilesPicker.setValue(5);
        mileage = miles.get(sendMilesPicker.getValue());


        for (int i = 0; i < 100; i++) {
            numbers[i] = String.valueOf(i + 1);
        }
        // Values 0..99 map to labels "1".."100"; the count listener adds 1 to turn a value into a
        // count.
        enveNumberPicker.setDisplayedValues(numbers);
        enveNumberPicker.setMinValue(0);
        enveNumberPicker.setMaxValue(numbers.length - 1);

        enveNumberPicker.setValue(0);

        MyNumberPicker.setNumberPickerDividerColor(sendMilesPicker, this);
        MyNumberPicker.setNumberPickerDividerColor(enveNumberPicker, this);
        // Blocking descendant focus keeps the pickers' inner text fields from taking focus and
        // opening the keyboard.
        sendMilesPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        enveNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        sendMilesPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Index into miles; the displayed labels start at miles index 1, matching the
                // minimum value, so the label and the stored value agree.
                int number1 = sendMilesPicker.getValue();
                mileage = miles.get(number1);
                // Returns the outer scroll view to the top each time the distance changes.
                scrollView.scrollTo(0, 0);
            }

        });
        enveNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Example: value 0 gives count 1 and the label "1个"; value 99 gives 100.
                number = enveNumberPicker.getValue() + 1;
                textviewNumber.setText(number + "个");
                // Recomputes the total with the amount currently in the text field.
                getTotalMoney();
            }

        });

        // Touches anywhere on the container are passed to the picker, so the user can drag the
        // wheel from outside its own bounds.
        planPickerViewgroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return sendMilesPicker.dispatchTouchEvent(event);
            }
        });
        enveNumberLin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return enveNumberPicker.dispatchTouchEvent(event);
            }
        });

    }

    /**
     * Computes totalMoney = count × amount from the amount field and writes the summary label. It
     * also overwrites singleMoney, turning an empty field into "0.00".
     */
    private void getTotalMoney() {
        singleMoney = edittextMoney.getText().toString();
        if (singleMoney.equals("")) {
            singleMoney = "0.00";
        }
        double danGe = 0;
        // "0." and "." are skipped and leave the amount at 0, since the field can hold them while
        // the user is still typing.
        if (!singleMoney.equals("") && !singleMoney.equals("0.") && !singleMoney.equals(".")) {
            // Example: "2.5" with count 4 gives danGe 2.5 and total 10.0, shown as "(￥2.5x4)".
            // Input such as "1." parses as 1.0.
            danGe = Double.parseDouble(singleMoney);
        }
        totalMoney = (double) number * danGe;
        textviewTotalMoney.setText("保证金总额：" + StringUtils.decimalFormat(totalMoney + "") + "元(￥" + danGe + "x" + number + ")");
    }


    @Override
    protected void initView() {
        // Cannot be cancelled by an outside touch, so it stays up until the handler dismisses it
        // after the image is built.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Cached balances are used until the onResume request returns fresh ones.
        punishMoney = com.telvovel.android.util.sharedpreference.UserInfo.instance().getPunishMoney(this);
        Money = com.telvovel.android.util.sharedpreference.UserInfo.instance().getMoney(this);

        dayPicker.setController(this);
        // Range mode, not single-day; initDefault makes a default selection so getFirst and
        // getLast below have days to return.
        dayPicker.setSingle(false);
        dayPicker.initDefault();
        textviewDatetime.setText(dayPicker.getSelectedDays().getLast().getMM_DD());
        textPickDatetime.setText("跑步时间：" + dayPicker.getSelectedDays().getFirst().getMM_DD() + "~" + dayPicker.getSelectedDays().getLast().getMM_DD());

        // Only afterTextChanged is used, so the total follows every edit to the amount field.
        edittextMoney.addTextChangedListener(new TextWatcher() {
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

    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // The end day comes from the callback's argument, while the range label is read back from
        // dayPicker.
        textviewDatetime.setText(selectedDays.getLast().getMM_DD());
        textPickDatetime.setText("跑步时间：" + dayPicker.getSelectedDays().getFirst().getMM_DD() + "~" + dayPicker.getSelectedDays().getLast().getMM_DD());
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getMaxYear() {
        // The calendar offers dates up to the end of next year.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }





    @Override
    protected void onEventComing(EventAction eventAction) {
        // Event 6 is posted by toPay after a successful fund or balance payment; it shows the
        // progress dialog and gets the avatar before sharing. Event 1004 goes straight to sharing.
        switch (eventAction.eventCode) {
            case 6:
                dialog.show();
                loadHeaderIcon();
                break;
            case 1004:
                toShare();
                break;

        }

    }


    private void loadHeaderIcon() {
        // With an avatar file already on disk, or with no icon URL cached, the share goes ahead at
        // once. Otherwise HttpManage downloads the portrait first.
        if (PhotoUtil.getHeadPhotoFileRaw().exists()) {
            toShare();
        } else {
            String photoUrl = com.telvovel.android.util.sharedpreference.UserInfo.instance().getIcon(this);
            if (photoUrl == null || photoUrl.equals("")) {
                toShare();
            } else
                HttpManage.DownloadPortrait(photoUrl, this);
        }

    }


    private void toShare() {
        // The image is built off the main thread; every UI step after it goes through the handler
        // or through activity calls.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Needs dataBean to be set, which happens only when crateEnvelopes succeeds, so
                // this runs only after a package has been created. The date printed is the last
                // selected day.
                RedPackageImageSynthesis imageSynthesis = new RedPackageImageSynthesis(SendRedEnvelopesActivityV2.this,
                        com.telvovel.android.util.sharedpreference.UserInfo.instance().getName(baseContext),
                        mileage, singleMoney + "", number + "", dataBean.getCode(), dayPicker.getSelectedDays().getLast().getMM_DD()
                );
                imageSynthesis.start();
                // Dismisses the progress dialog through the main-thread handler once the image has
                // been built.
                handler.sendEmptyMessage(-1);
                // Stores the share state under "REDPACKGE_SHARE": the package id, the creation
                // time in epoch seconds, and a flag marking a share as pending.
                SharedPreferenceUtils.put(SendRedEnvelopesActivityV2.this, "REDPACKGE_SHARE", "ProjectId", dataBean.getPremiumId() + "");
                SharedPreferenceUtils.put(SendRedEnvelopesActivityV2.this, "REDPACKGE_SHARE", "Created", System.currentTimeMillis() / 1000 + "");
                SharedPreferenceUtils.put(SendRedEnvelopesActivityV2.this, "REDPACKGE_SHARE", "ISshare", true);
                // Passes the package code and total to the friend picker, then closes this screen
                // so the user does not go back to a paid form.
                SelectFriendsActivityV2.start(SendRedEnvelopesActivityV2.this, dataBean.getCode() + "", totalMoney + "");
                finish();

            }
        }).start();

    }

    private void closeSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in this window gives the right token; layoutNumber is used here.
        inputMethodManager.hideSoftInputFromWindow(layoutNumber.getWindowToken(), 0);
    }

    private void toShow(View v) {
        // The shade fades in and the panel slides up from below its own height; the panel is made
        // visible straight away, so it shows during the slide.
        shadeShowAnim();
        pickerViewShowAnim(v);
        v.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.btn_close, R.id.button_pick_datetime, R.id.button_pick_number,
            R.id.layout_number, R.id.layoutDatetime, R.id.shade, R.id.send_push, R.id.send_btn_PayType})
    @Override
    public void onClick(View view) {
        // Every case except the empty-amount return falls through to the adapter refresh after the
        // switch.
        switch (view.getId()) {
            case R.id.btn_close://选取时间pickdate 返回
            case R.id.button_pick_datetime://选取时间pickdate
                // The hide animations are skipped while a hide animation is still running, so a
                // second tap does not restart them; the panels are set to GONE in either case.
                if (!this.isAnimationStarting) {
                    shadeHideAnim();
                    if (enveNumberLin.getVisibility() == View.VISIBLE)
                        pickerViewHiddenAnim(enveNumberLin);
                    if (layoutDatetimePicker.getVisibility() == View.VISIBLE)
                        pickerViewHiddenAnim(layoutDatetimePicker);
                }
                enveNumberLin.setVisibility(View.GONE);
                layoutDatetimePicker.setVisibility(View.GONE);
                // Writes the first day as "month-day"; onDateRangeSelected after the switch then
                // replaces it with the last day.
                textviewDatetime.setText(dayPicker.getSelectedDays().getFirst().month + "-" + dayPicker.getSelectedDays().getFirst().day);
                break;
            case R.id.button_pick_number://选则红包数量pickn
                // Hides only the count panel, with no check on isAnimationStarting.
                shadeHideAnim();
                pickerViewHiddenAnim(enveNumberLin);
                enveNumberLin.setVisibility(View.GONE);

                break;
            case R.id.layoutDatetime://选则时间
                // The keyboard is closed first so it does not cover the panel as it slides up.
                closeSoftInput();
                toShow(layoutDatetimePicker);
                break;
            case R.id.layout_number://选则生成数量
                closeSoftInput();
                toShow(enveNumberLin);
                break;
            case R.id.send_btn_PayType://支付方式
                singleMoney = edittextMoney.getText().toString();
                // Passes the current method, the typed amount and both balances, so the dialog can
                // compare the amount against the balances; the meaning of -2 is defined by
                // PayMentMethodDialog.
                PayMentMethodDialog payMentMethodDialog = PayMentMethodDialog.newInstance(-2, PayMent, singleMoney, punishMoney, Money);
                payMentMethodDialog.show(getSupportFragmentManager(), "PayMentMethodDialog");
                // The choice is applied only on confirm: it updates PayMent, which toPay reads,
                // and the label, for the four known codes.
                payMentMethodDialog.setOnPositiveListener(new PayMentMethodDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(int payType) {
                        PayMent = payType;
                        switch (PayMent) {
                            case 1:
                                sendTvPaytyple.setText("使用自罚金支付");
                                break;
                            case 2:
                                sendTvPaytyple.setText("使用微信支付");
                                break;
                            case 3:
                                sendTvPaytyple.setText("使用支付宝支付");
                                break;
                            case 4:
                                sendTvPaytyple.setText("使用余额支付");
                                break;
                        }
                    }
                });
                break;
            case R.id.send_push://发红包
                singleMoney = edittextMoney.getText().toString();
                // An empty amount shows a toast, focuses the field and opens the keyboard. It then
                // returns, which skips the adapter refresh at the end of onClick.
                if (TextUtils.isEmpty(singleMoney)) {
                    ToastUtil.getInstance().show("请输入红包金额");
                    edittextMoney.requestFocus();
                    InputMethodManager imm = (InputMethodManager) edittextMoney.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edittextMoney, 0);
                    return;
                }

                // This local CommonDialog shadows the progress-dialog field, which this case does
                // not touch.
                CommonDialog dialog = new CommonDialog(this);
                dialog.builder().setTitle("提示")
                        .setContentMsg("将要生成红包(" + StringUtils.decimalFormat(totalMoney) + "元)，是否继续？")
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                // Nothing is sent to the server until the user confirms; the total
                                // shown comes from the last getTotalMoney run.
                                crateEnvelopes();
                            }
                        })
                        .setNegativeBtn("取消", null)
                        .show();
                break;
            case R.id.shade:
                // Tapping the shade closes whichever panel is open, like the close button, but
                // labels the last selected day.
                if (!this.isAnimationStarting) {
                    shadeHideAnim();
                    if (enveNumberLin.getVisibility() == View.VISIBLE)
                        pickerViewHiddenAnim(enveNumberLin);
                    if (layoutDatetimePicker.getVisibility() == View.VISIBLE)
                        pickerViewHiddenAnim(layoutDatetimePicker);
                }
                enveNumberLin.setVisibility(View.GONE);
                layoutDatetimePicker.setVisibility(View.GONE);
                textviewDatetime.setText(dayPicker.getSelectedDays().getLast().getMM_DD());
                break;
        }
        // Rebuilds the calendar adapter after every handled click and applies the selected range
        // again, so both date labels show the current range.
        dayPicker.setUpAdapter();
        onDateRangeSelected(dayPicker.getSelectedDays());
    }


    private void crateEnvelopes() {
        // The server gets the last selected day as the date, in year-month-day form.
        String date = dayPicker.getSelectedDays().getLast().getYYYY_MM_DD();
        HttpManage.AwardAdd(mileage + "", singleMoney + "", number + "", date, new DialogCallback<CreateRedPackage>(this) {
            @Override
            public void onLogicSuccess(CreateRedPackage createRedPackage) {
                super.onLogicSuccess(createRedPackage);
                // dataBean must be stored before toPay, because the payment and later toShare read
                // the package id and code from it.
                dataBean = createRedPackage.getData();
                toPay();

            }
        }, this);


    }

    CreateRedPackage.DataBean dataBean;

    private void toPay() {
        // Only codes 1 to 4 send a request; any other value does nothing.
        switch (PayMent) {//	1-自罚金 2-微信 3-支付宝 4-余额
            case 1:
                // Fund (1) and balance (4) both use AwardPay and differ only in the second
                // argument, "0" or "1"; on success they post EventAction 6, which this activity
                // handles in onEventComing.
                HttpManage.AwardPay(dataBean.getPremiumId() + "", "0", new DialogCallback<User>(this) {
                    @Override
                    public void onLogicSuccess(User user) {
                        super.onLogicSuccess(user);
                        EventAction action = new EventAction(6);
                        EventBus.getDefault().post(action);
                    }
                }, this);
                break;
            case 2:
                // If the reported WeChat support level is below this threshold, a toast asks the
                // user to install WeChat and no payment starts.
                if (api.getWXAppSupportAPI() < 570425345) {
                    ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                    return;
                }

                // totalMoney is passed in two argument positions; the WeChat and Alipay calls use
                // the same arguments.
                PayHttpManage.weixinPay(dataBean.getPremiumId(), "耐动健康红包", totalMoney, totalMoney, "耐动健康跑步的激励红包", 7, this);
                break;
            case 3:
                PayHttpManage.alipay(dataBean.getPremiumId(), "耐动健康红包", totalMoney, totalMoney, "耐动健康跑步的激励红包", 7, this);
                break;
            case 4:
                HttpManage.AwardPay(dataBean.getPremiumId() + "", "1", new DialogCallback<User>(this) {
                    @Override
                    public void onLogicSuccess(User user) {
                        super.onLogicSuccess(user);
                        EventAction action = new EventAction(6);
                        EventBus.getDefault().post(action);
                    }
                }, this);
                break;
        }

    }

    /**
     **************************底部滑出选择器 start**************************************
     */

    private boolean isAnimationStarting = false;

    /**
     * 显示背影
     */
    private void shadeShowAnim() {
        // Fades the shade in over 350 ms; it becomes VISIBLE only when the fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(350);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.VISIBLE);
            }
        });
        shade.startAnimation(alphaAnimation);
    }

    /**
     * 隐藏背影
     */
    private void shadeHideAnim() {
        // Fades the shade out over 350 ms and sets it to GONE when the fade ends, so it stops
        // catching touches.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(350);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shade.setVisibility(View.GONE);
            }
        });
        shade.startAnimation(alphaAnimation);
    }

    /**
     * 展示选择器布局
     */
    private void pickerViewShowAnim(View view) {
        AnimationSet animationSet = new AnimationSet(true);

        // Slides up from one measured panel height below its place to its final place, while alpha
        // rises from 0.7 to 1 over the same 350 ms.
        TranslateAnimation transAnim = new TranslateAnimation(0, 0, getLinHeight(view), 0.0f);
        transAnim.setDuration(350);
        transAnim.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(transAnim);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1.0f);
        alphaAnimation.setDuration(350);

        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * 隐藏选择器布局
     */
    private void pickerViewHiddenAnim(View view) {
        AnimationSet animationSet = new AnimationSet(true);

        // The reverse of the show animation: the panel slides down by its measured height while
        // alpha drops from 1 to 0.7.
        TranslateAnimation transAnim = new TranslateAnimation(0, 0, 0.0f, getLinHeight(view));
        transAnim.setDuration(350);
        transAnim.setInterpolator(new DecelerateInterpolator());
        animationSet.addAnimation(transAnim);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.7f);
        alphaAnimation.setDuration(350);
        animationSet.addAnimation(alphaAnimation);

        // Only this hide animation sets isAnimationStarting; the flag is true from start to end,
        // and onClick reads it before starting new hides.
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                isAnimationStarting = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationStarting = false;
            }

        });
        view.startAnimation(animationSet);
    }

    /**
     * 得到布局的高度
     */
    private int getLinHeight(View view) {
        // Both dimensions are measured UNSPECIFIED, so the result is the view's natural content
        // height, even when it is GONE and laid out at zero height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     **************************底部滑出选择器 end**************************************
     */

    @Override
    protected void setListener() {
    }


    @Override
    protected boolean isApplyEventBus() {
        // Registers this screen on EventBus so onEventComing receives the payment-success event 6
        // and event 1004.
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }
}
