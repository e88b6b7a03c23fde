/*
 * Pays the deposit for joining or creating a group run. Launch extras give the daily amount, the
 * number of days and the miles per day. initData turns these into a total with BigDecimal, fills
 * the summary texts and hands the total to the inherited payment setup. The commit button acts on
 * the account type last reported through setPayClick: WeChat, Alipay, or a balance request. A
 * successful balance request posts event 6, which onEventComing turns into the success page.
 */
package com.telvovel.android.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.challenge.PayUtilsBaseActivity;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PayGroupActivity extends PayUtilsBaseActivity {

    public static final int TYPE_JOIN=1;//加入团跑
    public static final int TYPE_CREATE=2;//创建团跑
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;
    @BindView(R.id.tvPayMoeyNumber)
    TextView mTvPayMoeyNumber;

    @BindView(R.id.cooperate)
    ImageView cooperate;


    private double FloatUserMoney;
    private String UserMoney;
    /**
     * Deposit per day, multiplied by days to give totalMoney.
     */
    private double Money;
    private double mMileage;
    private int days;
    private String CollectiveId;
    private String StartTime;
    private double totalMoney;
    private String groupName;
    private int payType = TYPE_JOIN;
    /**
     * Passed unchanged to PaySuccessActivity, where a non-empty value marks the group as private.
     */
    private String password;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_mMileage)
    TextView tv_mMileage;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.blance_hint)
    TextView blanceHint;

    /**
     * Amount from the last setPayClick call, sent with WeChat and Alipay payments.
     */
    private double paytotalMoney;
    private IWXAPI api;

    PayReq req ;
    private boolean groupPayType;

    /**
     * milesPerDay travels as a string and must parse as a double, since getArgs converts it with
     * Double.parseDouble. payType is expected to be TYPE_JOIN or TYPE_CREATE.
     */
    public static void start(Context context,String password, String collectiveId, double money, int day, int payType, String startTime, String groupName, String milesPerDay) {
        Intent intent = new Intent(context, PayGroupActivity.class);
        intent.putExtra("id", collectiveId);
        intent.putExtra("money", money);
        intent.putExtra("day", day);
        intent.putExtra("payType", payType);
        intent.putExtra("StartTime", startTime);
        intent.putExtra("groupName", groupName);
        intent.putExtra("milesPerDay", milesPerDay);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        CollectiveId = bundle.getString("id","");
        StartTime = bundle.getString("StartTime", "");
        groupName = bundle.getString("groupName","");
        Money = bundle.getDouble("money", 0);
        mMileage = Double.parseDouble(bundle.getString("milesPerDay"));

        days = bundle.getInt("day",0);
        // A missing payType reads as 0, not as the field's TYPE_JOIN default.
        payType = bundle.getInt("payType",0);
        password = bundle.getString("password","");
    }

    @Override
    protected void initData() {
        getArgs();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        UserMoney = UserInfo.instance().getMoney(this);
        // The stored balance must be a numeric string, or parseDouble throws here.
        FloatUserMoney = Double.parseDouble(UserMoney);

        // Building both factors from their decimal strings keeps the product exact. For 3.3 a day
        // over 7 days, plain double multiplication gives 23.099999999999998, while BigDecimal
        // gives 23.1.
        BigDecimal totalMoneyBd = new BigDecimal("" + Money);
        BigDecimal daysBd = new BigDecimal("" + days);
        totalMoney = totalMoneyBd.multiply(daysBd).doubleValue();

        mTvBalance.setText("可用余额：" + UserMoney + "元");
        mTvPayMoeyNumber.setText("本次存入激励奖金:(" + Money + "x" + days + ")元");
        mTvPayMoeyNumber.setText("保证金总额:" + StringUtils.decimalFormat(totalMoney) + " 元" + " = " + "(" + days + "天 " + "x" + Money + "元/天" + ")");
        tv_date.setText("一周跑" + days + "天");
        tv_mMileage.setText(mMileage+"公里/天");
        tv_money.setText(Money + "元/天");

        initUi();
    }

    //初始化UI

    private void initUi() {
        // The inherited pay_money gets the total before the base init() and payChangeUi() run.
        pay_money=totalMoney;
        init();
        payChangeUi();
    }

    @Override
    public void setPayClick(int type,double totalMoney) {
        // Records the chosen account type and amount, which onClick reads when the user commits.
        super.setPayClick(type, totalMoney);
        AccountType=type;
        paytotalMoney=totalMoney;
    }

    @Override
    protected void initTitle() {

        mTitlebar.initTitleWithLeftTxtDrawable("支付保证金", "返回", R.drawable.btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onEventComing(EventAction event) {
        // pay() posts code 6 after a successful balance payment. The page then opens
        // PaySuccessActivity with the same group data and closes itself.
        switch (event.eventCode) {
            case 6:
               PaySuccessActivity.start(this, password, CollectiveId,payType, StartTime, groupName);
               finish();
                break;
        }
    }

    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Types 1 and 4 pay by WeChat, 2 and 5 by Alipay, and 3 from the account balance.
                // Any other value makes the tap do nothing.
                switch (AccountType){
                    case 1:
                    case 4:
                        // minimum WeChat API level that supports payment
                        if(api.getWXAppSupportAPI() < 570425345){
                            ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                            return;
                        }
                        // CollectiveId must be numeric here, since Long.parseLong throws on an
                        // empty or non-numeric id. Both the setPayClick amount and pay_money are
                        // sent.
                        PayHttpManage.weixinPay(Long.parseLong(CollectiveId),"耐动激励金额",paytotalMoney,pay_money,"耐动健康跑步的激励奖金", 5,this);
                        break;
                    case 2:
                    case 5:
                        PayHttpManage.alipay(Long.parseLong(CollectiveId),"耐动激励金额",paytotalMoney,pay_money," 耐动健康跑步的激励奖金", 5,this);
                        break;
                    case 3:
                        pay();
                        break;
                }

        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_pay_plan_v2;
    }


    private void pay() {
        // Sends the full totalMoney, formatted by StringUtils.decimalFormat, not paytotalMoney.
        // The result reaches the screen only through event 6 on the EventBus.
        OkHttpUtils.post(APIURL.GROUP_RUN_PAY)
                .tag(this)
                .params("CollectiveId", CollectiveId)
                .params("Money",StringUtils.decimalFormat(totalMoney))
                .execute(new DialogCallback<User>(this) {

                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        EventAction event = new EventAction(6);
                        EventBus.getDefault().post(event);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the commit button through
        // PayGroupActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
