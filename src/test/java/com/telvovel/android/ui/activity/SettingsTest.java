/*
 * Drives the settings screen and the screens it opens by real clicks, then checks both what the
 * screens show and the user records held by the test backend. openSettings signs in and launches
 * the main screen only while main is null, so every later call reopens settings from the same main
 * screen, and the screen reloads from the backend. Tests share the user and main fields; the
 * WeChat test fills both itself before calling openSettings, so no phone account is signed in
 * there. The @After step clears the Weibo and WeChat accounts and the WeChat support value,
 * because those live outside the test instance and would carry into the next test.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.login.NewPassWordActivity;
import com.telvovel.android.ui.activity.mine.setting.AboutActivity;
import com.telvovel.android.ui.activity.mine.setting.AgreementActivity;
import com.telvovel.android.ui.activity.mine.setting.AssociatedSocialAccountActivity;
import com.telvovel.android.ui.activity.mine.setting.ChangPhoneActivity;
import com.telvovel.android.ui.activity.mine.setting.NewPhoneActivity;
import com.telvovel.android.ui.activity.mine.setting.OldPassWordActivity;
import com.telvovel.android.ui.activity.mine.setting.SetingPhoneActivity;
import com.telvovel.android.ui.activity.mine.setting.SettingActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.AccountRoutes;
import com.telvovel.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, reached from the Mine tab, and the screens it opens. */
public class SettingsTest extends AccountTestCase {

    /**
     * The backend record whose fields (password, phone) the assertions read after the screens
     * change them; openSettings sets it, or a test does when it signs in another way.
     */
    private Backend.User user;
    /**
     * Null means nobody is signed in yet; once set, repeated openSettings calls reuse this screen
     * instead of launching again.
     */
    private MainActivity main;

    @After
    public void signOutOfPlatforms() {
        // Without this the Weibo test's first tap would find an account, and the no-request
        // assertion at its start would fail.
        ShareSDK.setAccount(SinaWeibo.NAME, null, null, null, null, null);
        ShareSDK.setAccount(Wechat.NAME, null, null, null, null, null);
        // Puts back 0, undoing the non-zero value the WeChat test sets before its login.
        WXAPIFactory.setWXAppSupportAPI(0);
    }

    /**
     * Opens settings from the Mine tab and waits until the current-user and show-city requests
     * have been made. backend.last keeps earlier requests, so on a second call that wait passes at
     * once; callers then wait on the label they expect.
     */
    private SettingActivity openSettings() throws Exception {
        if (main == null) {
            user = signedInUser("13800001111");
            main = follow(launch(), MainActivity.class);
        }
        click(main, R.id.tab_mine);
        click(main, R.id.settings);
        SettingActivity settings = follow(main, SettingActivity.class);
        waitUntil(() -> backend.last(APIURL.GET_USER_CURRENT_LOGIN) != null && backend.last(APIURL.IS_SHOW_CITY_SETTING) != null);
        return settings;
    }

    private String text(Activity activity, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePasswordChangesAfterTheOldOneIsChecked() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.password);
        OldPassWordActivity old = follow(settings, OldPassWordActivity.class);

        // Five characters break the 6-20 rule before any request, so the toast can be read at
        // once; the wrong password below needs a server answer, hence waitForToast.
        type(old, R.id.edittext, "12345");
        click(old, R.id.push);
        assertEquals("密码格式为6-20位", ShadowToast.getTextOfLatestToast());
        type(old, R.id.edittext, "wrongpass");
        click(old, R.id.push);
        waitForToast("原密码错误");
        assertFalse(old.isFinishing());

        // The account's real password; only after the server accepts it does the old-password
        // screen finish and hand over to the new-password screen.
        type(old, R.id.edittext, "secret1");
        click(old, R.id.push);
        waitUntil(old::isFinishing);
        NewPassWordActivity next = follow(old, NewPassWordActivity.class);
        type(next, R.id.check_password, "newpass1");
        type(next, R.id.check_confirm_password, "newpass2");
        click(next, R.id.push);
        // The mismatch is caught on the screen, with no request and no wait.
        assertEquals("两次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        type(next, R.id.check_confirm_password, "newpass1");
        click(next, R.id.push);
        waitForToast("密码修改成功");
        assertTrue(next.isFinishing());
        // The backend record itself now carries the new password.
        assertEquals("newpass1", user.password);
    }

