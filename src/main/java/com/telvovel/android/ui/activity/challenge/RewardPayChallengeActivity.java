/*
 * Collects a reward amount for a challenge and pays it by WeChat, Alipay or account balance.
 * start() puts the challenge id into the intent; initData reads it, creates the WeChat API handle
 * and shows the stored balance, and preselects balance payment when that balance is positive. Each
 * edit of the amount field recomputes totalMoney and pay_money through getTotalMoney, while
 * setPayClick records the chosen account type and the amount to charge. The commit button
 * validates totalMoney and dispatches on AccountType. A successful balance payment posts event 6,
 * which onEventComing handles by broadcasting the reward action, refreshing the user and opening
 * the success screen.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.RewardPaySuccessActivity;
import com.telvovel.android.util.EditViewUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class RewardPayChallengeActivity extends PayUtilsBaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tvBalance)
    TextView mTvBalance;
    @BindView(R.id.tvPayMoeyNumber)
    TextView mTvPayMoeyNumber;
    @BindView(R.id.cooperate)
    ImageView cooperate;
    @BindView(R.id.iv_weixin_icon)
    ImageView ivWeixinIcon;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weixin_explain)
    TextView tvWeixinExplain;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Two checks run before anything is sent: an amount of 0 stops at the first, and 0.5 passes it
     * but stops at the second. Account types 1 and 4 go to WeChat, 2 and 5 go to Alipay and 3 goes
     * to the balance; any other value sends nothing.
     */
    @OnClick(R.id.commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (totalMoney == 0) {
                    ToastUtil.getInstance().show("请输入打赏金额");
                    return;
                }
                if (totalMoney < 1) {
                    ToastUtil.getInstance().show("打赏金额最小等于1");
                    return;
                }
                switch (AccountType) {
                    case 1:
                    case 4://微信支付
                        // lowest WeChat API level that supports payment
                        if (api.getWXAppSupportAPI() < 570425345) {
                            ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                            return;
                        }
                        // Both third-party channels send paytotalMoney from setPayClick and
                        // pay_money from getTotalMoney, with the same subject text and type 11.
                        // The challenge id must parse as a long here.
                        PayHttpManage.weixinPay(Long.parseLong(challengeId), "耐动挑战打赏", paytotalMoney, pay_money, "耐动挑战打赏金额", 11, this);
                        break;
                    case 2://支付宝
                    case 5:
                        PayHttpManage.alipay(Long.parseLong(challengeId), "耐动挑战打赏", paytotalMoney, pay_money, "耐动挑战打赏金额", 11, this);
                        break;
                    case 3://余额支付
                        // The balance path charges totalMoney directly. Event 6 is posted only
                        // from onLogicSuccess, so this code posts nothing when the request fails.
                        ChallengeHttpManager.rewardPay(this, challengeId, totalMoney, new DialogCallback<Base>(this) {
                            @Override
                            public void onLogicSuccess(Base jsonResult) {
                                super.onLogicSuccess(jsonResult);
                                EventAction eventAction = new EventAction(6);
                                EventBus.getDefault().post(eventAction);
                            }
                        });
                        break;
                }
                break;
        }

    }

    /**
     * Intent extra keys; only KEY_ID is written by start() and read by getArgs.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_MONEY = "KEY_MONEY";

    private String challengeId;

    /**
     * getArgs reads the id from the intent extras, so launches must supply KEY_ID as this method
     * does.
     */
    public static void start(Context context, String id) {

        Intent intent = new Intent(context, RewardPayChallengeActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    private void getArgs() {
        challengeId = getIntent().getExtras().getString(KEY_ID);
    }


    /**
     * Created in initData; onClick uses it to check the installed WeChat version before a WeChat
     * payment.
     */
    private IWXAPI api;
    PayReq req;
    /**
     * The balance as stored text; it must be numeric, because initData parses it with
     * Double.parseDouble, which throws on anything else.
     */
    private String UserMoney;
    private double FloatUserMoney;

    @Override
    protected void initData() {
        // Runs first so that challengeId is set before any click or event can use it.
        getArgs();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        UserMoney = UserInfo.instance().getMoney(this);
        FloatUserMoney = Double.parseDouble(UserMoney);
        mTvBalance.setText("可用余额：" + UserMoney + "元");
        init();

        // Only a positive balance switches the screen to balance payment (AccountType 3); with a
        // balance of 0, the account type is left to the base class.
        if (FloatUserMoney > 0) {
            payChangeUi();
            initPAYbtn();
            AccountType = 3;
            radioButton.setChecked(true);
        }

    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("我要打赏", "返回",
                R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @BindView(R.id.input_reward_momey)
    EditText inputRewardMomey;
    @BindView(R.id.commit)
    TextView commit;

    @Override
    protected void initView() {
        // The amount field is configured through EditViewUtils with 4999.0 as its price limit.
        EditViewUtils.setPricePoint(inputRewardMomey, 4999.0);
        inputRewardMomey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit recomputes the amounts, so totalMoney always reflects the current
                // text when commit is tapped.
                getTotalMoney();
            }
        });


    }

    /**
     * totalMoney is the parsed entry; paytotalMoney is only set by setPayClick.
     */
    private double totalMoney;
    private double paytotalMoney;
    private boolean groupPayType;

    /**
     * Blank or whitespace-only input counts as "0", so clearing the field gives totalMoney 0 and
     * the label shows 0元. Typing "12.5" sets totalMoney and pay_money to 12.5 and leaves
     * isCheck(true) in effect.
     */
    public void getTotalMoney() {
        String rewardMomey = inputRewardMomey.getText().toString().trim();
        if (TextUtils.isEmpty(rewardMomey)) {
            rewardMomey = "0";
        }
        totalMoney = Double.valueOf(rewardMomey);

        mTvPayMoeyNumber.setText("打赏金额： " + rewardMomey + "元");
        initPAYbtn();

        // It is enabled first and then disabled only for a zero amount, so any nonzero entry ends
        // up checked.
        isCheck(true);
        if (totalMoney == 0) {
            isCheck(false);
        }
        // pay_money is updated before payChangeUi runs, so the payment UI is refreshed with the
        // new amount.
        pay_money = totalMoney;
        payChangeUi();

    }

    /**
     * Stores the user's payment choice after the base class handles it; onClick then reads
     * AccountType, and the WeChat and Alipay calls send paytotalMoney.
     */
    @Override
    public void setPayClick(int accountType,
                            double totalPMoney) {
        super.setPayClick(accountType, totalPMoney);
        AccountType = accountType;
        paytotalMoney = totalPMoney;
    }

    @Override
    protected void onEventComing(EventAction event) {
        switch (event.eventCode) {
            // Event 6 is the one the balance payment callback posts on success.
            case 6://支付成功
                EventAction eventAction = new EventAction(EventAction.ACTION_CHALLEMGE_REWARD);
                EventBus.getDefault().post(eventAction);
                HttpManage.GetUserLogin(this);

                ToastUtil.getInstance().show("支付成功");
                // The success screen takes the id as an Integer, so here challengeId must also fit
                // an int, not just a long.
                RewardPaySuccessActivity.start(this, Integer.valueOf(challengeId));
                // Finishing removes the payment screen, so going back from the success screen does
                // not return to it.
                this.finish();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_reward;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }
}
