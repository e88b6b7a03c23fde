/*
 * Opens every activity the app's manifest lists under Robolectric, one after another, and collects
 * each crash instead of stopping at the first. Before the loop it signs a user in and waits until
 * the stored user's money reads non-empty, so screens that read the stored user find it filled.
 * For each activity, intentFor builds the intent its callers would send, either by hand or by
 * calling its static start() on a throwaway host and reading back the intent that host started.
 * Each controller is torn down after its attempt so that the next screen begins without the
 * previous one still alive.
 */
package com.telvovel.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.telvovel.android.data.RecordEntity;
import com.telvovel.android.data.RunType;
import com.telvovel.android.entity.ChallengeCreate;
import com.telvovel.android.entity.GroupRunner;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.entity.SendRedPackgeEntity;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.StartPlan;
import com.telvovel.android.entity.ShopPayInfo;
import com.telvovel.android.entity.form.AddChallengePageEntity;
import com.telvovel.android.entity.shop.YearPlanSettingEntity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.ui.activity.challenge.PayChallengeActivity;
import com.telvovel.android.ui.activity.challenge.RewardPayChallengeActivity;
import com.telvovel.android.ui.activity.envelopes.SelectFriendsActivity;
import com.telvovel.android.ui.activity.group.GroupDetailActivity;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
import com.telvovel.android.ui.activity.group.GroupShareActivity;
import com.telvovel.android.ui.activity.group.PayGroupActivity;
import com.telvovel.android.ui.activity.group.PaySuccessActivity;
import com.telvovel.android.ui.activity.im.ShareUrlActivity;
import com.telvovel.android.ui.activity.login.NewPassWordActivity;
import com.telvovel.android.ui.activity.mine.wallet.BindAlipayWechatActivit;
import com.telvovel.android.ui.activity.mine.wallet.ChangeAlipayWechatActivity;
import com.telvovel.android.ui.activity.mine.wallet.ChangeWechatActivity;
import com.telvovel.android.ui.activity.mine.wallet.WithdrawActivity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.ui.activity.run.RunResultActivity;
import com.telvovel.android.ui.activity.shop.ShoppingPayActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanPayActivity;
import com.telvovel.android.ui.activity.single.FreeRunResultActivity;
import com.telvovel.android.ui.activity.single.PayPlanActivity;
import com.telvovel.android.ui.activity.single.PlanDetailActivity;
import com.telvovel.android.ui.activity.single.RunPlanSuccesActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;

import cc.shinichi.library.ImagePreview;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares opens (create, start, resume) for a signed-in user, with
 * the extras its callers pass where it reads required ones.
 */
public class ManifestActivitiesTest extends AppTestCase {

