/*
 * Edits the user's signature. initView loads the stored description into a counting edit field and
 * shows an empty field when the description equals the fixed placeholder text. The title bar's
 * right button saves the text through HttpManageV4000.editUserInfo, along with the stored name,
 * enterprise and hobby, so those three fields are resent unchanged.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.CountEditText;
import com.telvovel.android.widget.TitleBarView;

public class EditinfoSigActivity extends SimpleBaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.edittext)
    CountEditText edittext;


    public static void start(Context context) {
        Intent intent = new Intent(context, EditinfoSigActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_editinfo_sig;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String desc = UserInfo.instance().getDescriptione(this);
        // Only an exact match with the placeholder clears the field; any other text, including an
        // empty one, is loaded as stored.
        if (desc.equals("个性签名:这家伙很懒，什么都没留下")) {
            desc = "";
        } else {
            desc = UserInfo.instance().getDescriptione(this);
        }
        edittext.setValues(desc + "");
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("个人签名", "返回", "保存", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(() -> finish());
        mTitlebar.setOnRightTxtClickListener(() -> {
            String values = edittext.getValues();
            String editDescription = "";
            // Empty or null input is sent as an empty string, never as null.
            if (TextUtils.isEmpty(values)) {
                editDescription = "";
            } else {
                editDescription = values;
            }
            UserInfo instance = UserInfo.instance();
            // Only the description changes here; the other three arguments are the locally stored
            // values, so whatever is in storage is sent back as it is.
            HttpManageV4000.editUserInfo(this, instance.getName(this), instance.getEnterprise(this), instance.getHobby(this), editDescription);
        });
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
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode) {
        }
    }

    @Override
    protected void setListener() {

    }

    public void onClick(final View view) {
        switch (view.getId()) {

        }
    }

}
