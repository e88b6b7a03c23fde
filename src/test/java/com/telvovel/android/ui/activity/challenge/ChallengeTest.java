/*
 * Drives the challenge screens end to end under Robolectric against the backend the test case
 * holds. Each test signs in a user and seeds other runners, challenges, check-ins, tips and
 * comments by posting to the same API URLs the app uses. It then opens screens, taps views and
 * waits for text or for started activities. Helpers find visible text by walking the view tree
 * depth first, create and pay challenges, feed GPS fixes to the running service, and settle Alipay
 * payments by sending the payment notice to the backend. Balances are read from the Backend.User
 * objects after each payment, and activities opened through links are torn down after every test.
 */
package com.telvovel.android.ui.activity.challenge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.RewardPaySuccessActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.service.ChallengeService;
import com.telvovel.android.ui.activity.run.RunResultActivity;
import com.telvovel.android.data.RunType;
import com.telvovel.android.ui.main.RunFragment;
import com.amap.api.location.AMapLocation;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.Views;
import com.telvovel.backend.Backend;
import com.telvovel.backend.PlanRoutes;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChallengeTest extends AppTestCase {

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the view by id in the activity and hands it to the inherited tap.
     */
    private void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The visible text view showing exactly this text, or null. */
    static TextView shown(View view, String text) {
        // An invisible or gone view hides its whole subtree, so text inside it never matches, even
        // when the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly, so "21天跑10天" is not found inside a longer label.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        // Children are searched depth first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The ancestor of the view (or the view) with this id. */
    static View ancestor(View view, int id) {
        while (view.getId() != id) view = (View) view.getParent();
        // The loop climbs parents and has no other way out, so the view must sit under one
        // carrying the id; tests use this to reach the clickable row around a matched label.
        return view;
    }

    /** A request to the stand-in as the given user, made as the app makes it; returns its Data. */
    private JsonElement call(String url, Backend.User user, Object... params) throws Exception {
        // The form starts with the user's sign, then takes params as name, value pairs; i + 1 is
        // read for every even i, so the params must come in pairs.
        StringBuilder form = new StringBuilder("sign=" + user.sign);
        for (int i = 0; i < params.length; i += 2) {
            // Values go through String.valueOf before URL encoding, so a LocalDate becomes its ISO
            // yyyy-MM-dd text and a double such as 5 becomes "5.0".
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        // Writing a body with doOutput set makes HttpURLConnection send a POST, and the reply is
        // read only after the whole form is written.
        connection.getOutputStream().write(form.toString().getBytes("UTF-8"));
        JsonObject answer = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), JsonObject.class);
        // A reply whose Status is false fails the test here, with the full reply as the message,
        // so no helper goes on after a refused step.
        assertTrue(answer.toString(), answer.get("Status").getAsBoolean());
        return answer.get("Data");
    }

    /** Another runner, signed in on their own phone. */
    private Backend.User runner(String phone) {
        // Screens show a runner as 跑友 followed by the last four digits of the phone, so
        // 13800005678 appears as 跑友5678 in the assertions.
        Backend.User user = backend.addUser(phone, "secret1");
        backend.signIn(user);
        return user;
    }

    /** A challenge the owner created and paid from today on, as the app does. */
    private int challenge(Backend.User owner, int days, int runDays, double mileage, double money) throws Exception {
        // The deposit is credited first, so the pay request below finds enough balance to take it
        // from.
        owner.money += money;
        // The period runs from today to today plus days, so days 21 with runDays 10 gives titles
        // such as 21天跑10天.
        int id = call(APIURL.CHALLENGE_CREATE, owner, "Mileage", mileage, "Money", money, "RunDay", runDays,
                "StartTime", LocalDate.now(), "EndTime", LocalDate.now().plusDays(days))
                .getAsJsonObject().get("ChallengeId").getAsInt();
        // The id from the create reply's Data is paid at once, as the pay screen would do.
        call(APIURL.CHALLENGE_PAY, owner, "challengeId", id);
        return id;
    }

    /** Today's run of the challenge, started and uploaded with the given kilometres. */
    private void checkIn(Backend.User owner, int id, double km) throws Exception {
        // Starting the run returns the ChallengeMapId that the end request must carry to match
        // this start.
        int map = call(APIURL.CHALLENGE_START, owner, "ChallengeId", id).getAsJsonObject().get("ChallengeMapId").getAsInt();
        // The track is empty and the only speed item carries the kilometres run; a 3.2 km check-in
        // on a 3 km day reaches the target.
        call(APIURL.CHALLENGE_END, owner, "ChallengeId", id, "ChallengeMapId", map, "Data", "[]",
                "SpeedData", "{\"Items\":[{\"Mileage\":" + km + "}]}");
    }

    /** The main screen, with the user's balance stored as the app keeps it after loading the user. */
    private MainActivity openMain() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        // Loads the profile so UserInfo holds the balance the pay screens read; the wait ends once
        // the stored money is no longer empty.
        HttpManage.GetUserLogin(main);
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        return main;
    }

    /** Opens a picker row of the add screen and picks the entry shown as {@code value}. */
    private void pick(AddChallengeActivity add, int row, String tag, String value) {
        click(add, row);
        // The picker dialog is found by the fragment tag it was shown with, so tag must match the
        // dialog that the row opens.
        DialogFragment dialog = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag(tag);
        NumberPickerView picker = dialog.getView().findViewById(R.id.picker);
        // Selects by the position of the displayed label; a value that is not among the labels
        // gives indexOf -1.
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        tap(dialog.getView().findViewById(R.id.button_pick));
    }

    /**
     * Balance 200 and deposit 100: paying from the balance leaves 100 free and 100 frozen, and the
     * new challenge of 12 run days shows on its detail and on the challenge tab.
     */
    @Test
    public void createAChallengeAndPayTheDepositFromTheBalance() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 200;
        MainActivity main = openMain();
        click(main, R.id.tab_discover);
        click(main, R.id.btn_challenge);
        MyChallengeActivity mine = follow(main, MyChallengeActivity.class);
        click(mine, R.id.add_challenge);
        AddChallengeActivity add = follow(mine, AddChallengeActivity.class);

        pick(add, R.id.lin_run_day, "daysDialog", "12");
        pick(add, R.id.lin_miles, "milesDialog", "5.0");
        ((EditText) add.findViewById(R.id.ed_money)).setText("100");
        // The total follows the typed deposit at once and is shown as a double.
        assertEquals("押金总额：100.0元", ((TextView) add.findViewById(R.id.tv_total_money)).getText().toString());
        click(add, R.id.btn_push);
        // The pay screen starts only after the create request is answered, so waiting for it also
        // waits for the request.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Backend.Request create = backend.last(APIURL.CHALLENGE_CREATE);
        // Params arrive as text: the picked 12 and 5.0 come through unchanged.
        assertEquals("12", create.param("RunDay"));
        assertEquals("5.0", create.param("Mileage"));

        PayChallengeActivity pay = follow(add, PayChallengeActivity.class);
        click(pay, R.id.commit);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(100.0, user.money, 0);
        assertEquals(100.0, user.freezeMoney, 0);
        ChallengeDetailActivity detail = follow(pay, ChallengeDetailActivity.class);
        // No period was picked, so the title shows a 21-day period.
        waitUntil(() -> "21天跑12天".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));

        click(main, R.id.tab_challenge);
        waitUntil(() -> shown(main.getWindow().getDecorView(), "21天跑12天") != null);
    }

    /**
     * Two refusals before any money moves: zero run days, then a deposit that the empty balance
     * can't cover.
     */
    @Test
    public void aPeriodWithoutRunDaysOrNoBalanceStopsTheChallenge() throws Exception {
        signedInUser("13912345678");
        MainActivity main = openMain();
        click(main, R.id.tab_challenge);
        tap(main.getWindow().getDecorView(), "我要挑战");
        MyChallengeActivity mine = follow(main, MyChallengeActivity.class);
        click(mine, R.id.add_challenge);
        AddChallengeActivity add = follow(mine, AddChallengeActivity.class);
        ((EditText) add.findViewById(R.id.ed_money)).setText("100");

        // Today alone as the period: no day left to run, so nothing is sent.
        click(add, R.id.lin_datetime);
        // The calendar is a bottom sheet; it is expanded and laid out so that its month list has
        // children to touch.
        DialogFragment calendar = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("CalendarDialog");
        // The sheet is dragged up, then today is tapped in the first month.
        android.support.design.widget.BottomSheetBehavior.from((View) calendar.getView().getParent())
                .setState(android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED);
        frames(calendar.getDialog().getWindow().getDecorView());
        // The first child of the day picker is the current month.
        View month = ((RecyclerView) calendar.getView().findViewById(R.id.day_picker)).getChildAt(0);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // The grid starts on Sunday, and the second term is the column of the month's first day:
        // if the 1st is a Wednesday and today is Friday the 10th, that is 9 + (6 - 3 + 7) % 7 =
        // 12.
        int cell = today.get(java.util.Calendar.DATE) - 1 + (today.get(java.util.Calendar.DAY_OF_WEEK) - today.get(java.util.Calendar.DATE) % 7 + 7) % 7;
        float density = add.getResources().getDisplayMetrics().density;
        // The tap lands mid-cell: for cell 12 that is column 5, so x = 5.5 sevenths of the width,
        // and row 1, so y = (72 + 1.5 × 44) × density.
        month.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, (cell % 7 + 0.5f) * month.getWidth() / 7, (72 + (cell / 7 + 0.5f) * 44) * density, 0));
        tap(calendar.getView().findViewById(R.id.button_pick_datetime));
        // A period of today alone leaves zero run days.
        assertEquals("0天", ((TextView) add.findViewById(R.id.tv_run_day)).getText().toString());
        click(add, R.id.btn_push);
        // Zero run days is refused on the device with a toast, and no create request reaches the
        // backend.
        assertEquals("请选择跑步天数", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(APIURL.CHALLENGE_CREATE));

        // With no balance the deposit can't be paid from it.
        add.finish();
        // A fresh add screen is opened from the same list, since the first one was finished.
        click(mine, R.id.add_challenge);
        AddChallengeActivity again = follow(mine, AddChallengeActivity.class);
        // A lone decimal point is no deposit.
        ((EditText) again.findViewById(R.id.ed_money)).setText(".");
        // A lone "." must be refused before any request is sent.
        click(again, R.id.btn_push);
        assertEquals("请输入挑战押金", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(APIURL.CHALLENGE_CREATE));
        ((EditText) again.findViewById(R.id.ed_money)).setText("100");
        click(again, R.id.btn_push);
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        PayChallengeActivity pay = follow(again, PayChallengeActivity.class);
        // The user has no balance here, so choosing the balance row brings a toast, and committing
        // sends no pay request and opens nothing.
        click(pay, R.id.layout_balance);
        assertEquals("您当前可用余额不足哦~", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.commit);
        assertNull(backend.last(APIURL.CHALLENGE_PAY));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void myCurrentChallengesAndTheHistoryList() throws Exception {
        Backend.User user = signedInUser("13912345678");
        // A two-day challenge with one run day, completed by a 3.2 km run against 3 km, so it
        // belongs in the history rather than among current challenges.
        int done = challenge(user, 2, 1, 3, 50);
        checkIn(user, done, 3.2);
        challenge(user, 21, 10, 3, 100);
        // Both deposits were credited and then paid, so any balance left came back from the
        // challenges; 50 is the deposit of the completed one.
        assertEquals(50.0, user.money, 0);
        MainActivity main = follow(launch(), MainActivity.class);
        click(main, R.id.tab_challenge);
        View screen = main.getWindow().getDecorView();
        waitUntil(() -> shown(screen, "21天跑10天") != null);
        assertNull(shown(screen, "2天跑1天"));
        // The current challenge still has today's run open.
        assertNotNull(shown(screen, "开始跑步"));

        tap(shown(screen, "往期挑战"));
        ChallengeHistoryActivity history = follow(main, ChallengeHistoryActivity.class);
        waitUntil(() -> shown(history.getWindow().getDecorView(), "2天跑1天") != null);
        // The history marks the completed challenge as succeeded and leaves out the one still
        // running.
        assertNotNull(shown(history.getWindow().getDecorView(), "挑战成功"));
        assertNull(shown(history.getWindow().getDecorView(), "21天跑10天"));
    }

    @Test
    public void theDetailShowsCheckInsTipsCommentsAndSharesTheCard() throws Exception {
        Backend.User user = signedInUser("13912345678");
        // One check-in of 3.5 km on a 3 km day, then a friend tips 20 of their 50 and leaves a
        // comment.
        int id = challenge(user, 21, 10, 3, 100);
        checkIn(user, id, 3.5);
        Backend.User friend = runner("13800005678");
        friend.money = 50;
        call(APIURL.CHALLENGE_REWARD, friend, "ChallengeId", id, "Money", 20);
        call(APIURL.CREATE_CHALLENGE_COMMENT, friend, "ChallengeId", id, "ToUserId", user.id, "Content", "加油！");
        MainActivity main = follow(launch(), MainActivity.class);
        click(main, R.id.tab_challenge);
        waitUntil(() -> shown(main.getWindow().getDecorView(), "21天跑10天") != null);
        // Today is already checked in, so that label takes no taps.
        assertFalse(shown(main.getWindow().getDecorView(), "已打卡").isClickable());
        tap(ancestor(shown(main.getWindow().getDecorView(), "21天跑10天"), R.id.my_parent));
        ChallengeDetailActivity detail = follow(main, ChallengeDetailActivity.class);
        View screen = detail.getWindow().getDecorView();

        // One of ten run days checked in leaves nine.
        waitUntil(() -> shown(screen, "已打卡1天，还剩9天") != null);
        assertNotNull(shown(screen, "打赏群众(1)"));
        waitUntil(() -> shown(screen, "跑友5678") != null);
        assertNotNull(shown(screen, "20元"));
        // The calendar marks today, the day run, in the app's colour.
        ViewPager months = detail.findViewById(R.id.vp);
        GridView month = (GridView) months.getChildAt(0);
        int today = LocalDate.now().getDayOfMonth();
        // firstCell gives the first grid position whose item equals the day number, or -1 when
        // none does.
        int cell = firstCell(month, String.valueOf(today));
        TextView day = (TextView) month.getAdapter().getView(cell, null, month);
        // The cell for today carries a ColorDrawable in colorPrimary.
        assertEquals(context.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) day.getBackground()).getColor());

        // The friend's comment shows once the comments tab is chosen.
        click(detail, R.id.comment_title);
        waitUntil(() -> shown(screen, "加油！") != null);

        ShareSDK.setAccount(QZone.NAME, "qz-open-1", "QQ空间跑友", "", "qz-token", null);
        click(detail, R.id.reward);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qqzone));
        // The shared image path must name a file with content, so the card was written to disk
        // before sharing.
        String card = ShareSDK.getPlatform(QZone.NAME).shared.imagePath;
        assertTrue(card, new File(card).length() > 0);
    }

    @Test
    public void watchAnotherRunnersChallengeAndTipItFromTheBalance() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 100;
        Backend.User friend = runner("13800005678");
        // The friend's challenge is created and paid with the friend's own sign, so it shows as
        // 跑友5678's.
        challenge(friend, 21, 10, 3, 100);
        MainActivity main = openMain();
        click(main, R.id.tab_circle);
        click(main, R.id.my_reward_circusee);
        CircuseeChallengeActivityV2 watch = follow(main, CircuseeChallengeActivityV2.class);
        waitUntil(() -> shown(watch.getWindow().getDecorView(), "跑友5678") != null);
        // No one has tipped the challenge yet.
        assertNotNull(shown(watch.getWindow().getDecorView(), "0人打赏"));
        tap(ancestor(shown(watch.getWindow().getDecorView(), "跑友5678"), R.id.parent));
        CircuseeChallengeDetailActivity detail = follow(watch, CircuseeChallengeDetailActivity.class);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), "21天跑10天") != null);
        assertNotNull(shown(detail.getWindow().getDecorView(), "还没有人打赏，快来第一个打赏吧"));

        click(detail, R.id.tv_reward_money);
        RewardPayChallengeActivity pay = follow(detail, RewardPayChallengeActivity.class);
        ((EditText) pay.findViewById(R.id.input_reward_momey)).setText("20");
        click(pay, R.id.commit);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // A 20 tip from a balance of 100 leaves 80, and the amount is sent as a double, "20.0".
        assertEquals(80.0, user.money, 0);
        assertEquals("20.0", backend.last(APIURL.CHALLENGE_REWARD).param("Money"));
        RewardPaySuccessActivity success = follow(pay, RewardPaySuccessActivity.class);
        click(success, R.id.btn_my_reward);
        CircuseeChallengeTakeActivity mine = follow(success, CircuseeChallengeTakeActivity.class);
        // The tips list shows the amount as a double and the runner tipped.
        waitUntil(() -> shown(mine.getWindow().getDecorView(), "我打赏20.0元") != null);
        assertNotNull(shown(mine.getWindow().getDecorView(), "跑友5678"));
    }

    @Test
    public void theRewardsListStopsRefreshingWhenItFailsToLoad() throws Exception {
        signedInUser("13912345678");
        // Every rewards-list request is refused with the busy message that the toast must show.
        backend.on(APIURL.MINE_REWARD_CHALLENGE_LIST, true, request -> {
            throw new Backend.Refusal("BUSY", "服务器繁忙");
        });
        MainActivity main = follow(launch(), MainActivity.class);
        click(main, R.id.tab_circle);
        click(main, R.id.my_reward_circusee);
        CircuseeChallengeActivityV2 watch = follow(main, CircuseeChallengeActivityV2.class);
        tap(watch.getWindow().getDecorView(), "我打赏的");
        CircuseeChallengeTakeActivity mine = follow(watch, CircuseeChallengeTakeActivity.class);
        waitUntil(() -> ShadowToast.showedToast("服务器繁忙"));
        waitForAnswers();
        // Once all answers are handled, no refreshing text may remain on the tips screen.
        assertNull(Views.find(mine.getWindow().getDecorView(), "正在刷新..."));
    }

    @Test
    public void commentOnAWatchedChallenge() throws Exception {
        signedInUser("13912345678");
        Backend.User friend = runner("13800005678");
        int id = challenge(friend, 21, 10, 3, 100);
        MainActivity main = follow(launch(), MainActivity.class);
        click(main, R.id.tab_challenge);
        waitUntil(() -> shown(main.getWindow().getDecorView(), "跑友5678") != null);
        tap(ancestor(shown(main.getWindow().getDecorView(), "跑友5678"), R.id.parent));
        CircuseeChallengeDetailActivity detail = follow(main, CircuseeChallengeDetailActivity.class);
        View screen = detail.getWindow().getDecorView();
        // The watched challenge starts with no comments.
        waitUntil(() -> shown(screen, "评论(0)") != null);
        click(detail, R.id.comment_title);
        frames(screen);
        waitUntil(() -> shown(screen, "还没有评论") != null);

        tap(shown(screen, "写评论..."));
        ChallengeCommentActivity comment = follow(detail, ChallengeCommentActivity.class);
        ((EditText) comment.findViewById(R.id.input_comment)).setText("一起加油");
        // A first send that the server refuses can be sent again.
        Backend.Endpoint create = backend.endpoint(APIURL.CREATE_CHALLENGE_COMMENT);
        // The replacement handler first puts the saved endpoint back and then refuses, so only the
        // first send fails and the second reaches the usual handler.
        backend.on(APIURL.CREATE_CHALLENGE_COMMENT, true, request -> {
            backend.on(APIURL.CREATE_CHALLENGE_COMMENT, true, create);
            throw new Backend.Refusal("BUSY", "服务器繁忙");
        });
        click(comment, R.id.commit);
        waitUntil(() -> ShadowToast.showedToast("服务器繁忙"));
        click(comment, R.id.commit);
        // A sent comment closes the comment screen.
        waitUntil(comment::isFinishing);
        // The comment is addressed to the challenge's owner, the friend.
        assertEquals(String.valueOf(friend.id), backend.last(APIURL.CREATE_CHALLENGE_COMMENT).param("ToUserId"));
        waitUntil(() -> shown(screen, "一起加油") != null);
        assertNotNull(shown(screen, "评论(1)"));
        // The comment list is reloaded for this challenge, which brings the new comment onto the
        // detail.
        assertEquals(String.valueOf(id), backend.last(APIURL.CHALLENGE_COMMENT_LIST).param("ChallengeId"));
    }

    @Test
    public void runTodaysSessionAndTheDayIsCheckedIn() throws Exception {
        Backend.User user = signedInUser("13912345678");
        // The running screen needs fine location to start tracking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A 0.2 km daily target, short enough for the fixes below to pass it.
        int id = challenge(user, 21, 10, 0.2, 100);
        MainActivity main = follow(launch(), MainActivity.class);
        // A route north along a street: 33 m a second.
        ChallengeRunningActivity running = runFromTheChallengeTab(main, 26, 0.0003);
        // Passing the target during the run sends the complete request before the run is finished.
        waitUntil(() -> backend.last(APIURL.CHALLENGE_COMPLETE) != null);
        assertEquals("0.47", ((TextView) running.findViewById(R.id.tvdistance)).getText().toString());

        finish(running);
        // Finishing sends the end request for this challenge.
        assertEquals(String.valueOf(id), backend.last(APIURL.CHALLENGE_END).param("ChallengeId"));
        // The result screen opens with this run's data.
        Intent result = shadowOf(running).getNextStartedActivity();
        assertEquals(RunResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(RunType.CHALLENGE_RUN, result.getSerializableExtra(RunResultActivity.KEY_RUN_TYPE));
        // The running screen closes itself once the result screen starts.
        assertTrue(running.isFinishing());

        tap(ancestor(shown(main.getWindow().getDecorView(), "21天跑10天"), R.id.my_parent));
        ChallengeDetailActivity detail = follow(main, ChallengeDetailActivity.class);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), "已打卡1天，还剩9天") != null);
        // One check-in of ten run days shows as 10%.
        assertNotNull(shown(detail.getWindow().getDecorView(), "10%"));
    }

    /**
     * Starts today's run from the challenge tab and hands its service a GPS fix a second: ten at the
     * start, then north by the given step.
     */
    private ChallengeRunningActivity runFromTheChallengeTab(MainActivity main, int seconds, double step) throws Exception {
        click(main, R.id.tab_challenge);
        waitUntil(() -> shown(main.getWindow().getDecorView(), "开始跑步") != null);
        tap(shown(main.getWindow().getDecorView(), "开始跑步"));
        // Starting needs a server round trip, so the running screen opens only after it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        ChallengeRunningActivity running = follow(main, ChallengeRunningActivity.class);
        Intent start = shadowOf(running).getNextStartedService();
        // The running screen may start more than one service; the started intents are drained
        // until the ChallengeService one, so the screen must start that service for this loop to
        // end.
        while (!start.getComponent().getClassName().equals(ChallengeService.class.getName())) {
            start = shadowOf(running).getNextStartedService();
        }
        // The service is built from the screen's own intent and started once, so it sees the
        // extras the screen put in.
        ChallengeService service = started(Robolectric.buildService(ChallengeService.class, start).create().startCommand(0, 1));
        for (int second = 0; second < seconds; second++) {
            AMapLocation fix = new AMapLocation("gps");
            // Seconds 0 through 10 stay at the start, and from second 11 each fix moves one step
            // north: 26 seconds at step 0.0003 give 15 steps, about 500 m.
            fix.setLatitude(30.25 + Math.max(0, second - 10) * step);
            fix.setLongitude(120.15);
            fix.setAccuracy(5);
            service.onLocationChanged(fix);
            // One second of main-looper time per fix, so timers in the screen and the service
            // advance with the fixes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return running;
    }

    /** Slides to pause (finish and resume come in), finishes and confirms. */
    private void finish(ChallengeRunningActivity running) throws Exception {
        slide(running.findViewById(R.id.SlidingLayout));
        // A second of looper time lets the slide finish so that the finish button can take the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(running, R.id.finish_run);
        // The finish dialog must be confirmed before the run is ended.
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitUntil(() -> shadowOf(running).peekNextStartedActivity() != null);
    }

    /** Opens the link as the system does: the activity whose intent filter takes it. */
    private <T extends Activity> T openLink(String link, Class<T> expected) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Resolving through the package manager checks that the manifest sends this link to the
        // expected activity.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        intent.setClassName(context, info.activityInfo.name);
        // setup creates, starts and resumes the activity with the link intent; its controller is
        // kept so that closeLinks can tear it down.
        links.add(Robolectric.buildActivity(expected, intent).setup());
        return expected.cast(links.get(links.size() - 1).get());
    }

    /**
     * Controllers of activities opened by openLink, emptied of life after each test.
     */
    private final List<ActivityController<?>> links = new ArrayList<>();

    @After
    public void closeLinks() {
        // Each link-opened activity is paused, stopped and destroyed in lifecycle order, whether
        // or not the test passed.
        for (ActivityController<?> controller : links) controller.pause().stop().destroy();
    }

    @Test
    public void theResultScreensShowWhatTheirLinksCarry() throws Exception {
        signedInUser("13912345678");
        ChallengeResultActivity result = openLink("telvovel://challenge.result?UserName=" + URLEncoder.encode("小明", "UTF-8")
                + "&MaxRunDay=21&RunDay=10&Mileage=3.0&FeeMoney=12.5", ChallengeResultActivity.class);
        // The runner's name comes from the URL-encoded UserName of the link.
        assertEquals("恭喜小明挑战成功", ((TextView) result.findViewById(R.id.tv_des)).getText().toString());
        assertEquals("完成跑步：21天跑10天，每天3.0公里，赢得赏金 12.5 元", ((TextView) result.findViewById(R.id.tv_info)).getText().toString());
        // Opening the result screen also writes its share image under this name in external
        // storage.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "telvovel/ScreenImage/_challenge_share.png").length() > 0);

        RewardResultChallengeActivity payout = openLink("telvovel://challenge.reward.result?UserName="
                + URLEncoder.encode("小明", "UTF-8") + "&Money=30.0&FeeMoney=20.0", RewardResultChallengeActivity.class);
        assertEquals("好友小明个人挑战失败，你已经领回打赏金 20.0 元，并分到挑战押金 30.0 元",
                ((TextView) payout.findViewById(R.id.tv_info)).getText().toString());
        click(payout, R.id.tv_start_challenge);
        MainActivity main = follow(payout, MainActivity.class);
        // Starting a new challenge from the payout screen lands on the main screen showing the run
        // fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof RunFragment);
    }

    private static int firstCell(GridView month, String day) {
        for (int i = 0; i < month.getAdapter().getCount(); i++) {
            // Compares the adapter's items with the day text; the first equal item wins.
            if (day.equals(month.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    @Test
    public void aDepositPaidThroughAlipayStartsTheChallengeOnceTheNoticeComes() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tab_run));
        click(main, R.id.single_challenge);
        MyChallengeActivity mine = follow(main, MyChallengeActivity.class);
        click(mine, R.id.add_challenge);
        AddChallengeActivity add = follow(mine, AddChallengeActivity.class);
        // Only the run days are picked; the period stays 21 days, as the title checked below
        // shows.
        pick(add, R.id.lin_run_day, "daysDialog", "12");
        ((EditText) add.findViewById(R.id.ed_money)).setText("100");
        click(add, R.id.btn_push);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        PayChallengeActivity pay = follow(add, PayChallengeActivity.class);
        payThroughAlipay(pay);
        // payThroughAlipay sends the payment notice before returning, so the 100 deposit is
        // already frozen here.
        assertEquals(100.0, user.freezeMoney, 0);
        tap(main.findViewById(R.id.tab_challenge));
        waitUntil(() -> shown(main.getWindow().getDecorView(), "21天跑12天") != null);
    }

    /** Pays on the screen through Alipay (answer 9000), then Alipay's notice reaches the server. */
    private void payThroughAlipay(Activity pay) throws Exception {
        // The next Alipay PayTask answers with this result string.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        // The Alipay row is chosen before committing, so the balance is not used.
        tap(pay.findViewById(R.id.layout_ali));
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PlanRoutes payments = PlanRoutes.of(backend);
        // The first order the payment routes hold is taken as this payment.
        payments.paid(payments.orders.get(0)); // Alipay's notice to the server
    }

    @Test
    public void aTipPaidThroughAlipayIsAmongMyTipsOnceTheNoticeComes() throws Exception {
        signedInUser("13912345678");
        challenge(runner("13800005678"), 21, 10, 3, 100);
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tab_circle));
        tap(main.findViewById(R.id.my_reward_circusee));
        CircuseeChallengeActivityV2 watch = follow(main, CircuseeChallengeActivityV2.class);
        waitUntil(() -> shown(watch.getWindow().getDecorView(), "跑友5678") != null);
        tap(ancestor(shown(watch.getWindow().getDecorView(), "跑友5678"), R.id.parent));
        CircuseeChallengeDetailActivity detail = follow(watch, CircuseeChallengeDetailActivity.class);
        waitUntil(() -> shown(detail.getWindow().getDecorView(), "21天跑10天") != null);
        tap(detail.findViewById(R.id.tv_reward_money));
        RewardPayChallengeActivity pay = follow(detail, RewardPayChallengeActivity.class);
        ((EditText) pay.findViewById(R.id.input_reward_momey)).setText("20");
        // Paid through Alipay, so the tip is listed only after the notice reaches the backend.
        payThroughAlipay(pay);
        RewardPaySuccessActivity success = follow(pay, RewardPaySuccessActivity.class);
        tap(success.findViewById(R.id.btn_my_reward));
        CircuseeChallengeTakeActivity tips = follow(success, CircuseeChallengeTakeActivity.class);
        waitUntil(() -> shown(tips.getWindow().getDecorView(), "我打赏20.0元") != null);
    }

    @Test
    public void aRunShortOfTheDaysDistanceShowsWhatIsLeft() throws Exception {
        challenge(signedInUser("13912345678"), 21, 10, 3, 100);
        // North at a runner's pace: 6.7 m a second.
        ChallengeRunningActivity running = runFromTheChallengeTab(follow(launch(), MainActivity.class), 100, 0.00006);
        finish(running);
        RunResultActivity result = follow(running, RunResultActivity.class);
        double km = Double.parseDouble(((TextView) result.findViewById(R.id.days)).getText().toString());
        // The result screen's days view holds the kilometres run.
        assertTrue(km > 0.5);
        // The remainder is 3 less the distance, rounded to two places: a run of 0.59 km gives
        // Math.round(241.0) / 100.0 = 2.41.
        String left = "本次跑步有效里程" + km + "公里，无效0.0公里，剩余" + Math.round((3 - km) * 100) / 100.0 + "公里。";
        assertNotNull(left, shown(result.getWindow().getDecorView(), left));
    }
}