    @Test
    public void theBoundPhoneChangesThroughCodesToTheOldAndNewNumbers() throws Exception {
        SettingActivity settings = openSettings();
        waitUntil(() -> text(settings, R.id.tv_phone).equals("13800001111"));
        click(settings, R.id.phone);
        ChangPhoneActivity change = follow(settings, ChangPhoneActivity.class);
        assertEquals("你已绑定手机号:138****1111", text(change, R.id.tv_phone));

        click(change, R.id.getcode);
        // Sent codes land in AccountRoutes.SMS, keyed by phone number.
        waitUntil(() -> AccountRoutes.SMS.containsKey("13800001111"));
        String code = AccountRoutes.SMS.get("13800001111");
        // Types a code that cannot match: 111111 when the real one is 000000, otherwise 000000.
        type(change, R.id.inputcode, code.equals("000000") ? "111111" : "000000");
        click(change, R.id.push);
        waitForToast("验证码错误");
        type(change, R.id.inputcode, code);
        click(change, R.id.push);
        waitUntil(change::isFinishing);

        NewPhoneActivity bind = follow(change, NewPhoneActivity.class);
        type(bind, R.id.check_phone_number, "13800002222");
        click(bind, R.id.getcode);
        waitUntil(() -> AccountRoutes.SMS.containsKey("13800002222"));
        type(bind, R.id.inputcode, AccountRoutes.SMS.get("13800002222"));
        click(bind, R.id.push);
        waitUntil(bind::isFinishing);
        // Read only after the screen finishes, since the toast comes with the server's answer.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800002222", user.phone);
        // The same record is now stored under the new number and the old key is gone.
        assertEquals(user, backend.users.get("13800002222"));
        assertFalse(backend.users.containsKey("13800001111"));

        // Reopens settings from the existing main screen, so the phone label comes from a fresh
        // load.
        SettingActivity again = openSettings();
        waitUntil(() -> text(again, R.id.tv_phone).equals("13800002222"));
    }

