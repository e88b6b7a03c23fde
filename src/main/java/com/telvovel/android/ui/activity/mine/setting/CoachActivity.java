/*
 * Collects a private-coach application of name, contact details and qualifications, and submits
 * it. The three fields are checked in order when the submit button is tapped; the first one that
 * is empty after trimming gets a toast and stops the tap. On a successful response the screen
 * posts an EventAction with code 1030 on the default EventBus, then shows a confirmation dialog
 * whose button closes the screen.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.CoachEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请私教
 */

public class CoachActivity extends SimpleBaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.edit_name)
    ClearEditText editName;
    @BindView(R.id.edit_call)
    ClearEditText editCall;
    @BindView(R.id.edittext)
    ClearEditText edittext;
    @BindView(R.id.push)
    Button push;

    public static void start(Context context) {
        Intent intent = new Intent(context, CoachActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The back text finishes the screen without submitting; field contents are discarded.
        mTitlebar.initTitleWithLeftTxtDrawable("申请私教", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });


    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_coach;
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

    @OnClick(R.id.push)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.push:
                // Whitespace-only input counts as empty because of trim, and the trimmed text is
                // what gets sent.
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtil.getInstance().show("请输入名字");
                    return;
                }

                String call = editCall.getText().toString().trim();
                if (TextUtils.isEmpty(call)){
                    ToastUtil.getInstance().show("请输入联系方式");
                    return;
                }
                String etext = edittext.getText().toString().trim();
                if (TextUtils.isEmpty(etext)){
                    ToastUtil.getInstance().show("请填写资质");
                    return;
                }

                // Nothing is sent until all three checks pass; only the success path is handled
                // here, and in this callback the screen closes only through the dialog's button.
                HttpManageV4000.createCoach(this, name, call, etext, new DialogCallback<CoachEntity>(this) {
                    @Override
                    public void onLogicSuccess(CoachEntity coachEntity) {
                        super.onLogicSuccess(coachEntity);
                        // Posted before the dialog is built, so subscribers are notified whether
                        // or not the user confirms it.
                        EventBus.getDefault().post(new EventAction<>(1030));
                        new CommonDialog(CoachActivity.this).builder().setTitle("申请提交成功")
                                .setContentMsg("你提交的申请正在审核中...")
                                .setPositiveBtn("确定", v -> CoachActivity.this.finish()).show();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isApplyButterKnife() {

        return true;
    }


}
