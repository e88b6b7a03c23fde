/*
 * Reads the challenge id and the form entity from the intent in initData and fills the summary
 * texts from the form in initView. Tapping commit calls pay, which dispatches on the inherited
 * AccountType to WeChat, Alipay or the balance endpoint. Success on any route is handled in
 * onEventComing, which shows a toast, calls HttpManage.GetUserLogin, opens the challenge detail
 * and closes this screen.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.data.PayType;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.ChallengeCreate;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.form.AddChallengePageEntity;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays the deposit of a challenge just created by AddChallengeActivity, from the balance
 * (CHALLENGE_PAY) or through WeChat / Alipay (PayType 10). On success the challenge's detail opens.
 */
public class PayChallengeActivity extends PayUtilsBaseActivity {
    private static final String KEY_ID = "challengeId";
    private static final String KEY_PAGE = "page";

    private int challengeId;
    private AddChallengePageEntity page;
    private IWXAPI api;

    /**
     * Only the challenge id is taken from data; the form entity travels as a Serializable extra.
     */
    public static void start(Context context, ChallengeCreate.DataBean data, AddChallengePageEntity page) {
        Intent intent = new Intent(context, PayChallengeActivity.class);
        intent.putExtra(KEY_ID, data.getChallengeId());
        intent.putExtra(KEY_PAGE, page);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_plan_v2;
    }

    @Override
    protected void initTitle() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("支付挑战押金", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
    }

    @Override
    protected void initData() {
        // initData runs before initView, so page is set before the texts are filled; a missing id
        // reads as 0.
        challengeId = getIntent().getIntExtra(KEY_ID, 0);
        page = (AddChallengePageEntity) getIntent().getSerializableExtra(KEY_PAGE);
        // Used only in pay, to check the installed WeChat client before ordering.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvBalance)).setText("可用余额：" + UserInfo.instance().getMoney(this) + "元");
        ((TextView) findViewById(R.id.tvPayMoeyNumber)).setText("挑战押金：" + StringUtils.decimalFormat(page.getMoney()) + "元");
        ((TextView) findViewById(R.id.tv_date)).setText(page.getFirstDate() + "~" + page.getLastDate() + " 跑" + page.getRunDay() + "天");
        ((TextView) findViewById(R.id.tv_mMileage)).setText(page.getMilePerDay() + "公里/天");
        ((TextView) findViewById(R.id.tv_money)).setText(StringUtils.decimalFormat(page.getMoney()) + "元");
        findViewById(R.id.commit).setOnClickListener(v -> pay());
        init();
        // pay_money must be known before payChangeUi picks the default method.
        pay_money = page.getMoney();
        payChangeUi();
    }

    private void pay() {
        // Values 1 and 4 go to WeChat, 2 and 5 to Alipay and 3 to the balance; any other value
        // does nothing.
        switch (AccountType) {
            case 1:
            case 4:
                // Below the required support level the payment stops with a toast and no order is
                // requested.
                if (api.getWXAppSupportAPI() < 0x22000001) {
                    ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                    return;
                }
                // Both amounts are inherited fields; pay_money was set from the form in initView.
                PayHttpManage.weixinPay(challengeId, "挑战押金", paytotalMoney, pay_money, "挑战押金", PayType.CREATE_CHALLENGE, this);
                break;
            case 2:
            case 5:
                // The same call as WeChat, with the id widened to long.
                PayHttpManage.alipay((long) challengeId, "挑战押金", paytotalMoney, pay_money, "挑战押金", PayType.CREATE_CHALLENGE, this);
                break;
            case 3:
                // The id is sent as a string; only onLogicSuccess posts the paid event, so a
                // failed request leaves the screen open.
                ChallengeHttpManager.pay(this, challengeId + "", new DialogCallback<Base>(this) {
                    @Override
                    public void onLogicSuccess(Base base) {
                        super.onLogicSuccess(base);
                        EventBus.getDefault().post(new EventAction(6));
                    }
                });
                break;
        }
    }

    @Override
    protected void onEventComing(EventAction event) {
        // 6: paid, by the balance call above or by the Alipay / WeChat result.
        if (event.eventCode == 6) {
            ToastUtil.getInstance().show("支付成功");
            HttpManage.GetUserLogin(this);
            ChallengeDetailActivity.start(this, challengeId);
            // Closing after starting the detail means back from the detail skips this payment
            // screen.
            finish();
        }
    }
}