    @Test
    public void aWeChatOnlyAccountBindsAPhoneAndPasswordThenLogsInWithThem() throws Exception {
        // A non-zero value here lets the WeChat login go ahead; it is reset to 0 after each test.
        WXAPIFactory.setWXAppSupportAPI(570425345);
        ShareSDK.setAccount(Wechat.NAME, "wx-open-2", "微信跑友", "", "wx-token", null);
        Activity login = launch();
        click(login, R.id.login_weixi);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Assigning main here makes openSettings skip its own phone sign-in.
        main = follow(login, MainActivity.class);
        // The record the backend made for this WeChat account, looked up by the key it uses for
        // such accounts.
        user = backend.users.get("3:wx-open-2");
        SettingActivity settings = openSettings();
        waitUntil(() -> text(settings, R.id.tv_phone).equals("未绑定"));
        click(settings, R.id.phone);
        SetingPhoneActivity bind = follow(settings, SetingPhoneActivity.class);

        type(bind, R.id.et_phone, "13800003333");
        click(bind, R.id.btn_getcode);
        waitUntil(() -> AccountRoutes.SMS.containsKey("13800003333"));
        type(bind, R.id.et_code, AccountRoutes.SMS.get("13800003333"));
        // The short password is refused on the screen, with no request sent.
        type(bind, R.id.et_password, "12345");
        click(bind, R.id.btn_bind);
        assertEquals("请输入6-20位密码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_password, "wxpass01");
        click(bind, R.id.btn_bind);
        waitUntil(bind::isFinishing);
        assertEquals("你已经成功绑定手机号:13800003333", ShadowToast.getTextOfLatestToast());
        // The WeChat record is now also found by phone, has the password, and still keeps its
        // WeChat link.
        assertEquals(user, backend.users.get("13800003333"));
        assertEquals("wxpass01", user.password);
        assertEquals("wx-open-2", AccountRoutes.linkedAccounts(user).get("WeiXin"));
    }

    /**
     * Each poll moves the main looper clock on by 100 ms, so the reload posted one second later
     * runs after about ten polls.
     */
    private void waitForLabel(Activity activity, int id, String label) throws Exception {
        // The screen reloads the user one second after a change.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(activity, id).equals(label);
        });
    }

    @Test
    public void aWeiboAccountIsLinkedAndUnlinked() throws Exception {
        SettingActivity settings = openSettings();
        click(settings, R.id.CommunityAssociationAccount);
        AssociatedSocialAccountActivity social = follow(settings, AssociatedSocialAccountActivity.class);
        assertEquals("去绑定", text(social, R.id.tvweibo));

        click(social, R.id.layout_weibo);
        // With no Weibo account set, the tap sends no bind request.
        assertNull(backend.last(APIURL.USER_SETTING_THIRD_BIND));
        ShareSDK.setAccount(SinaWeibo.NAME, "wb-open-9", "微博跑友", "", "wb-token", null);
        click(social, R.id.layout_weibo);
        waitForToast("绑定成功");
        waitForLabel(social, R.id.tvweibo, "解除绑定");
        assertEquals("wb-open-9", AccountRoutes.linkedAccounts(user).get("WeiBo"));

        click(social, R.id.layout_weibo);
        // Unlinking asks first; the dialog must be confirmed before anything is sent.
        clickInDialog("确定");
        waitForToast("解除绑定成功");
        waitForLabel(social, R.id.tvweibo, "去绑定");
        // An unlinked platform is kept as an empty string, not removed.
        assertEquals("", AccountRoutes.linkedAccounts(user).get("WeiBo"));
    }

    private boolean checked(Activity activity, int id) {
        // Throws ClassCastException if the id is not a SwitchButton.
        return ((SwitchButton) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesAreKeptAboutAndAgreementOpenAndExitLogsOut() throws Exception {
        SettingActivity settings = openSettings();
        // The defaults loaded from the backend: start time 08:00 and all three switches on.
        waitUntil(() -> text(settings, R.id.text_start_time).equals("08:00")
                && checked(settings, R.id.switch_notify) && checked(settings, R.id.switch_city) && checked(settings, R.id.switch_voice));
        click(settings, R.id.rl_notification);
        click(settings, R.id.rl_city);
        click(settings, R.id.rl_voice_alert);
        // Only the notification and city switches are awaited as requests; the voice switch is
        // checked after reopening.
        waitUntil(() -> backend.last(APIURL.SET_MESSAGE_RECEIVE_SETTING) != null && backend.last(APIURL.CHANGE_SETTING_SHOW_CITY) != null);
        // Turning notifications off sends IsStart as "0".
        assertEquals("0", backend.last(APIURL.SET_MESSAGE_RECEIVE_SETTING).param("IsStart"));

        SettingActivity again = openSettings();
        // Waited on, because the switches fill in only after the reload.
        waitUntil(() -> !checked(again, R.id.switch_notify) && !checked(again, R.id.switch_city));
        assertFalse(checked(again, R.id.switch_voice));

        // About and the agreement both open from the reopened settings screen.
        click(again, R.id.setting_about);
        AboutActivity about = follow(again, AboutActivity.class);
        assertTrue(text(about, R.id.about_version).startsWith("版本 "));
        click(again, R.id.setting_agreement);
        AgreementActivity agreement = follow(again, AgreementActivity.class);
        // The agreement screen's WebView must have loaded this page.
        assertEquals("http://www.app-site.example/readme.html",
                shadowOf((WebView) agreement.findViewById(R.id.agreement_webview)).getLastLoadedUrl());

        click(again, R.id.exit);
        clickInDialog("确定");
        assertTrue(again.isFinishing());
        follow(again, LoginActivity.class);
        // Logging out leaves an empty sign in the stored user info.
        assertEquals("", UserInfo.instance().getSign(context));
    }

    @Test
    public void aSignRefusedWhileSettingsIsOpenLeavesOnlyTheLoginScreen() throws Exception {
        SettingActivity settings = openSettings();
        // From here the backend refuses the signed-in user's sign, so the next request made by the
        // city switch fails.
        backend.revokeSigns();
        tap(settings.findViewById(R.id.rl_city));
        // The main screen underneath finishes as well, not just settings.
        waitUntil(main::isFinishing);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Back from the login screen leaves the app instead of going to the settings behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
