/*
 * Exercises the group-run screens under Robolectric: browsing and filtering groups, creating and
 * paying one from the balance or through Alipay, joining public, private and full groups, sharing,
 * commenting, running a session with fed GPS fixes, and opening past runs from the records. Other
 * runners act through call, which posts signed forms to the app's API URLs and returns the raw
 * JSON, and field pulls single values such as CollectiveId or Password out of those replies with a
 * regex. Screens are checked through texts, which gathers every visible TextView's text in
 * depth-first order, so tests can assert both which entries show and in what order. Money is
 * checked on the Backend.User objects after each payment.
 */
package com.telvovel.android.ui.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import android.location.Location;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.data.RunType;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.APIURLV3000;
import com.telvovel.android.service.GroupTrainingService;
import com.telvovel.android.ui.activity.run.RunResultActivity;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;
import com.telvovel.backend.PlanRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupRunTest extends AppTestCase {

    // ---- what another runner's app sends: create and pay a group, join one

    /** Sends a signed request as the given user, as that user's own app does; returns the JSON. */
    private String call(Backend.User user, String url, String... params) throws Exception {
        // The form starts with the user's sign; params alternate name and value and must already
        // be strings.
        StringBuilder form = new StringBuilder("sign=" + user.sign);
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        // Closing the output stream ends the body before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter makes the whole reply a single token; unlike the reply's Status,
            // nothing here is checked, and an empty reply would make next throw
            // NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private Backend.User runner(String phone) {
        Backend.User user = backend.addUser(phone, "secret1");
        backend.signIn(user);
        // Each runner starts with 1000, enough for any deposit these tests pay.
        user.money = 1000;
        return user;
    }

    private static String day(int fromToday) {
        // Offsets are whole days of 86400000 ms from now, formatted in the default time zone; the
        // L keeps the product in long.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** Creates and pays a group of 10 yuan a day starting on the given day; returns the create reply. */
    private String createGroup(Backend.User owner, int startDay, int runDay, double mileage, boolean isPrivate) throws Exception {
        // EndTime is seven days after the start, and OneMoney is fixed at 10.
        String json = call(owner, APIURL.GROUP_RUN_CREATE, "StartTime", day(startDay), "EndTime", day(startDay + 7),
                "RunDay", "" + runDay, "Mileage", "" + mileage, "OneMoney", "10", "IsPrivate", "" + isPrivate);
        // The amount paid is 10 times the run days, so runDay 3 pays 30 into the pool.
        call(owner, APIURL.GROUP_RUN_PAY, "CollectiveId", field(json, "CollectiveId"), "Money", "" + 10 * runDay);
        return json;
    }

    /** The first value of the field in the JSON reply. */
    private static String field(String json, String name) {
        // The lazy .*? stops at the first "name": key, skips an optional quote and keeps the value
        // up to a quote, comma or brace: for {"Data":{"CollectiveId":7,"Name":"x"}} CollectiveId
        // gives 7; if the key is absent, the pattern fails and the whole JSON comes back.
        return json.replaceAll("(?s).*?\"" + name + "\":\"?([^\",}]*).*", "$1");
    }

    // ---- screens

    /** Launcher → main → 跑步 tab → 团跑, with the lists loaded. */
    private GroupAndPlanRunActivity openGroups() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.findViewById(R.id.tab_run));
        tap(main.findViewById(R.id.group_run));
        GroupAndPlanRunActivity groups = follow(main, GroupAndPlanRunActivity.class);
        // Waits for the list request and for the section heading together, so the list is drawn
        // and not just requested.
        waitUntil(() -> backend.last(APIURL.GROUP_RUN_LIST) != null && texts(groups).contains("跑友发起"));
        return groups;
    }

    /** 创建团跑 on the group list, 20 yuan a day, submitted: the payment screen comes next. */
    private CreateGroupActivity newGroupOf20(GroupAndPlanRunActivity groups) throws Exception {
        tap(groups, "创建团跑");
        CreateGroupActivity create = follow(groups, CreateGroupActivity.class);
        ((EditText) create.findViewById(R.id.single_money)).setText("20");
        tap(create.findViewById(R.id.push));
        waitUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
        return create;
    }

    /** The balance the app keeps from the profile it loaded at login. */
    private void profileLoaded(Activity activity) throws Exception {
        HttpManage.GetUserLogin(activity);
        // The wait ends once UserInfo holds a non-empty balance, which the pay screens read.
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the activity. */
    private List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private void collect(View view, List<String> out) {
        // A hidden parent drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as buttons and EditTexts are collected too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the shown text (or the nearest view around it that takes taps). */
    private void tap(Activity activity, String text) {
        // When the text is missing, the failure lists every visible text.
        assertTrue("no " + text + " in " + texts(activity), find(activity.getWindow().getDecorView(), text) != null);
        tap(activity.getWindow().getDecorView(), text);
    }

    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only an exact match of the whole text counts, and the first match in depth-first order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- browse, filter, search

    @Test
    public void browseFilterAndSearchGroups() throws Exception {
        signedInUser("13912345678");
        Backend.User b = runner("13900000002");
        Backend.User c = runner("13900000003");
        // The 0002 group runs 3 days and starts tomorrow; the 0003 group runs 5 days and starts
        // the day after.
        createGroup(b, 1, 3, 3, false);
        createGroup(c, 2, 5, 4, false);

        GroupAndPlanRunActivity groups = openGroups();
        List<String> shown = texts(groups);
        assertTrue(shown.contains("您现在还没有正在参与的团跑!"));
        assertTrue(shown.contains("跑友0002的跑团"));
        assertTrue(shown.contains("跑友0003的跑团"));
        // The 5-day group is described as 一周跑5天.
        assertTrue(shown.contains("一周跑5天"));

        // 每周跑几天 → 每周5天
        tap(groups.findViewById(R.id.Count_days));
        tap(groups, "每周5天");
        // The wait needs both the Week=5 request and the 3-day group gone from the list.
        waitUntil(() -> "5".equals(backend.last(APIURL.GROUP_RUN_LIST).param("Week")) && !texts(groups).contains("跑友0002的跑团"));
        assertTrue(texts(groups).contains("跑友0003的跑团"));

        tap(groups.findViewById(R.id.search));
        SearchGroupActivity search = follow(groups, SearchGroupActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("跑友0002");
        tap(search.findViewById(R.id.tv_search));
        waitUntil(() -> texts(search).contains("跑友0002的跑团"));
        // The search keeps only the group whose name matches.
        assertFalse(texts(search).contains("跑友0003的跑团"));
        tap(search, "跑友0002的跑团");
        GroupDetailActivity detail = follow(search, GroupDetailActivity.class);
        waitUntil(() -> texts(detail).contains("加入该团跑"));
    }

    // ---- create and pay from the balance

    @Test
    public void createAGroupPayItFromTheBalanceAndShareItToChat() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        GroupAndPlanRunActivity groups = openGroups();
        profileLoaded(groups);
        CreateGroupActivity create = newGroupOf20(groups);
        // No run-day choice was made, so the request carries the default 3.
        assertEquals("3", backend.last(APIURL.GROUP_RUN_CREATE).param("RunDay"));

        PayGroupActivity pay = follow(create, PayGroupActivity.class);
        assertTrue(texts(pay).contains("可用余额：100.0元"));
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // 20 a day for 3 days freezes 60 of the 100, leaving 40.
        assertEquals(40, me.money, 0.001);
        assertEquals(60, me.freezeMoney, 0.001);

        PaySuccessActivity success = follow(pay, PaySuccessActivity.class);
        assertTrue(texts(success).contains("团跑创建成功"));
        // The paid event reloads the group list: the new group is among mine.
        waitUntil(() -> texts(groups).contains("跑友5678的跑团") && !texts(groups).contains("您现在还没有正在参与的团跑!"));
        tap(success.findViewById(R.id.share));
        waitUntil(() -> ShadowToast.showedToast("已成功分享给您的好友"));
        // The expected id 1 belongs to the only group created in this test.
        assertEquals("1", backend.last(APIURL.CHATTING_SHARE_COLLECTIVE).param("collectiveId"));

        tap(groups, "跑友5678的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> texts(detail).contains("20.00元/天") && texts(detail).contains("跑友5678")
                && texts(detail).contains("即将开始"));
    }

    @Test
    public void aFeeUnderTenYuanOrNoneIsRefused() throws Exception {
        signedInUser("13912345678");
        GroupAndPlanRunActivity groups = openGroups();
        tap(groups, "创建团跑");
        CreateGroupActivity create = follow(groups, CreateGroupActivity.class);
        tap(create.findViewById(R.id.push));
        // An empty fee is refused before anything is sent.
        assertEquals("请输入保证金", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.single_money)).setText("5");
        // Lets pending main-looper work from the text change run before the second submit.
        idle();
        tap(create.findViewById(R.id.push));
        waitUntil(() -> ShadowToast.showedToast("保证金最低10元起"));
        // A fee of 5 is refused, and no payment screen opens.
        assertNull(shadowOf(create).peekNextStartedActivity());
    }

    // ---- join

    @Test
    public void joinAPublicGroupAndAppearAmongItsRunners() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        // 3 days at 10 a day: joining costs 30.
        createGroup(runner("13900000002"), 2, 3, 3, false);
        GroupAndPlanRunActivity groups = openGroups();
        profileLoaded(groups);
        tap(groups, "跑友0002的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        // The join button must be enabled as well as shown before it is tapped.
        waitUntil(() -> texts(detail).contains("加入该团跑") && detail.btnGo.isEnabled());
        tap(detail, "加入该团跑");
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        PayGroupActivity pay = follow(detail, PayGroupActivity.class);
        tap(pay.findViewById(R.id.commit));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // 100 less the 30 deposit leaves 70.
        assertEquals(70, me.money, 0.001);

        PaySuccessActivity success = follow(pay, PaySuccessActivity.class);
        assertTrue(texts(success).contains("加入成功"));
        tap(success.findViewById(R.id.detail));
        GroupDetailActivity joined = follow(success, GroupDetailActivity.class);
        waitUntil(() -> texts(joined).contains("跑友5678") && texts(joined).contains("本团2人参与挑战"));
        assertTrue(texts(joined).contains("跑友0002"));
        assertTrue(texts(joined).contains("即将开始"));

        // My past groups (from the list's header) hold it too.
        tap(groups, StringResUtil.getString(R.string.group_history_text));
        // The group list is still open under the success screen, and its header leads to my past
        // groups.
        MyGroupHistory history = follow(groups, MyGroupHistory.class);
        waitUntil(() -> texts(history).contains("跑友0002的跑团"));
    }

    @Test
    public void aPrivateGroupAsksItsPasswordAndAFullGroupRefuses() throws Exception {
        signedInUser("13912345678");
        // A private group's create reply carries a 6-character Password.
        String password = field(createGroup(runner("13900000002"), 2, 3, 3, true), "Password");
        assertEquals(6, password.length());
        String full = field(createGroup(runner("13900000003"), 2, 3, 3, false), "CollectiveId");
        // Nineteen more runners pay 30 each, so with its owner the group holds 20; their phones
        // run from 13900000111 to 13900000129.
        for (int i = 1; i < 20; i++) {
            call(runner("139000001" + (10 + i)), APIURL.GROUP_RUN_PAY, "CollectiveId", full, "Money", "30");
        }
        GroupAndPlanRunActivity groups = openGroups();
        profileLoaded(groups);

        tap(groups, "跑友0002的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> detail.btnGo.isEnabled());
        tap(detail, "加入该团跑");
        // The password prompt is a popup window, found as the application's latest one.
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) prompt.findViewById(R.id.pop_password_edit)).setText("000000");
        tap(prompt.findViewById(R.id.pop_password_ok));
        // A wrong password is refused on the device, and no group check request is sent.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last(APIURL.GROUP_CHECK));
        ((EditText) prompt.findViewById(R.id.pop_password_edit)).setText(password);
        tap(prompt.findViewById(R.id.pop_password_ok));
        // The right password leads on to the payment screen.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        follow(detail, PayGroupActivity.class);

        tap(groups, "跑友0003的跑团");
        GroupDetailActivity fullDetail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> fullDetail.btnGo.isEnabled() && texts(fullDetail).contains("本团20人参与挑战"));
        tap(fullDetail, "加入该团跑");
        // With 20 runners the group is full, so joining is refused with a toast and nothing opens.
        waitUntil(() -> ShadowToast.showedToast("该团跑人数已满"));
        assertNull(shadowOf(fullDetail).peekNextStartedActivity());
    }

    // ---- share

    @Test
    public void shareAGroupFromItsDetail() throws Exception {
        signedInUser("13912345678");
        String id = field(createGroup(runner("13900000002"), 2, 3, 3, false), "CollectiveId");
        GroupAndPlanRunActivity groups = openGroups();
        tap(groups, "跑友0002的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> detail.detailData != null);
        tap(detail, "分享");
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ShareSelectFriendsActivity share = follow(detail, ShareSelectFriendsActivity.class);
        tap(share, "通讯录好友");
        // Choosing phone contacts starts an SMS intent whose body holds the text to share.
        String sms = shadowOf(share).getNextStartedActivity().getStringExtra("sms_body");
        assertTrue(sms, sms.contains("http://share.example/collective?id=" + id));
        // The pool is the owner's 30: 3 days at 10.
        assertTrue(sms, sms.contains("团跑奖金池30.00元"));
    }

    // ---- comment on and reply to a runner

    @Test
    public void commentOnARunnerAndReplyToAnother() throws Exception {
        signedInUser("13912345678");
        Backend.User b = runner("13900000002");
        Backend.User c = runner("13900000003");
        String id = field(createGroup(b, 2, 3, 3, false), "CollectiveId");
        // c joins by paying 30, then looks up its own AddId, the id that likes and comments carry.
        call(c, APIURL.GROUP_RUN_PAY, "CollectiveId", id, "Money", "30");
        String addId = field(call(c, APIURL.GROUP_RUNNER, "CollectiveId", id), "AddId");
        // The first comment is sent with ToUserId 0, whereas the later reply carries c's id.
        call(c, APIURLV3000.GROUP_SEND_MESSAGE, "AddId", addId, "Content", "加油", "CollectiveId", id, "ToUserId", "0");

        GroupAndPlanRunActivity groups = openGroups();
        tap(groups, "跑友0002的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> texts(detail).contains("跑友0003"));
        tap(detail.findViewById(R.id.like));
        waitUntil(() -> backend.last(LIKE) != null);
        // The like targets c's entry by its AddId.
        assertEquals(addId, backend.last(LIKE).param("AddId"));
        tap(detail, "评论");
        GroupCommentActivity comments = follow(detail, GroupCommentActivity.class);
        waitUntil(() -> texts(comments).contains("加油"));

        EditText input = (EditText) comments.findViewById(R.id.et_input);
        input.setText("跑得好");
        tap(comments.findViewById(R.id.btn_send_msg));
        waitUntil(() -> ShadowToast.showedToast("评论成功"));
        tap(comments, "加油");
        // Tapping an existing comment turns the input into a reply to its author, shown in the
        // hint.
        assertEquals("回复 @跑友0003", input.getHint().toString());
        input.setText("谢谢");
        tap(comments.findViewById(R.id.btn_send_msg));
        waitUntil(() -> "谢谢".equals(backend.last(APIURLV3000.GROUP_SEND_MESSAGE).param("Content")));
        // The reply is addressed to c, the author of the tapped comment.
        assertEquals("" + c.id, backend.last(APIURLV3000.GROUP_SEND_MESSAGE).param("ToUserId"));

        // Pulled again, the list comes from the server, newest first.
        ((XRecyclerView) comments.findViewById(R.id.recyclerView)).setRefreshing(true);
        // After the refresh, the reply shows with its 回复跑友0003: prefix, and no entry shows the
        // bare text.
        waitUntil(() -> texts(comments).contains("回复跑友0003: 谢谢") && !texts(comments).contains("谢谢"));
        List<String> shown = texts(comments);
        // texts keeps view order, so a smaller index is higher on the screen: newest first.
        assertTrue(shown.indexOf("回复跑友0003: 谢谢") < shown.indexOf("跑得好"));
        assertTrue(shown.indexOf("跑得好") < shown.indexOf("加油"));
    }

    /**
     * URL of the like request, used to find it in the backend's request log.
     */
    private static final String LIKE = "http://manyapiv3.service.example/appraisal/like/add/v3000";

    // ---- a group session

    @Test
    public void runTodaysSessionOfAJoinedGroup() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        // My own group, starting today with a 0.3 km target, so today's run counts.
        String id = field(createGroup(me, 0, 3, 0.3, false), "CollectiveId");
        GroupAndPlanRunActivity groups = openGroups();
        tap(groups, "跑友5678的跑团");
        GroupDetailActivity detail = follow(groups, GroupDetailActivity.class);
        waitUntil(() -> texts(detail).contains("开始跑步"));
        tap(detail, "开始跑步");
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        GroupRunningActivity running = follow(detail, GroupRunningActivity.class);
        // The service is built from the start intent the running screen sent and is started once.
        GroupTrainingService service = started(Robolectric.buildService(GroupTrainingService.class, trainingStart(running))
                .create().startCommand(0, 1));

        // A fix a second: standing at the start while the clock passes ten seconds, then on
        // about 55 m apart. The target reached, the run is completed; the server counts the
        // track uploaded with it, one fix short, and the service restarts for what is left.
        for (int i = 0; i < 20; i++) fix(service, Math.max(0, i - 12));
        // The target is passed during the run, which sends the complete request.
        waitUntil(() -> backend.last(APIURL.COLLECTIVE_COMPLETE) != null);
        // The service gets the same screen's start intent again, under a new start id.
        service.onStartCommand(trainingStart(running), 0, 2);
        // One more fix, eight steps from the start.
        fix(service, 8);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你已经达成目标") != null);
        // The target dialog must be dismissed before the slide to pause.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        slide(running.findViewById(R.id.SlidingLayout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(running.findViewById(R.id.finish_run));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Waits for both the result screen and the end request.
        waitUntil(() -> shadowOf(running).peekNextStartedActivity() != null && backend.last(APIURL.COLLECTIVE_END) != null);
        // The end request carries this group's id.
        assertEquals(id, backend.last(APIURL.COLLECTIVE_END).param("CollectiveId"));
        Intent result = shadowOf(running).getNextStartedActivity();
        assertResult(result);
        // The run's start is in seconds, as its end is: the end less the time run.
        MapList.DataBean run = (MapList.DataBean) result.getSerializableExtra(RunResultActivity.KEY_MAP_DATA);
        assertEquals(run.getEndTime() - run.getUseTime(), run.getStartTime(), 1);
        // Today counts as done for the group.
        assertTrue(call(me, APIURL.GROUP_RUN_DETAIL, "CollectiveId", id).contains("FinishTime\\\":\\\"" + day(0)));
    }

    // ---- records

    @Test
    public void groupRunRecordsListAFinishedRunAndOpenItsMap() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        String id = field(createGroup(me, 0, 3, 1, false), "CollectiveId");
        // The run is started and ended by direct calls: the track's last point reports 1.22 km,
        // and the DataCheck mileages add up to 0.6 + 0.62 = 1.22.
        call(me, APIURL.COLLECTIVE_START, "CollectiveId", id);
        call(me, APIURL.COLLECTIVE_END, "CollectiveId", id,
                "Data", "[{\"j\":120.0,\"w\":30.0,\"t\":0,\"s\":\"0\",\"ThisRunMileage\":\"0.00\"},"
                        + "{\"j\":120.0,\"w\":30.011,\"t\":1,\"s\":\"3\",\"ThisRunMileage\":\"1.22\"}]",
                "DataCheck", "{\"Items\":[{\"Mileage\":0.6,\"Second\":200,\"Speed\":0.003,\"Step\":0},"
                        + "{\"Mileage\":0.62,\"Second\":210,\"Speed\":0.003,\"Step\":0}]}");

        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.findViewById(R.id.tab_mine));
        tap(main.findViewById(R.id.GroupRunningRecord));
        GroupRunningRecordActivity records = follow(main, GroupRunningRecordActivity.class);
        // The records list the run with 1.22 km.
        waitUntil(() -> texts(records).contains("1.22"));
        tap(records.findViewById(R.id.contentview));
        // Opening the record fetches its map data before the result screen starts.
        waitUntil(() -> backend.last(APIURL.COLLECTIVE_MAP_DATA) != null && shadowOf(records).peekNextStartedActivity() != null);
        assertResult(shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void aGroupPaidThroughAlipayIsCreatedOnceTheNoticeComes() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        GroupAndPlanRunActivity groups = openGroups();
        profileLoaded(groups);
        CreateGroupActivity create = newGroupOf20(groups);
        PayGroupActivity pay = follow(create, PayGroupActivity.class);
        // The next Alipay PayTask answers with this result string.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        AppTestCase.tap(pay.findViewById(R.id.layout_ali));
        AppTestCase.tap(pay.findViewById(R.id.commit));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        PaySuccessActivity success = follow(pay, PaySuccessActivity.class);

        PlanRoutes payments = PlanRoutes.of(backend);
        payments.paid(payments.orders.get(0)); // Alipay's notice to the server
        // Paid through Alipay, the balance stays 100, and the 60 deposit (20 a day for 3 days) is
        // frozen once the notice arrives.
        assertEquals(100, me.money, 0.001);
        assertEquals(60, me.freezeMoney, 0.001);
        AppTestCase.tap(success.findViewById(R.id.detail));
        GroupDetailActivity detail = follow(success, GroupDetailActivity.class);
        // The paid group holds only its creator.
        waitUntil(() -> texts(detail).contains("本团1人参与挑战") && texts(detail).contains("跑友5678"));
    }

    @Test
    public void aMissedGroupRunReopensFromTheRecordsWithWhatIsLeft() throws Exception {
        Backend.User me = signedInUser("13912345678");
        me.money = 100;
        String id = field(createGroup(me, 0, 3, 3, false), "CollectiveId");
        call(me, APIURL.COLLECTIVE_START, "CollectiveId", id);
        // The track is empty, so only the DataCheck items, 0.6 + 0.62 = 1.22 km, carry distance.
        call(me, APIURL.COLLECTIVE_END, "CollectiveId", id, "Data", "[]",
                "DataCheck", "{\"Items\":[{\"Mileage\":0.6,\"Second\":200,\"Speed\":0.003,\"Step\":0},"
                        + "{\"Mileage\":0.62,\"Second\":210,\"Speed\":0.003,\"Step\":0}]}");

        MainActivity main = follow(launch(), MainActivity.class);
        AppTestCase.tap(main.findViewById(R.id.tab_mine));
        AppTestCase.tap(main.findViewById(R.id.GroupRunningRecord));
        GroupRunningRecordActivity records = follow(main, GroupRunningRecordActivity.class);
        waitUntil(() -> texts(records).contains("1.22"));
        tap(records.findViewById(R.id.contentview));
        waitUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        RunResultActivity result = follow(records, RunResultActivity.class);
        // The 3 km target less the 1.22 run leaves 1.78.
        waitUntil(() -> texts(result).contains("本次跑步有效里程1.22公里，无效0.0公里，剩余1.78公里。"));
    }

    /** The next start of the training service the running screen asks for. */
    private Intent trainingStart(Activity running) throws Exception {
        // A one-slot array lets the lambda keep what it found across retries.
        Intent[] start = new Intent[1];
        waitUntil(() -> {
            // Each attempt drains every started service and keeps the last start of
            // GroupTrainingService.
            for (Intent next; (next = shadowOf(running).getNextStartedService()) != null; ) {
                if (next.getComponent().getClassName().equals(GroupTrainingService.class.getName())) start[0] = next;
            }
            return start[0] != null;
        });
        return start[0];
    }

    /** A GPS fix the location SDK hands the service, the given number of 55 m steps north. */
    private static void fix(GroupTrainingService service, int steps) {
        Location fix = new Location("gps");
        // 0.0005 degrees of latitude is about 55 m, since a degree of latitude is about 111 km.
        fix.setLatitude(30 + steps * 0.0005);
        fix.setLongitude(120);
        fix.setAccuracy(5);
        AMapLocation location = new AMapLocation(fix);
        // Error code 0 marks the fix as good.
        location.setErrorCode(0);
        service.onLocationChanged(location);
        // One second of main-looper time passes per fix, so timers advance with the track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The run result screen opens, for a group run. */
    private static void assertResult(Intent intent) {
        assertEquals(RunResultActivity.class.getName(), intent.getComponent().getClassName());
        // The run type shows that the result screen was opened for a group run.
        assertEquals(RunType.GROUP_RUM, intent.getSerializableExtra(RunResultActivity.KEY_RUN_TYPE));
    }
}
