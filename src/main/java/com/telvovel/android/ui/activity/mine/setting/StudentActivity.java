/*
 * Lets the user link a personal coach by entering an invitation code. A tap on the push button
 * first checks the code with the server and shows the coach's name in a confirmation dialog. Only
 * on confirm does it send a second request with the same code. When that request succeeds, it
 * posts an EventAction with code 1030 on EventBus and closes the screen.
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
import com.telvovel.android.entity.v3000.CheckCoachCodeEntity;
import com.telvovel.android.entity.v3000.CoachEntity;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

public class StudentActivity extends SimpleBaseActivity {

    @BindView(R.id.titlebar)        TitleBarView mTitlebar;
    @BindView(R.id.edit_name)       ClearEditText editName;
    @BindView(R.id.push)                Button push;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the three @BindView fields and the push click handler against this activity's
        // content view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // Sets the title "我的私教" with a "返回" back text and icon. Tapping that text only finishes
        // the activity.
        mTitlebar.initTitleWithLeftTxtDrawable("我的私教","返回",R.drawable.btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.push})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.push:
                // The input is trimmed, so text made only of spaces counts as empty and is
                // rejected below with a toast asking for the invitation code.
                final String code = editName.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    ToastUtil.getInstance().show("请输入邀请码");
                    return;
                }
                // This first request only checks the code and links nothing yet. code is final, so
                // both nested callbacks send exactly the string that was checked, even if the
                // field changes while the dialog is open.
                HttpManageV4000.checkCode(this, code, new BaseCallback<CheckCoachCodeEntity>(){
                    @Override
                    public void onLogicSuccess(final CheckCoachCodeEntity checkCoachCodeEntity){
                        super.onLogicSuccess(checkCoachCodeEntity);
                        // The message starts with the coach name from getData().getUserName(),
                        // followed by a question asking the user to confirm. "取消" is given no
                        // listener, so cancelling sends no request.
                        new CommonDialog(StudentActivity.this).builder()
                                .setTitle("确认我的私教").setContentMsg(checkCoachCodeEntity.getData().getUserName()+"将成为你的私教，是否确认")
                                .setMiddleBtn("取消", null)
                                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View view) {
                                        // This second request, using the same code, performs the
                                        // actual link. Only its success path announces the change
                                        // and closes the screen.
                                        HttpManageV4000.addStudent(StudentActivity.this, code, new DialogCallback<CoachEntity>(StudentActivity.this) {
                                            @Override
                                            public void onLogicSuccess(CoachEntity coachEntity){
                                                super.onLogicSuccess(coachEntity);
                                                // The event is posted to the default EventBus before
                                                // finish, so subscribers listening for code 1030
                                                // receive it.
                                                EventBus.getDefault().post(new EventAction(1030));
                                                finish();
                                            }
                                        });

                                    }
                                }).show();

                    }
                });

                break;
        }

    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        switch (eventAction.eventCode){

        }
    }

    /**
     * Starts the screen with a plain explicit Intent and no extras; the screen takes everything it
     * needs from user input.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StudentActivity.class);
        context.startActivity(intent);
    }

}
