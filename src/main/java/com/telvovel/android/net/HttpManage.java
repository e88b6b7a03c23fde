/*
 * Wraps the app's server calls as static methods, each building an OkHttpUtils GET or POST and
 * handing the reply to a callback. Most requests are tagged with the calling Activity or Fragment
 * so they can be cancelled together through cancelTag. Many methods take the caller's own
 * callback. The rest supply an anonymous BaseCallback, DialogCallback or BitmapCallback whose
 * success branch stores results through UserInfo or SharedPreferenceUtils, posts an EventAction on
 * the EventBus, shows a toast or dialog, or finishes or starts an activity. Some flows chain
 * requests: third-party check then register, withdraw check then withdraw then user reload, and ad
 * list then ad image.
 */
package com.telvovel.android.net;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.BitmapCallback;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.dialog.WithdrawConfirmDialog;
import com.telvovel.android.entity.AdvertiseData;
import com.telvovel.android.entity.AdvertiseList;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.CheckAccountEntity;
import com.telvovel.android.entity.OauthUserEntity;
import com.telvovel.android.entity.StartPlan;
import com.telvovel.android.entity.User;
import com.telvovel.android.entity.UserThirdRegister;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.entity.v3000.BindPhoneEntity;
import com.telvovel.android.entity.v3000.Withdraw;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.login.NewPassWordActivity;
import com.telvovel.android.ui.activity.mine.setting.AssociatedSocialAccountActivity;
import com.telvovel.android.ui.activity.mine.setting.NewPhoneActivity;
import com.telvovel.android.ui.activity.mine.wallet.MyWalletActivity;
import com.telvovel.android.util.ADUtil;
import com.telvovel.android.util.AES;
import com.telvovel.android.util.AppInfo;
import com.telvovel.android.util.NativeUtils;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.RegexUtils;
import com.telvovel.android.util.TimeCountUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.pop.PopAD;
import com.socks.library.KLog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.text.ParseException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import java.util.List;

/**
 * HttpManage has no fields, and every method is static and returns void. Results reach callers
 * only through callbacks, EventBus posts, stored preferences or database rows, never through
 * return values.
 */
public class HttpManage {


