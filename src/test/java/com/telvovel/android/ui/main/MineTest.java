/*
 * Drives the Mine tab of MainActivity under Robolectric against Backend, checking that profile
 * edits, picture uploads, the coach and student link and feedback reach the server and show up
 * again in the app. Each test signs a user in, calls openMine to reach the tab, and moves between
 * screens with open, which taps a view and gets the screen of the expected class back from follow.
 * Results are checked in two places: on the server, through current (a GET_USER_CURRENT_LOGIN call
 * with the user's sign) or backend.last (the newest recorded request for an endpoint), and in the
 * views, through text. The field main is set by openMine and read by every later step, so openMine
 * must run before anything touches main.
 */
package com.telvovel.android.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jph.takephoto.app.TakePhotoImpl;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.mine.setting.CareerActivity;
import com.telvovel.android.ui.activity.mine.setting.EditinfoSigActivity;
import com.telvovel.android.ui.activity.mine.setting.HobbyActivity;
import com.telvovel.android.ui.activity.mine.setting.NickNameActivity;
import com.telvovel.android.ui.activity.mine.setting.StudentListActivity;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.Views;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.CircleActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.envelopes.RedPacketTakeActivity;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.group.GroupRunningRecordActivity;
import com.telvovel.android.ui.activity.im.MessageListActivity;
import com.telvovel.android.ui.activity.mine.ActivityMark;
import com.telvovel.android.ui.activity.mine.FeedbackActivity;
import com.telvovel.android.ui.activity.mine.setting.CoachActivity;
import com.telvovel.android.ui.activity.mine.setting.EditinfoActivity;
import com.telvovel.android.ui.activity.mine.setting.SettingActivity;
import com.telvovel.android.ui.activity.mine.setting.StudentActivity;
import com.telvovel.android.ui.activity.mine.wallet.MyWalletActivity;
import com.telvovel.android.ui.activity.run.HistoryStepActivity;
import com.telvovel.android.ui.activity.run.RunningRecordActivity;
import com.telvovel.android.ui.activity.shop.ShopActivity;
import com.telvovel.android.ui.activity.shop.take.MineTakeActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;

import org.junit.Test;

