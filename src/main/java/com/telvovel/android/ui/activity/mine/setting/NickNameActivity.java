/*
 * Lets the user type a new nickname and sends it to HttpManage when the push button is tapped. The
 * back text in the title bar closes the screen.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class NickNameActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.edittext)
    ClearEditText mEdittext;
    @BindView(R.id.push)
    Button mPush;

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NickNameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initTitle() {
        // The back label only finishes this activity, which returns to whichever screen started
        // it.
        mTitlebar.initTitleWithLeftTxtDrawable("修改昵称", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_nick_name;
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
     * There is no length or empty check, so the text is sent as typed, and an empty field sends an
     * empty name.
     */
    @OnClick(R.id.push)
    public void onClick() {
        String name = mEdittext.getText().toString();
        HttpManage.UserSettingNameChange(this, name);
    }
}
