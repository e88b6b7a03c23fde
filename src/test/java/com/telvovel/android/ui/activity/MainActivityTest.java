/*
 * Exercises the main screen for a user who is already signed in. It covers step counts posted as
 * events and uploaded on refresh, a refused upload stopping the pull-to-refresh, and each bottom
 * tab showing its own content. It also covers a saved tab index choosing the opening fragment and
 * a revoked sign sending the user back to login with the sign cleared. Every test starts from a
 * stored sign, so launch passes through login straight to MainActivity. Views are located by id or
 * by text, then checked to lie inside the window with a real area.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.Views;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.main.MainFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    private MainActivity openMain() throws Exception {
        return follow(launch(), MainActivity.class);
    }

    @Test
    public void homeShowsTheStepsUploadedToTheServer() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openMain();
        // Three step-update events are posted; the refresh below uploads their count, so the
        // server sees Step=3 and the home screen shows 3 steps.
        for (int i = 0; i < 3; i++) {
            EventBus.getDefault().post(new EventAction(EventAction.ACTION_STEP_UPDATEUI));
        }
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        // The refresh is called directly rather than through a swipe gesture.
        home.onRefresh();
        waitUntil(() -> user.todayStep == 3);
        waitUntil(() -> ((TextView) main.findViewById(R.id.tvTodayStepCount)).getText().toString().equals("今日走了 3 步"));
        assertEquals("3", backend.last(APIURL.UPDATE_STEP_COUNT).param("Step"));
        // The distance text has two decimals and stays 0.00 for three steps.
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tvTodayDistance)).getText().toString());
    }

    @Test
    public void aPullToRefreshWhoseStepUploadIsRefusedStops() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openMain();
        // From now on the step upload answers with a refusal whose message the screen shows as a
        // toast.
        backend.on(APIURL.UPDATE_STEP_COUNT, true, request -> {
            throw new Backend.Refusal("STEP_REFUSED", "步数上传失败");
        });
        SwipeRefreshLayout refresh = main.findViewById(R.id.mRefreshLayout);
        // Refreshing is set first so the last wait proves the refresh was stopped; otherwise that
        // wait would hold from the start.
        refresh.setRefreshing(true);
        ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        waitUntil(() -> ShadowToast.showedToast("步数上传失败"));
        waitUntil(() -> !refresh.isRefreshing());
    }

    @Test
    public void everyTabOpensItsFragment() throws Exception {
        Backend.User user = signedInUser("13912345678");
        // A balance of 100 covers the 3 days × 5 deposit paid below.
        user.money = 100;
        // A plan made and paid on another device of the user: the plan tab lists it.
        String plan = new JsonParser().parse(Views.get(APIURL.ADD_PLAN + "?RunDay=3&Mileage=2&SingleMoney=5&sign=" + user.sign))
                .getAsJsonObject().getAsJsonObject("Data").get("PurposeRunId").getAsString();
        // The plan is paid from the balance through the API with the user's sign before the main
        // screen loads, so the plan tab can list it.
        Views.get(APIURL.PAY_PLAN + "?PurposeRunId=" + plan + "&sign=" + user.sign);
        MainActivity main = openMain();
        // Each tab and a view of its own content (an id, or a text the user reads) that it shows.
        Object[][] tabs = {{R.id.tab_plan, "一周跑3天 每天2.0公里"}, {R.id.tab_discover, R.id.btn_watch}, {R.id.tab_run, R.id.tv_week_plan},
                {R.id.tab_challenge, "还没有进行中的挑战，去发起挑战"}, {R.id.tab_circle, R.id.my_follows}, {R.id.tab_mine, R.id.tv_info},
                {R.id.tab_home, R.id.btnRun}};
        View content = main.findViewById(R.id.main_content);
        for (Object[] tab : tabs) {
            // The lambda captures this iteration's tab, so each wait checks its own target.
            tap(main.findViewById((Integer) tab[0]));
            // A String target is looked up by text, and an Integer by id among shown views; the
            // last entry returns to the home tab.
            waitUntil(() -> onScreen(tab[1] instanceof String ? Views.find(content, (String) tab[1]) : shown(content, (Integer) tab[1])));
        }
    }

    /** The shown view with this id: hidden tabs' views are not shown. */
    private static View shown(View root, int id) {
        // isShown also requires every ancestor to be visible, so a view inside a hidden tab fails
        // even when its own visibility is VISIBLE.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the view has a non-empty area inside its window. */
    private static boolean onScreen(View view) {
        Rect area = new Rect();
        View window = view == null ? null : view.getRootView();
        // intersect clips area to the window's bounds in place, so a view laid out wholly
        // off-screen has no area left; a null view gives false before window is used.
        return view != null && view.getGlobalVisibleRect(area) && area.intersect(0, 0, window.getWidth(), window.getHeight())
                && area.width() > 0 && area.height() > 0;
    }

    @Test
    public void aSavedTabIndexChoosesTheOpeningTab() throws Exception {
        signedInUser("13912345678");
        com.telvovel.android.util.sharedpreference.SharedPreferenceUtils.saveMainTabIndex(context, 3);
        MainActivity main = openMain();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null);
        // With index 3 saved, the first fragment the activity added is a RunFragment.
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof com.telvovel.android.ui.main.RunFragment);
    }

    @Test
    public void aRefusedSignLogsOutToTheLoginScreen() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openMain();
        // Every sign now fails, so the refresh below meets a refused sign.
        backend.revokeSigns();

        ((MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content)).onRefresh();
        // The refused sign makes MainActivity finish itself.
        waitUntil(main::isFinishing);
        assertEquals("", UserInfo.instance().getSign(context));
        // LoginActivity is the screen it started, and that screen stays open.
        Activity login = follow(main, LoginActivity.class);
        assertTrue(!login.isFinishing());
    }
}
