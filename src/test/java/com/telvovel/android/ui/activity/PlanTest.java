/*
 * Drives weekly plans, their payment, the year plan and the plan tab's incentive list through the
 * screens, against the test backend. The tests then check that backend's user balances, frozen
 * deposits and orders. Setup that would happen on another device goes straight to the API through
 * post with the user's sign, while the app is driven by taps and by following the activity each
 * screen starts. Views are found by exact text among visible views, and rows by climbing to the
 * RecyclerView child. Runs are simulated by starting TrainingService by hand and feeding GPS fixes
 * on the main looper's clock.
 */
package com.telvovel.android.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonParser;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.service.TrainingService;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
import com.telvovel.android.ui.activity.group.TakePlanActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanDetailActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanPayActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanPaySuccessActivity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.ui.activity.run.RunResultActivity;
import com.telvovel.android.ui.activity.single.PayPlanActivity;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.ui.activity.single.RunPlanSuccesActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;
import com.telvovel.backend.PlanRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weekly plans, paying, the year plan and the incentive list, from the launcher. */
public class PlanTest extends AppTestCase {

    /** The shown view whose text is the given one, or null. */
    private static View withText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so text in a hidden part of the
        // screen is never returned; the search is depth-first and the first match wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View shown(Activity activity, String text) {
        // Searching from the decor view covers the activity's whole window.
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The view with the text in a dialog that is showing, or null. */
    private static View inDialog(String text) {
        // Every dialog ever shown is scanned, but only those still showing are searched, so a
        // dismissed dialog's button is never returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? withText(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The list row holding the view. */
    private static View row(View view) {
        // Precondition: the view must sit inside a RecyclerView; otherwise the climb runs past the
        // root and fails on a null or non-View parent.
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(Activity activity, int id) {
        // This throws if the id is missing or the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen once the user's profile (with the balance) is stored. */
    private MainActivity main() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        // The stored money text stays empty until the profile answer has been stored; tests that
        // assert balances on the pay screens start through here.
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        return main;
    }

    /** Run tab → 周训练计划. */
    private GroupAndPlanRunActivity weeklyPlans(MainActivity main) {
        // The run tab must be selected first so its plan entry is on screen.
        tap(main.findViewById(R.id.tab_run));
        tap(main.findViewById(R.id.tv_week_plan));
        return follow(main, GroupAndPlanRunActivity.class);
    }

    /** A plan created and paid from the balance on another device of the user, through the API. */
    private int paidPlan(Backend.User user, int days, double km, double money) throws Exception {
        // Doubles concatenate with a decimal, so km 2 and money 5 are sent as Mileage=2.0 and
        // SingleMoney=5.0.
        String answer = post(APIURL.ADD_PLAN, user, "RunDay=" + days + "&Mileage=" + km + "&SingleMoney=" + money);
        int id = new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("Data").get("PurposeRunId").getAsInt();
        // The plan is paid from the balance, so the user's money must cover days × money, for
        // example 3 × 5 = 15 for a three-day plan at 5.
        post(APIURL.PAY_PLAN, user, "PurposeRunId=" + id);
        return id;
    }

    private static String id(String answer, String name) {
        // Reads Data.name from the JSON answer as a string, for ids that later forms pass on.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("Data").get(name).getAsString();
    }

    private static String post(String url, Backend.User user, String form) throws Exception {
        // setDoOutput makes the connection send the form as a POST body.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            // The sign is always appended as the last field, and values are sent as written,
            // without URL encoding.
            out.write((form + "&sign=" + user.sign).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter makes the whole body one token; an error status makes
            // getInputStream throw instead of returning a body.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** From the empty plan list: 制定计划, 5 元 a day for 3 days of 1 km, 确认计划 → the pay screen. */
    private PayPlanActivity newPlanToPay(MainActivity main) throws Exception {
        GroupAndPlanRunActivity plans = weeklyPlans(main);
        // The list answer must arrive before 制定计划 appears for a user with no plans.
        waitUntil(() -> backend.last(APIURL.PLAN_LIST) != null);
        tap(shown(plans, "制定计划"));
        PlanAddActivity add = follow(plans, PlanAddActivity.class);
        ((EditText) add.findViewById(R.id.edittext_money_perday)).setText("5");
        // The total is days × money per day: the default 3 days at the typed 5 gives 15.00.
        assertEquals("保证金总额：15.00元 = (3天x5.0元/天)", text(add, R.id.textview_total_money));
        tap(add.findViewById(R.id.push));
        // Push sends the plan first; the pay screen starts only after the answer.
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        return follow(add, PayPlanActivity.class);
    }

    @Test
    public void theWeeklyPlansListMyPlansAndThePastOnes() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 100;
        // A balance of 100 covers both deposits, 15 and 20, plus the 5 of the one-day plan below.
        paidPlan(user, 3, 2, 5);
        paidPlan(user, 4, 3, 5);
        // A one-day plan run to its end on another device of the user: a past plan.
        int done = paidPlan(user, 1, 1, 5);
        String mapId = new JsonParser().parse(post(APIURL.START_PLAN, user, "PurposeRunId=" + done))
                .getAsJsonObject().getAsJsonObject("Data").get("MapId").getAsString();
        // Ending the run with one 1 km item completes the one-day plan's only day.
        post(APIURL.END_PLAN, user, "MapId=" + mapId + "&PurposeRunId=" + done + "&DataCheck={\"Items\":[{\"Mileage\":1,\"Second\":400}]}");
        GroupAndPlanRunActivity plans = weeklyPlans(main());

        waitUntil(() -> shown(plans, "一周跑4天 每天3.0公里") != null && shown(plans, "一周跑3天 每天2.0公里") != null);
        // The list is requested with Index 1.
        assertEquals("1", backend.last(APIURL.PLAN_LIST).param("Index"));
        assertNotNull(shown(plans, "开始跑步"));
        // 20.0 matches the four-day plan's 4 × 5.0 deposit.
        assertNotNull(shown(plans, "20.0"));

        tap(shown(plans, "往期计划"));
        TakePlanActivity past = follow(plans, TakePlanActivity.class);
        waitUntil(() -> shown(past, "一周跑1天 每天1.0公里") != null);
        // A current plan does not show among the past ones.
        assertNull(shown(past, "一周跑4天 每天3.0公里"));
    }

    @Test
    public void aNewPlanIsPaidFromTheBalanceAndListed() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        MainActivity main = main();
        PayPlanActivity pay = newPlanToPay(main);
        // The balance shown is the 50 set before the profile loaded.
        assertEquals("可用余额：50.0元", text(pay, R.id.tvBalance));

        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> pay.isFinishing());
        RunPlanSuccesActivity success = follow(pay, RunPlanSuccesActivity.class);
        assertEquals("每天1.0公里计划跑", text(success, R.id.mileage));
        // Worked through: 50 − 15 deposit leaves 35 spendable, the 15 is frozen, and the plan's 1
        // km becomes the daily target.
        assertEquals(35, user.money, 0.001);
        assertEquals(15, user.freezeMoney, 0.001);
        assertEquals(1, user.targetMileage, 0.001);

        tap(main.findViewById(R.id.tab_plan));
        // The plan tab on the main screen, still underneath, lists the new plan.
        waitUntil(() -> shown(main, "一周跑3天 每天1.0公里") != null);
    }

    @Test
    public void aNextPlanSendsTheDaysPickedLastAfterThePickerIsReopenedAndLeft() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        MainActivity main = main();
        PayPlanActivity pay = newPlanToPay(main);
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> pay.isFinishing());
        follow(pay, RunPlanSuccesActivity.class);
        // Kept so the second ADD_PLAN request can be told from this one by identity.
        Backend.Request first = backend.last(APIURL.ADD_PLAN);

