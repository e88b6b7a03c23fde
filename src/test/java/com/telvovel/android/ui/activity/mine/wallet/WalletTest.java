/*
 * Drives the wallet screens end to end against the test Backend. Each test seeds a signed-in
 * user's balances through Backend.User fields and opens the wallet from the home screen. It then
 * taps and types its way through the screens and checks two things: the rendered text, and what
 * the backend recorded, either the last request to an APIURL route or the user's own fields.
 * Helpers must run in order: openWallet needs the profile loaded before it taps, bindAlipay needs
 * an open wallet, and click lets the looper run after every tap so dialogs and new screens exist
 * before the next step.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.mine.setting.SetingPhoneActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.AccountRoutes;
import com.telvovel.backend.Backend;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestCase {

    /**
     * The home screen is kept between openWallet calls within one test, so a second call skips the
     * launch, the profile wait and the tab tap, and only reopens the wallet.
     */
    private MainActivity main;

    /** Lets the main looper run, its clock moving on a frame so that layout passes happen. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Mine tab → 我的钱包, once the profile has come in. */
    private MyWalletActivity openWallet() throws Exception {
        // Only the first call in a test launches the app; later calls start from the Mine tab
        // already selected.
        if (main == null) {
            main = follow(launch(), MainActivity.class);
            // The money field of UserInfo is filled once the profile response has been stored, so
            // tapping before then would show a wallet with no figures.
            waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
            tap(main.findViewById(R.id.tab_mine));
        }
        tap(main.findViewById(R.id.my_wallet));
        MyWalletActivity wallet = follow(main, MyWalletActivity.class);
        // The wallet is ready only when its empty/loading layout is hidden; reading balances
        // earlier would see blank views.
        waitUntil(() -> wallet.findViewById(R.id.EmptyLayout).getVisibility() == View.GONE);
        return wallet;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events, so input filters and watchers see one change
     * rather than typing.
     */
    private void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(View view) {
        // The tap alone leaves posted work queued; idling afterwards lets new activities, dialogs
        // and layouts appear before the caller looks for them.
        tap(view);
        idle();
    }

    /** Wallet → 支付宝 (none yet) → bind, with the code the stand-in texted to the user's phone. */
    private void bindAlipay(MyWalletActivity wallet, String account) throws Exception {
        click(wallet.findViewById(R.id.layout_alipay));
        BindAlipayWechatActivit bind = follow(wallet, BindAlipayWechatActivit.class);
        type(bind, R.id.check_password, "张三");
        type(bind, R.id.check_AccountNumber, account);
        click(bind.findViewById(R.id.getcode));
        // The verification code is typed only after the send-code request has reached the backend,
        // so the screen has a pending send to match it against.
        waitUntil(() -> backend.last(APIURL.WITHDRAW_ACCOUNT_SEND) != null);
        type(bind, R.id.inputcode, "345678");
        click(bind.findViewById(R.id.push));
        // A finishing bind screen is the sign that the backend accepted the account; a refused
        // bind would leave it open and time out here.
        waitUntil(bind::isFinishing);
    }

    @Test
    public void theWalletShowsTheServersMoneyAndAsksForAPhoneBeforeMoneyActions() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 88.5;
        user.freezeMoney = 10;
        user.punishMoney = 5;
        user.coins = 30;
        // An empty phone is what makes the withdraw button ask for a phone first instead of
        // opening the withdraw screen.
        user.phone = "";
        MyWalletActivity wallet = openWallet();
        assertEquals("88.5", text(wallet, R.id.Mileage));
        // Whole-number doubles render with one decimal, so 10 becomes "10.0元" and 5 becomes
        // "5.0元".
        assertEquals("10.0元", text(wallet, R.id.FreezeMoney));
        assertEquals("5.0元", text(wallet, R.id.PunishMoney));
        // The coin count is waited for rather than asserted, because it arrives after the balances
        // have been shown.
        waitUntil(() -> text(wallet, R.id.telvovel_money_num).equals("30.0个"));

        click(wallet.findViewById(R.id.btn_withdraw));
        // The dialog that asks for a phone must be confirmed before the phone-setting screen is
        // started.
        confirmDialog();
        SetingPhoneActivity phone = follow(wallet, SetingPhoneActivity.class);
        type(phone, R.id.et_phone, "13800001111");
        click(phone.findViewById(R.id.btn_getcode));
        waitUntil(() -> AccountRoutes.SMS.containsKey("13800001111"));
        // The code is read from the SMS map the backend keeps per phone number, so it is exactly
        // what the server will check.
        type(phone, R.id.et_code, AccountRoutes.SMS.get("13800001111"));
        type(phone, R.id.et_password, "secret2");
        click(phone.findViewById(R.id.btn_bind));
        waitUntil(phone::isFinishing);
        // The bind is checked on the server's user record, not just by the screen closing.
        assertEquals("13800001111", user.phone);

        // With a phone now set, the same button goes straight to the withdraw screen, and its hint
        // shows the 88.5 balance.
        click(wallet.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        assertEquals("可提余额为:88.5元", ((TextView) withdraw.findViewById(R.id.edit_money)).getHint().toString());
    }

    @Test
    public void bindAlipayAndWechatChangeOneAndChooseWhichToWithdrawTo() throws Exception {
        signedInUser("13912345678");
        MyWalletActivity wallet = openWallet();
        bindAlipay(wallet, "13812345678");

        // Preloads a WeChat account into ShareSDK so the WeChat bind screen can read an OpenId and
        // nickname without a login.
        ShareSDK.setAccount(Wechat.NAME, "wx-open-id", "跑友微信", "", "token", null);
        WXAPIFactory.setWXAppSupportAPI(0x26000000);
        click(wallet.findViewById(R.id.layout_weixin));
        BingWechatActivity wechat = follow(wallet, BingWechatActivity.class);
        type(wechat, R.id.check_password, "张三");
        click(wechat.findViewById(R.id.getcode));
        type(wechat, R.id.inputcode, "345678");
        click(wechat.findViewById(R.id.push));
        confirmDialog();
        waitUntil(wechat::isFinishing);
        // The add request carries the WeChat OpenId, and the nickname is sent as the account
        // number.
        assertEquals("wx-open-id", backend.last(APIURL.WITHDRAW_ACCOUNT_ADD).param("OpenId"));
        assertEquals("跑友微信", backend.last(APIURL.WITHDRAW_ACCOUNT_ADD).param("AccountNumber"));

        // Reopening the wallet reloads the accounts; both entries now read "管理" because each has a
        // bound account.
        MyWalletActivity again = openWallet();
        assertEquals("管理", text(again, R.id.tvalipay));
        assertEquals("管理", text(again, R.id.tvweixin));
        click(again.findViewById(R.id.layout_alipay));
        PayAccountManagerActivity manager = follow(again, PayAccountManagerActivity.class);
        RecyclerView list = (RecyclerView) manager.findViewById(R.id.data);
        waitUntil(() -> list.getChildCount() == 1);
        // The stored account is masked to its first three and last four digits, so 13812345678
        // shows as 138****5678.
        assertEquals("138****5678", ((TextView) list.getChildAt(0).findViewById(R.id.tv_account)).getText().toString());
        // Tapping the row's hint asks for confirmation and then opens the change screen for that
        // account.
        click(list.getChildAt(0).findViewById(R.id.tv_hint));
        confirmDialog();
        ChangeAlipayWechatActivity change = follow(manager, ChangeAlipayWechatActivity.class);
        type(change, R.id.check_AccountNumber, "runner@example.com");
        click(change.findViewById(R.id.getcode));
        waitUntil(() -> backend.last(APIURL.WITHDRAW_ACCOUNT_UPDATESEND) != null);
        type(change, R.id.inputcode, "345678");
        click(change.findViewById(R.id.push));
        confirmDialog();
        assertTrue(change.isFinishing());

        click(again.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(again, WithdrawActivity.class);
        // The withdraw screen preselects the Alipay account, which now shows the address it was
        // changed to.
        waitUntil(() -> text(withdraw, R.id.tv_alipay).equals("runner@example.com"));
        assertEquals("支付宝", text(withdraw, R.id.tv_type));
        click(withdraw.findViewById(R.id.layout_alipay));
        // The chooser dialog is found by its tag, which must match exactly, leading space
        // included.
        DialogFragment choose = (DialogFragment) withdraw.getSupportFragmentManager().findFragmentByTag(" DefaultAccount");
        RecyclerView accounts = (RecyclerView) choose.getView().findViewById(R.id.data);
        waitUntil(() -> accounts.getChildCount() == 2);
        // One more frame lets the two rows finish layout so the second row's button can be found
        // and tapped.
        idle();
        // Choosing the second row, the WeChat account, swaps the shown account to its nickname.
        click(accounts.getChildAt(1).findViewById(R.id.btn_weixin));
        assertEquals("跑友微信", text(withdraw, R.id.tv_alipay));
    }

    @Test
    public void withdrawShowsTheFeeLowersTheBalanceAndIsListedInTheHistory() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 300;
        MyWalletActivity wallet = openWallet();
        bindAlipay(wallet, "13812345678");
        click(wallet.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        waitUntil(() -> text(withdraw, R.id.tv_type).equals("支付宝"));
        // A withdrawal of 150 from a balance of 300: 100 is still free this month, and the other
        // 50 is charged 2.0%, which gives the 1.0 fee in the preview.
        type(withdraw, R.id.edit_money, "150");
        click(withdraw.findViewById(R.id.push));
        // The preview dialog is ready only once its fee view exists, so the wait checks both the
        // dialog and that view.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.service_money) != null);
        View preview = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("本月免费提现额度还剩100.0元，有50.0元将会产生2.0%的提现手续费",
                ((TextView) preview.findViewById(R.id.title)).getText().toString());
        assertEquals("1.0元", ((TextView) preview.findViewById(R.id.service_money)).getText().toString());
        click(preview.findViewById(R.id.ok));
        waitUntil(withdraw::isFinishing);
        // The balance drops by the amount plus the fee: 300 - 150 - 1 = 149.
        assertEquals(149.0, user.money, 0.001);
        assertEquals("149.0", text(wallet, R.id.Mileage));

        click(wallet.findViewById(R.id.layoutTransactionRecord));
        TransactionRecordActivity history = follow(wallet, TransactionRecordActivity.class);
        RecyclerView list = (RecyclerView) history.findViewById(R.id.mRecyclerview);
        // Idling inside the wait lets the list lay out on each poll; the check needs two items and
        // a bound holder at position 1, the withdrawal row.
        waitUntil(() -> { idle(); return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null; });
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        // The history row shows amount plus fee as a signed two-decimal value: 150 + 1 gives
        // -151.00.
        assertEquals("-151.00", ((TextView) row.findViewById(R.id.Mileage)).getText().toString());
        assertEquals("提现到支付宝(手续费1.00元)", ((TextView) row.findViewById(R.id.Title)).getText().toString());
        // Filter type 5 keeps one item and type 4 keeps two; each pass opens the filter from the
        // title bar's "筛选" text.
        for (int type : new int[]{5, 4}) {
            tap(history.findViewById(R.id.titlebar), "筛选");
            idle();
            DialogFragment filter = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("TransactionRecordDialog");
            click(filter.getView().findViewById(type == 5 ? R.id.button5 : R.id.button4));
            // A pass is done only when the latest list request carries that TradeType and the list
            // has the expected count, so a stale list cannot satisfy it.
            waitUntil(() -> String.valueOf(type).equals(backend.last(APIURL.FIND_ORDER_LIST_V2).param("TradeType"))
                    && list.getAdapter().getItemCount() == (type == 5 ? 1 : 2));
        }
    }

    @Test
    public void withdrawalsTheServerRefuses() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 20;
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.btn_withdraw));
        WithdrawActivity withdraw = follow(wallet, WithdrawActivity.class);
        // No withdraw account is bound in this test, which is what the last refusal relies on.
        waitUntil(() -> text(withdraw, R.id.tv_defaluct).equals("未设置提现账号"));
        click(withdraw.findViewById(R.id.push));
        // An empty amount is refused before any request is sent.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The refusals come in this order: 0.5 is under the 1 yuan minimum, 30 is over the balance
        // of 20, and 10 passes both checks but still has no account to go to.
        String[][] refused = {{"0.5", "提现金额不能少于1元"}, {"30", "可提现余额不足"}, {"10", "请先设置提现账号"}};
        for (String[] amount : refused) {
            type(withdraw, R.id.edit_money, amount[0]);
            click(withdraw.findViewById(R.id.push));
            waitUntil(() -> amount[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        // None of the refused attempts changes the server balance.
        assertEquals(20.0, user.money, 0.001);
    }

    @Test
    public void coinRecordsListWhatTheServerHolds() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.coins = 30;
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.telvovel_money));
        TelvoVelMoneyActivity coins = follow(wallet, TelvoVelMoneyActivity.class);
        RecyclerView list = (RecyclerView) coins.findViewById(R.id.mRecyclerview);
        // As in the history test, the list must hold two items with position 1 laid out before the
        // record row can be read.
        waitUntil(() -> { idle(); return list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null; });
        assertEquals("30.0", text(coins, R.id.tv_num));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("跑步奖励", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());
        // The 30 coins appear as a record with a sign and two decimals.
        assertEquals("+30.00", ((TextView) row.findViewById(R.id.tv_gold)).getText().toString());
    }
}
