/*
 * Shared steps for the social tests. They sign a user in on the device, post form requests as any
 * user and check the JSON reply, open MainActivity on a given tab, stage a gallery photo, and find
 * views by their visible text. me and become must run before openTab so the app starts signed in.
 * as works on its own and signs a user in when needed.
 */
package com.telvovel.android.social;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhotoImpl;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;

/**
 * The runners' circle and messages: a signed-in user whose profile the app has loaded, other
 * users acting through the stand-in's HTTP API, and taps on views found by their text.
 */
public abstract class SocialTestCase extends AppTestCase {

    /** The signed-in user, with the id and name the app keeps after loading the profile. */
    protected Backend.User me(String phone) {
        // Every user made here shares the password secret1.
        Backend.User me = backend.addUser(phone, "secret1");
        become(me);
        return me;
    }

    /** Signs the user in on this device, as after their login and profile load. */
    protected void become(Backend.User user) {
        // become can be called again later to switch the device to another user, since it
        // overwrites all three stored values.
        UserInfo.instance().putSign(context, backend.signIn(user));
        SharedPreferenceUtils.put(context, UserInfo.FILE_NAME, "userId", user.id);
        UserInfo.instance().putName(context, user.name);
    }

    /** Another user's request to the stand-in, as their own app would send it; returns the JSON. */
    protected String as(Backend.User user, String url, String... params) throws Exception {
        // Users who have no sign yet are signed in first, so the form below carries one.
        if (user.sign == null) backend.signIn(user);
        StringBuilder form = new StringBuilder("sign=" + user.sign);
        // Params come as name, value pairs, and only the values are URL-encoded. For "Index", "1"
        // the body is sign=<sign>&Index=1. An odd number of params throws on params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            form.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Setting doOutput makes HttpURLConnection send a POST with the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the whole body as one token; an empty body throws
        // NoSuchElementException.
        String json = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Fails the test with the JSON as its message unless the reply reports success, so callers
        // need not check Status themselves.
        assertTrue(json, json.contains("\"Status\":true"));
        return json;
    }

    /** Main, then a tab of it. */
    protected MainActivity openTab(int tab) throws Exception {
        // The launched activity is followed into MainActivity before the tab is picked by its view
        // id.
        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.findViewById(tab));
        return main;
    }

    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** A photo the gallery hands back when the user picks one next. */
    protected File photoInGallery(String name) throws Exception {
        File photo = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 JPEG at quality 90, so later steps can compare bytes with
            // this file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the path as the next result TakePhotoImpl hands back.
        TakePhotoImpl.setNextResult(photo.getPath());
        return photo;
    }

    /** Taps a text of the dialog shown last. */
    protected void tapDialog(String text) {
        // Throws NullPointerException if no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), text);
    }

    protected static View find(View root, String text) {
        // Matches exact text only on views that are shown, so a hidden view with the same text is
        // skipped. The walk is depth-first and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        // Throws if id is missing under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
