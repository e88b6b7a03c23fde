/*
 * Drives the red-envelope screens end to end through the app's UI against the in-process backend.
 * Tests reach the envelope screen from the Mine tab, send envelopes paid from the balance or
 * through Alipay, and redeem codes. They then check what the screens show, the backend's recorded
 * requests and the users' balances. The helpers are layered: sendEnvelope calls openSend, count
 * and payFromBalance in the order the send screen needs them. sentByAnotherUser and post talk to
 * the server directly, as another user's phone would. The main and share fields carry state from
 * one helper call to the next within a test.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.mine.wallet.MyWalletActivity;
import com.telvovel.android.ui.activity.mine.wallet.TransactionRecordActivity;
import com.telvovel.android.ui.activity.envelopes.fragment.RecordRedPackgeFragment;
import com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;
import com.telvovel.backend.PlanRoutes;

import org.junit.Test;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedEnvelopesTest extends AppTestCase {

    /** Lets the main looper run, its clock moving on a frame so that layout passes happen. */
    private void idle() {
        // The waits below call this inside their conditions so that RecyclerView rows get laid out
        // and findViewHolderForAdapterPosition can return them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /**
     * Kept across openEnvelopes calls within one test, so a second call reuses the same main
     * screen. The wallet check later taps through it, so an earlier openEnvelopes call must have
     * set it.
     */
    private MainActivity main;

    /** Mine tab → 跑步红包. */
    private RedPacketTakeActivity openEnvelopes() throws Exception {
        // Only the first call launches the app and switches to the Mine tab; later calls start
        // from the tab already shown.
        if (main == null) {
            main = follow(launch(), MainActivity.class);
            tap(main.findViewById(R.id.tab_mine));
        }
        // Each call opens a fresh RedPacketTakeActivity on top of main, which loads its lists
        // anew.
        tap(main.findViewById(R.id.received_healthy));
        return follow(main, RedPacketTakeActivity.class);
    }

    /** Another user's phone sends a paid envelope; returns its code. */
    private String sentByAnotherUser(String phone, String amount, int count) throws Exception {
        // Money is set to 100 so the sender can pay for the envelope from the balance.
        Backend.User sender = backend.addUser(phone, "secret1");
        sender.money = 100;
        String sign = backend.signIn(sender);
        // The reply is Gson's untyped map, and its Data entry holds the new envelope's PremiumId
        // and Code.
        Map<?, ?> created = post(APIURL.CREATE_REDPACKGE, "sign=" + sign + "&Mileage=5.00&SingleMoney=" + amount
                + "&Num=" + count + "&EndTime=2099-01-01");
        Map<?, ?> envelope = (Map<?, ?>) created.get("Data");
        // Gson reads JSON numbers in an untyped map as Double, so the id is cast to Double and
        // turned into an int before it goes into the form. The envelope is paid with
        // PayPremiumType=1 before its code is handed back.
        post(APIURL.PAY_REDPACKGE, "sign=" + sign + "&PremiumId=" + ((Double) envelope.get("PremiumId")).intValue() + "&PayPremiumType=1");
        // The code returned here is what redeem types and what the API claims use.
        return (String) envelope.get("Code");
    }

    /**
     * Posts a UTF-8 form body and parses the JSON reply into a map. There is no status check, so a
     * reply that HttpURLConnection treats as an error surfaces as an IOException from
     * getInputStream.
     */
    private static Map<?, ?> post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Map.class);
        }
    }

    /**
     * Returns the first fragment of the given type that is already attached to the activity. If
     * none is attached, the test fails with an AssertionError naming the type.
     */
    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Turns a picker as the user's swipe does, which tells its listener. */
    static void pick(NumberPicker picker, int value) {
        // setValue alone does not call the change listener, so the listener is invoked by hand
        // with the old and new values, as a swipe would report them.
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** 发出的 → 发红包, once the balance has come in. */
    private SendRedEnvelopesActivityV2 openSend(RedPacketTakeActivity take) throws Exception {
        // Switches to the sent tab by its label; frames then lets the new page lay out so that its
        // commit button exists.
        tap(take.getWindow().getDecorView(), "发出的");
        frames(take.getWindow().getDecorView());
        // page finds SendRedPackgeFragment only once the sent tab is attached, which the two lines
        // above ensure.
        tap(page(take, SendRedPackgeFragment.class).getView().findViewById(R.id.commit));
        SendRedEnvelopesActivityV2 send = follow(take, SendRedEnvelopesActivityV2.class);
        // The send screen is returned only after the balance is stored in UserInfo, so any step
        // that depends on the balance runs after it has arrived.
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        return send;
    }

    /** Opens the count picker, turns it to the count and closes it. */
    private static void count(SendRedEnvelopesActivityV2 send, int count) {
        // The picker sits in a panel that layout_number opens; frames lets the panel show before
        // the picker is turned.
        tap(send.findViewById(R.id.layout_number));
        frames(send.getWindow().getDecorView());
        // The picker's value is one below the count, so four envelopes means value 3.
        pick((NumberPicker) send.findViewById(R.id.enve_number_picker), count - 1);
        // button_pick_number closes the panel, and the second frames call lets the screen lay out
        // again.
        tap(send.findViewById(R.id.button_pick_number));
        frames(send.getWindow().getDecorView());
    }

    /** 支付方式 → 余额支付. */
    private static void payFromBalance(SendRedEnvelopesActivityV2 send) {
        tap(send.findViewById(R.id.send_btn_PayType));
        // The payment method dialog is found by its fragment tag; if it is not shown, pay is null
        // and the next line throws.
        DialogFragment pay = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("PayMentMethodDialog");
        tap(pay.getView().findViewById(R.id.layout_balance));
    }

    /** The share screen the last sent envelope opened. */
    private SelectFriendsActivityV2 share;

    /** Sends an envelope of the given amount and count, paid from the balance; returns its code. */
    private String sendEnvelope(RedPacketTakeActivity take, String amount, int count) throws Exception {
        SendRedEnvelopesActivityV2 send = openSend(take);
        // The amount is typed from its first key, which may be the decimal point.
        ((EditText) send.findViewById(R.id.edittext_money)).setText(".");
        ((EditText) send.findViewById(R.id.edittext_money)).setText(amount);
        count(send, count);
        NumberPicker miles = (NumberPicker) send.findViewById(R.id.send_milesPicker);
        // Value 7 is the picker position labelled 4.50, the Mileage the first test expects the
        // server to receive.
        pick(miles, 7);
        // The picker shows the mileage that is sent.
        assertEquals("4.50", miles.getDisplayedValues()[miles.getValue() - miles.getMinValue()]);
        payFromBalance(send);
        // Choosing balance payment changes the label in send_tv_paytyple, which is checked here.
        assertEquals("使用余额支付", ((TextView) send.findViewById(R.id.send_tv_paytyple)).getText().toString());
        tap(send.findViewById(R.id.send_push));
        // Sending asks for confirmation in a dialog, and confirmDialog answers it.
        confirmDialog();
        // The send screen finishes once the envelope is sent and then opens the share screen,
        // which is followed next.
        waitUntil(send::isFinishing);
        share = follow(send, SelectFriendsActivityV2.class);
        String shown = ((TextView) share.findViewById(R.id.tv_code)).getText().toString();
        // The text is the prefix 领取码： followed by four word characters. The prefix is four
        // characters long, so substring(4) leaves just the code.
        assertTrue(shown, shown.matches("领取码：\\w{4}"));
        return shown.substring(4);
    }

    /**
     * The balance is 50 and 2.5 yuan × 4 envelopes = 10 yuan, so the balance ends at 40 and both
     * the sent list and the wallet show 10.
     */
    @Test
    public void sendEnvelopesPaidFromTheBalanceAndOpenTheSentOne() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        String code = sendEnvelope(openEnvelopes(), "2.5", 4);

        // Mileage and Num are read from the last create request the backend recorded.
        assertEquals("4.50", backend.last(APIURL.CREATE_REDPACKGE).param("Mileage"));
        assertEquals("4", backend.last(APIURL.CREATE_REDPACKGE).param("Num"));
        assertEquals(40.0, user.money, 0.001);

        // Reuses main through the cached field and opens a new take screen, so the sent list is
        // loaded fresh.
        RedPacketTakeActivity take = openEnvelopes();
        tap(take.getWindow().getDecorView(), "发出的");
        frames(take.getWindow().getDecorView());
        SendRedPackgeFragment sent = page(take, SendRedPackgeFragment.class);
        RecyclerView list = (RecyclerView) sent.getView().findViewById(R.id.recyclerview);
        // Position 1 is the first envelope row. The wait needs at least two items and that row's
        // holder, idling inside the condition so that layout passes run.
        waitUntil(() -> { idle(); return list.getAdapter().getItemCount() > 1 && list.findViewHolderForAdapterPosition(1) != null; });
        // tv_num shows the number of sent envelopes, with a space on each side of the digit.
        assertEquals(" 1 ", ((TextView) sent.getView().findViewById(R.id.tv_num)).getText().toString());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        // The row's StartTime view shows the total, 2.5 × 4 = 10.0元.
        assertEquals("10.0元", ((TextView) row.itemView.findViewById(R.id.StartTime)).getText().toString());
        tap(row.itemView);
        SendRedEnvelopesDetailActivity detail = follow(take, SendRedEnvelopesDetailActivity.class);
        // The detail loads from the server, so its code is awaited rather than read at once; it
        // must match the code the share screen showed.
        waitUntil(() -> code.equals(((TextView) detail.findViewById(R.id.send_code)).getText().toString()));
        assertEquals("4.5公里", ((TextView) detail.findViewById(R.id.red_permoney)).getText().toString());

        // The payment is in the wallet's transaction history.
        tap(main.findViewById(R.id.my_wallet));
        // main is still the cached screen on the Mine tab, so the wallet opens from there.
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        tap(wallet.findViewById(R.id.layoutTransactionRecord));
        TransactionRecordActivity history = follow(wallet, TransactionRecordActivity.class);
        RecyclerView trades = (RecyclerView) history.findViewById(R.id.mRecyclerview);
        // The trade row at position 1 is awaited; it holds the envelope payment of -10.00, the
        // envelope total.
        waitUntil(() -> { idle(); return trades.findViewHolderForAdapterPosition(1) != null; });
        View trade = trades.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("-10.00", ((TextView) trade.findViewById(R.id.Mileage)).getText().toString());
        assertEquals("发出跑步红包(余额支付)", ((TextView) trade.findViewById(R.id.Title)).getText().toString());
    }

    /**
     * Types the code into the received page and submits it. The caller answers any confirmation
     * and waits for the outcome.
     */
    private RecordRedPackgeFragment redeem(RedPacketTakeActivity take, String code) {
        RecordRedPackgeFragment received = page(take, RecordRedPackgeFragment.class);
        ((EditText) received.getView().findViewById(R.id.Edit)).setText(code);
        tap(received.getView().findViewById(R.id.commit));
        return received;
    }

    @Test
    public void redeemAnEnvelopeByItsCodeAndStartIt() throws Exception {
        // Another user sends two envelopes of 3 yuan each, and this user then claims one of them.
        String code = sentByAnotherUser("13700001234", "3", 2);
        Backend.User user = signedInUser("13912345678");
        RedPacketTakeActivity take = openEnvelopes();
        RecordRedPackgeFragment received = redeem(take, code);
        confirmDialog();
        // Claiming one envelope freezes its single amount, 3.0, in the claimer's account.
        waitUntil(() -> user.freezeMoney == 3.0);

        RecyclerView list = (RecyclerView) received.getView().findViewById(R.id.recyclerview);
        // Exactly two items: position 0 and the claimed envelope at position 1.
        waitUntil(() -> { idle(); return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null; });
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The sender appears as 跑友 plus the last four digits of the phone, so 13700001234 gives
        // 跑友1234.
        assertEquals("跑友1234", ((TextView) row.findViewById(R.id.ToUserName)).getText().toString());
        assertEquals("等待", ((TextView) row.findViewById(R.id.State)).getText().toString());
        tap(row);
        RecordEnvelopesDetailActivityV2 detail = follow(take, RecordEnvelopesDetailActivityV2.class);
        TextView start = (TextView) detail.findViewById(R.id.red_button_detail);
        TextView money = (TextView) detail.findViewById(R.id.red_money);
        // The detail comes from the server. Its start button must read 设为进行 and its amount 3.0
        // before it is tapped.
        waitUntil(() -> start.getText().toString().equals("设为进行") && money.getText().toString().equals("3.0"));
        tap(start);
        waitUntil(() -> start.getText().toString().equals("正在进行中..."));
        assertEquals("红包设置进行成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks each refusal in order. A code of the wrong length is refused on the phone, and an
     * unknown code by the server. A real code then succeeds once, and claiming it again is
     * refused.
     */
    @Test
    public void codesTheServerRefuses() throws Exception {
        String code = sentByAnotherUser("13700001234", "3", 1);
        Backend.User user = signedInUser("13912345678");
        RedPacketTakeActivity take = openEnvelopes();
        redeem(take, "AB");
        // No wait is needed because the length check happens before any request.
        assertEquals("请输入4位领取码", ShadowToast.getTextOfLatestToast());
        redeem(take, "0000");
        waitUntil(() -> ShadowToast.showedToast("领取码不存在"));
        // Only one envelope was sent (count 1), and this claim takes it.
        redeem(take, code);
        confirmDialog();
        waitUntil(() -> user.freezeMoney == 3.0 && ShadowToast.showedToast("领取成功"));
        redeem(take, code);
        waitUntil(() -> ShadowToast.showedToast("你已经领取过这个红包了"));
    }

    /**
     * With a balance of 5 yuan, neither an empty amount nor a total above the balance gets sent.
     */
    @Test
    public void anEmptyAmountOrATotalAboveTheBalanceIsNotSent() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 5;
        RedPacketTakeActivity take = openEnvelopes();
        SendRedEnvelopesActivityV2 send = openSend(take);
        // Pressing send with no amount is refused at once with a toast.
        tap(send.findViewById(R.id.send_push));
        assertEquals("请输入红包金额", ShadowToast.getTextOfLatestToast());

        ((EditText) send.findViewById(R.id.edittext_money)).setText("2");
        // 2 yuan × 4 = 8 yuan, more than the balance of 5, so after confirmation the send is
        // refused with a toast.
        count(send, 4);
        payFromBalance(send);
        tap(send.findViewById(R.id.send_push));
        confirmDialog();
        waitUntil(() -> ShadowToast.showedToast("可用余额不足"));
        // The balance stays at 5 and the send screen stays open.
        assertEquals(5.0, user.money, 0.001);
        assertTrue(!send.isFinishing());
    }

    /**
     * An Alipay payment leaves the balance alone, and the envelope can be claimed only after the
     * backend gets the payment notice.
     */
    @Test
    public void anEnvelopePaidThroughAlipayIsSentOnceTheNoticeComes() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        RedPacketTakeActivity take = openEnvelopes();
        SendRedEnvelopesActivityV2 send = openSend(take);
        ((EditText) send.findViewById(R.id.edittext_money)).setText("2.5");
        count(send, 4);
        tap(send.findViewById(R.id.send_btn_PayType));
        DialogFragment pay = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("PayMentMethodDialog");
        tap(pay.getView().findViewById(R.id.layout_ali));
        // Queues the result PayTask returns for the next payment the app starts.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        tap(send.findViewById(R.id.send_push));
        confirmDialog();
        waitUntil(send::isFinishing);
        SelectFriendsActivityV2 share = follow(send, SelectFriendsActivityV2.class);
        // Strips the four-character prefix, leaving the code.
        String code = ((TextView) share.findViewById(R.id.tv_code)).getText().toString().substring(4);

        PlanRoutes payments = PlanRoutes.of(backend);
        // The first recorded order is the only payment order made in this test.
        payments.paid(payments.orders.get(0)); // Alipay's notice to the server
        // Paid through Alipay, so the balance of 50 is untouched.
        assertEquals(50.0, user.money, 0.001);
        Backend.User friend = backend.addUser("13700001234", "secret1");
        // A second user claims by code through the API; Status true shows the envelope could be
        // claimed.
        Map<?, ?> claimed = post(APIURL.HOME_GET_RECORD_REDPACKGE_DETAIL, "sign=" + backend.signIn(friend) + "&Code=" + code);
        assertEquals(Boolean.TRUE, claimed.get("Status"));

        SendRedPackgeFragment sent = page(openEnvelopes(), SendRedPackgeFragment.class);
        TextView count = (TextView) sent.getView().findViewById(R.id.tv_num);
        // The sent count is awaited because the list loads from the server after the screen opens.
        waitUntil(() -> " 1 ".equals(count.getText().toString()));
    }

    /**
     * sentByAnotherUser sets the envelope's Mileage to 5.00. Adding 5 to today's run meets it, so
     * one claimed and started envelope counts as thawed.
     */
    @Test
    public void anEnvelopeRunToItsDistanceCountsAsThawed() throws Exception {
        String code = sentByAnotherUser("13700001234", "3", 2);
        Backend.User user = signedInUser("13912345678");
        String sign = "sign=" + user.sign;
        // Claims through the API rather than the screen.
        post(APIURL.HOME_GET_RECORD_REDPACKGE_DETAIL, sign + "&Code=" + code);
        // Takes the first page of ten received envelopes; its first item is the one just claimed.
        Map<?, ?> items = (Map<?, ?>) post(APIURL.HOME_RECORD_REDPACKGE, sign + "&Index=1&Size=10").get("Data");
        Map<?, ?> unit = (Map<?, ?>) ((java.util.List<?>) items.get("Items")).get(0);
        // Starts that envelope, the step the 设为进行 button performs on the detail screen.
        post(APIURL.HOME_START_RECORD_REDPACKGE_DETAIL, sign + "&PremiumUnitId=" + ((Double) unit.get("PremiumUnitId")).intValue());
        user.todayRunMileage += 5; // the distance run since

        RecordRedPackgeFragment received = page(openEnvelopes(), RecordRedPackgeFragment.class);
        TextView thawed = (TextView) received.getView().findViewById(R.id.tv_unfroze_num);
        // Waits for the received page's own list request as well as the count, so the count comes
        // from data loaded after the distance was added.
        waitUntil(() -> backend.last(APIURL.HOME_RECORD_REDPACKGE) != null && "1".equals(thawed.getText().toString()));
    }

    @Test
    public void theSentEnvelopesCodeIsSharedBySms() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        String code = sendEnvelope(openEnvelopes(), "2.5", 4);
        tap(share.findViewById(R.id.share_sms));
        // The SMS screen is started as an activity. The latest toast is used as the assertion
        // message, so a failure shows what the app reported instead.
        Intent sms = shadowOf(share).getNextStartedActivity();
        assertNotNull(ShadowToast.getTextOfLatestToast(), sms);
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The SMS body carries the code right after 领取码.
        assertTrue(sms.getStringExtra("sms_body").contains("领取码" + code));
    }
}
