/*
 * Runs the sign-up and password-reset exchanges with the server. Sign-up happens in order.
 * registerGetToken fetches a token, and once the user confirms the number in a dialog, it stores
 * the token in tokenStr and calls registerSendCode. registerSendCode and doRegister then sign with
 * the MD5 of that token joined to a native key, so both depend on the earlier step. Every request
 * body is a Gson JSON object, AES-encrypted with a key from NativeUtils and posted as "data". The
 * reset steps chain screen by screen: send a code, check it, set a new password.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.BaseResp;
import com.telvovel.android.entity.DoneRegister;
import com.telvovel.android.entity.ResetPassword;
import com.telvovel.android.entity.Token;
import com.telvovel.android.entity.UserRegister;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.login.NewPassWordActivity;
import com.telvovel.android.ui.activity.login.RegisterCodeActivity;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UserHttp {

    /**
     * Static, so it is shared across calls and activities. It starts empty and is only filled when
     * the dialog in registerGetToken is confirmed. registerSendCode and doRegister read it without
     * checking, so calling either first signs without a token.
     */
    private static String tokenStr = "";

    public static void registerGetToken(final Activity activity, final String mobile, final String password) {
        GetRequest req = OkHttpUtils.get(APIURL.REGISTER_TOKEN).tag(activity);
        req.execute(new DialogCallback<Token>(activity) {
            @Override
            public void onLogicSuccess(final Token token) {
                super.onLogicSuccess(token);
                // The token is stored only when the user taps the confirm button. Cancelling
                // leaves tokenStr unchanged and sends no code.
                new CommonDialog(activity).builder()
                        .setTitle("确认手机号码")
                        .setContentMsg("短信验证码将发送你的手机号码\n" + mobile)
                        .setNegativeBtn("取消", null)
                        .setPositiveBtn("确认", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                tokenStr = token.getData().getToken();
                                registerSendCode(activity, mobile, password);
                            }
                        }).show();
            }
        });
    }

    public static void registerSendCode(Activity activity, String mobile, String password) {
        // The sign input is the token, an underscore and the native SMS sign key; its MD5 hex
        // string becomes the entity's sign.
        String str = tokenStr + "_" + NativeUtils.getSMSKeySign("");
        // This device id is forwarded to RegisterCodeActivity so that doRegister can later send
        // the same value.
        final String Imei = AppInfo.getModelId(activity);
        KLog.e("Imei >>>> " + Imei);
        UserRegister entity = new UserRegister();
        entity.setAccountNumber(mobile);
        entity.setPassword(password);
        entity.setIMEI(Imei);
        entity.setMobileNumber(Build.MODEL);
        entity.setSign(getMD5(str));
        String Data = new Gson().toJson(entity);
        String aesKey = NativeUtils.getSMSKeyAES("");
        String Sign = AES.encrypt(Data, aesKey);
        PostRequest req = OkHttpUtils.post(APIURL.REGISTER_SEND_CODE).tag(activity).params("data", Sign);
        req.execute(new DialogCallback<BaseResp>(activity) {
            @Override
            public void onLogicSuccess(BaseResp baseResp) {
                super.onLogicSuccess(baseResp);

                // On success, the phone, password and device id travel as extras to
                // RegisterCodeActivity, where the SMS code is entered.
                Intent intent = new Intent(activity, RegisterCodeActivity.class);
                intent.putExtra("phone", mobile);
                intent.putExtra("password", password);
                intent.putExtra("Imei", Imei);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The encrypted body carries only the mobile number. The countdown, if one is given, starts
     * only from onLogicSuccess, so a failed send leaves it idle.
     */
    public static void resetPasswordSendCode(Activity activity, String mobile, TimeCountUtils mTimeCountUtils) {

        ResetPassword entity = new ResetPassword();
        entity.setMobile(mobile);
        String Data = new Gson().toJson(entity);
        String aesKey = NativeUtils.getResetKey("");
        String Sign = AES.encrypt(Data, aesKey);
        KLog.e("resetPasswordSendCode >>>> ");
        PostRequest req = OkHttpUtils.post(APIURL.RESET_PASSWORD_SEND_CODE).tag(activity).params("data", Sign);
        req.execute(new DialogCallback<BaseResp>(activity) {
            @Override
            public void onLogicSuccess(BaseResp s) {
                super.onLogicSuccess(s);
                if (mTimeCountUtils != null) {
                    mTimeCountUtils.start();
                }
            }
        });
    }

    /**
     * Sends the mobile and the entered code. On success both are passed on to NewPassWordActivity
     * for the final step.
     */
    public static void resetPasswordCheckCode(Activity activity, String mobile, String code) {
        ResetPassword entity = new ResetPassword();
        entity.setCode(code);
        entity.setMobile(mobile);
        String Data = new Gson().toJson(entity);
        String aesKey = NativeUtils.getResetKey("");
        String Sign = AES.encrypt(Data, aesKey);
        PostRequest req = OkHttpUtils.post(APIURL.RESET_PASSWORD_CHECK_CODE).tag(activity).params("data", Sign);
        req.execute(new DialogCallback<BaseResp>(activity) {
            @Override
            public void onLogicSuccess(BaseResp s) {
                super.onLogicSuccess(s);
                NewPassWordActivity.start(activity, mobile, code);
            }
        });
    }

    /**
     * The body carries the mobile and the new password. On success it opens LoginActivity and
     * finishes the current screen, so Back does not return to it.
     */
    public static void resetPassword(Activity activity, String mobile, String SMSCode, String password) {
        ResetPassword entity = new ResetPassword();
        entity.setMobile(mobile);
        entity.setNewPassword(password);
        String Data = new Gson().toJson(entity);
        String aesKey = NativeUtils.getResetKey("");
        String Sign = AES.encrypt(Data, aesKey);
        PostRequest req = OkHttpUtils.post(APIURL.RESET_PASSWORD_RESET).tag(activity).params("data", Sign);
        req.execute(new DialogCallback<BaseResp>(activity) {
            @Override
            public void onLogicSuccess(BaseResp s) {
                super.onLogicSuccess(s);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        });
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters. If MD5 or UTF-8 is
     * unavailable, it returns an empty string instead of throwing.
     */
    private static String getMD5(String val) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes("UTF-8"));
            byte[] m = md5.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m.length; i++) {
                // A byte below 16 gives a single hex digit, so a "0" is prefixed: 0x0A gives "a"
                // and is written "0a". Masking with 0xFF first maps a negative byte into 0 to 255:
                // -1 becomes 255 and is written "ff".
                if (Integer.toHexString(0xFF & m[i]).length() == 1) {
                    sb.append("0");
                    sb.append(Integer.toHexString(0xFF & m[i]));
                } else {
                    sb.append(Integer.toHexString(0xFF & m[i]));
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }


    /**
     * Finishes sign-up with the SMS code. It rebuilds the same token-based sign as
     * registerSendCode, so tokenStr must still hold the token from that step. The body also
     * carries the device id, password, mobile and Build.MODEL.
     */
    public static void doRegister(Activity activity, String code, String Imei, String password, String mobile) {
        String str = tokenStr + "_" + NativeUtils.getSMSKeySign("");
        DoneRegister param = new DoneRegister();
        param.setSign(getMD5(str));
        param.setCode(code);
        param.setMobile(mobile);
        param.setIMEI(Imei);
        param.setPassword(password);
        param.setModelNumber(Build.MODEL);
        String Data = new Gson().toJson(param);
        String aesKey = NativeUtils.getSMSKeyAES("");
        String Sign = AES.encrypt(Data, aesKey);
        PostRequest req = OkHttpUtils.post(APIURL.REGISTER_DONE).tag(activity).params("data", Sign);
        req.execute(new DialogCallback<BaseResp>(activity) {
            @Override
            public void onLogicSuccess(BaseResp s) {
                super.onLogicSuccess(s);
                ToastUtil.getInstance().show("注册成功");
                // After a successful registration, it opens LoginActivity and finishes this screen
                // so the user signs in with the new account.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        });
    }
}
