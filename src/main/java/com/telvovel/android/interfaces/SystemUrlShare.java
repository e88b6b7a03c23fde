/*
 * Script bridge built around one shared URL held from construction. Page calls open the share
 * screen, the friend-follow screen, or a friend picker fed with values taken from the URL's query.
 * A further call launches the sleep app, with a fallback if that throws.
 */
package com.telvovel.android.interfaces;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.telvovel.android.ui.activity.follow.FriendsConcernActivity;
import com.telvovel.android.ui.activity.group.ShareSelectFriendsActivity;
import com.telvovel.android.ui.activity.im.ShareUrlActivity;
import com.telvovel.android.util.AppUtils;
import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SystemUrlShare {
    private String shareUrl = "";
    private Context context;

    public SystemUrlShare(Context context, String shareUrl) {
        this.context = context;
        this.shareUrl = shareUrl;
    }

    @JavascriptInterface
    public void shareUrl() {
        ShareUrlActivity.start(context, shareUrl);
    }

    @JavascriptInterface
    public void shareUrl(String title, String content, String iconUrl) {
        ShareUrlActivity.start(context, shareUrl, title, content, iconUrl);
    }

    @JavascriptInterface
    public void toAddFriend() {
        KLog.e("点击toAddFriend");
        context.startActivity(new Intent(context, FriendsConcernActivity.class));
    }

    @JavascriptInterface
    public void share() {
        try {
            // Splits on every '=' and keeps the text before the next '&' for pieces 1 to 3, so the
            // query must hold at least three name=value pairs in a fixed order. Example:
            // '...?a=7&b=Hi%20there&c=9' gives s1 '7', s2 'Hi there' after decoding, and s3 '9'.
            // With fewer '=' signs the indexing throws, the outer catch only prints the trace, and
            // no screen opens.
            String strings[]=shareUrl.split("=");
            String s1 = strings[1].split("&")[0];
            String s2 = strings[2].split("&")[0];
            String s3 = strings[3].split("&")[0];
            try {
                s2 = URLDecoder.decode(s2, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            KLog.e("share >>>> " + strings.toString());
            ShareSelectFriendsActivity.start(context, s1 +"", shareUrl,s2,s3, SystemUrlShare.class.getSimpleName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openSleep() {
        // If launching the sleep app throws, the catch falls back to AppUtils.startSleepMarket.
        try {
            AppUtils.startSleepApp(context);
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.startSleepMarket(context);
        }
    }


}
