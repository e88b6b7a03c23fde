/*
 * Drives the account screens from the launched app: registering with an SMS code, resetting a
 * forgotten password, and WeChat, QQ and Weibo sign-in. Helpers type into fields by id, tap
 * buttons, confirm dialogs and follow the activity each step starts. Codes are read from
 * AccountRoutes.SMS, and sign-in results are staged through ShareSDK.setAccount and the WeChat
 * support level. Outcomes are checked through toasts, started activities, the backend's users and
 * recorded requests, and the sign kept by UserInfo.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;

import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.login.NewPassWordActivity;
import com.telvovel.android.ui.activity.login.RefindPassWordActivity;
import com.telvovel.android.ui.activity.login.RegisterActivity;
import com.telvovel.android.ui.activity.login.RegisterCodeActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.AccountRoutes;
import com.telvovel.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset a forgotten password and third-party login, from the login screen. */
public class AccountTest extends AccountTestCase {

    /**
     * Clears the WeChat and Weibo accounts and sets the WeChat support level back to 0 after each
     * test, so the next test starts without them.
     */
    @After
    public void signOutOfPlatforms() {
        ShareSDK.setAccount(Wechat.NAME, null, null, null, null, null);
        ShareSDK.setAccount(SinaWeibo.NAME, null, null, null, null, null);
        WXAPIFactory.setWXAppSupportAPI(0);
    }

    /**
     * Fills in phone and password and taps login; the caller waits for the outcome.
     */
    private void login(Activity login, String phone, String password) {
        type(login, R.id.editPhone, phone);
        type(login, R.id.editPWD, password);
        click(login, R.id.btnLogin);
    }

    private RegisterActivity openRegister() throws Exception {
        Activity login = launch();
        click(login, R.id.register);
        return follow(login, RegisterActivity.class);
    }

