package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.main.MainFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

    private MainActivity openMain() throws Exception {
        return follow(launch(), MainActivity.class);
    }

    @Test
    public void homeShowsTheStepsUploadedToTheServer() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openMain();
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().post(new EventAction(EventAction.ACTION_STEP_UPDATEUI));
        }
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        home.onRefresh();
        waitUntil(() -> user.todayStep == 3);
        waitUntil(() -> ((TextView) main.findViewById(R.id.tvTodayStepCount)).getText().toString().equals("今日走了 3 步"));
        assertEquals("3", backend.last(APIURL.UPDATE_STEP_COUNT).param("Step"));
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tvTodayDistance)).getText().toString());
    }

    @Test
    public void everyTabOpensItsFragment() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openMain();
        int[] tabs = {R.id.tab_plan, R.id.tab_discover, R.id.tab_run, R.id.tab_challenge, R.id.tab_circle, R.id.tab_mine, R.id.tab_home};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            int visible = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) visible++;
            }
            assertEquals(1, visible);
        }
    }

    @Test
    public void aSavedTabIndexChoosesTheOpeningTab() throws Exception {
        signedInUser("13912345678");
        com.telvovel.android.util.sharedpreference.SharedPreferenceUtils.saveMainTabIndex(context, 3);
        MainActivity main = openMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof com.telvovel.android.ui.main.RunFragment);
    }

    @Test
    public void aRefusedSignLogsOutToTheLoginScreen() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openMain();
        backend.revokeSigns();

        ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        waitUntil(main::isFinishing);
        assertEquals("", UserInfo.instance().getSign(context));
        Activity login = follow(main, LoginActivity.class);
        assertTrue(!login.isFinishing());
    }
}
