/*
 * Verifies the user's current password. It checks the typed length and, only if it is between 6
 * and 20 characters, sends the text to HttpManage for checking. A click on the surrounding edit
 * layout only moves focus into the field.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class OldPassWordActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.edittext)
    ClearEditText mEdittext;

    public static void start(Context context) {
        Intent starter = new Intent(context, OldPassWordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("验证旧密码", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_old_pass_word;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    /**
     * Two ids share one handler. LayoutEdittext has no field in this class, only this click.
     */
    @OnClick({R.id.LayoutEdittext, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LayoutEdittext:
                mEdittext.requestFocus();
                break;
            case R.id.push:
                // The accepted range is 6 to 20 characters inclusive. For example, 5 or 21
                // characters shows the toast and returns with no request, while 6 and 20 both
                // pass.
                if (mEdittext.length() < 6 || mEdittext.length() > 20) {
                    ToastUtil.getInstance().show("密码格式为6-20位");
                    return;
                }
                // Read only after the length check, so the request never carries a value outside 6
                // to 20 characters.
                String oldPassowrd = mEdittext.getText().toString();
                HttpManage.UserSettingPasswordCheck(oldPassowrd, this);
                break;
            default:
                break;
        }
    }
}
