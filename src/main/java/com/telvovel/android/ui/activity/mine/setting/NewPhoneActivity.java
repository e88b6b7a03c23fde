/*
 * Lets the user enter a new phone number, request a verification code for it, and submit the
 * number and code to bind it. Clicks on the two surrounding layouts move focus into the matching
 * input. The get-code button passes the number to HttpManage together with a countdown helper tied
 * to that button. The submit button checks the code length before sending both values. initData
 * must have run before any get-code click, because it creates the helper that getcode passes on.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class NewPhoneActivity extends BaseActivity {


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
    /**
     * Countdown helper for the get-code button, handed to HttpManage each time a code is
     * requested.
     */
    TimeCountUtils mTimeCountUtils;


    public static void start(Context context) {
        Intent starter = new Intent(context, NewPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("修改手机号码", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_phone;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // 60000 ms in steps of 1000 ms gives 60 ticks, shown on mGetcode.
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }


    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    /**
     * One handler serves four views. The two layout ids only move focus, so tapping anywhere in a
     * row focuses that row's input.
     */
    @OnClick({R.id.layout_phone, R.id.getcode, R.id.layout_code, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_phone:
                mCheckPhoneNumber.requestFocus();
                break;
            case R.id.getcode:
                getcode();
                break;
            case R.id.layout_code:
                mInputcode.requestFocus();
                break;
            case R.id.push:
                push();
                break;
            default:
                break;
        }
    }

    /**
     * Only the code is checked, and it must be exactly 6 characters. For example, "12345" shows a
     * toast and nothing is sent. The phone text is sent as typed.
     */
    private void push() {
        String phone = mCheckPhoneNumber.getText().toString();
        String code = mInputcode.getText().toString();
        if (mInputcode.length() != 6) {
            ToastUtil.getInstance().show("请输入6位验证码");
            return;
        }
        HttpManage.UserSettingMobileBind(phone, code, this);
    }

    /**
     * Passes the raw phone text to HttpManage, with no length or format check, together with the
     * countdown helper.
     */
    private void getcode() {
        String phone = mCheckPhoneNumber.getText().toString();
        HttpManage.UserSettingMobileBindCodeSend(phone, this,mTimeCountUtils);
    }

}
