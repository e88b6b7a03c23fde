/*
 * Drives the login screen end to end against the test backend. A right phone and password store
 * the user's sign and open the home tab, while a wrong password shows the server's message and
 * stores nothing. Malformed fields are refused locally with no request, and a sign already stored
 * makes the login screen pass straight on to the main screen.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    private void typeAndLogin(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.editPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.editPWD)).setText(password);
        tap(login.findViewById(R.id.btnLogin));
        // Running the main looper's queued work lets the tap's checks and toasts happen before the
        // caller asserts; the malformed-field test reads its toasts right after, with no wait.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneAndPasswordLogInAndOpenTheHomeTab() throws Exception {
        backend.addUser("13912345678", "secret1");
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);

        typeAndLogin(login, "13912345678", "secret1");
        // The main screen is started only after the login answer arrives, so follow needs this
        // wait.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        MainActivity main = follow(login, MainActivity.class);
        // The stored sign must be the one the backend issued for this user.
        assertEquals(backend.users.get("13912345678").sign, UserInfo.instance().getSign(context));
        waitUntil(() -> backend.last(APIURL.HOME_TRANSFORM_PLAN) != null);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content)
                instanceof com.telvovel.android.ui.main.MainFragment);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        backend.addUser("13912345678", "secret1");
        Activity login = launch();

        typeAndLogin(login, "13912345678", "wrong-pass");
        waitUntil(() -> ShadowToast.showedToast("手机号或密码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves the stored sign empty.
        assertEquals("", UserInfo.instance().getSign(context));
    }

    @Test
    public void malformedFieldsAreRefusedBeforeAnyRequest() throws Exception {
        Activity login = launch();

        // An empty phone is refused first.
        typeAndLogin(login, "", "secret1");
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());
        // Then a five-character password, one short of the six the message asks for.
        typeAndLogin(login, "13912345678", "12345");
        assertEquals("密码格式为6-20位", ShadowToast.getTextOfLatestToast());
        // Neither attempt reached the backend.
        assertNull(backend.last(APIURL.USER_LOGIN_MOBILE));
    }

    @Test
    public void aStoredSignSkipsTheLoginScreen() throws Exception {
        signedInUser("13912345678");
        Activity login = launch();

        // With a sign stored, the login screen finishes itself at once and starts MainActivity.
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
