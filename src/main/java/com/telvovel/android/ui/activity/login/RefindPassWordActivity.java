/*
 * Password-recovery screen. The user enters a phone number, asks for a verification code, then
 * submits the number and code for checking. getcode and the submit branch each run the phone check
 * before calling UserHttp, and submit also requires exactly six code characters. The countdown
 * helper, built in initData around the get-code button, is handed to every send-code request.
 */
package com.telvovel.android.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.UserHttp;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.AccountDetectionUtils;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

/**
 * 找回密码 获取验证码
 */
public class RefindPassWordActivity extends BaseActivity {
    /**
     * Built in initData around the get-code button with 60000 and 1000; null until then.
     */
    TimeCountUtils mTimeCountUtils;

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.check_phone_number)
    ClearEditText mCheckPhoneNumber;
    @BindView(R.id.layout_phone)
    LinearLayout mLayoutPhone;
    @BindView(R.id.inputcode)
    EditText mInputcode;
    @BindView(R.id.getcode)
    Button mGetcode;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;
    @BindView(R.id.push)
    Button mPush;



    @Override
    protected int getContentView() {
        return R.layout.activity_refind_pass_word;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        // No event bus is requested here, and onEventComing does nothing.
        return false;
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("找回密码", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The values are passed as-is to TimeCountUtils; this one helper object is reused for
        // every send-code request.
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
    }

    @OnClick({R.id.getcode, R.id.layout_phone, R.id.push})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.getcode:
                getcode();
                break;
            case R.id.layout_phone:
                mCheckPhoneNumber.requestFocus();
                break;
            case R.id.push:
                // Checks run in order and stop at the first failure: phone format, then code
                // length. Example: the code "12345" has length 5 and shows the six-digit message;
                // the request is sent only when both checks pass.
                if (AccountDetectionUtils.isMobileNO(mCheckPhoneNumber.getText().toString())) {
                    ToastUtil.getInstance().show("手机格式不正确");
                } else if (mInputcode.length() != 6) {
                    ToastUtil.getInstance().show("请输入6位验证码");
                } else {
                    UserHttp.resetPasswordCheckCode(this, mCheckPhoneNumber.getText().toString(),
                            mInputcode.getText().toString());
                }
                break;
            default:

                break;

        }
    }

    private void getcode() {
        String photoNum = mCheckPhoneNumber.getText().toString();
        // Returns before sending when the phone check reports a problem, so no request leaves with
        // that number.
        if (AccountDetectionUtils.isMobileNO(photoNum)) {
            ToastUtil.getInstance().show("手机格式不正确");
            return;
        }

        UserHttp.resetPasswordSendCode(this, photoNum, mTimeCountUtils);
    }
}