        GroupAndPlanRunActivity plans = weeklyPlans(main);
        waitUntil(() -> shown(plans, "添加计划") != null);
        tap(shown(plans, "添加计划"));
        PlanAddActivity add = follow(plans, PlanAddActivity.class);
        // The paid plan's choices fill the form.
        assertEquals("5", ((EditText) add.findViewById(R.id.edittext_money_perday)).getText().toString());
        // Opens the day picker.
        tap(add.findViewById(R.id.run_day_lin));
        NumberPickerView days = add.findViewById(R.id.dayPicker);
        // The day is picked by its displayed label, since the picker's value is an index into its
        // displayed values.
        days.setValue(Arrays.asList(days.getDisplayedValues()).indexOf("5"));
        tap(add.findViewById(R.id.numberPicker_button));
        // When the picker is reopened and left by tapping the shade instead of confirm, it must
        // keep the 5 days confirmed before.
        tap(add.findViewById(R.id.run_day_lin));
        tap(add.findViewById(R.id.shade));
        assertEquals("1周跑步5天", text(add, R.id.textview_run_day));
        tap(add.findViewById(R.id.push));
        // Compared by reference: a new request object means the second plan was sent.
        waitUntil(() -> backend.last(APIURL.ADD_PLAN) != first);
        assertEquals("5", backend.last(APIURL.ADD_PLAN).param("RunDay"));
    }

    @Test
    public void paymentsTheBalanceCannotCoverOrAlipayLeavesUnpaidDoNotStartThePlan() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        MainActivity main = main();
        PayPlanActivity pay = newPlanToPay(main);
        // The pay screen still shows 50, while the server now has only 10 against the 15 deposit.
        user.money = 10; // spent on another device since the balance was loaded

        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> ShadowToast.showedToast("余额不足，请选择其他支付方式"));
        assertFalse(pay.isFinishing());

        tap(pay.findViewById(R.id.layout_ali));
        // The same plan retried through Alipay ends in 取消支付, and the screen stays open.
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> ShadowToast.showedToast("取消支付"));
        assertFalse(pay.isFinishing());
        // The Alipay attempt recorded an order for the 15 deposit with the asserted pay type, but
        // balance, frozen money and target are untouched.
        PlanRoutes.Order order = PlanRoutes.of(backend).orders.get(0);
        assertEquals(6, order.payType);
        assertEquals(15, order.money, 0.001);
        assertEquals(10, user.money, 0.001);
        assertEquals(0, user.freezeMoney, 0.001);
        assertEquals(0, user.targetMileage, 0.001);
    }

    @Test
    public void anAlipayPaymentTheTestSetsPaidSucceedsAndStartsThePlan() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        MainActivity main = main();
        PayPlanActivity pay = newPlanToPay(main);
        // The canned PayTask result is one the client takes as paid, as the 支付成功 toast below
        // confirms.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");

        tap(pay.findViewById(R.id.layout_ali));
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> pay.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        follow(pay, RunPlanSuccesActivity.class);

        PlanRoutes payments = PlanRoutes.of(backend);
        // The server learns of the payment here, not from the client.
        payments.paid(payments.orders.get(0)); // Alipay's notice to the server
        // Alipay paid the deposit, so the balance stays 50 while 15 is frozen.
        assertEquals(50, user.money, 0.001);
        assertEquals(15, user.freezeMoney, 0.001);
        tap(main.findViewById(R.id.tab_plan));
        waitUntil(() -> shown(main, "一周跑3天 每天1.0公里") != null);
    }

    @Test
    public void theYearPlanIsJoinedFromTheBalanceAndThenOpensItsDetail() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 300;
        MainActivity main = main();
        tap(main.findViewById(R.id.tab_run));
        tap(main.findViewById(R.id.year_plan));
        // The tap starts YearPlanActivity only after a request, hence the wait.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        YearPlanActivity join = follow(main, YearPlanActivity.class);
        waitUntil(() -> shown(join, "年计划跑 1000.0公里") != null);

        tap(join.findViewById(R.id.btnJoin));
        YearPlanPayActivity pay = follow(join, YearPlanPayActivity.class);
        assertEquals("年保证金： 200.0元", text(pay, R.id.tv_money));
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> pay.isFinishing());
        YearPlanPaySuccessActivity success = follow(pay, YearPlanPaySuccessActivity.class);
        assertEquals("年计划设置成功，获得100.0个耐动币，耐动币可以在运动商城抵扣商品哦！", text(success, R.id.tv_hint));
        // Worked through: 300 − 200 deposit leaves 100, the 200 is frozen, and 100 coins are
        // granted as the success text says.
        assertEquals(100, user.money, 0.001);
        assertEquals(200, user.freezeMoney, 0.001);
        assertEquals(100, user.coins);

        user.todayRunMileage += 10; // a run uploaded since
        tap(shown(success, "完成"));
        YearPlanDetailActivity detail = follow(success, YearPlanDetailActivity.class);
        // 10 of 1000 km is 1%.
        waitUntil(() -> text(detail, R.id.current_ProgressBar).equals("1%"));
        assertEquals("年计划跑 1000.0 公里", text(detail, R.id.tv_yearplan_title));
        assertEquals("已跑里程: 10.0 公里", text(detail, R.id.tv_current_km));
        waitUntil(() -> shown(detail, "跑步腰包") != null);

        // With the plan joined, the same entry now opens the detail screen directly.
        tap(main.findViewById(R.id.year_plan));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        YearPlanDetailActivity again = follow(main, YearPlanDetailActivity.class);
        assertEquals("年保证金: 200.0元", text(again, R.id.tv_money));
    }

    @Test
    public void theIncentiveListOpensEachRowsOwnRun() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 100;
        int plan = paidPlan(user, 3, 2, 5);
        // A challenge and a group of this week, paid on another device of the user
        String today = LocalDate.now().toString(), end = LocalDate.now().plusDays(7).toString();
        String challenge = id(post(APIURL.CHALLENGE_CREATE, user, "StartTime=" + today + "&EndTime=" + end
                + "&RunDay=3&Mileage=2&Money=10"), "ChallengeId");
        post(APIURL.CHALLENGE_PAY, user, "challengeId=" + challenge);
        String group = id(post(APIURL.GROUP_RUN_CREATE, user, "StartTime=" + today + "&EndTime=" + end
                + "&RunDay=3&Mileage=2&OneMoney=10&IsPrivate=false"), "CollectiveId");
        post(APIURL.GROUP_RUN_PAY, user, "CollectiveId=" + group + "&Money=30");
        MainActivity main = main();
        tap(main.findViewById(R.id.tab_plan));
        // The group's title carries the phone's last four digits, 5678.
        waitUntil(() -> shown(main, "跑友5678的跑团") != null);

        tap(row(shown(main, "7天跑3天")));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Each row tap sends its start request with its own id before its running screen opens.
        assertEquals(challenge, backend.last(APIURL.CHALLENGE_START).param("ChallengeId"));
        // getNextStartedActivity removes the start it returns, so the next peek waits for the
        // group row's own start.
        assertEquals(ChallengeRunningActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(row(shown(main, "跑友5678的跑团")));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(group, backend.last(APIURL.COLLECTIVE_START).param("CollectiveId"));
        assertEquals(GroupRunningActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(row(shown(main, "一周跑3天 每天2.0公里")));
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The weekly plan's row sends its PurposeRunId, and its run screen is OnRunningActivity.
        assertEquals("" + plan, backend.last(APIURL.START_PLAN).param("PurposeRunId"));
        follow(main, OnRunningActivity.class);
    }

    /** 开始跑步 on the plan list opens the run screen. */
    private OnRunningActivity startPlanRun(GroupAndPlanRunActivity plans) throws Exception {
        // The button shows only once the list has loaded.
        waitUntil(() -> shown(plans, "开始跑步") != null);
        tap(shown(plans, "开始跑步"));
        waitUntil(() -> shadowOf(plans).peekNextStartedActivity() != null);
        return follow(plans, OnRunningActivity.class);
    }

    /** Starts the run's service, then a route north: twelve fixes 50 m and the given seconds apart. */
    private void runNorth(OnRunningActivity run, int secondsPerFix) {
        Intent started;
        // Other services the run screen started are skipped; if TrainingService was never started,
        // the loop fails on a null intent.
        do {
            started = shadowOf(run).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(TrainingService.class.getName()));
        // The service is created by hand with the intent the screen used, because Robolectric only
        // records started services and does not run them.
        started(Robolectric.buildService(TrainingService.class, started).create().startCommand(0, 1));
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The service stores points only after the run clock passed 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        for (int i = 0; i < 12; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // 0.00045° of latitude is about 50 m, so the twelve fixes span 11 × 50 ≈ 550 m
            // straight north.
            fix.setLatitude(30.0 + i * 0.00045);
            fix.setLongitude(120.0);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            // Times come from the clocks that idleFor advances, so each fix is newer than the last
            // by secondsPerFix.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            // This idle spaces the fixes in time and so sets the speed, for example 50 m per 2 s
            // or per 6 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(secondsPerFix));
        }
    }

    /** Pauses with the slider, taps finish and confirms; the screen finishes once the run is sent. */
    private void finishRun(OnRunningActivity run) throws Exception {
        slide(run.findViewById(R.id.SlidingLayout));
        // One second of looper time passes between the pause and the finish tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(run.findViewById(R.id.finish_run));
        waitUntil(() -> inDialog("是否结束本次运动") != null);
        // Confirms in the showing dialog; the screen finishes after the run is sent.
        tap(inDialog("确定"));
        waitUntil(run::isFinishing);
    }

    @Test
    public void aPlanRunGoesFromTheListAlongARouteToItsResult() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 100;
        // A 0.3 km target is reached at the seventh fix, 6 × 50 = 300 m along the route.
        int plan = paidPlan(user, 3, 0.3, 5);
        GroupAndPlanRunActivity plans = weeklyPlans(main());
        OnRunningActivity run = startPlanRun(plans);
        // The target shows with two decimals.
        assertNotNull(shown(run, "目标里程：0.30公里"));
        runNorth(run, 2); // the client asks for a fix every 1.5 s
        // Reaching the target mid-route asked COMPLETE_PLAN before the point reaching it was stored: not yet.
        waitUntil(() -> backend.last(APIURL.COMPLETE_PLAN) != null);

        finishRun(run);
        // The result screen opens with this run's distance and success.
        Intent result = shadowOf(run).getNextStartedActivity();
        assertEquals(RunResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the run's map data and the server's completion answer as
        // serializable extras.
        MapList.DataBean mapData = (MapList.DataBean) result.getSerializableExtra(RunResultActivity.KEY_MAP_DATA);
        RunComplete complete = (RunComplete) result.getSerializableExtra(RunResultActivity.KEY_RUN_COMPLETE);
        assertTrue(mapData.isSuccess() && complete.getData().Success);
        assertEquals("" + plan, backend.last(APIURL.END_PLAN).param("PurposeRunId"));
        // The server's day mileage equals the mileage the client sent, and it is at least the 0.3
        // target.
        assertEquals(mapData.getMileage(), user.todayRunMileage, 0.001);
        assertTrue(user.todayRunMileage >= 0.3);
        // The plan list, still open underneath, marks the day as done.
        waitUntil(() -> shown(plans, "已打卡") != null);
    }

    @Test
    public void aPlanRunShortOfTheDaysDistanceShowsItRounded() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 100;
        paidPlan(user, 3, 3, 5);
        GroupAndPlanRunActivity plans = weeklyPlans(main());
        OnRunningActivity run = startPlanRun(plans);
        // At 50 m per 6 s, the route ends short of the 3 km day.
        runNorth(run, 6); // 30 km/h
        finishRun(run);
        RunResultActivity result = follow(run, RunResultActivity.class);
        // The expected sentence is built from the distance the result screen shows.
        double km = Double.parseDouble(text(result, R.id.days));
        // The remainder is rounded to two decimals to drop floating residue: with km 0.55, (3 −
        // 0.55) × 100 rounds to 245, which gives 2.45.
        String left = "本次跑步有效里程" + km + "公里，无效0.0公里，剩余" + Math.round((3 - km) * 100) / 100.0 + "公里。";
        waitUntil(() -> shown(result, left) != null);
    }

    @Test
    public void aBalancePaymentOpensTheSuccessScreenOnce() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        PayPlanActivity pay = newPlanToPay(main());
        tap(pay.findViewById(R.id.commit));
        waitUntil(pay::isFinishing);
        follow(pay, RunPlanSuccesActivity.class);
        // The pay screen started no further activity after the success screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
