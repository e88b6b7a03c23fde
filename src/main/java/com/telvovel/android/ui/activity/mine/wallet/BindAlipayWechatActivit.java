/*
 * Binds an Alipay or WeChat withdrawal account, chosen by an int type extra. start puts the type
 * into the intent, and initData reads it back and sets the title, label and hint to match. The
 * code button requests a verification code for the stored mobile number. The submit button checks
 * the form and then sends the account, password, code and type in one add-account request.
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

public class BindAlipayWechatActivit extends BaseActivity {
    /**
     * Extra key written by start and read by getArgs, so both must use the same key for the type
     * to arrive.
     */
    private static final String TYPE = "type";
    /**
     * Values for the type extra; bind sends them as "1" or "2" through string concatenation.
     */
    public static int AccountTypeAlipe = 1;
    public static int AccountTypeWechat = 2;
    /**
     * Created once in initData with the code button and reused by every send-code request from
     * this screen.
     */
    TimeCountUtils mTimeCountUtils;
    /**
     * Type read from the intent; it is 0 when the extra is absent, which matches neither constant.
     */
    private int AccountType;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.check_password)
    ClearEditText mCheckPassword;
    @BindView(R.id.layout_check_password)
    LinearLayout mLayoutCheckPassword;
    @BindView(R.id.tv_AccountType)
    TextView mTvAccountType;
    @BindView(R.id.check_AccountNumber)
    ClearEditText mCheckAccountNumber;
    @BindView(R.id.layout_confirm_password)
    LinearLayout mLayoutConfirmPassword;
    @BindView(R.id.tvTipsCode)
    TextView mTvTipsCode;
    @BindView(R.id.inputcode)
    EditText mInputcode;
    @BindView(R.id.getcode)
    Button mGetcode;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;
    @BindView(R.id.push)
    Button mPush;

    /**
     * Always puts the type into the extras, and accepts any int without a range check.
     */
    public static void start(Context content,int type){
        Intent intent=new Intent(content,BindAlipayWechatActivit.class);
        intent.putExtra(TYPE,type);
        content.startActivity(intent);
    }

    /**
     * Must run before AccountType is read, so initData calls it first; a missing key yields 0.
     */
    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        AccountType = bundle.getInt(TYPE, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding searches the window's decor view and throws if a required view is missing, so
        // the content view must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getArgs();
        // Type 1 sets the Alipay texts and type 2 the WeChat texts; any other value leaves the
        // layout's own texts, but the back listener and the countdown object are still set up.
        if (AccountType == AccountTypeAlipe) {
            mTitlebar.initTitleWithLeftTxtDrawable("绑定支付宝", "返回", R.drawable.btn_back_sel, 5);
            mTvAccountType.setText("支付宝号");
            mCheckAccountNumber.setHint("请输入支付宝号");
        } else if (AccountType == AccountTypeWechat) {
            mTitlebar.initTitleWithLeftTxtDrawable("绑定微信", "返回", R.drawable.btn_back_sel, 5);
            mTvAccountType.setText("微信号");
            mCheckAccountNumber.setHint("请输入微信号");
        }

        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);

    }

    @Override
    protected void initTitle() {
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
    protected void setListener() {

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
    protected void onEventComing(EventAction even) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alipay_wechat;
    }

    @OnClick({R.id.getcode, R.id.layout_code, R.id.push})
    public void onClick(View view) {
        // The binding class attaches a debounced listener to each of these ids, so rapid repeat
        // taps are filtered before they reach this switch.
        switch (view.getId()) {
            case R.id.getcode:
                // The code is sent to the mobile number stored in UserInfo, not to anything typed
                // on this screen.
                HttpManage.WithdrawAccountSend(this, UserInfo.instance().getMobile(BindAlipayWechatActivit.this), mTimeCountUtils);
                break;
            case R.id.layout_code:
                mInputcode.requestFocus();
                break;
            case R.id.push:
                bind();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast, so one message shows per
     * tap. Example: password "x", account "abc" and code "12345" pass the first two checks but
     * fail the length check, since 5 != 6.
     */
    private void bind() {
        String name = mCheckAccountNumber.getText().toString();
        String password = mCheckPassword.getText().toString();
        String Code = mInputcode.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance().show("姓名不能为空");
            return;
        }
        if (name.equals("")) {
            ToastUtil.getInstance().show("提现账号不能为空");
            return;
        }
        // length() counts the characters in the field, so exactly six of any kind are required.
        if (mInputcode.length() != 6) {
            ToastUtil.getInstance().show("请输入6位验证码");
            return;
        }
        KLog.d("=====",AccountType+"爱吃醋撒旦");
        // AccountType+"" turns 1 into "1"; the empty string fills the argument that
        // BingWechatActivity uses for its open id.
        HttpManage.WithdrawAccountAdd(name, password, AccountType+"", Code,"",BindAlipayWechatActivit.this);
    }
}
