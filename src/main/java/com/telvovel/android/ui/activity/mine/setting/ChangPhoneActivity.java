/*
 * Screen for changing the bound phone number: it asks for a code for the stored number and submits
 * the typed code for checking. initData reads the stored number, shows it masked and builds the
 * TimeCountUtils helper over the get-code button. That number and helper are passed to the
 * send-code request, and the same number goes with the typed code to the check request. Clicks on
 * the three bound views are routed through one onClick by view id.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

public class ChangPhoneActivity extends BaseActivity {


    private TimeCountUtils mTimeCountUtils;
    /**
     * Stored mobile number from UserInfo, set in initData and used by both requests; getcode and
     * push rely on initData having run first.
     */
    private String Mobile;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChangPhoneActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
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

    @Override
    protected void initView() {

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
    protected void setListener() {

    }

    @Override
    protected void initData() {
        Mobile = UserInfo.instance().getMobile(this);
        if (Mobile.equals("")) {


        }
        // Keeps the first three and last four of eleven digits, e.g. 12345678901 becomes
        // 123****8901; a number that doesn't match the pattern is shown as is.
        mTvPhone.setText("你已绑定手机号:" + Mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_chang_phone;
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

    @OnClick({R.id.getcode, R.id.layout_code,R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                getcode();
                break;
            case R.id.layout_code:
                // Tapping anywhere on the code row moves focus to the code field.
                mInputcode.requestFocus();
                break;
            case R.id.push:
                push();
                break;
        }
    }

    private void getcode() {
        HttpManage.UserSettingMobileCodeSend(Mobile, this, mTimeCountUtils);

    }

    private void push() {
        String code = mInputcode.getText().toString();
        // Only the length of the typed text is checked here; the check request is made only when
        // it is exactly six characters.
        if (mInputcode.length() != 6) {
            ToastUtil.getInstance().show("请输入6位验证码");
            return;
        }
        HttpManage.UserSettingMobileCodeCheck(Mobile, code, this);
    }



}