    private void submitRegistration(RegisterActivity register, String phone, String password) {
        type(register, R.id.check_phone_number, phone);
        type(register, R.id.check_password, password);
        click(register, R.id.push);
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCodeAndThenLogsIn() throws Exception {
        RegisterActivity register = openRegister();
        submitRegistration(register, "13700001111", "runner01");
        // The code screen opens only after 确认 is tapped in the dialog.
        clickInDialog("确认");
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);

        RegisterCodeActivity code = follow(register, RegisterCodeActivity.class);
        // Uses the code the backend recorded as sent by SMS to this phone.
        type(code, R.id.et_code, AccountRoutes.SMS.get("13700001111"));
        click(code, R.id.btn_register);
        // The code screen closes on success, and the password is stored exactly as typed.
        waitUntil(code::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("runner01", backend.users.get("13700001111").password);

        Activity login = follow(code, LoginActivity.class);
        login(login, "13700001111", "runner01");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        // Logging in stores the sign the backend issued to the new user.
        assertEquals(backend.users.get("13700001111").sign, UserInfo.instance().getSign(context));
    }

    @Test
    public void registrationRefusesBadFieldsATakenPhoneAndAWrongCode() throws Exception {
        backend.addUser("13700002222", "secret1");
        RegisterActivity register = openRegister();

        // Seven digits fail the phone check and five characters fail the 6 to 20 rule. Both stop
        // before any server call, as the missing REGISTER_TOKEN request shows.
        submitRegistration(register, "1370000", "runner01");
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        submitRegistration(register, "13700003333", "12345");
        assertEquals("密码格式为6-20位", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(APIURL.REGISTER_TOKEN));

        submitRegistration(register, "13700002222", "runner01");
        clickInDialog("确认");
        // A taken phone is refused after confirmation, and no code screen opens.
        waitForToast("该手机号已注册");
        assertNull(shadowOf(register).getNextStartedActivity());

        submitRegistration(register, "13700003333", "runner01");
        clickInDialog("确认");
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        RegisterCodeActivity code = follow(register, RegisterCodeActivity.class);
        type(code, R.id.et_code, "12345");
        click(code, R.id.btn_register);
        // Five digits fail the six-digit check before any request.
        assertEquals("请输入6位验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that surely differs from the one sent: 111111 if the real code is
        // 000000, otherwise 000000.
        String wrong = AccountRoutes.SMS.get("13700003333").equals("000000") ? "111111" : "000000";
        type(code, R.id.et_code, wrong);
        click(code, R.id.btn_register);
        waitForToast("验证码错误");
        assertFalse(code.isFinishing());
        // A wrong code keeps the screen open and creates no user.
        assertFalse(backend.users.containsKey("13700003333"));
    }

    private void sendResetCode(RefindPassWordActivity refind, String phone) throws Exception {
        type(refind, R.id.check_phone_number, phone);
        click(refind, R.id.getcode);
        // Returns once the backend has issued a code for the phone.
        waitUntil(() -> AccountRoutes.SMS.containsKey(phone));
    }

    private NewPassWordActivity checkResetCode(RefindPassWordActivity refind, String code) throws Exception {
        type(refind, R.id.inputcode, code);
        click(refind, R.id.push);
        waitUntil(() -> shadowOf(refind).peekNextStartedActivity() != null);
        return follow(refind, NewPassWordActivity.class);
    }

    private RefindPassWordActivity openReset() throws Exception {
        Activity login = launch();
        click(login, R.id.forgetpwd);
        return follow(login, RefindPassWordActivity.class);
    }

    @Test
    public void aForgottenPasswordIsResetThroughTheSmsCode() throws Exception {
        backend.addUser("13700004444", "oldpass1");
        RefindPassWordActivity refind = openReset();
        sendResetCode(refind, "13700004444");
        NewPassWordActivity newPassword = checkResetCode(refind, AccountRoutes.SMS.get("13700004444"));
        type(newPassword, R.id.check_password, "newpass1");
        type(newPassword, R.id.check_confirm_password, "newpass1");
        click(newPassword, R.id.push);
        // The reset screen closes once the new password is saved.
        waitUntil(newPassword::isFinishing);

        Activity login = follow(newPassword, LoginActivity.class);
        login(login, "13700004444", "oldpass1");
        // After the reset the old password is refused, and the new one then logs in.
        waitForToast("手机号或密码错误");
        login(login, "13700004444", "newpass1");
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
    }

    @Test
    public void resetRefusesAnUnknownPhoneAWrongCodeAndMismatchedPasswords() throws Exception {
        Backend.User user = backend.addUser("13700005555", "oldpass1");
        RefindPassWordActivity refind = openReset();
        type(refind, R.id.check_phone_number, "13700006666");
        click(refind, R.id.getcode);
        // An unknown phone is refused before any code is sent.
        waitForToast("该手机号未注册");

        sendResetCode(refind, "13700005555");
        String code = AccountRoutes.SMS.get("13700005555");
        // Uses the same trick as registration to pick a code that cannot match.
        type(refind, R.id.inputcode, code.equals("000000") ? "111111" : "000000");
        click(refind, R.id.push);
        waitForToast("验证码错误");
        assertNull(shadowOf(refind).getNextStartedActivity());

        NewPassWordActivity newPassword = checkResetCode(refind, code);
        type(newPassword, R.id.check_password, "newpass1");
        type(newPassword, R.id.check_confirm_password, "newpass2");
        click(newPassword, R.id.push);
        // Mismatched passwords are caught on the device: no RESET_PASSWORD_RESET request is made,
        // and the stored password is unchanged.
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(APIURL.RESET_PASSWORD_RESET));
        assertEquals("oldpass1", user.password);
    }

    @Test
    public void aNewWeChatAccountIsRegisteredAndLoggedIn() throws Exception {
        // aCancelledSignIn shows that a level of 0 stops WeChat login at the install toast, so a
        // nonzero level is set here.
        WXAPIFactory.setWXAppSupportAPI(570425345);
        // The unionid extra of this account becomes the UnionId of the third-party registration.
        ShareSDK.setAccount(Wechat.NAME, "wx-open-1", "微信跑友", "", "wx-token", Collections.singletonMap("unionid", "wx-union-1"));
        Activity login = launch();
        click(login, R.id.login_weixi);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        assertEquals("wx-union-1", backend.last(APIURL.USER_THIRD_REGISTER).param("UnionId"));
        // The new user is keyed by 3: plus the open id and takes the nickname as its name.
        Backend.User wx = backend.users.get("3:wx-open-1");
        assertEquals("微信跑友", wx.name);
        assertEquals(wx.sign, UserInfo.instance().getSign(context));
    }

    @Test
    public void aNewQqAccountIsRegisteredWithTheUnionIdOfQqsSignInService() throws Exception {
        // The account has no extras, so the UnionId comes from QQ's sign-in service, which here
        // builds it from the access token.
        ShareSDK.setAccount(QQ.NAME, "qq-open-1", "QQ跑友", "", "qq-token", null);
        Activity login = launch();
        click(login, R.id.login_qq);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        assertEquals("union-qq-token", backend.last(APIURL.USER_THIRD_REGISTER).param("UnionId"));
        assertEquals("1", backend.last(APIURL.USER_THIRD_REGISTER).param("OAuth2Type"));
    }

    @Test
    public void aKnownWeiboAccountLogsInWithoutRegistering() throws Exception {
        Backend.User user = backend.addUser("13700007777", "secret1");
        // Links the Weibo open id to an existing user, so sign-in finds that account and skips
        // registration.
        AccountRoutes.link("2", "wb-open-1", user);
        ShareSDK.setAccount(SinaWeibo.NAME, "wb-open-1", "微博跑友", "", "wb-token", null);
        Activity login = launch();
        click(login, R.id.login_weibo);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        // No registration request is made, and the device holds the linked user's sign.
        assertNull(backend.last(APIURL.USER_THIRD_REGISTER));
        assertEquals(user.sign, UserInfo.instance().getSign(context));
    }

    @Test
    public void aCancelledSignInStaysOnTheLoginScreen() throws Exception {
        // This test sets no platform account, and the WeChat level is 0. WeChat stops at the
        // install prompt, and none of the three taps reaches the account check or leaves a sign
        // stored.
        Activity login = launch();
        click(login, R.id.login_qq);
        click(login, R.id.login_weibo);
        click(login, R.id.login_weixi);
        assertEquals(login.getString(R.string.instalWX), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(backend.last(APIURL.USER_THIRD_ACCOUNT_CHECK));
        assertEquals("", UserInfo.instance().getSign(context));
    }
}