    @Test
    public void everyActivityOpens() throws Exception {
        signedInUser("13800000001");
        // GetUserLogin gets a bare, created Activity as its context, and the loop starts only once
        // the money field is non-empty, which is the sign the test takes that the login answer was
        // stored.
        HttpManage.GetUserLogin(Robolectric.buildActivity(Activity.class).create().get());
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        List<String> failures = new ArrayList<>();
        // GET_ACTIVITIES makes the package info carry the activities array, and each ActivityInfo
        // name is a fully qualified class name that is loaded by reflection below.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // asSubclass throws ClassCastException for a manifest entry that is not an Activity,
            // and because this runs outside the try it fails the whole test rather than being
            // listed.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // intentFor also runs outside the try, so a start() call or a JSON parse that throws
            // there aborts the test instead of joining the failures.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intentFor(type));
            try {
                // setup() drives create, start, postCreate, resume and visible in one call, and
                // the catch takes any Throwable, errors included, so one broken screen never stops
                // the loop.
                controller.setup();
                // Pending answers are let through inside the try, so a crash while the screen
                // handles them is charged to this activity.
                waitForAnswers();
            } catch (Throwable e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                // The trace is cut at its first frame inside org.robolectric, which keeps the
                // message and the app's own frames. For example, "NPE\n\tat app.X.onCreate\n\tat
                // org.robolectric…" keeps its first two lines. Index 0 always exists, even when no
                // Robolectric frame appears.
                failures.add(info.name + ": " + trace.toString().split("\n\tat org.robolectric")[0]);
            }
            try {
                // isDestroyed guards against destroying twice a screen that already went through
                // its own destroy.
                if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
            } catch (Throwable ignored) {
                // a screen that failed to open may fail to close as well; its failure is listed
            }
        }
        // The message counts the crashes and separates the entries with a blank line. It is shown
        // only when the list is non-empty.
        assertTrue(failures.size() + " activities crashed:\n\n" + String.join("\n\n", failures), failures.isEmpty());
    }

    /** The intent the activity's own callers start it with (its start() where it has one). */
    private Intent intentFor(Class<? extends Activity> type) {
        // A fresh created Activity per call serves two purposes: it is the context for hand-built
        // intents, and it is the caller whose next started activity is read after a start() call.
        // Because it is new each time, no intent left by an earlier activity can be read back.
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        // Seconds since the epoch, because the plan item's StartTime and EndTime and the run's
        // EndTime are written in seconds. The item ends 86400 s, one day, later.
        long today = System.currentTimeMillis() / 1000;
        // Gson's fromJson reads leniently, which is why the unquoted keys and single-quoted
        // strings parse. UnitsData is itself a JSON text carried as a string value.
        // RedEnvelopesDetailActivity and PlanDetailActivity share this plan.
        SetData.ItemsBean plan = json("{Title:'5公里计划',ProjectId:'1',SingleMoney:'1.00',Money:'5.00',Mileage:'5',PlanNum:'5',"
                + "Code:'5481',Num:5,LastNum:5,RunTime:'5',UnitsData:\"{'Units':[{'StartTime':'2024-05-01'}]}\",Items:[{ItemId:0,StartTime:" + today + ",EndTime:" + (today + 86400) + ",Mileage:5}]}", SetData.ItemsBean.class);
        // One finished run serves both RunResultActivity and FreeRunResultActivity.
        MapList.DataBean run = json("{MapId:1,Mileage:3.2,Money:0.5,UseTime:1200,EndTime:" + today + "}", MapList.DataBean.class);
        // The switch matches on the simple name, so two activities with the same simple name in
        // different packages would get the same intent.
        switch (type.getSimpleName()) {
            // Cases that return build the intent directly with the extras the activity reads.
            // Cases that break call the activity's start() and fall through to reading what the
            // host started.
            case "WebActivity": return new Intent(host, type).putExtra(WebActivity.KEY_BROWSE_URL, "http://hint.example/red-packet");
            case "PayChallengeActivity": PayChallengeActivity.start(host, json("{ChallengeId:1}", ChallengeCreate.DataBean.class),
                    json("{money:10,milePerDay:3,runDay:5,totalDay:7}", AddChallengePageEntity.class)); break;
            case "RewardPayChallengeActivity": RewardPayChallengeActivity.start(host, "1"); break;
            // extras() builds its intent on the test's context rather than on host, and a single
            // Serializable goes under the named key.
            case "RecordEnvelopesDetailActivityV2": return extras(type, "data", json("{PremiumUnitId:1}", RecordEntity.DataBean.ItemsBean.class));
            case "SendRedEnvelopesDetailActivity": return extras(type, "data", json("{PremiumId:1}", SendRedPackgeEntity.DataBean.ItemsBean.class))
                    .putExtra("type", RedEnvelopesIntent.SEND);
            case "RedEnvelopesDetailActivity": return extras(type, "data", plan).putExtra("type", RedEnvelopesIntent.SEND);
            // Both code screens take the same three string extras, so they share one case.
            case "RedCodeActivity": case "RedCodeActivityV2":
                return new Intent(host, type).putExtra("code", "5481").putExtra("number", "8").putExtra("singleMoney", "0.06");
            case "SelectFriendsActivity": SelectFriendsActivity.start(host, 1, "5481", "0.48"); break;
            case "GroupCommentActivity": return extras(type, "obj", json("{AddId:1,UserId:2,UserName:'小李',UserIcon:'',RunDay:7}", GroupRunner.DataBean.class)).putExtra("CollectiveId", 1L);
            case "GroupDetailActivity": GroupDetailActivity.start(host, "1"); break;
            case "GroupShareActivity": GroupShareActivity.start(host, "5481", 3, "晨跑团", new ArrayList<>(Arrays.asList("", "", ""))); break;
            case "PayGroupActivity": PayGroupActivity.start(host, "", "1", 5.0, 7, 1, "2024-05-01", "晨跑团", "3"); break;
            case "PaySuccessActivity": PaySuccessActivity.start(host, "", "1", 1, "2024-05-01", "晨跑团"); break;
            case "ShareUrlActivity": ShareUrlActivity.start(host, "http://share.example/d/5481"); break;
            case "NewPassWordActivity": NewPassWordActivity.start(host, NewPassWordActivity.TYPE_SETTING_PASSWORD_CHANGE); break;
            case "BindAlipayWechatActivit": BindAlipayWechatActivit.start(host, 1); break;
            case "ChangeAlipayWechatActivity": ChangeAlipayWechatActivity.start(host, 1, 1, "张三", "zs@example.com"); break;
            case "ChangeWechatActivity": ChangeWechatActivity.start(host, 1, "张三"); break;
            case "WithdrawActivity": WithdrawActivity.start(host, "10.00"); break;
            case "RunResultActivity": RunResultActivity.start(host, run, RunType.FREE_RUN); break;
            case "FreeRunResultActivity": FreeRunResultActivity.start(host, run); break;
            case "ShoppingPayActivity": ShoppingPayActivity.start(host, new ShopPayInfo("1", "100", "0", "10")); break;
            case "YearPlanPayActivity": YearPlanPayActivity.start(host, json("{LongTermSettingsId:1,Money:365,Mileage:3}", YearPlanSettingEntity.DataBean.class)); break;
            case "PayPlanActivity": PayPlanActivity.start(host, "1", "P1", 5, 1.0, 5.0); break;
            case "PlanDetailActivity": PlanDetailActivity.start(host, plan); break;
            // The library's builder is given host as its context and one image, and then started,
            // so the intent it sends is read below like that of any start() call.
            case "ImagePreviewActivity": ImagePreview.getInstance().setContext(host).setImageList(Arrays.asList("http://img.example/1.jpg")).start(); break;
            // The run screens' start() takes only a context, so the data each one reads is saved
            // through SharedPreferenceUtils before it is started.
            case "OnRunningActivity": SharedPreferenceUtils.savePlanRunData(host, "1", json("{TargetMileage:5,MapId:1,SingleMoney:1}", StartPlan.DataBean.class));
                OnRunningActivity.start(host); break;
            case "ChallengeRunningActivity": SharedPreferenceUtils.saveChallengeData(host, 5, 10, 1, 1); ChallengeRunningActivity.start(host); break;
            case "GroupRunningActivity": SharedPreferenceUtils.saveGroupData(host, 5, 5.0, 1); GroupRunningActivity.start(host); break;
            case "RunPlanSuccesActivity": RunPlanSuccesActivity.start(host, "1", 5.0, 1.0, 5); break;
            // Activities with no case here get a bare explicit intent with no extras.
            default: return new Intent(host, type);
        }
        // getNextStartedActivity returns null when the start() call started nothing, and that null
        // is then handed to buildActivity.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Suits screens whose callers pass exactly one Serializable under a named key, and more extras
     * can be chained onto the returned intent.
     */
    private Intent extras(Class<? extends Activity> type, String key, Serializable value) {
        return new Intent(context, type).putExtra(key, value);
    }

    /**
     * A new Gson per call. Fields absent from the text keep their Java defaults, so
     * "{ChallengeId:1}" sets only ChallengeId.
     */
    private static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
