/*
 * Binds a WeChat withdrawal account by combining a form with WeChat authorization. The form
 * collects a password and a six-digit code that is requested for the stored mobile number.
 * Submitting the form shows a confirmation dialog. Confirming checks the WeChat client's supported
 * API level and then asks the ShareSDK WeChat platform for the user's profile, with this activity
 * as the listener. onComplete takes the user id and name from the platform's stored data and sends
 * them, together with the password, the code and type "2", in one add-account request.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
 * 描述:微信绑定
 */

public class BingWechatActivity extends BaseActivity implements PlatformActionListener{


    TimeCountUtils mTimeCountUtils;

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.check_password)
    ClearEditText mCheckPassword;
    @BindView(R.id.layout_check_password)
    LinearLayout mLayoutCheckPassword;
    @BindView(R.id.tv_AccountType)
    TextView mTvAccountType;
    @BindView(R.id.check_AccountNumber)
    ClearEditText mCheckAccountNumber;
    @BindView(R.id.layout_confirm_password)
    LinearLayout mLayoutConfirmPassword;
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


    /**
     * Created in initView and only used to read the installed client's supported API level.
     */
    private IWXAPI api;
    /**
     * Set from the platform data in onComplete and passed as the last argument of the add-account
     * request.
     */
    private String openId;
    /**
     * Built in initView so that neither touch nor back can close it; each platform callback
     * dismisses it if it is not null.
     */
    private ProgressDialog dialog;
    /**
     * Stays null until a user-info action completes, so onDestroy clears an account only after a
     * successful authorization.
     */
    private Platform mPlatform ;
    public static void start(Context content) {
        Intent intent = new Intent(content, BingWechatActivity.class);
        content.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // ShareSDK is initialized here, before bind can call ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        mTimeCountUtils = new TimeCountUtils(mGetcode, 60000, 1000);
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("绑定微信", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        dialog = new BigLoadingDialog(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.LoadingDialogLight);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中");
        dialog.setCancelable(false);
        mTvAccountType.setText("微信号");
        mCheckAccountNumber.setHint("请输入微信号");
        // Reuses the shared bind layout, hides the confirm-password row and fixes the labels to
        // WeChat.
        mLayoutConfirmPassword.setVisibility(View.GONE);
        mTvTips.setText("绑定微信");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");


    }

    @Override
    protected void setListener() {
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
    protected void onEventComing(EventAction even) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alipay_wechat;
    }

    @OnClick({R.id.getcode, R.id.layout_code, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                HttpManage.WithdrawAccountSend(this, UserInfo.instance().getMobile(BingWechatActivity.this), mTimeCountUtils);
                break;
            case R.id.layout_code:
                mInputcode.requestFocus();
                break;
            case R.id.push:
                bind();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the password and then the code length, stopping at the first failure; for example, a
     * 7-character code fails because 7 != 6. Nothing is sent here; the request waits for WeChat
     * authorization to complete.
     */
    private void bind() {
        String name = mCheckAccountNumber.getText().toString();
        String password = mCheckPassword.getText().toString();
        String Code = mInputcode.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getInstance().show("姓名不能为空");
            return;
        }
        if (mInputcode.length() != 6) {
            ToastUtil.getInstance().show("请输入6位验证码");
            return;
        }
        new CommonDialog(this).builder().setTitle("提示")
                .setContentMsg("绑定微信提现账号，需要微信授权。")
                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                        // minimum WeChat client API level required
                        if (api.getWXAppSupportAPI() < 570425345) {
                            ToastUtil.getInstance().show("您手机还没安装微信，请安装微信客户端~");
                            return;
                        }
                        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                        // Clears any authorization ShareSDK kept, so showUser goes through WeChat
                        // again and the stored data belongs to the account authorized now.
                        weChat.removeAccount();
                        // Results arrive in onComplete, onError or onCancel of this activity.
                        weChat.setPlatformActionListener(BingWechatActivity.this);
                        weChat.SSOSetting(false);
                        weChat.showUser(null);
                    }
                }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View view) {

            }
        }).show();

    }

    @Override
    public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {

        // The password and code are read when the callback arrives, so any edits made during
        // authorization are what gets sent.
        final String password = mCheckPassword.getText().toString();
        final String Code = mInputcode.getText().toString();
        // Only the user-info action is handled; other actions leave the state and the dialog
        // unchanged.
        if (i == Platform.ACTION_USER_INFOR) {
            mPlatform = platform;
            PlatformDb platDB = platform.getDb();//获取数平台数据DB
            openId = platDB.getUserId();
            final String finalAccountNumber = platDB.getUserName();

            // Posts the request to the UI thread whichever thread delivers the callback; the
            // locals are final so that the anonymous Runnable can capture them.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HttpManage.WithdrawAccountAdd(finalAccountNumber, password, "2", Code, openId, BingWechatActivity.this);
                }
            });
            // Dismissed right after posting, so the dialog may close before the request runs.
            if (dialog != null) {
                dialog.dismiss();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the authorization kept for the platform that completed, so a later binding starts
        // from a fresh authorization.
        if (mPlatform != null) {
            mPlatform.removeAccount();
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Errors and cancellations only close the loading dialog; the form stays filled, so the
        // user can submit again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
