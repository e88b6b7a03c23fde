package com.telvovel.android.ui.activity.group;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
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
        StringBuilder form = new StringBuilder("sign=" + user.sign);
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private Backend.User runner(String phone) {
        Backend.User user = backend.addUser(phone, "secret1");
        backend.signIn(user);
        user.money = 1000;
        return user;
    }

    private static String day(int fromToday) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + fromToday * 86400000L));
    }

    /** Creates and pays a group starting on the given day; returns its id. */
    private String createGroup(Backend.User owner, int startDay, int runDay, double mileage, boolean isPrivate) throws Exception {
        String json = call(owner, APIURL.GROUP_RUN_CREATE, "StartTime", day(startDay), "EndTime", day(startDay + 7),
                "RunDay", "" + runDay, "Mileage", "" + mileage, "OneMoney", "10", "IsPrivate", "" + isPrivate);
        String id = json.replaceAll(".*\"CollectiveId\":(\\d+).*", "$1");
        call(owner, APIURL.GROUP_RUN_PAY, "CollectiveId", id, "Money", "" + 10 * runDay);
        return id;
    }

    private String password(String json) {
        return json.replaceAll(".*\"Password\":\"(\\d*)\".*", "$1");
    }

    // ---- screens

    /** Launcher → main → 跑步 tab → 团跑, with the lists loaded. */
    private GroupAndPlanRunActivity openGroups() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        main.findViewById(R.id.tab_run).performClick();
        idle();
        main.findViewById(R.id.group_run).performClick();
        GroupAndPlanRunActivity groups = follow(main, GroupAndPlanRunActivity.class);
        waitUntil(() -> backend.last(APIURL.GROUP_RUN_LIST) != null && texts(groups).contains("跑友发起"));
        return groups;
    }

    /** The balance the app keeps from the profile it loaded at login. */
    private void profileLoaded(Activity activity) throws Exception {
        HttpManage.GetUserLogin(activity);
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text shown in the activity, lists laid out in full. */
    private List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) layOut((RecyclerView) view);
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Taps the shown text (or the nearest view around it that takes taps). */
    private void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text + " in " + texts(activity), view != null);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof RecyclerView) layOut((RecyclerView) view);
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // ---- job 15: browse, filter, search

    @Test
    public void browseFilterAndSearchGroups() throws Exception {
        signedInUser("13912345678");
        Backend.User b = runner("13900000002");
        Backend.User c = runner("13900000003");
        createGroup(b, 1, 3, 3, false);
        createGroup(c, 2, 5, 4, false);

        GroupAndPlanRunActivity groups = openGroups();
        List<String> shown = texts(groups);
        assertTrue(shown.contains("您现在还没有正在参与的团跑!"));
        assertTrue(shown.contains("跑友0002的跑团"));
        assertTrue(shown.contains("跑友0003的跑团"));
        assertTrue(shown.contains("一周跑5天"));

        // 每周跑几天 → 每周5天
        groups.findViewById(R.id.Count_days).performClick();
        tap(groups, "每周5天");
        waitUntil(() -> "5".equals(backend.last(APIURL.GROUP_RUN_LIST).param("Week")) && !texts(groups).contains("跑友0002的跑团"));
        assertTrue(texts(groups).contains("跑友0003的跑团"));

        groups.findViewById(R.id.search).performClick();
        SearchGroupActivity search = follow(groups, SearchGroupActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("跑友0002");
        search.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> texts(search).contains("跑友0002的跑团"));
        assertFalse(texts(search).contains("跑友0003的跑团"));
        tap(search, "跑友0002的跑团");
        GroupDetailActivity detail = follow(search, GroupDetailActivity.class);
        waitUntil(() -> texts(detail).contains("加入该团跑"));
    }
}
