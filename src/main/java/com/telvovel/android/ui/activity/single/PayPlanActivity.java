/*
 * Shows the deposit for a running plan, lets the user pick a payment method, and submits the
 * payment. start packs the project id, order number, planned days, amount per day and daily
 * distance into the Intent. initData reads them back through getArgs, computes the total deposit,
 * fills the labels, and hands the amount to the inherited payment-choice UI. setPayClick records
 * the chosen account type and amount, and onClick routes them to a WeChat, Alipay or balance
 * request. An EventBus event with code 6 opens the plan-success screen and closes this activity.
 */
package com.telvovel.android.ui.activity.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.challenge.PayUtilsBaseActivity;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class PayPlanActivity extends PayUtilsBaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;
    @BindView(R.id.tvPayMoeyNumber)
    TextView mTvPayMoeyNumber;
    private static final String KEY_PROJECTID = "ProjectId";
    private static final String KEY_ORDERNUMBER = "OrderNumber";
    private static final String KEY_PLANNUM = "planNum";
    private static final String KEY_SINGLEMONEY = "singleMoney";
    private static final String KEY_MILES = "miles";

    private double singleMoney;

    private int days;//计划天数
    private double totalMoney;//保证金总额 days*singleMoney;
    private double paytotalMoney;//支付金额

    /**
     * These are kept as strings from the Intent. The WeChat and Alipay branches parse ProjectId
     * with Long.parseLong, which throws on a non-numeric value such as the empty default.
     */
    private String ProjectId;
    private String OrderNumber;
    @BindView(R.id.cooperate)
    ImageView cooperate;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_mMileage)
    TextView tv_mMileage;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.iv_weixin_icon)
    ImageView ivWeixinIcon;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weixin_explain)
    TextView tvWeixinExplain;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private boolean groupPayType;
    /**
     * Created in initData and queried in onClick for the WeChat API level that the device
     * supports.
     */
    private IWXAPI api;
    PayReq req;


    private String UserMoney;//用户余额
    private double mMileage;//里程数
    private double FloatUserMoney;//用户余额转为double类型

    /**
     * Each value goes into the Intent under a KEY_ constant, and getArgs reads it back with its
     * own default.
     */
    public static void start(Context context, String ProjectId, String OrderNumber,
                             int planNum, double singleMoney, double miles) {
        Intent intent = new Intent(context, PayPlanActivity.class);
        intent.putExtra(KEY_PROJECTID, ProjectId);
        intent.putExtra(KEY_ORDERNUMBER, OrderNumber);
        intent.putExtra(KEY_PLANNUM, planNum);
        intent.putExtra(KEY_SINGLEMONEY, singleMoney);
        intent.putExtra(KEY_MILES, miles);
        context.startActivity(intent);
    }

    private void getArgs() {
        // Reads the extras that start puts into the Intent.
        Bundle b = getIntent().getExtras();
        ProjectId = b.getString(KEY_PROJECTID, "");
        OrderNumber = b.getString(KEY_ORDERNUMBER, "");
        // Missing extras fall back to one day, zero money per day and zero distance, and missing
        // strings fall back to empty.
        days = b.getInt(KEY_PLANNUM, 1);
        singleMoney = b.getDouble(KEY_SINGLEMONEY, 0);
        mMileage = b.getDouble(KEY_MILES, 0);
        // The product goes through StringUtils.decimalFormat and is parsed back, so totalMoney
        // holds the formatted value. For example, 3 days at 5.0 per day give 15.0.
        totalMoney = Double.valueOf(StringUtils.decimalFormat(days * singleMoney));
        KLog.e("获得参数");
        KLog.e("ProjectId:" + ProjectId);
        KLog.e("OrderNumber:" + OrderNumber);
        KLog.e("days:" + days);
        KLog.e("singleMoney:" + singleMoney);
        KLog.e("totalMoney:" + totalMoney);
    }

    @Override
    protected void initData() {
        getArgs();
        //注册AppId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        UserMoney = UserInfo.instance().getMoney(this);
        // The balance is stored as a string, and parseDouble throws NumberFormatException if it is
        // not numeric.
        FloatUserMoney = Double.parseDouble(UserMoney);
        mTvBalance.setText("可用余额：" + UserMoney + "元");
        // Shows the total next to how it was derived, for example 15.0 for 3 days at 5.0 per day.
        mTvPayMoeyNumber.setText("保证金总额:" + StringUtils.decimalFormat(totalMoney) +
                " 元 = (" + (days + "天 x" + singleMoney + "元/天") + ")");
        tv_date.setText("一周跑" + days + "天");
        tv_mMileage.setText(mMileage + "公里/天");
        tv_money.setText(singleMoney + "元/天");
        initUi();
    }

    private void initUi() {
        // pay_money is set after init() and before payChangeUi(), so the inherited UI update runs
        // with the deposit total already in place.
        init();
        pay_money = totalMoney;
        payChangeUi();

    }

    @Override
    protected void initView() {

    }

    @Override
    public void setPayClick(int AccountType, double paytotalMoney) {
        super.setPayClick(AccountType, paytotalMoney);
        this.AccountType = AccountType;
        this.paytotalMoney = paytotalMoney;
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("支付保证金",
                "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        // Code 6 is the value passed to both payment requests and the event posted after a balance
        // payment.
        if (eventAction.eventCode == 6) {
            RunPlanSuccesActivity.start(this, ProjectId, mMileage, singleMoney, days);
            finish();
        }
    }

    @OnClick({R.id.commit})
    public void onClick(View v) {
        if (v.getId() == R.id.commit) {
            // Types 1 and 4 go to WeChat, 2 and 5 to Alipay, and 3 to the balance. Any other value
            // does nothing.
            switch (AccountType) {
                case 1:
                case 4:
                    //微信支付
                    boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
                    if (isPaySupported) {
                        // paytotalMoney comes from the last setPayClick call and pay_money from
                        // initUi, and both are sent with the request.
                        PayHttpManage.weixinPay(Long.parseLong(ProjectId), "耐动保证金", paytotalMoney, pay_money, " 耐动健康跑步的激励奖金", 6, this);
                    } else {
                        ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                    }
                    break;
                case 2:
                case 5:
                    //支付宝
                    PayHttpManage.alipay(Long.parseLong(ProjectId), "耐动保证金", paytotalMoney, pay_money, " 耐动健康跑步的激励奖金", 6, this);
                    break;
                case 3:
                    //余额
                    PlanHttpManager.payPlan(ProjectId, this, new DialogCallback<Base>(this) {
                        @Override
                        public void onLogicSuccess(Base base) {
                            super.onLogicSuccess(base);
                            // Posting code 6 also reaches this activity's onEventComing, which
                            // starts the success screen.
                            EventAction ev = new EventAction<>(6);//发了EventBus,接到回调
                            EventBus.getDefault().post(ev);
                            PayPlanActivity.this.finish();
                        }
                    });
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates PayPlanActivity_ViewBinding, which fills the @BindView fields
        // and wires commit to onClick. Those fields stay null until it returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id bound above, or binding throws.
        return R.layout.activity_pay_plan_v2;
    }

}
