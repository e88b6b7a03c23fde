/*
 * Changes a WeChat withdrawal account by having the user authorize through ShareSDK's WeChat
 * platform instead of typing the account. initView reads the id and name from the intent, builds
 * the loading dialog and creates the WeChat API handle, all of which bind relies on later. bind
 * asks for confirmation, checks the installed WeChat version and starts a user-info request.
 * onComplete then takes the WeChat user id and user name from the platform's store and sends the
 * update with the typed name and verification code. The dialog, the platform and the received id
 * and name are shared between these callbacks and onDestroy.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.telvovel.android.R;
import com.telvovel.android.dialog.BigLoadingDialog;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Implementing PlatformActionListener lets the result of the showUser call started in bind come
 * back to onComplete, onError or onCancel on this activity.
 */
public class ChangeWechatActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.check_password)
    ClearEditText mCheckPassword;
    @BindView(R.id.layout_check_password)
    LinearLayout mLayoutCheckPassword;
    @BindView(R.id.tvTipsCode)
    TextView mTvTipsCode;
    @BindView(R.id.inputcode)
    EditText mInputcode;
    @BindView(R.id.layout_code)
    RelativeLayout mLayoutCode;
    /**
     * initView hides this row. In the shared layout, it is the row the other activity uses to
     * focus the account-number field, while here the account comes from the WeChat profile in
     * onComplete.
     */
    @BindView(R.id.layout_confirm_password)
    LinearLayout mLayoutConfirmPassword;
    @BindView(R.id.view_divider)
    View mViewDivider;

    @BindView(R.id.check_AccountNumber)
    ClearEditText mCheckAccountNumber;
    @BindView(R.id.push)
    Button mPush;
    @BindView(R.id.getcode)
    Button mGetcode;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_AccountType)
    TextView mTvAccountType;

    private int WithdrawAccountId;
    private String name;

    private IWXAPI api;
    /**
     * Unlike the shared form activity, no type or account number is passed in; the type is fixed
     * to "2" when the update is sent.
     */
    public static void start(Context context, int WithdrawAccountId, String name) {
        Intent starter = new Intent(context, ChangeWechatActivity.class);
        starter.putExtra("WithdrawAccountId", WithdrawAccountId);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    TimeCountUtils mTimeCountUtils;


    @Override
    protected void initData() {
        // Needs only the bound get-code button and reads no extras.
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("修改微信账号", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Extras are read here rather than in initData. getExtras must be non-null, and a missing
        // name becomes the text "null".
        Bundle extras = getIntent().getExtras();
        WithdrawAccountId = extras.getInt("WithdrawAccountId", 0);
        name = extras.getString("name") + "";

        // Built once and kept for the activity's life: bind, the result callbacks and onDestroy
        // all show or dismiss this same instance.
        dialog = new BigLoadingDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, R.style.LoadingDialogLight);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mLayoutConfirmPassword.setVisibility(View.GONE);
        dialog.setMessage("加载中");
        // Neither back nor an outside touch closes it, so it closes only through the timed
        // dismissal in bind or through a callback.
        dialog.setCancelable(false);
        mTvAccountType.setText("微信号");
        mCheckPassword.setText(name + "");
        mTvTips.setText("修改微信");
        // bind's confirm handler calls getWXAppSupportAPI on this handle, so initView must have
        // run before that button is used.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }


    @OnClick({R.id.layout_code, R.id.push, R.id.getcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_code:
                mInputcode.requestFocus();
                break;
            case R.id.push:
                bind();
                break;
            case R.id.getcode:
                // Only the name is checked, because there is no account field to fill before the
                // code is sent to the stored mobile number.
                if (TextUtils.isEmpty(mCheckPassword.getText().toString())) {
                    ToastUtil.getInstance().show("姓名不能为空");
                    return;
                }
                HttpManage.WithdrawAccountUpdateSend(this, UserInfo.instance().getMobile(this), mTimeCountUtils);
                break;
        }
    }

    private String AccountNumber;
    private String openId;
    private Platform mPlatform;

    /**
     * Only the name is checked before the confirmation dialog. The verification code is read
     * later, in onComplete, exactly as it stands in the field.
     */
    private void bind() {

        String name = mCheckPassword.getText().toString();


        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show("姓名不能为空");
            return;
        }


        new CommonDialog(this).builder()
                .setTitle("提示")
                .setContentMsg("修改微信提现账号，需要微信授权。")
                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        // minimum WeChat API level required for authorization
                        if (api.getWXAppSupportAPI() < 570425345) {
                            // Reached when the WeChat API level reported by the handle is below
                            // the required level, and authorization is not started.
                            ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                            return;
                        }

                        // removeAccount discards any stored authorization so a fresh one is
                        // requested. The listener is attached before showUser so the result
                        // reaches this activity.
                        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                        weChat.removeAccount();
                        weChat.setPlatformActionListener(ChangeWechatActivity.this);
                        weChat.SSOSetting(false);
                        // With null, showUser asks for the authorizing user's own profile; the
                        // result arrives in onComplete with ACTION_USER_INFOR.
                        weChat.showUser(null);
                        dialog.show();
                        // The Handler is created inside a click callback on the main thread, so
                        // the dismissal runs there too. After 2000 ms, the dialog closes even if
                        // no callback has arrived.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (dialog == null)
                                    return;
                                dialog.dismiss();
                            }
                        }, 2000);
                    }
                })
                .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                    @Override
                    public void onNegative(View view) {

                    }
                })
                .show();

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Name and code are read when the result arrives, so edits made while WeChat was open are
        // included.
        final String name = mCheckPassword.getText().toString();

        final String code = mInputcode.getText().toString();

        // Other action codes are ignored, and for them neither a request is sent nor the dialog
        // dismissed here.
        if (i == Platform.ACTION_USER_INFOR) {
            mPlatform = platform;
            PlatformDb platformDb = platform.getDb();
            // openId takes the platform's stored user id, and AccountNumber takes its user name;
            // both are sent in the request below.
            openId = platformDb.getUserId();
            AccountNumber = platformDb.getUserName();
            final String weChatInfo = AccountNumber;


            // The request is posted to the UI thread, so it runs there whichever thread delivers
            // this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //登陆成功
                    HttpManage.WithdrawAccountUpdate(WithdrawAccountId + "", AccountNumber, name, "2", code, openId, ChangeWechatActivity.this);
                }
            });
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlatform != null) {
            // Removes the authorization kept by the last successful user-info request, so a later
            // visit starts without it.
            mPlatform.removeAccount();
        }

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancellation only close the dialog: no message is shown and no update is
        // sent.
        if (dialog != null ) {
            dialog.dismiss();
        }

    }

    @Override
    public void onCancel(Platform platform, int i) {

        if (dialog != null ) {
            dialog.dismiss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alipay_wechat;
    }

    private ProgressDialog dialog;


    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

}
