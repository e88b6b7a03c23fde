/*
 * Shows a form for editing an existing Alipay or WeChat withdrawal account, chosen by the integer
 * type in the launch intent (1 for Alipay, 2 for WeChat). start packs the type, account id, name
 * and account number into extras. getArgs reads them back into fields, and initTitle uses those
 * fields to set the title, labels and prefilled text. The get-code button sends a verification
 * code to the signed-in user's stored mobile number and hands over the shared timer. The submit
 * button checks the form and sends the update with that code.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

public class ChangeAlipayWechatActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * Despite its id, this field holds the account holder's name: initTitle fills it with the name
     * extra, and both validations treat it as the name.
     */
    @BindView(R.id.check_password)
    ClearEditText mCheckPassword;
    @BindView(R.id.layout_check_password)
    LinearLayout mLayoutCheckPassword;
    @BindView(R.id.tvTipsCode)
    TextView mTvTipsCode;
    @BindView(R.id.inputcode)
    EditText mInputcode;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;
    /**
     * Tapping this row moves focus to the account-number field, not to a password field.
     */
    @BindView(R.id.layout_confirm_password)
    LinearLayout layoutConfirmPassword;
    @BindView(R.id.view_divider)
    View viewDivider;

    private static final String TYPE = "type";
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_AccountType)
    TextView mTvAccountType;
    @BindView(R.id.check_AccountNumber)
    ClearEditText mCheckAccountNumber;
    @BindView(R.id.push)
    Button mPush;
    @BindView(R.id.getcode)
    Button mGetcode;

    /**
     * Holds the type from the intent, which is compared with AccountTypeAlipe and
     * AccountTypeWechat. It is 0 when the extra is absent.
     */
    private int AccountType;
    private int WithdrawAccountId;
    private String name;
    private String accountNumber;

    public static int AccountTypeAlipe = 1;//支付宝
    public static int AccountTypeWechat = 2;//微信

    /**
     * Callers must pass one of the two type constants, because any other value leaves initTitle's
     * title and labels unset.
     */
    public static void start(Context context, int AccountType, int WithdrawAccountId, String name, String accountNumber) {
        Intent starter = new Intent(context, ChangeAlipayWechatActivity.class);
        starter.putExtra(TYPE, AccountType);
        starter.putExtra("WithdrawAccountId", WithdrawAccountId);
        starter.putExtra("name", name);
        starter.putExtra("accountNumber", accountNumber);
        context.startActivity(starter);
    }

    TimeCountUtils mTimeCountUtils;

    /**
     * getExtras is used without a null check, so the activity expects to be launched through start
     * or with an equivalent extras bundle.
     */
    private void getArgs() {
        Bundle extras = getIntent().getExtras();
        AccountType = extras.getInt(TYPE, 0);
        WithdrawAccountId = extras.getInt("WithdrawAccountId", 0);
        // Appending an empty string always gives a String. When the extra is missing, the result
        // is the text "null", which initTitle then shows in the field.
        name = extras.getString("name") + "";
        accountNumber = extras.getString("accountNumber") + "";

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // initTitle reads the fields filled here, so this call must have run before it.
        getArgs();
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void initTitle() {
        // Only types 1 and 2 change the title, label, hint and tip. For any other value, the
        // layout's defaults stay.
        if (AccountType == AccountTypeAlipe) {
            mTitlebar.initTitleWithLeftTxtDrawable("修改支付宝账号", "返回", R.drawable.btn_back_sel, 5);
            mTvAccountType.setText("支付宝号");
            mCheckAccountNumber.setHint("手机号/邮箱");
            mTvTips.setText("修改支付宝账号");
        } else if (AccountType == AccountTypeWechat) {
            mTitlebar.initTitleWithLeftTxtDrawable("修改微信账号", "返回", R.drawable.btn_back_sel, 5);
            mTvAccountType.setText("微信号");
            mCheckAccountNumber.setHint("请输入微信账号");
            mTvTips.setText("修改微信账号");
        }

        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Created after the button is bound. The same instance is passed to every code request, so
        // the timer always drives mGetcode.
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);

        // Prefills both inputs with the values passed to start, so submitting unchanged sends the
        // current account back.
        mCheckAccountNumber.setText(accountNumber);
        mCheckPassword.setText(name);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alipay_wechat;
    }


    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * One handler serves five views. The row layouts move focus into their input fields, so the
     * whole row acts as a tap target.
     */
    @OnClick({R.id.layout_check_password, R.id.layout_code, R.id.push, R.id.layout_confirm_password, R.id.getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_check_password:
                mCheckPassword.requestFocus();
                break;
            case R.id.layout_code:
                mInputcode.requestFocus();
                break;
            case R.id.push:
                bind();
                break;
            case R.id.layout_confirm_password:
                mCheckAccountNumber.requestFocus();
                break;
            case R.id.getcode:
                // Name and then account are checked before any request. The first empty one gets a
                // toast and focus, and no code is requested.
                String AccountNumber= mCheckAccountNumber.getText().toString();
                if (TextUtils.isEmpty(mCheckPassword.getText().toString())) {
                    ToastUtil.getInstance().show("姓名不能为空");
                    mCheckPassword.requestFocus();
                    return;
                }
                if(AccountNumber.equals("")){
                    ToastUtil.getInstance().show("账号不能为空");
                    mCheckAccountNumber.requestFocus();
                    return;

                }

                // The code goes to the signed-in user's stored mobile number, not to the account
                // being entered, and the timer is handed over with the request.
                HttpManage.WithdrawAccountUpdateSend(this, UserInfo.instance().getMobile(this), mTimeCountUtils);
                break;
        }
    }

    /**
     * Validates in order name, account and code, stopping at the first failure with a toast and
     * focus on that field. It then submits with the values just read, not the ones from the
     * intent.
     */
    private void bind() {

        String code = mInputcode.getText().toString();
        String AccountNumber= mCheckAccountNumber.getText().toString();

        String name = mCheckPassword.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show("姓名不能为空");
            mCheckPassword.requestFocus();
            return;
        }
        if(AccountNumber.equals("")){
            ToastUtil.getInstance().show("账号不能为空");
            mCheckAccountNumber.requestFocus();
            return;

        }
        // Checks the character count only: "123456" passes, while five or seven characters fail.
        // The characters themselves are not checked.
        if (mInputcode.length() != 6) {
            mInputcode.requestFocus();
            ToastUtil.getInstance().show("请输入6位验证码");

            return;
        }
        KLog.d("=====", AccountType + "爱吃醋撒旦");
        // Numbers are sent as strings: with id 7 and Alipay, the call gets "7" and "1". The empty
        // string fills the openId slot, which only the WeChat authorization flow in
        // ChangeWechatActivity sets.
        HttpManage.WithdrawAccountUpdate(WithdrawAccountId + "", AccountNumber,name,  AccountType + "", code, "", this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The one-argument binding constructor searches the window's decor view, so the views must
        // already be in the window when this runs.
        ButterKnife.bind(this);
    }
}
