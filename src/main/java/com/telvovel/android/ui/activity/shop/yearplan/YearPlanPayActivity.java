/*
 * Reads a year plan's deposit settings from the launching intent, shows them with the user's
 * balance, and sends the payment the user picks. start packs the settings into extras, and
 * initData unpacks them through getArgs, fills the texts and gives the deposit to the base class
 * as pay_money. setPayClick records the chosen account type and total. Tapping commit routes by
 * that type to a WeChat SDK payment, an alipay payment or a balance request. A balance success
 * posts event code 6, which onEventComing turns into opening YearPlanPaySuccessActivity and
 * closing this screen.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.R;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.YearPlanSettingEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.challenge.PayUtilsBaseActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 年支付
 */

public class YearPlanPayActivity extends PayUtilsBaseActivity {
    private String UserMoney;
    private static final String KEY_PROJECTID = "ProjectId";//项目ID
    private static final String KEY_ORDERNUMBER = "OrderNumber";//订单号
    private static final String KEY_STARTTIME = "startTime";//开始时间
    private static final String KEY_SINGLEMONEY = "moneyEdit";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;//余额
    @BindView(R.id.tv_title)
    TextView tv_mMileage;//运动目标公里数
    @BindView(R.id.tvPayMoey)
    TextView tv_money;//需支付的费用
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hints)
    TextView tvHints;
    @BindView(R.id.iv_weixin_icon)
    ImageView ivWeixinIcon;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weixin_explain)
    TextView tvWeixinExplain;
    @BindView(R.id.layout_balance)
    LinearLayout layoutBalance;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private double mMileage;//每日公里数
    private double Money;//保证金
    private String Icon;//礼物
    private int LongTermSettingsId;
    private double Gold;//赠送的耐动币
    private double FloatUserMoney;//用户余额
    public static final int TYPE_JOIN = 1;
    public static final int TYPE_CREATE = 2;
    /**
     * Total passed in through setPayClick and sent with either third-party payment; it stays 0.0
     * until setPayClick runs.
     */
    private double paytotalMoney;
    private IWXAPI api;
    private boolean groupPayType;
    PayReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_year_plan_pay;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void setListener() {

    }
    /**
     * Mileage and icon are stored as text through string concatenation, so a null icon becomes the
     * text "null" and getArgs parses the mileage back to a double. The keys here must match the
     * ones read in getArgs.
     */
    public static void start(Context context, YearPlanSettingEntity.DataBean bean) {
        Intent intent = new Intent(context, YearPlanPayActivity.class);
        intent.putExtra("money", bean.getMoney());
        intent.putExtra("LongTermSettingsId",bean.getLongTermSettingsId());
        intent.putExtra("Gold" ,bean.getGold());
        intent.putExtra("milesPerDay",""+bean.getMileage());
        intent.putExtra("Icon" ,""+bean.getIcon());
        context.startActivity(intent);
    }

    private void getArgs() {
        // getDouble and getInt fall back to the given 0 when a key is absent or holds a value of
        // another type.
        Bundle bundle = getIntent().getExtras();
        Money = bundle.getDouble("money", 0);
        Icon = bundle.getString("Icon", "");
        LongTermSettingsId = bundle.getInt("LongTermSettingsId", 0);
        Gold = bundle.getDouble("Gold", 0);
        // Text such as "12.5" becomes 12.5; text that is not a number throws
        // NumberFormatException.
        mMileage = Double.parseDouble(bundle.getString("milesPerDay"));

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Must run first, because the mileage, deposit, gold and icon shown below come from the
        // fields it fills.
        getArgs();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        UserMoney=UserInfo.instance().getMoney(this);
        // The stored balance is parsed the same way, so a non-numeric value throws
        // NumberFormatException here.
        FloatUserMoney = Double.parseDouble(UserMoney);
        mTvBalance.setText("可用余额：" + UserMoney + "元");
        tv_mMileage.setText("年计划跑 " + mMileage + "公里");
        // Doubles print with a decimal part, so a deposit of 365 shows as "年保证金： 365.0元/年".
        tv_money.setText("年保证金： " + Money + "元/年");
        tvMoney.setText("年保证金： " + Money + "元");
        tvHints.setText("送" + Gold + "耐动币");
        DrawableUtils.loadImage(icon,""+Icon);
        initUi();
    }

    private void initUi() {
        init();
        // pay_money, a field of the base class, is set to the deposit before payChangeUi runs.
        // onClick later sends it as the amount in both third-party payment calls.
        pay_money=Money;
        payChangeUi();
    }

    @Override
    public void setPayClick(int accountType, double paytotalMoney) {
        super.setPayClick(accountType, paytotalMoney);
        this.AccountType = accountType;
        this.paytotalMoney = paytotalMoney;
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("存入保证金","返回", R.drawable.btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction action) {
         // Code 6 is the code pay() posts after a balance payment succeeds. The icon and gold read
         // from the intent are passed on to the success screen.
         if (action.eventCode == 6){
             YearPlanPaySuccessActivity.start(YearPlanPayActivity.this,Icon,Gold);
             finish();
         }
    }

    @OnClick(R.id.commit) public void onClick(View v){

        if (v.getId() == R.id.commit) {
            // Types 1 and 4 share the WeChat path, 2 and 5 share the alipay path, and 3 makes the
            // balance request. Any other value matches no case and sends nothing.
            switch (AccountType) {
                case 1:
                case 4:
                    //微信支付，需先确认已安装支持支付的微信版本
                    if (api.getWXAppSupportAPI()< 570425345) {
                        // If the installed app reports too low a supported API level, only this
                        // toast is shown and the method returns before any request is sent.
                        ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                        return;
                    }
                    // Sends the settings id together with both paytotalMoney and pay_money. This
                    // method posts no event; the success screen opens only when code 6 reaches
                    // onEventComing.
                    PayHttpManage.weixinPay(LongTermSettingsId,"年计划金额",paytotalMoney,pay_money,"耐动年计划金额",8,this);
                    break;
                case 2:
                case 5:
                    //支付宝支付
                    PayHttpManage.alipay(LongTermSettingsId,"年计划金额",paytotalMoney,pay_money," 耐动年计划金额",8,this);
                    break;
                case 3:
                    //余额支付
                    pay();
            }
        }
    }

    private void pay() {
        // Only the settings id is sent. The User response is not read; its success alone triggers
        // the event below.
        OkHttpUtils.post(APIURL.USER_MONEY__PAY_YEAR_PLAN)
                .tag(this)
                .params("longTermSettingsId", "" + LongTermSettingsId)
                .execute(new DialogCallback<User>(this) {
                    @Override
                    public void onLogicSuccess(User response) {
                        super.onLogicSuccess(response);
                        // The event travels through EventBus back to this activity's
                        // onEventComing, which opens the success screen and finishes this one.
                        EventAction action = new EventAction<>(6);
                        EventBus.getDefault().post(action);
                    }
                });
    }
}
