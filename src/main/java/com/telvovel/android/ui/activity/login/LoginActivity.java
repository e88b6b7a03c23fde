/*
 * Offers phone/password login and third-party login through ShareSDK's WeChat, Sina Weibo and QQ
 * platforms. If a sign is already stored, initData puts it in OkHttpUtils' common parameters and
 * goes straight to MainActivity. A third-party authorization ends in onComplete, which records the
 * platform user's id, name and avatar and looks up a union id where possible. goLogin then posts
 * an ACTION_USER_THIRD_REGISTER event, which onEventComing turns into
 * HttpManage.UserThirdRegister. Event code 1 resets step data and app state, then startPage leaves
 * for MainActivity or GroupDetailActivity depending on the FROM extra.
 */
package com.telvovel.android.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.dialog.BigLoadingDialog;
import com.telvovel.android.entity.UserThirdRegister;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseStringCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.util.AccountDetectionUtils;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.InitApp;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.socks.library.KLog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity  implements PlatformActionListener, AcpListener {

    /**
     * This is the intent extra key read into from. startPage and onDenied compare its value with
     * GroupDetailActivity's simple name.
     */
    public static final String FROM = "FROM";

    @BindView(R.id.editPhone)
    EditText mEditPhone;
    @BindView(R.id.editPWD)
    EditText mEditPWD;
    @BindView(R.id.btnLogin)
    Button mBtnLogin;
    @BindView(R.id.login_weixi)
    TextView mLoginWeixi;
    @BindView(R.id.login_weibo)
    TextView mLoginWeibo;
    @BindView(R.id.login_qq)
    TextView mLoginQq;
    @BindView(R.id.forgetpwd)
    TextView mForgetpwd;

    private IWXAPI api;
    /**
     * onComplete fills openId, NickName, Headimgurl and ThirdType, and goLogin reads them to build
     * the register event. Imei is set from AppInfo.getModelId in initData and sent with every
     * login and register request.
     */
    private String openId = "";
    private String Imei = "";
    private String ThirdType = "";
    private String NickName = "";
    private String Headimgurl = "";
    /**
     * The dialog is built in initView and shown when a third-party login starts. It is dismissed
     * on onError, onCancel and onDestroy, and for WeChat also after 2000 ms.
     */
    public ProgressDialog dialog;
    /**
     * Holds the platform of the last completed authorization so that onDestroy can remove its
     * stored account.
     */
    Platform mPlatform;
    /**
     * getStringExtra returns null when the extra is absent, so from may be null as well as empty;
     * startPage and onDenied treat both as "go to MainActivity".
     */
    private String from = "";

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        ShareSDK.initSDK(this);
        // api is used only in onClick to read the installed WeChat's supported API level.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        Imei = AppInfo.getModelId(this);
        try {
            from = getIntent().getStringExtra(FROM);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored sign goes into the common parameters so later OkHttpUtils requests carry it;
        // the login screen then closes and MainActivity opens.
        if (!UserInfo.instance().getSign(this).equals("")) {
            OkHttpUtils.getInstance().getCommonParams().put("sign", UserInfo.instance().getSign(this));
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private boolean isLoad() {
        return (boolean) SharedPreferenceUtils.get(this, "SHARED_FILE_COMMON", "KEY_COMMON_IS_UPLOAD_CONTACT", false);
    }


    @Override
    protected void initView() {
        //创建dialog
        dialog = new BigLoadingDialog(LoginActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,R.style.LoadingDialogLight);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中");
        dialog.setCancelable(false);
    }

    //快速填充测试账号
    private boolean fillTestAccount(View v) {
        mEditPhone.setText("13800000000");
        mEditPWD.setText("test_password");
        return false;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onEventComing(EventAction event) {
        // Event code 1 clears the pedometer preference file and re-runs InitApp.init. It calls
        // HttpManageV3000.transformPlan when the stored sign is non-empty, then leaves through
        // startPage.
        switch (event.eventCode) {
            case 1:
                SharedPreferenceUtils.clear(this, "KRY_STEP_PEDOMETER_DATA");
                InitApp.init();
                if (!UserInfo.instance().getSign(this).equals("") && UserInfo.instance().getSign(this) != null){
                    HttpManageV3000.transformPlan(this);
                }
                startPage();

                break;
            // goLogin posts this event with a UserThirdRegister as data. Any other data type would
            // make the cast throw.
            case EventAction.ACTION_USER_THIRD_REGISTER:
                UserThirdRegister thirdRegister = (UserThirdRegister) event.data;
                HttpManage.UserThirdRegister(this, thirdRegister.openId, thirdRegister.unionId, thirdRegister.NickName, thirdRegister.Headimgurl,
                        thirdRegister.ThirdType, Imei);

                break;
            // Same fields as the register case, but sent to HttpManage.UserThirdLogin.
            case EventAction.ACTION_USER_THIRD_LOGIN:
                UserThirdRegister thirdLogin = (UserThirdRegister) event.data;
                HttpManage.UserThirdLogin(this, thirdLogin.openId, thirdLogin.unionId, thirdLogin.NickName, thirdLogin.Headimgurl,
                        thirdLogin.ThirdType, Imei);
                break;
        }
    }

    @OnClick({R.id.btnLogin, R.id.login_weixi, R.id.login_weibo, R.id.login_qq, R.id.forgetpwd,R.id.register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                login();
                break;
            case R.id.login_weixi:
                // WeChat login stops with an install prompt when the supported API level is below
                // 570425345.
                if (api.getWXAppSupportAPI() < 570425345) {
                    ToastUtil.getInstance().show(getString(R.string.instalWX));
                    return;
                }

                dialog.show();
                // mForgetpwd only serves as a handle for posting to the main thread. The dialog
                // closes after 2000 ms whether or not authorization has finished.
                mForgetpwd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog == null) {
                            return;
                        }
                        dialog.dismiss();
                    }
                }, 2000);
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
                weChat.setPlatformActionListener(this);
                weChat.SSOSetting(false);
                // showUser(null) asks the platform for the authorized user's own profile. The
                // result comes back to this activity's onComplete, onError or onCancel because it
                // is the action listener.
                weChat.showUser(null);
                break;
            case R.id.login_weibo:
                dialog.show();
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.setPlatformActionListener(this);
                weibo.SSOSetting(false);
                weibo.showUser(null);
                break;
            case R.id.login_qq:
                if (dialog == null) {
                    return;
                }
                dialog.show();
                Platform qQ = ShareSDK.getPlatform(QQ.NAME);
                qQ.setPlatformActionListener(this);
                qQ.SSOSetting(false);
                qQ.showUser(null);

                break;
            case R.id.forgetpwd:
                startActivity(new Intent(this, RefindPassWordActivity.class));
                break;
            case R.id.register:
                RegisterActivity.start(this);
                break;
        }
    }

    private void login() {
        String phone = mEditPhone.getText().toString();
        String pwd = mEditPWD.getText().toString();
        String model = Build.MODEL;
        // The request goes out only when isMobileNO110 returns false for the phone and the
        // password has 6 to 20 characters. For example, a 5-character password shows the format
        // toast and stops.
        if (AccountDetectionUtils.isMobileNO110(phone)) {
            ToastUtil.getInstance().show("手机格式不正确");
            return;
        }

        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtil.getInstance().show("密码格式为6-20位");
            return;
        }

        // Build.MODEL, the device model name, is sent along with the credentials and Imei.
        HttpManage.UserLoginMobile(this, phone, pwd, Imei, model);

    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Only action code 8 leads to a login; other codes are ignored.
        if (i == 8) {
            PlatformDb platDB = platform.getDb();
            mPlatform = platform;
            openId = platDB.getUserId();
            Headimgurl = platDB.getUserIcon();
            NickName = platDB.getUserName();
            // Each platform gets its own ThirdType: WeChat "3", QQ "1", Weibo "2". Weibo has no
            // union id lookup and goes on with an empty one.
            switch (platform.getName()) {
                case "Wechat":
                    ThirdType = "3";
                    getWeChatUnionid(hashMap);
                    break;
                case "QQ":
                    ThirdType = "1";
                    getQQUnionid(platDB.getToken());
                    break;
                case "SinaWeibo":
                    ThirdType = "2";
                    goLogin("");
                    break;
            }
        }
    }

    private void getWeChatUnionid(HashMap<String, Object> hashMap) {
        // The first entry with key "unionid" is used and the method returns. If the map has no
        // such key, the login goes on with an empty union id.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            Object key = entry.getKey();
            Object val = entry.getValue();
            if (key.equals("unionid")) {
                String uuid = val.toString();
                KLog.e("getWeChatUnionid >>>> " + uuid);
                this.goLogin(uuid);
                return;
            }
        }
        goLogin("");
    }

    /**
     * Asks QQ's OAuth "me" endpoint for the union id with the access token and picks it out by
     * plain string splits. For a body such as {"openid":"A","unionid":"U1"}, the split on
     * "unionid":" yields U1"} and the split on the next quote yields U1.
     */
    private void getQQUnionid(String token) {
        OkHttpUtils
                .get("https://graph.qq.com/oauth2.0/me")
                .params("unionid", "1")
                .params("access_token", token)
                .tag(this)
                .execute(new BaseStringCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, @Nullable Response response) throws ParseException {
                        super.onResponse(isFromCache, s, request, response);
                        KLog.e("获取QQ UnionId >>>> " + s);
                        // A response without the text unionid falls back to an empty union id, so
                        // the login still proceeds.
                        if (s.contains("unionid")) {
                            String uuidTemp = s.split("\"unionid\":\"")[1];
                            String uuid = uuidTemp.split("\"")[0];
                            KLog.e("QQ UnionId >>>> " + uuid);
                            goLogin(uuid);
                        } else
                            goLogin("");
                    }
                });
    }


    /**
     * The collected fields are posted on the default EventBus. onEventComing's
     * ACTION_USER_THIRD_REGISTER case then adds Imei and sends them to
     * HttpManage.UserThirdRegister.
     */
    private void goLogin(String unionid) {
        UserThirdRegister register = new UserThirdRegister(openId, unionid, NickName, Headimgurl, ThirdType);
        EventAction<UserThirdRegister> action = new EventAction<>(EventAction.ACTION_USER_THIRD_REGISTER, register);
        EventBus.getDefault().post(action);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity's window goes away, since a dialog still
        // showing on a destroyed activity's window is reported as leaked.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Removing the account drops ShareSDK's stored authorization, so the next third-party
        // login asks the user again.
        if (mPlatform != null) {
            //清除授权
            mPlatform.removeAccount();
        }
        super.onDestroy();
    }


    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //授权失败
        platform.removeAccount();
        KLog.d("onError", throwable.getMessage());
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //授权取消
        KLog.d("onCancel", i);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onGranted() {
        KLog.e("onEventComing >>>> "+ from);
    }


    /**
     * An empty or null from opens MainActivity, and GroupDetailActivity's simple name opens
     * GroupDetailActivity. Any other value starts nothing, and the login screen stays open.
     */
    public void startPage() {
        if (TextUtils.isEmpty(from)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        if (from!=null && from.equals(GroupDetailActivity.class.getSimpleName())) {
            startActivity(new Intent(this, GroupDetailActivity.class));
            finish();
        }
    }

    @Override
    public void onDenied(List<String> permission) {
        KLog.e("拒绝权限");
        if (TextUtils.isEmpty(from)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        if (from!=null && from.equals(GroupDetailActivity.class.getSimpleName())) {
            startActivity(new Intent(this, GroupDetailActivity.class));
            finish();
        }
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        //FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
