/*
 * Lets the user type a new password twice and, if the two entries match and have 6 to 20
 * characters, sends it through one of two server calls chosen by the mode read from the launching
 * intent. The two start methods write different extras. The mobile/code variant writes no mode, so
 * the mode defaults to the reset path. The mode variant writes no mobile or code, so those stay
 * null. initData copies the extras into fields that submit reads later, and ButterKnife binds the
 * views it uses.
 */
package com.telvovel.android.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.UserHttp;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

/**
 * 修改 重置，设置密码
 */
public class NewPassWordActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.check_password)
    ClearEditText mCheckPassword;
    @BindView(R.id.layout_check_password)
    LinearLayout mLayoutCheckPassword;
    @BindView(R.id.check_confirm_password)
    ClearEditText mCheckConfirmPassword;
    @BindView(R.id.layout_confirm_password)
    LinearLayout mLayoutConfirmPassword;
    @BindView(R.id.push)
    Button mPush;

    /**
     * Mode read from the TYPE extra; it is 0 when the extra is absent, which selects the reset
     * path in submit.
     */
    private int type;
    private static final String TYPE = "type";
    private static final String KEY_MOBILE = "mobile";
    private static final String KEY_CODE = "code";
    public static int TYPE_RESET_PASSWORD_CHANGE = 0;   //重置密码页面
    public static int TYPE_SETTING_PASSWORD_CHANGE = 1; //填加秘密页面
    /**
     * Mobile number and verification code from the extras; only the reset path uses them, and both
     * are null when the activity was started with a mode instead.
     */
    private String mobile;
    private String code;

    private void getArgs() {
        Bundle args = getIntent().getExtras();
        type = args.getInt(TYPE, 0);
        mobile = args.getString(KEY_MOBILE);
        code = args.getString(KEY_CODE);
    }


    /**
     * Starts in reset mode: no TYPE extra is written, so getArgs falls back to 0.
     */
    public static void start(Context context, String mobile, String code) {
        Intent starter = new Intent(context, NewPassWordActivity.class);
        starter.putExtra(KEY_MOBILE, mobile);
        starter.putExtra(KEY_CODE, code);
        context.startActivity(starter);
    }

    /**
     * Starts with the given mode but without mobile or code; a mode of 0 therefore resets with
     * null mobile and code.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, NewPassWordActivity.class);
        starter.putExtra(TYPE, type);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_pass_word;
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
    protected void initData() {
        getArgs();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("设置新密码", "返回", R.drawable.btn_back_sel, 5);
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
    protected void initView() {


    }

    @OnClick({R.id.layout_check_password, R.id.layout_confirm_password, R.id.push})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.layout_check_password:
                // Tapping the row around a field moves focus into that field.
                mCheckPassword.requestFocus();
                break;
            case R.id.layout_confirm_password:
                mCheckConfirmPassword.requestFocus();
                break;

            case R.id.push:
                submit();
                break;
            default:

                break;

        }
    }

    /**
     * 提交
     */
    private void submit() {

        String password = mCheckPassword.getText().toString();
        String passwordAgain = mCheckConfirmPassword.getText().toString();
        // Equality is checked first, so the length check below can mix the two fields: once both
        // texts match, the minimum on one and the maximum on the other bound both. Example:
        // "abc12" typed twice passes here but fails below at length 5.
        if (!password.equals(passwordAgain)) {
            ToastUtil.getInstance().show("两次输入的密码不一样");
            return;
        }
        if (mCheckPassword.length() < 6 || mCheckConfirmPassword.length() > 20) {
            ToastUtil.getInstance().show("新密码长度为6到20个字符");
            return;
        }
        // A mode other than 0 or 1 passes validation and sends nothing.
        if (TYPE_RESET_PASSWORD_CHANGE == type) {
            UserHttp.resetPassword(this, mobile, code, mCheckPassword.getText().toString());
        } else if (TYPE_SETTING_PASSWORD_CHANGE == type) {
            HttpManage.UserSettingPasswordChange(mCheckPassword.getText().toString(), this);
        }
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
    }
}