import static com.telvovel.android.Views.dialog;
import static com.telvovel.android.Views.get;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    /**
     * The MainActivity reached by the latest openMine; the coach test calls openMine twice, so
     * after the student signs in it points to the student's activity.
     */
    private MainActivity main;

    /**
     * Storing the activity in main as well as returning it lets a test use either form; the Mine
     * tab is tapped once, so each call lands on Mine whatever tab the app starts on.
     */
    private MainActivity openMine() throws Exception {
        main = follow(launch(), MainActivity.class);
        tap(main.findViewById(R.id.tab_mine));
        return main;
    }

    /**
     * The view is found in from, which need not be main, as when EditinfoActivity opens its own
     * sub-screens; the type parameter gives the caller the screen typed as the class it expects.
     */
    private <T extends Activity> T open(Activity from, int view, Class<T> screen) {
        tap(from.findViewById(view));
        return follow(from, screen);
    }

    /**
     * The id must be a TextView in the activity's current layout: another view type fails the
     * cast, and an id that is not found gives a NullPointerException.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user as the stand-in now answers GET_USER_CURRENT_LOGIN. */
    private JsonObject current(Backend.User user) throws Exception {
        // Reads the server's copy rather than UserInfo, so an assertion on it proves the change
        // was sent and stored, not only kept on the phone.
        return new Gson().fromJson(get(APIURL.GET_USER_CURRENT_LOGIN + "?sign=" + user.sign), JsonObject.class).getAsJsonObject("Data");
    }

    /**
     * A real 4 by 4 PNG, so the upload and the byte comparisons later have actual image content;
     * the file is written in the cache directory under the given name, and reusing a name
     * overwrites it.
     */
    private File picture(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void theProfileIsEditedAndMineShowsIt() throws Exception {
        Backend.User user = signedInUser("13912345678");
        openMine();
        Activity edit = open(main, R.id.tv_info, EditinfoActivity.class);

        // Avatar: picked from the gallery, cropped by the system cropper, uploaded
        tap(edit.findViewById(R.id.portraitLayout));
        // Picking from the gallery starts one activity; answering it below with RESULT_OK and the
        // picked file's Uri makes the edit screen start the crop request next.
        tap(dialog(), "从相册选一张");
        File picked = picture("picked.png");
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // getNextStartedActivity takes started intents in order and removes them, so after the
        // gallery intent was used up this is the crop started in reply.
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(512, crop.getIntExtra("outputX", 0));
        // The crop result below carries no data, so the picture that is uploaded can only come
        // from this file; the folder is made first so the copy does not fail on a fresh cache.
        PhotoUtil.makeRootDirectory(PhotoUtil.getHeadPhotoDir());
        Files.copy(picked.toPath(), PhotoUtil.getHeadPhotoFileRaw().toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        // Runs main-looper tasks posted with up to 300 ms of delay after the crop result, which a
        // plain wait on isFinishing would not advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        waitUntil(edit::isFinishing);
        String icon = current(user).get("Icon").getAsString();
        // A byte-for-byte match means the PNG reached the server as picked, not re-encoded.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Views.bytes(icon));

        // A new edit screen, because the first one finished after the upload.
        edit = open(main, R.id.tv_info, EditinfoActivity.class);
        Activity sig = open(edit, R.id.SigLayout, EditinfoSigActivity.class);
        Views.first(sig.getWindow().getDecorView(), EditText.class).setText("每天五公里");
        tap(sig.getWindow().getDecorView(), "保存");
        waitUntil(sig::isFinishing);
        // The career choices appear only once loaded, so the test waits for the entry before
        // tapping it; a single tap both picks the career and closes the screen.
        Activity career = open(edit, R.id.CareerLayout, CareerActivity.class);
        waitUntil(() -> Views.find(career.getWindow().getDecorView(), "教师") != null);
        tap(career.getWindow().getDecorView(), "教师");
        waitUntil(career::isFinishing);
        // Hobbies take several taps and a confirm on over_select; the server later holds them
        // joined by a comma in the order tapped, "跑步,骑行".
        Activity hobby = open(edit, R.id.HobbyLayout, HobbyActivity.class);
        waitUntil(() -> Views.find(hobby.getWindow().getDecorView(), "骑行") != null);
        tap(hobby.getWindow().getDecorView(), "跑步");
        tap(hobby.getWindow().getDecorView(), "骑行");
        tap(hobby.findViewById(R.id.over_select));
        waitUntil(hobby::isFinishing);

        // The name: an empty one is refused, a long one cannot be typed past twelve characters
        Activity name = open(edit, R.id.NickNameLayout, NickNameActivity.class);
        EditText field = (EditText) name.findViewById(R.id.edittext);
        // An empty name with push gives the toast, and the screen stays open for the next attempt.
        field.setText("");
        tap(name.findViewById(R.id.push));
        waitUntil(() -> ShadowToast.showedToast("昵称不能为空"));
        // The string has 16 characters (ten single ones, then three of two), and the field keeps
        // only 12, even though the text is set from code rather than typed.
        field.setText("一二三四五六七八九十十一十二十三");
        assertEquals(12, field.getText().length());
        field.setText("飞毛腿");
        tap(name.findViewById(R.id.push));
        waitUntil(() -> Views.find(dialog(), "昵称修改成功") != null);
        tap(dialog(), "确定");

        // All four edits are checked only after the last one, so each earlier screen must have
        // sent its own change before it finished.
        JsonObject stored = current(user);
        assertEquals("飞毛腿", stored.get("Name").getAsString());
        assertEquals("每天五公里", stored.get("Description").getAsString());
        assertEquals("教师", stored.get("Enterprise").getAsString());
        assertEquals("跑步,骑行", stored.get("Hobby").getAsString());
        // main stayed alive under these screens; its header is polled because it refreshes the
        // name and signature later, not at once.
        waitUntil(() -> text(main, R.id.tv_nickname).equals("飞毛腿") && text(main, R.id.tv_sig).equals("每天五公里"));
    }

    @Test
    public void mineBackgroundIsPickedCroppedUploadedAndShown() throws Exception {
        Backend.User user = signedInUser("13912345678");
        openMine();
        File picked = picture("background.png");
        // The path given to TakePhotoImpl before the tap is the picture the test expects to reach
        // the server, as the byte comparison below shows.
        TakePhotoImpl.setNextResult(picked.getAbsolutePath());
        tap(main.findViewById(R.id.iv_bg));
        tap(dialog(), "相册");
        // BackgroundImage starts empty and is polled through current until it is not, which
        // happens only once the upload is stored.
        waitUntil(() -> !current(user).get("BackgroundImage").getAsString().isEmpty());
        String url = current(user).get("BackgroundImage").getAsString();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Views.bytes(url));
        // The phone's own copy is checked too, waiting until UserInfo holds the same URL the
        // server stored.
        waitUntil(() -> url.equals(UserInfo.instance().getBackgroundImage(context)));
    }

    @Test
    public void aCoachHandsOutACodeThatAStudentJoinsWith() throws Exception {
        // This phone number also goes into the application below as the contact number.
        Backend.User coach = signedInUser("13900000001");
        openMine();
        Activity apply = open(main, R.id.mine_coach, CoachActivity.class);
        ((EditText) apply.findViewById(R.id.edit_name)).setText("王教练");
        ((EditText) apply.findViewById(R.id.edit_call)).setText("13900000001");
        ((EditText) apply.findViewById(R.id.edittext)).setText("国家二级运动员");
        tap(apply.findViewById(R.id.push));
        // Despite the under-review message, the wait that follows expects UserInfo to report coach
        // status with no further steps.
        waitUntil(() -> Views.find(dialog(), "你提交的申请正在审核中...") != null);
        tap(dialog(), "确定");
        waitUntil(() -> UserInfo.instance().geIsCoach(context));
        // Leaving Mine and coming back makes it redraw for a coach: the student row is now hidden,
        // and mine_coach opens the student list instead of the application.
        tap(main.findViewById(R.id.tab_home));
        tap(main.findViewById(R.id.tab_mine));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.student).getVisibility());
        Activity students = open(main, R.id.mine_coach, StudentListActivity.class);
        // The student list is a WebView page; the last URL it loaded must start with STUDENT_LIST
        // and the coach's sign.
        String page = shadowOf((android.webkit.WebView) students.findViewById(R.id.webview_info)).getLastLoadedUrl();
        assertTrue(page.startsWith(APIURL.STUDENT_LIST + "?sign=" + coach.sign));
        // The page is fetched again as text and the code is cut out after its label; (?s) lets .*
        // span line breaks and \w+ takes letters, digits and underscores, so "...我的私教码：AB12</p>"
        // gives "AB12".
        String code = get(page).replaceAll("(?s).*我的私教码：(\\w+).*", "$1");

        // A student on another phone joins with that code; a wrong code is refused
        UserInfo.instance().clear(context);
        // UserInfo was cleared just before, so the app behaves as on another phone; page still
        // holds the coach's sign and can be fetched later.
        Backend.User student = signedInUser("13900000002");
        openMine();
        Activity join = open(main, R.id.student, StudentActivity.class);
        EditText codeField = (EditText) join.findViewById(R.id.edit_name);
        // A code the server does not know gives a toast and leaves the screen open for another
        // try.
        codeField.setText("WRONG");
        tap(join.findViewById(R.id.push));
        waitUntil(() -> ShadowToast.showedToast("邀请码不存在"));
        codeField.setText(code);
        tap(join.findViewById(R.id.push));
        // The confirmation names the coach by the name typed into the application, which shows the
        // code was matched to the right coach.
        waitUntil(() -> Views.find(dialog(), "王教练将成为你的私教，是否确认") != null);
        tap(dialog(), "确定");
        waitUntil(() -> UserInfo.instance().getIsStudent(context));
        // Fetching the coach's page again, still with the coach's sign, now lists the student by
        // name.
        assertTrue(get(page).contains(student.name));

        // Drops intents started earlier, so the intent read next comes from this tap.
        shadowOf(main).clearNextStartedActivities();
        tap(main.findViewById(R.id.student));
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(FollowUserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // getIntExtra falls back to 0 when "userId" is missing, so this fails unless the coach's
        // id is passed.
        assertEquals(coach.id, profile.getIntExtra("userId", 0));
    }

    @Test
    public void feedbackIsSentAndTheHateCounterGoesUpByOne() throws Exception {
        signedInUser("13912345678");
        openMine();
        tap(main.findViewById(R.id.feedback));
        // Started through buildActivity and setup rather than by a tap, so the test holds the
        // controller and can later move the screen through pause, stop and destroy itself.
        org.robolectric.android.controller.ActivityController<ActivityMark> marking =
                org.robolectric.Robolectric.buildActivity(ActivityMark.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityMark mark = marking.get();
        // The count from the server replaces a tap made before it comes, so the tap waits for it.
        waitUntil(() -> backend.last(APIURL.NASTY_COUNT) != null);
        waitForAnswers();
        tap(mark.findViewById(R.id.to_hate));
        // One tap shows "+1"; the same tap later goes to the server as a hit of "1".
        assertEquals("+1", text(mark, R.id.hit_count));
        Activity feedback = open(mark, R.id.to_feedback, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.phone)).setText("13912345678");
        // Only the phone is filled in at this point, so push must be refused with the toast; the
        // content is typed after it.
        tap(feedback.findViewById(R.id.push));
        assertEquals("请输入您的反馈意见，我们将为您不断改进。", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("希望增加夜跑模式");
        tap(feedback.findViewById(R.id.push));
        waitUntil(feedback::isFinishing);
        // last matches by path and returns the newest request; requests are recorded only once
        // answered, so finding it means the server has handled it.
        assertEquals("希望增加夜跑模式", backend.last(APIURL.FEED_BACK).param("Description"));
        assertEquals("13912345678", backend.last(APIURL.FEED_BACK).param("Mobile"));

        // Leaving the screen sends the new count
        marking.pause().stop().destroy();
        // Destroying the mark screen through its controller is what sends FACEBACK_NASTY, carrying
        // the total as "hit".
        waitUntil(() -> backend.last(APIURL.FACEBACK_NASTY) != null);
        assertEquals("1", backend.last(APIURL.FACEBACK_NASTY).param("hit"));
        // Runs what the destroyed screen left pending on the main looper before a new mark screen
        // opens from main.
        shadowOf(Looper.getMainLooper()).idle();
        Activity again = open(main, R.id.feedback, ActivityMark.class);
        // The reopened screen shows "+1" again, so the count outlives the screen that made it.
        waitUntil(() -> text(again, R.id.hit_count).equals("+1"));
    }

    @Test
    public void everyRowOfMineOpensItsScreen() throws Exception {
        signedInUser("13912345678");
        openMine();
        // Each row pairs a view id on Mine with the activity its tap must start; bgimage and
        // toeditpersondata both lead to EditinfoActivity, and my_run_circle and follow_timeline
        // both to FollowsTimelineActivity.
        Object[][] rows = {
                {R.id.my_run_circle, FollowsTimelineActivity.class}, {R.id.circle, CircleActivity.class},
                {R.id.my_follows_list, MyFollowsListActivity.class}, {R.id.my_wallet, MyWalletActivity.class},
                {R.id.received_healthy, RedPacketTakeActivity.class}, {R.id.RunningRecord, RunningRecordActivity.class},
                {R.id.GroupRunningRecord, GroupRunningRecordActivity.class}, {R.id.welfare, HistoryStepActivity.class},
                {R.id.year_plan, YearPlanActivity.class}, {R.id.shopping, ShopActivity.class},
                {R.id.take, MineTakeActivity.class}, {R.id.mine_coach, CoachActivity.class},
                {R.id.student, StudentActivity.class}, {R.id.feedback, ActivityMark.class},
                {R.id.settings, SettingActivity.class}, {R.id.hate, FeedbackActivity.class},
                {R.id.follow_timeline, FollowsTimelineActivity.class}, {R.id.system_message, MessageListActivity.class},
                {R.id.bgimage, EditinfoActivity.class}, {R.id.toeditpersondata, EditinfoActivity.class}};
        for (Object[] row : rows) {
            // Under Robolectric a started activity is only recorded as an intent, so main stays in
            // front for the next row; each round takes one intent, and a row that starts nothing
            // gives null and fails on getComponent.
            tap(main.findViewById((Integer) row[0]));
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aUserWithoutSignatureCareerOrHobbySeesTheirPlaceholders() throws Exception {
        Backend.User user = signedInUser("13912345678");
        openMine();
        waitUntil(() -> user.name.equals(UserInfo.instance().getName(context)));    // the profile came
        // With no Description, Mine shows this placeholder line, prefix included, and the edit
        // screen shows the same.
        assertEquals("个性签名:这家伙很懒，什么都没留下", text(main, R.id.tv_sig));
        tap(main.findViewById(R.id.tv_info));
        Activity edit = follow(main, EditinfoActivity.class);
        assertEquals("个性签名:这家伙很懒，什么都没留下", text(edit, R.id.tv_sig));
        assertEquals("未填写", text(edit, R.id.tv_career));
        assertEquals("未填写", text(edit, R.id.tv_hobby));
        tap(edit.findViewById(R.id.SigLayout));
        Activity sig = follow(edit, EditinfoSigActivity.class);
        // The signature editor starts empty, not with the placeholder or the word "null".
        assertEquals("", Views.first(sig.getWindow().getDecorView(), EditText.class).getText().toString());
        tap(edit.findViewById(R.id.CareerLayout));
        Activity career = follow(edit, CareerActivity.class);
        waitUntil(() -> Views.find(career.getWindow().getDecorView(), "教师") != null);
        tap(career.getWindow().getDecorView(), "教师");
        waitUntil(career::isFinishing);
        // Saving only a career still sends Hobby and Description; for a user with neither, they
        // must not go as the string "null". last returns this career save, the newest
        // EDIT_USER_INFO request.
        assertNotEquals("null", backend.last(APIURL.EDIT_USER_INFO).param("Hobby"));
        assertNotEquals("null", backend.last(APIURL.EDIT_USER_INFO).param("Description"));
    }

    @Test
    public void theTimelineAndCircleRowsOfMineHaveTheirOwnNames() throws Exception {
        signedInUser("13912345678");
        openMine();
        // Taps by visible label inside main_content, so this checks that each label leads to its
        // own screen and not only that some row id does.
        android.view.View mine = main.findViewById(R.id.main_content);
        tap(mine, "动态");
        follow(main, FollowsTimelineActivity.class);
        tap(mine, "跑友圈");
        follow(main, CircleActivity.class);
    }
}