    /**
     * 下载头像
     */
    public static void DownloadPortrait(String url, @NonNull ImageView imageView, Activity activity) {
        // Fetches the image at url as a Bitmap. The activity tag lets a cancelTag on that activity
        // drop the download. The imageView is marked NonNull and is used in onResponse without a
        // check.
        OkHttpUtils.get(url)
                .tag(activity)
                .execute(new BitmapCallback() {

                    // The bitmap is cached through PhotoUtil before it is drawn. If caching
                    // throws, the ImageView is not updated.
                    @Override
                    public void onResponse(boolean isFromCache, Bitmap bitmap, Request request, @Nullable Response response) throws ParseException {
                        PhotoUtil.saveCutBitmapForCache(activity, bitmap); // 将Bitmap修剪到合适尺寸并缓存
                        imageView.setImageBitmap(bitmap);
                    }


                    // 下载失败后处理
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base error handling runs first, then the raw head photo file is
                        // deleted. File.delete only returns false when there is nothing to delete,
                        // and that result is ignored, so a missing file is not an error here.
                        super.onError(isFromCache, call, response, e);

                        // 下载失败后删除本地头像文件
                        PhotoUtil.getHeadPhotoFileRaw().delete();
                        KLog.d("onError", "onError");
                    }
                });
    }

    /**
     * Unlike the overload above, nothing is drawn here. Listeners learn the outcome only through
     * EventAction code 1004. That event is posted after caching on success and also on error, so a
     * waiting screen hears back either way.
     */
    public static void DownloadPortrait(String url, Activity activity) {
        OkHttpUtils.get(url)
                .tag(activity)
                .execute(new BitmapCallback() {

                    @Override
                    public void onResponse(boolean isFromCache, Bitmap bitmap, Request request, @Nullable Response response) throws ParseException {
                        PhotoUtil.saveCutBitmapForCache(activity, bitmap); // 将Bitmap修剪到合适尺寸并缓存
                        EventBus.getDefault().post(new EventAction<>(1004));
                    }


                    // 下载失败后处理
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // The event is the same code 1004 as on success and carries no payload. A
                        // subscriber cannot tell the two outcomes apart from the event alone and
                        // has to look at the cached head photo itself.
                        EventBus.getDefault().post(new EventAction<>(1004));
                        // 下载失败后删除本地头像文件
                        PhotoUtil.getHeadPhotoFileRaw().delete();

                        KLog.d("onError", "onError");
                    }
                });
    }


    /**
     * 第三方验证
     */
    public static void UserThirdRegister(final Activity activity, final String openId, final String unionId, final String NickName, final String Headimgurl, final String ThirdType, String iemi) {

        // Two-step flow: the result of this check request picks the branch. A logic success posts
        // ACTION_USER_THIRD_LOGIN at once. A logic failure falls through to a register request,
        // and the same action is posted only if that register request succeeds. The iemi argument
        // goes only to the register request.
        OkHttpUtils.post(APIURL.USER_THIRD_ACCOUNT_CHECK)
                .tag(activity)
                .params("OpenId", openId)
                .params("OAuth2Type", ThirdType)
                .params("UnionId", unionId)
                .execute(new BaseCallback<CheckAccountEntity>() {
                    @Override
                    public void onLogicSuccess(CheckAccountEntity data) {
                        super.onLogicSuccess(data);
                        // The event carries the identity values the method was called with, not
                        // anything read from data. The receiver therefore continues with exactly
                        // what was sent to the server.
                        UserThirdRegister register = new UserThirdRegister(openId, unionId, NickName, Headimgurl, ThirdType);
                        EventAction action = new EventAction<>(EventAction.ACTION_USER_THIRD_LOGIN, register);
                        EventBus.getDefault().post(action);
                    }

                    @Override
                    public void onLogicFailure(CheckAccountEntity data) {
                        super.onLogicFailure(data);
                        // Register sends the full profile, plus IMEI and a ModelNumber taken from
                        // AppInfo.getModel. It overrides only onLogicSuccess, so on its failure
                        // only BaseCallback's default handling runs and no login event is posted.
                        OkHttpUtils.post(APIURL.USER_THIRD_REGISTER)
                                .tag(activity)
                                .params("OpenId", openId)
                                .params("UnionId", unionId)
                                .params("NickName", NickName)
                                .params("Icon", Headimgurl)
                                .params("OAuth2Type", ThirdType)
                                .params("IMEI", iemi)
                                .params("ModelNumber", AppInfo.getModel(activity))
                                .execute(new BaseCallback<User>() {
                                    @Override
                                    public void onLogicSuccess(User data) {
                                        super.onLogicSuccess(data);
                                        // This is the same action as in the check-success branch,
                                        // so a subscriber handles both paths (existing account and
                                        // newly registered one) with a single code path.
                                        UserThirdRegister register = new UserThirdRegister(openId, unionId, NickName, Headimgurl, ThirdType);
                                        EventAction action = new EventAction<>(EventAction.ACTION_USER_THIRD_LOGIN, register);
                                        EventBus.getDefault().post(action);
                                    }
                                });
                    }
                });
    }

    /**
     * 第三方登录
     */
    public static void UserThirdLogin(final Activity activity, String openId, String unionId, String nickName, String headImgUrl, String thirdType, String imei) {

        // Third-party login sends OpenId, UnionId, IMEI and type, and takes ModelNumber straight
        // from Build.MODEL rather than from the caller. The reply's sign is what later calls such
        // as GetUserLogin read back from UserInfo.
        OkHttpUtils.post(APIURL.USER_THIRD_LOGIN)
                .tag(activity)
                .params("OpenId", openId)
                .params("UnionId", unionId)
                .params("IMEI", imei)
                .params("OAuth2Type", thirdType)
                .params("ModelNumber", Build.MODEL)
                .execute(new BaseCallback<OauthUserEntity>() {

                    @Override
                    public void onLogicSuccess(OauthUserEntity data) {
                        super.onLogicSuccess(data);
                        //保存sign
                        UserInfo.instance().putSign(activity, data.getData().getSign());
                        // The sign is saved before EventAction code 1 is posted. Any subscriber
                        // that reads the sign from UserInfo while handling the event therefore
                        // finds the new one.
                        EventAction action = new EventAction<>(1);
                        EventBus.getDefault().post(action);//发送登录成功的action
                    }


                    @Override
                    public void onAfter(boolean isFromCache, @Nullable OauthUserEntity data, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, data, call, response, e);
                        LoginActivity loginActivity = (LoginActivity) activity;
                        Dialog dialog = loginActivity.dialog;
                        // Any failure while dismissing, including a NullPointerException from a
                        // null dialog field, is caught by the empty catch. A login reply can
                        // therefore never crash on closing the dialog.
                        try {
                            dialog.dismiss();
                        } catch (Exception e1) {
                        }
                    }


                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                })
        ;
    }

    /**
     * 手机号登录
     */
    public static void UserLoginMobile(final Activity activity, String mobile, String password, String imei, String modelNumber) {

        // Handles success the same way as the third-party login: the sign is stored first, then
        // event code 1 is posted. Here a DialogCallback built from the activity is used instead of
        // dismissing a dialog by hand in onAfter, and the caller supplies the model number.
        OkHttpUtils.post(APIURL.USER_LOGIN_MOBILE)
                .tag(activity)
                .params("Mobile", mobile)
                .params("Password", password)
                .params("IMEI", imei)
                .params("ModelNumber", modelNumber)
                .execute(new DialogCallback<OauthUserEntity>(activity) {
                    @Override
                    public void onLogicSuccess(OauthUserEntity data) {
                        super.onLogicSuccess(data);
                        //保存sign
                        UserInfo.instance().putSign(activity, data.getData().getSign());
                        EventAction action = new EventAction<>(1);
                        EventBus.getDefault().post(action);//发送登录成功的action
                    }


                    @Override
                    public void onLogicFailure(OauthUserEntity data) {
                        super.onLogicFailure(data);
                    }
                })
        ;
    }

    /**
     * 手机号注册获取验证码
     */
    public static void UserRegisterSendMobileCode(final Activity activity, String mobile, final TimeCountUtils mTimeCountUtils) {

        // The number goes under the lowercase key "mobile", unlike the "Mobile" key used by the
        // settings calls further down.
        OkHttpUtils.post(APIURL.USER_REGISTER_SEND_MOBILE_CODE)
                .tag(activity)
                .params("mobile", mobile)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        // The countdown starts only after a logic success. A failed send leaves
                        // the caller's resend control as it was, and a null TimeCountUtils simply
                        // skips the countdown.
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();
                    }
                })
        ;
    }

    /**
     * 获取用户当前登录信息
     */
    public static void GetUserLogin(final Activity activity) {
        // Reads the current user with the stored sign as the only parameter. If no sign has been
        // saved yet, whatever UserInfo.getSign returns is sent as is.
        OkHttpUtils.post(APIURL.GET_USER_CURRENT_LOGIN)
                .tag(activity)
                .params("sign", UserInfo.instance().getSign(activity))
                .execute(new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
                    @Override
                    public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo data) {
                        super.onLogicSuccess(data);
                        //设置推送
                        int userId = data.getData().getUserId();
                        // A userId of 0 is treated as no user, so no MiPush account is set. Both
                        // MiPush calls pass a null category.
                        if (userId != 0) {
                            MiPushClient.setUserAccount(activity, "" + userId, null);
                        }

                        // The push alias is set only when AppInfo returns a non-empty model id.
                        // TextUtils.isEmpty treats both null and "" as empty.
                        String modelId = AppInfo.getModelId(activity);
                        if (!TextUtils.isEmpty(modelId)) {
                            MiPushClient.setAlias(activity, modelId, null);
                        }

                        //保存用户信息
                        UserInfo.instance().put(activity, data.getData());
                        // The profile is stored before EventAction code 3 is posted, so
                        // subscribers that read UserInfo on that event see the fresh data.
                        EventAction action = new EventAction<>(3);
                        EventBus.getDefault().post(action);//发送加载用户成功的action
                    }
                });
    }

    /**
     * 获取用户当前登录信息
     */
    public static void GetUserLogin(final MyWalletActivity activity) {
        // Overload resolution picks this version whenever the argument's static type is
        // MyWalletActivity. It only stores the profile: no push setup and no event. A wallet
        // screen calling it gets no notice of completion.
        OkHttpUtils.post(APIURL.GET_USER_CURRENT_LOGIN)
                .tag(activity)
                .params("sign", UserInfo.instance().getSign(activity))
                .execute(new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
                    @Override
                    public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo data) {
                        super.onLogicSuccess(data);
                        //保存用户信息
                        UserInfo.instance().put(activity, data.getData());
                    }
                });
    }

    /**
     * 获取用户当前登录信息
     */
    public static void GetUserLogin(final Activity activity, BaseCallback callback) {
        // Sends the same request but hands the reply entirely to the caller's callback and stores
        // nothing. The withdraw method below uses this overload to reload the balance after a
        // withdrawal.
        OkHttpUtils.post(APIURL.GET_USER_CURRENT_LOGIN)
                .tag(activity)
                .params("sign", UserInfo.instance().getSign(activity))
                .execute(callback);
    }

    /**
     * 修改用户名称
     */
    public static void UserSettingNameChange(final Activity activity, final String UserName) {
        // The new name is written to UserInfo only after a logic success, and then a confirmation
        // dialog opens. Finishing the screen and posting ACTION_USER_NICK_NAME happen only in the
        // positive button's listener, not when the dialog appears.
        OkHttpUtils.post(APIURL.USER_SETTING_NAME_CHANGE)
                .tag(activity)
                .params("UserName", UserName)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);

                        UserInfo.instance().putName(activity, UserName);

                        new CommonDialog(activity).builder()
                                .setTitle("提示")
                                .setContentMsg("昵称修改成功")
                                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View view) {
                                        activity.finish();
                                        EventAction action = new EventAction<>(EventAction.ACTION_USER_NICK_NAME);
                                        EventBus.getDefault().post(action);//发送加载用户成功的action
                                    }
                                })
                                .show()
                        ;
                    }
                })
        ;
    }

    /**
     * 上传用户头像
     */
    public static void UserUploadIcon(File file, Activity activity, DialogCallback dialogCallback) {

        // The File is sent as a parameter named "file". Every outcome, including dialog handling
        // and errors, is left to the caller's DialogCallback.
        OkHttpUtils.post(APIURL.User_Upload_Icon)
                .tag(activity)
                .params("file", file)
                .execute(dialogCallback)
        ;
    }

    /**
     * 设置信用，绑定新手机号，发送验证码
     */
    public static void UserSettingMobileNewBindCodeSend(final String mobile, Activity activity, final TimeCountUtils mTimeCountUtils) {
        // Builds the same BindPhoneEntity shape as the bind call below, with code and password set
        // to empty strings, so the request body has one format for both steps.
        BindPhoneEntity entity = new BindPhoneEntity();
        entity.setMobile(mobile);
        entity.setCode("");
        entity.setPassWord("");
        // The entity is turned into JSON by Gson and the JSON is AES-encrypted with a key from
        // NativeUtils. Only the ciphertext travels, as the single parameter "data". The server has
        // to decrypt with the matching key.
        String s = new Gson().toJson(entity);
        String data = AES.encrypt(s, NativeUtils.getV3001SMSKeyAES());
        // Only a marker is logged, not the number or the ciphertext.
        KLog.e("UserSettingMobileNewBindCodeSend >>>> ");
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_NEW_BIND_CODE_SEND)
                .tag(activity)
                .params("data", data)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();
                    }
                });
    }

    /**
     * 设置信用，绑定新的手机号
     */
    public static void UserSettingMobileNewBind(final String Mobile, final String password, final String code, final Activity activity, final int requestCode) {

        // Same serialize-encrypt-send path as the code request above, now carrying mobile, code
        // and password together in one encrypted "data" value.
        BindPhoneEntity entity = new BindPhoneEntity();
        entity.setMobile(Mobile);
        entity.setCode(code);
        entity.setPassWord(password);
        String s = new Gson().toJson(entity);
        String data = AES.encrypt(s, NativeUtils.getV3001SMSKeyAES());
        KLog.e("UserSettingMobileNewBind >>>> ");
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_NEW_BIND)
                .tag(activity)
                .params("data", data)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        // On success the number is written under key "Mobile" in the
                        // "UserInfoSharedPreUtils" preferences file directly, not through a
                        // UserInfo setter, and then the screen finishes.
                        ToastUtil.getInstance().show("你已经成功绑定手机号:" + Mobile);
                        SharedPreferenceUtils.put(activity, "UserInfoSharedPreUtils", "Mobile", Mobile);
                        activity.finish();
                    }
                })
        ;
    }

    /**
     * 设置信用，修改密码状态检查
     */
    public static void UserSettingPasswordCheck(String password, final Activity activity) {

        // On success the current screen finishes and NewPassWordActivity opens with
        // TYPE_SETTING_PASSWORD_CHANGE. Starting from an activity that has just called finish
        // still works, because finish only schedules the teardown.
        OkHttpUtils.post(APIURL.USER_SETTING_PASSWORD_CHECK)
                .tag(activity)
                .params("Password", password)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        activity.finish();
                        NewPassWordActivity.start(activity, NewPassWordActivity.TYPE_SETTING_PASSWORD_CHANGE);

                    }
                })
        ;
    }

    /**
     * 设置信用，修改密码
     */
    public static void UserSettingPasswordChange(String password, final Activity activity) {

        // Sends only the new password. On success a toast is shown and the screen finishes.
        // Failures are left to DialogCallback's default handling.
        OkHttpUtils.post(APIURL.USER_SETTING_PASSWORD_CHANGE)
                .tag(activity)
                .params("Password", password)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        ToastUtil.getInstance().show("密码修改成功");
                        activity.finish();
                    }
                })
        ;
    }

    /**
     * 设置信用，修改手机号发送验证码
     */
    public static void UserSettingMobileCodeSend(final String mobile, final Activity activity, final TimeCountUtils mTimeCountUtils) {

        // Sends no parameters and starts the countdown only on a logic success, like the other
        // send-code calls.
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_CODE_SEND)
                .tag(activity)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();
                    }
                });
    }

    /**
     * 设置信用，修改手机号验证验证码
     */
    public static void UserSettingMobileCodeCheck(String mobile, final String code, final Activity activity) {

        // Posts only the code. On success this screen finishes and NewPhoneActivity opens, where
        // the next step of the change-number flow starts.
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_CODE_CHECK)
                .tag(activity)
                .params("Code", code)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        activity.finish();
                        NewPhoneActivity.start(activity);

                    }
                })
        ;
    }

    /**
     * 设置信用，绑定手机号，获取验证码
     */
    public static void UserSettingMobileBindCodeSend(final String Mobile, final Activity activity, final TimeCountUtils mTimeCountUtils) {

        // After a successful send, the toast shows the number masked by RegexUtils.phoneNoHide
        // instead of the raw number.
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_BIND_CODE_SEND)
                .tag(activity)
                .params("Mobile", Mobile)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();

                        ToastUtil.getInstance().show("验证码已经发送到" + RegexUtils.phoneNoHide(Mobile) + "请注意查收");

                    }
                });
    }

    /**
     * 设置信用，绑定手机号，
     */
    public static void UserSettingMobileBind(final String mobile, String code, final Activity activity) {

        // Sends number and code together. On success it shows a toast and finishes the screen, and
        // does not store the number locally.
        OkHttpUtils.post(APIURL.USER_SETTING_MOBILE_BIND)
                .tag(activity)
                .params("Mobile", mobile)
                .params("Code", code)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        ToastUtil.getInstance().show("操作成功");
                        activity.finish();
                    }
                })
        ;
    }

    /**
     * 设置信用，关联社交账户
     */
    public static void UserSettingThirdBind(final AssociatedSocialAccountActivity activity, final TextView tv, final String OpenId, String unionId, String NickName, String headImgUrl, final String ThirdType) {

        // Uses a plain BaseCallback, so the screen's own dialog field is closed in onAfter instead
        // of by a DialogCallback. The tv argument is not touched in this method.
        OkHttpUtils.post(APIURL.USER_SETTING_THIRD_BIND)
                .tag(activity)
                .params("UnionId", unionId)
                .params("OpenId", OpenId)
                .params("NickName", NickName)
                .params("Headimgurl", headImgUrl)
                .params("OAuth2Type", ThirdType)
                .execute(new BaseCallback<User>() {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        ToastUtil.getInstance().show("绑定成功");
                        // ThirdType "1", "2" and "3" pick which stored id receives OpenId, through
                        // putQQ, putWeiBo or putWeiXin. Any other value stores nothing but still
                        // shows the toast and still posts event 1016.
                        switch (ThirdType) {
                            case "1":
                                UserInfo.instance().putQQ(activity, OpenId);

                                break;
                            case "2":
                                UserInfo.instance().putWeiBo(activity, OpenId);

                                break;
                            case "3":
                                UserInfo.instance().putWeiXin(activity, OpenId);
                                break;
                            default:
                                break;
                        }
                        EventBus.getDefault().post(new EventAction<>(1016));

                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable User data, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, data, call, response, e);
                        // A null dialog is skipped, and any exception from dismiss is swallowed.
                        // onAfter runs after both success and failure, so the dialog closes either
                        // way.
                        try {
                            if (activity.dialog != null)
                                activity.dialog.dismiss();
                        } catch (Exception e1) {
                        }
                    }
                })

        ;
    }

    /**
     * 设置信用，取消关联社交账户
     */
    public static void UserSettingThreeBindRemove(final AssociatedSocialAccountActivity activity, final TextView tv, final String ThirdType) {

        // On success initdata is called on the screen before the stored id is cleared. Anything
        // initdata reads from UserInfo at that moment still holds the old id.
        OkHttpUtils.post(APIURL.USER_SETTING_THREE_BIND_REMOVE)
                .tag(activity)
                .params("OAuth2Type", ThirdType)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        activity.initdata();
                        ToastUtil.getInstance().show("解除绑定成功");

                        switch (ThirdType) {
                            case "1":
                                // Unbinding stores an empty string through the same setter rather
                                // than removing the entry. Readers should test for "" as "not
                                // bound".
                                UserInfo.instance().putQQ(activity, "");

                                break;
                            case "2":
                                UserInfo.instance().putWeiBo(activity, "");

                                break;
                            case "3":
                                UserInfo.instance().putWeiXin(activity, "");
                                break;
                            default:
                                break;
                        }
                        EventBus.getDefault().post(new EventAction<>(1016));
                    }

                    @Override
                    public void onAfter(boolean isFromCache, @Nullable User data, Call call, @Nullable Response response, @Nullable Exception e) {
                        super.onAfter(isFromCache, data, call, response, e);
                        try {
                            if (activity.dialog != null)
                                activity.dialog.dismiss();
                        } catch (Exception e1) {
                        }
                    }
                })

        ;
    }

    /**
     * 查询账户详细信息
     */
    public static void WithdrawAccountItemsFind(final Activity activity, BaseCallback baseCallback) {
        // Sends no parameters and leaves every outcome to the caller's callback.
        OkHttpUtils.post(APIURL.WITHDRAW_ACCOUNT_ITEMS_FIND)
                .tag(activity)
                .execute(baseCallback)
        ;
    }

    /**
     * 提现检查
     */
    public static void checkWithdraw(final String money, final String withdrawAccountId, final Activity activity) {
        // First step of a withdrawal. The server reply is shown in a confirmation dialog, and the
        // actual withdraw request is sent only from that dialog's confirm action.
        OkHttpUtils.post(APIURL.WITHDRAW_CHECK)
                .tag(activity)
                .params("Money", money)
                .params("withdrawAccountId", withdrawAccountId)
                .execute(new DialogCallback<Withdraw>(activity) {
                    @Override
                    public void onLogicSuccess(Withdraw data) {
                        super.onLogicSuccess(data);

                        double monthFreeMoney = data.getData().getMonthFreeMoney();
                        double lastFreeMoney = data.getData().getLastFreeMoney();
                        double withdrawMoney = data.getData().getMoney();
                        double serviceMoney = data.getData().getServiceMoney();
                        double overstepMoney = data.getData().getOverstepMoney();

                        // Example: lastFreeMoney 50.0, serviceMoney 1.2, overstepMoney 60.0 and
                        // rate 0.02 give "本月免费提现额度还剩50.0元，有60.0元将会产生2.0%的提现手续费". Java prints
                        // doubles with a ".0", and the rate is scaled by 100.
                        String text = "本月免费提现额度还剩" + lastFreeMoney + "元";
                        // The fee clause is added only when serviceMoney is not exactly 0. With no
                        // fee the text ends after the remaining free amount.
                        if (serviceMoney != 0) {
                            text = text + "，有" + overstepMoney + "元将会产生" + data.getData().getServiceMoneyRate() * 100 + "%的提现手续费";
                        }

                        // Confirming dismisses the dialog before calling withdraw with the same
                        // money and account id. The second request therefore depends on an
                        // explicit user confirm.
                        WithdrawConfirmDialog dialog = new WithdrawConfirmDialog(activity, text, withdrawMoney, serviceMoney);
                        dialog.setOnConfirmClickListener(() -> {
                            dialog.dismiss();
                            withdraw(money, withdrawAccountId, activity);
                        });
                        dialog.show();
                    }
                });
    }

    /**
     * Second step of the withdrawal, reached from checkWithdraw's dialog. On success it reloads
     * the user through the GetUserLogin overload that takes a callback. The toast, the
     * ACTION_USER_MONEY_CHANGE event and finish all wait for that reload, so a failed reload
     * leaves the screen open with no success message.
     */
    static void withdraw(final String money, final String withdrawAccountId, final Activity activity) {
        OkHttpUtils.post(APIURL.WITHDRAW_ADD)
                .tag(activity)
                .params("Money", money)
                .params("withdrawAccountId", withdrawAccountId)
                .execute(new DialogCallback<Withdraw>(activity) {
                    @Override
                    public void onLogicSuccess(Withdraw data) {
                        super.onLogicSuccess(data);

                        HttpManage.GetUserLogin(activity, new DialogCallback<com.telvovel.android.entity.v3000.UserInfo>(activity) {
                            @Override
                            public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo info) {
                                super.onLogicSuccess(info);
                                //保存用户信息
                                UserInfo.instance().put(activity, info.getData());

                                ToastUtil.getInstance().show("申请成功！系统正为您处理，请您耐心等待");
                                EventAction action = new EventAction<>(EventAction.ACTION_USER_MONEY_CHANGE);
                                EventBus.getDefault().post(action);//发送提现的action
                                activity.finish();
                            }

                        });

                    }
                });
    }

    /**
     * 提现发送验证码
     */
    public static void WithdrawAccountSend(final Activity activity, final String phone, final TimeCountUtils mTimeCountUtils) {
        // The phone argument is used only in the toast text. The request itself sends no
        // parameters.
        OkHttpUtils.post(APIURL.WITHDRAW_ACCOUNT_SEND)
                .tag(activity)
                .execute(new BaseCallback<User>() {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();

                        ToastUtil.getInstance().show("验证码已经发送到" + RegexUtils.phoneNoHide(phone) + "请注意查收");

                    }
                })
        ;
    }

    /**
     * 修改提现发送验证码
     */
    public static void WithdrawAccountUpdateSend(final Activity activity, final String phone, final TimeCountUtils mTimeCountUtils) {
        // Same as WithdrawAccountSend but against the update endpoint. The number is again used
        // only for the masked toast.
        OkHttpUtils.post(APIURL.WITHDRAW_ACCOUNT_UPDATESEND)
                .tag(activity)
                .execute(new BaseCallback<User>() {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        if (mTimeCountUtils != null)
                            mTimeCountUtils.start();

                        ToastUtil.getInstance().show("验证码已经发送到" + RegexUtils.phoneNoHide(phone) + "请注意查收");

                    }
                })
        ;
    }

    /**
     * 添加提现账户
     */
    public static void WithdrawAccountAdd(final String accountNumber, final String name, final String accountType, String code, final String openId, final Activity activity) {
        // On success EventAction code 5 is posted before the toast and finish, so listeners can
        // refresh the account list while this screen closes.
        OkHttpUtils.post(APIURL.WITHDRAW_ACCOUNT_ADD)
                .tag(activity)
                .params("AccountNumber", accountNumber)
                .params("Name", name)
                .params("AccountType", accountType)
                .params("Code", code)
                .params("OpenId", openId)
                .execute(new BaseCallback<User>() {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        EventAction action = new EventAction<>(5);
                        EventBus.getDefault().post(action);//发送提现的action


                        ToastUtil.getInstance().show("绑定成功");
                        activity.finish();

                    }
                })
        ;
    }

    /**
     * 修改提现账户
     */
    public static void WithdrawAccountUpdate(String withdrawAccountId, final String AccountNumber, final String name, final String accountType, String code, String openId, final Activity activity) {

        // Dialog texts are chosen before the request: AccountType "1" gets the first pair and any
        // other value gets the second. accountType.equals throws a NullPointerException if
        // accountType is null.
        String s = "";
        String s2 = "";
        if (accountType.equals("1")) {
            s = "支付宝账户修改成功";
            s2 = "你已成功修改支付宝账号:";
        } else {
            s = "微信账号修改成功";
            s2 = "你已成功修改微信账号";
        }
        // s and s2 are reassigned in the branches above, so they are not effectively final. The
        // anonymous callback can only capture final copies of them.
        final String finalS = s;
        final String finalS1 = s2;

        OkHttpUtils.post(APIURL.WITHDRAW_ACCOUNT_UPDATE)
                .tag(activity)
                .params("withdrawAccountId", withdrawAccountId)
                .params("AccountNumber", AccountNumber)
                .params("Name", name)
                .params("AccountType", accountType)
                .params("OpenId", openId)
                .params("Code", code)
                .execute(new BaseCallback<User>() {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        // As in WithdrawAccountAdd, event code 5 is posted first. The screen then
                        // finishes only after the positive button on the dialog is pressed.
                        EventAction action = new EventAction<>(5);
                        EventBus.getDefault().post(action);//发送提现的action

                        new CommonDialog(activity).builder()
                                .setTitle(finalS)
                                .setContentMsg(finalS1 + AccountNumber)
                                .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                                    @Override
                                    public void onPositive(View view) {
                                        activity.finish();
                                    }
                                })
                                .show()
                        ;
                    }
                })
        ;
    }

    /**
     * 创建红包
     */
    public static void AwardAdd(String mileage, String singleMoney, String num, String endTime, DialogCallback callback, Activity context) {
        // Prefixing with "" turns each value into text, so a null mileage, singleMoney or num is
        // sent as the string "null". EndTime has no prefix and is passed through as given.
        OkHttpUtils.post(APIURL.CREATE_REDPACKGE)
                .tag(context)
                .params("Mileage", "" + mileage)
                .params("SingleMoney", "" + singleMoney)
                .params("EndTime", endTime)
                .params("Num", "" + num)
                .execute(callback)
        ;
    }

    /**
     * 付款
     */
    public static void AwardPay(String premiumId, String payPremiumType, DialogCallback callback, Activity context) {
        // The caller's DialogCallback handles the reply. premiumId and payPremiumType are sent
        // exactly as given.
        OkHttpUtils.post(APIURL.PAY_REDPACKGE)
                .tag(context)
                .params("PremiumId", premiumId)
                .params("PayPremiumType", payPremiumType)
                .execute(callback)
        ;
    }

    /**
     * 红包详情
     */
    public static void getAwardInfo(String awardId, BaseCallback callback, Activity context) {
        OkHttpUtils.post(APIURL.FIND_AWARD_ITEM)
                .tag(context)
                .params("awardId", awardId)
                .execute(callback)
        ;
    }

    /**
     * 达人地图列表
     */
    public static void MapList(int pageIndex, String type, BaseCallback callback, Activity context) {
        // The page size is fixed at 10 and pageIndex is sent as text. A caller that pages through
        // results steps pageIndex by one per request.
        OkHttpUtils.post(APIURL.MAP_LIST)
                .tag(context)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", "10")
                .execute(callback)
        ;
    }

    /**
     * 集体列表（分页）
     */
    public static void GetListPageProject(int pageIndex, String type, BaseCallback callback, Activity context) {
        // Paged the same way as MapList, with a fixed size of 10.
        OkHttpUtils.post(APIURL.GET_LIST_PAGE_PROJECT)
                .tag(context)
                .params("pageIndex", pageIndex + "")
                .params("pageSize", "10")
                .execute(callback)
        ;
    }

    /**
     * 查询用户实例化的详细跑程
     */
    public static void FindMapV5List(long projectUnitId, BaseCallback callback, int context) {
        // Asks for page 1 with size 999, so any list of up to 999 entries arrives in one reply.
        // The tag is the int argument boxed to an Integer, so cancelling needs that same value.
        OkHttpUtils.post(APIURL.UNIT_MAP_LIST)
                .tag(context)
                .params("projectUnitId", String.valueOf(projectUnitId))
                .params("pageIndex", "1")
                .params("pageSize", String.valueOf(999))
                .execute(callback)
        ;
    }


    /**
     * 订单列表V2
     */
    public static void FIND_ORDER_LIST_V2(String pageIndex, String pageSize, String tradeType, BaseCallback callback, Activity context) {
        OkHttpUtils.post(APIURL.FIND_ORDER_LIST_V2)
                .tag(context)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .params("TradeType", tradeType)
                .execute(callback)
        ;
    }

    /**
     * 集体列表
     */
    public static void GetListProject(BaseCallback callback, Fragment context) {
        //先停止
        OkHttpUtils.getInstance().cancelTag(context);
        // cancelTag first drops any earlier request tagged with this Fragment, and the new request
        // gets the same tag. Repeated refreshes therefore leave only the latest request running.
        OkHttpUtils.post(APIURL.GET_LIST_PROJECT)
                .tag(context)
                .execute(callback)
        ;
    }

    /**
     * 开始集体跑计划
     */
    public static void ProjectStart(String ProjectId, DialogCallback callback, Activity context) {
        // Starts the plan with the given ProjectId. The reply goes to the caller's DialogCallback.
        OkHttpUtils.post(APIURL.PROJECT_START)
                .tag(context)
                .params("ProjectId", ProjectId)
                .execute(callback)
        ;
    }

    /**
     * 获取计划
     */
    public static void GetProject(String ProjectId, DialogCallback callback, Activity context) {
        OkHttpUtils.post(APIURL.GET_PROJECT)
                .tag(context)
                .params("ProjectId", ProjectId)
                .execute(callback)
        ;
    }

    /**
     * 分享后请求服务器
     */
    public static void USER_SHARE_ADD() {

        // Has no tag, so leaving a screen does not cancel it. onError has an empty body and does
        // not call super, so BaseCallback's own error handling is skipped for this request.
        OkHttpUtils.post(APIURL.USER_SHARE_ADD)
                .execute(new BaseCallback<Base>() {
                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // 忽略请求失败
                    }
                });
    }


    /**
     * 计划重命名
     */
    public static void renamePlan(final Activity activity, String title, String planId) {
        // On success a toast is shown, the screen finishes and a log line is written. Failure
        // handling stays with DialogCallback.
        OkHttpUtils.post(APIURL.PROJECT_RENAME)
                .tag(activity)
                .params("ProjectId", planId)
                .params("Title", title)
                .execute(new DialogCallback<User>(activity) {
                    @Override
                    public void onLogicSuccess(User data) {
                        super.onLogicSuccess(data);
                        ToastUtil.getInstance().show("修改成功");
                        activity.finish();

                        KLog.e("rename", "修改成功");
                    }
                })
        ;
    }

    /**
     * 上传记录
     */
    public static void CollectiveComplete(String collectiveId, String dataCheck, DialogCallback callback) {
        // Tagged with the callback's mActivity rather than a separate argument. The DialogCallback
        // passed in must therefore carry the activity this request belongs to.
        OkHttpUtils.post(APIURL.COLLECTIVE_COMPLETE)
                .tag(callback.mActivity)
                .params("collectiveId", collectiveId)
                .params("DataCheck", dataCheck)
                .execute(callback)
        ;
    }

    /**
     * 上传背景图片
     */
    public static void UserUploadBackgroundImage(File file, Activity activity, DialogCallback callback) {
        OkHttpUtils.post(APIURL.USER_UPLOAD_BACKGROUND_IMAGE)
                .tag(activity)
                .params("file", file)
                .execute(callback)
        ;
    }

    /**
     * 集体跑结束
     */
    public static void CollectiveV5End(String collectiveId, String data, String dataCheck, DialogCallback callback, Activity activity) {
        // Sends the run data and its DataCheck value exactly as given. Any checksum or encoding of
        // them is the caller's job.
        OkHttpUtils.post(APIURL.COLLECTIVE_END)
                .tag(activity)
                .params("CollectiveId", collectiveId)
                .params("Data", data)
                .params("DataCheck", dataCheck)
                .execute(callback)
        ;
    }

    /**
     * 开跑
     */
    public static void startGroupRun(final Activity activity, int CollectiveId, final double money) {
        // Starts a group run. On success every stored GroupRunRecord row is deleted before the new
        // target mileage, money and CollectiveId are saved, and only then does
        // GroupRunningActivity open, with an empty record table and the new settings.
        OkHttpUtils.post(APIURL.COLLECTIVE_START)
                .tag(activity)
                .params("CollectiveId", "" + CollectiveId)
                .execute(new DialogCallback<StartPlan>(activity) {
                    @Override
                    public void onLogicSuccess(StartPlan startPlan) {
                        super.onLogicSuccess(startPlan);
                        //删除之前保留的跑步记录
                        GroupRunRecord.deleteAll(GroupRunRecord.class);


                        // The target mileage comes from the server reply, while money and
                        // CollectiveId come from the caller.
                        SharedPreferenceUtils.saveGroupData(activity, startPlan.getData().getTargetMileage(), money, CollectiveId);
                        GroupRunningActivity.start(activity);

                    }
                })
        ;
    }


    /**
     * Sends no parameters and leaves all handling to the caller's DialogCallback.
     */
    public static void AndroidOsPackage(DialogCallback callback, Activity activity) {
        OkHttpUtils.post(APIURL.ANDROID_OS_PACKAGE)
                .tag(activity)
                .execute(callback)
        ;
    }

    /**
     * 达人地图
     */
    public static void getRunMapData(DialogCallback callback, long mapId) {
        // mapId is sent as text. Like CollectiveComplete, the request is tagged with the
        // callback's mActivity.
        OkHttpUtils.post(APIURL.FIND_MAP_V5_ITEM)
                .tag(callback.mActivity)
                .params("mapId", "" + mapId)
                .execute(callback)
        ;
    }

    /**
     * 集体地图
     */
    public static void getGroupMapData(DialogCallback callback, long mapId) {
        // Same shape as getRunMapData but against the collective map endpoint.
        OkHttpUtils.post(APIURL.COLLECTIVE_MAP_DATA)
                .tag(callback.mActivity)
                .params("mapId", "" + mapId)
                .execute(callback)
        ;
    }

    /*
     * 获取广告
     */
    /**
     * Asks AD_LIST and pops up the first ad the user has not turned off ("不再提示"), updating
     * its stored record so that choice keeps holding.
     */
    public static void GetAdList(final Activity activity) {
        OkHttpUtils.post(APIURL.AD_LIST)
                .tag(activity)
                .execute(new BaseCallback<AdvertiseList>() {
                    @Override
                    public void onLogicSuccess(AdvertiseList list) {
                        super.onLogicSuccess(list);
                        // Stored ads are loaded once. Each fetched ad is then matched by AdId, and
                        // a match copies the stored row id and NotPrompt onto the fetched object,
                        // tying it to that row. If several stored rows share an AdId, the last
                        // match wins. A null stored AdId would throw on equals.
                        List<AdvertiseData> saved = AdvertiseData.listAll(AdvertiseData.class);
                        for (AdvertiseData ad : list.getData()) {
                            for (AdvertiseData old : saved) {
                                if (old.AdId.equals(ad.AdId)) {
                                    ad.setId(old.getId());
                                    ad.NotPrompt = old.NotPrompt;
                                }
                            }
                            // The first ad whose NotPrompt is false starts the image download, and
                            // the return ends the whole callback, so at most one popup is
                            // requested per call. Example: A (off), B (on), C (on) shows only B.
                            // An empty list, or every ad turned off, shows nothing.
                            if (!ad.NotPrompt) {
                                GetAdImage(activity, ad);
                                return;
                            }
                        }
                    }
                });
    }

    public static void GetAdImage(final Activity activity, final AdvertiseData data) {
        // Has no tag, so leaving the activity does not cancel the download. Hence the check in
        // onResponse that the activity is not finishing before the popup is shown.
        OkHttpUtils.get(data.Image)
                .execute(new BitmapCallback() {

                    @Override
                    public void onResponse(boolean isFromCache, Bitmap bitmap, Request request, @Nullable Response response) throws ParseException {
                        // The bitmap is cached under the ad's AdId even when the activity is
                        // finishing. Only the popup is skipped in that case, so a later call can
                        // use the cached image.
                        if (activity == null) return;
                        ADUtil.saveCutBitmapForCache(activity, bitmap, data.AdId); // 将Bitmap修剪到合适尺寸并缓存
                        if (activity.isFinishing()) return;
                        // PopAD is built from the activity and the ad data, and is shown only
                        // after the cache write above has finished.
                        PopAD popAD = new PopAD(activity, data);
                        popAD.showPopupWindow();
                    }
                });
    }


    /*
     * 推荐商品
     */

    public static void RecommendGoods(final Activity activity, BaseCallback callback) {

        // Sends no parameters and leaves all handling to the caller's callback.
        OkHttpUtils.post(APIURL.RECOMMEND_GOODS)
                .tag(activity)
                .execute(callback)
        ;
    }


    /*
     *设置当前年六个月每月目标
     */
    public static void yearPlanSetting(final Activity activity, BaseCallback callback) {

        // Sends no parameters; the caller's callback handles the reply.
        OkHttpUtils.post(APIURL.YEAR_PLAN_SETTING)
                .tag(activity)
                .execute(callback)
        ;
    }


    /*
     *查询当前用户年计划信息
     */
    public static void userYearPlanInfo(final Activity activity, BaseCallback callback) {

        OkHttpUtils.post(APIURL.USER_YEAR_PLAN)
                .tag(activity)
                .execute(callback)
        ;
    }

    /*
     *开始年计划
     */
    public static void IsStartYearPlan(final Activity activity, BaseCallback callback) {

        // Like the other year plan calls, this sends no parameters and is tagged with the
        // activity.
        OkHttpUtils.post(APIURL.IS_START_YEAR_PLAN)
                .tag(activity)
                .execute(callback)
        ;
    }

    /*
     *第三方账户列表
     */
    public static void getPayAccountList(final Activity activity, BaseCallback callback) {

        OkHttpUtils.post(APIURL.PAYACCOUNT_LIST)
                .tag(activity)
                .execute(callback)
        ;
    }


    /*
     *默认第三方账户
     */

    public static void getDefaultPayAccountList(final Activity activity, BaseCallback callback) {

        // Returns the default account through the caller's callback, with no parameters.
        OkHttpUtils.post(APIURL.DEFAULT_PAYACCOUNT)
                .tag(activity)
                .execute(callback)
        ;
    }

    /**
     * 热门消息列表
     */
    public static void getHotMessageList(Activity activity, String start, String count, BaseCallback callback) {

        // Index and Size are passed as the given strings with no parsing or checks. The caller
        // decides the paging window.
        OkHttpUtils.post(APIURL.HOT_MESSAGE_ACTIVITY)
                .tag(activity)
                .params("Index", start)  //起始条数
                .params("Size", count) //总条数
                .execute(callback)
        ;
    }

    /**
     * 上传当日步数
     */
    public static void addStepCount(Activity activity, String step, BaseCallback callback) {

        // Step is sent as the caller's string. The caller formats and validates the count.
        OkHttpUtils.post(APIURL.ADD_STEP_COUNT)
                .tag(activity)
                .params("Step", step)  //当日步数
                .execute(callback)
        ;
    }

    /**
     * 历史计步数据
     */
    public static void getHistoryStep(Activity activity, String start, String count, BaseCallback callback) {

        OkHttpUtils.post(APIURL.HISTORY_STEP_COUNT)
                .tag(activity)
                .params("Index", start)  //起始条数
                .params("Size", count)  //总条数
                .execute(callback)
        ;
    }

    /**
     * Unlike the other calls, numbers are passed to params directly instead of being turned into
     * strings first: raw and valid step counts as ints, the valid-step time as a long, and the
     * step distance as a double.
     */
    public static void updateStepCount(Activity activity, int step, int step1, long timeStamp1, double stepToDistance, BaseCallback callback) {
        OkHttpUtils.post(APIURL.UPDATE_STEP_COUNT)
                .tag(activity)
                .params("Step", step)  //原始步数
                .params("ValidStep", step1)  //有效步数
                .params("ValidStepUseTime", timeStamp1)  //有效步数用时，开始时间到结束时间的时间戳
                .params("StepToMileage", stepToDistance)  //步程
                .execute(callback)
        ;
    }
}
