/*
 * Binds a phone number to the account in two requests. The get-code button checks the number and
 * asks for an SMS code; the bind button checks number, code and password, then sends all three.
 * The type extra records which screen opened this one: it is passed to the bind call, and in
 * finish it decides whether the wallet is told that a phone is now stored. The countdown helper is
 * tied to the get-code button and is cancelled when the screen is destroyed.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone to an account that has none (e.g. signed up through WeChat): send an SMS code
 * (USER_SETTING_MOBILE_NEW_BIND_CODE_SEND), then bind the phone with the code and a login password
 * (USER_SETTING_MOBILE_NEW_BIND). HttpManage sends both AES-encrypted, stores the new phone and
 * closes this screen on success.
 */
public class SetingPhoneActivity extends SimpleBaseActivity {
    /** Where the screen was opened from; handed on as the bind call's request code. */
    public static final int TYPE_MYWALLET_ACTIVITY = 1;
    public static final int TYPE_SETTING_ACTIVITY = 2;
    /**
     * A missing extra reads as 0, which matches neither type, so finish posts nothing.
     */
    private static final String KEY_TYPE = "type";

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private TimeCountUtils timeCount;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SetingPhoneActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_seting_phone;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("绑定手机号码", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPassword = (EditText) findViewById(R.id.et_password);
        Button getCode = (Button) findViewById(R.id.btn_getcode);
        // Given to the code-send call together with the button; this screen only creates it and
        // cancels it.
        timeCount = new TimeCountUtils(getCode, 60000, 1000);
        getCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            // Only the length is checked, so any 11 characters pass.
            if (phone.length() != 11) {
                ToastUtil.getInstance().show("请输入正确的手机号码");
                return;
            }
            HttpManage.UserSettingMobileNewBindCodeSend(phone, this, timeCount);
        });
        findViewById(R.id.btn_bind).setOnClickListener(v -> bind());
    }

    private void bind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Not trimmed, unlike phone and code, so spaces count toward the 6-20 limit; " abcd " has
        // length 6 and passes.
        String password = etPassword.getText().toString();
        // The checks run in this order, and only the first failure is shown.
        if (phone.length() != 11) {
            ToastUtil.getInstance().show("请输入正确的手机号码");
        } else if (code.length() != 6) {
            ToastUtil.getInstance().show("请输入6位验证码");
        } else if (password.length() < 6 || password.length() > 20) {
            ToastUtil.getInstance().show("请输入6-20位密码");
        } else {
            HttpManage.UserSettingMobileNewBind(phone, password, code, this, getIntent().getIntExtra(KEY_TYPE, 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks on the button once the activity is gone.
        timeCount.cancel();
    }

    @Override
    public void finish() {
        // Runs on every close, including back, so the wallet check below runs even when nothing
        // was bound; the stored-mobile test keeps it from posting in that case.
        super.finish();
        // Opened from the wallet: once a phone is bound, the wallet (event 5) re-reads it.
        if (getIntent().getIntExtra(KEY_TYPE, 0) == TYPE_MYWALLET_ACTIVITY && !UserInfo.instance().getMobile(this).isEmpty()) {
            EventBus.getDefault().post(new EventAction(5));
        }
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
