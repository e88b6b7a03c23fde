/*
 * Covers the discover tab and the in-app web pages it opens. Banners and hot news each open
 * WebActivity with the user's sign, and a page's JavaScript share call reaches the chosen ShareSDK
 * platform. The year plan item asks the server before opening its screen. The main screen's ad
 * popup opens its page, and stays off once turned off. Started intents are resolved and built by
 * page(), since Robolectric records started activities without launching them.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.Views;
import com.telvovel.android.interfaces.SystemUrlShare;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.im.ShareUrlActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoverTest extends AppTestCase {

    /**
     * Launches the app afresh on every call, then switches to the discover tab.
     */
    private MainActivity openDiscover() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        tap(main.findViewById(R.id.tab_discover));
        return main;
    }

    /** Opens the in-app page a VIEW link leads to, as Android resolves it. */
    private WebActivity page(Intent link) {
        // Checks that the link resolves to WebActivity through the manifest's intent filters, then
        // builds that activity with the link and sets it up, because the started intent was only
        // recorded.
        assertEquals(WebActivity.class.getName(), context.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(WebActivity.class, link).setup().get();
    }

    private String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview_info)).getLastLoadedUrl();
    }

    @Test
    public void discoverShowsTheActivitiesAndHotNewsAndEachOpensItsPage() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openDiscover();
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DiscoverFragment).findFirst().get();
        // The banners and news load asynchronously; the test waits for a news title and for both
        // banner images.
        waitUntil(() -> Views.find(discover.getView(), "春季跑步注意事项") != null && discover.imageViewList.size() == 2);
        // The empty-list placeholder must not show once data has arrived.
        assertNull(Views.find(discover.getView(), "暂无数据"));

        tap(discover.imageViewList.get(0));
        WebActivity event = page(shadowOf(main).getNextStartedActivity());
        // Banner pages carry the sign followed by a d parameter.
        assertTrue(loaded(event).startsWith("http://run3.service.example/activity/event1?sign=" + user.sign + "&d="));

        tap(discover.getView(), "春季跑步注意事项");
        WebActivity news = page(shadowOf(main).getNextStartedActivity());
        assertTrue(loaded(news).startsWith("http://run3.service.example/activity/news1?sign=" + user.sign));

        // The page's share call hands its share link to the chosen service
        ((SystemUrlShare) shadowOf((WebView) news.findViewById(R.id.webview_info)).getJavascriptInterface("android"))
                .shareUrl("跑步注意事项", "春天跑步要注意什么", "");
        ShareUrlActivity share = follow(news, ShareUrlActivity.class);
        // Setting an account for the moments platform lets the share go through without a sign-in
        // step.
        ShareSDK.setAccount(WechatMoments.NAME, "wx-open-1", "微信跑友", "", "wx-token", null);
        tap(share.findViewById(R.id.wechatMoments));
        // The shared URL is the share host's link, not the signed URL the page loaded.
        assertEquals("http://share.example/activity/news1", ShareSDK.getPlatform(WechatMoments.NAME).shared.url);

        // The year plan item opens the year plan
        ((com.telvovel.android.widget.LRecyclerView) discover.getView().findViewById(R.id.recyclerView)).getRecyclerView().scrollToPosition(2);
        // Scrolling brings the third item into view; idling the main looper lets layout run before
        // its text is searched.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        tap(discover.getView(), "年度目标计划上线");
        // The item first asks the server whether the year plan has started; both that request and
        // the started activity are awaited.
        waitUntil(() -> backend.last(APIURL.IS_START_YEAR_PLAN) != null && shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(YearPlanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkThatNamesNoPageOpensABlankOne() throws Exception {
        signedInUser("13912345678");
        // A web-view link that names no page loads about:blank.
        assertEquals("about:blank", loaded(page(new Intent(Intent.ACTION_VIEW, Uri.parse("telvovel://web.view")))));
    }

    @Test
    public void welfareOpensItsPageWithTheSign() throws Exception {
        Backend.User user = signedInUser("13912345678");
        MainActivity main = openDiscover();
        tap(main.findViewById(R.id.btn_welfare));
        WebActivity welfare = follow(main, WebActivity.class);
        // The asserted prefix holds the sign twice, once as a bare query and once as the sign
        // parameter, followed by the d parameter.
        assertTrue(loaded(welfare).startsWith("https://v3.app.example/activity/index?" + user.sign + "&sign=" + user.sign + "&d="));
    }

    @Test
    public void theMainScreenPopsUpTheAdWhichOpensItsPageOrIsTurnedOff() throws Exception {
        signedInUser("13912345678");
        MainActivity main = follow(launch(), MainActivity.class);
        // The popup is read from the application's shadow once the ad list has loaded.
        waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow ad = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(ad.isShowing());
        assertTrue(ad.getContentView().findViewById(R.id.ad_close).isShown());
        ImageView picture = ad.getContentView().findViewById(R.id.iv_ad);
        waitUntil(() -> picture.getDrawable() != null);  // frames pass while the picture is decoded
        tap(picture);
        WebActivity page = follow(main, WebActivity.class);
        assertTrue(loaded(page).startsWith("http://run3.service.example/activity/ad1?sign="));

        // "不再提示": the next start asks for the ads but shows none
        tap(ad.getContentView().findViewById(R.id.NotPrompt));
        assertTrue(!ad.isShowing());
        // Counts the ad-list requests so far, so the wait below can see the second start's
        // request.
        int asked = (int) backend.received.stream().filter(r -> r.path.endsWith("/advertisement/list/v3000")).count();
        follow(launch(), MainActivity.class);
        waitUntil(() -> backend.received.stream().filter(r -> r.path.endsWith("/advertisement/list/v3000")).count() > asked);
        // Gives any picture download on the second start time to happen before the main looper is
        // drained. Only the first start's download may be recorded.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, backend.received.stream().filter(r -> r.path.endsWith("/ad1.png")).count());
    }
}
