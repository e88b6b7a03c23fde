/*
 * Takes the SMS code for a registration started on an earlier screen and submits it with the
 * phone, password and Imei that came in as extras. Before the request, the only check is that the
 * trimmed code has exactly six characters.
 */
package com.telvovel.android.ui.activity.login;

import android.widget.EditText;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.UserHttp;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

/**
 * Second step of registering: UserHttp.registerSendCode has sent the SMS code and opens this screen
 * with phone, password and Imei; the code entered here finishes the registration (REGISTER_DONE),
 * after which UserHttp opens the login screen.
 */
public class RegisterCodeActivity extends SimpleBaseActivity {

    private String phone;
    private String password;
    private String imei;
    private EditText etCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void initView() {
        // The extra names must match the ones the opening code puts; "Imei" is case-sensitive.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        imei = getIntent().getStringExtra("Imei");
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("填写验证码", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + phone);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_register).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            // "12345" or "1234567" stops here with a toast; letters are not rejected, since only
            // the length is checked.
            if (code.length() != 6) {
                ToastUtil.getInstance().show("请输入6位验证码");
                return;
            }
            // Passes the trimmed code; phone, password and Imei go exactly as received.
            UserHttp.doRegister(this, code, imei, password, phone);
        });
    }

    @Override
    protected void onEventComing(EventAction action) {
    }
}
