package com.telvovel.android.ui.activity.envelopes;

import android.app.Activity;
import android.app.Dialog;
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

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.envelopes.fragment.RecordRedPackgeFragment;
import com.telvovel.android.ui.activity.envelopes.fragment.SendRedPackgeFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedEnvelopesTest extends AppTestCase {

    /** Lets the main looper run, its clock moving on a frame so that layout passes happen. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Mine tab → 跑步红包. */
    private RedPacketTakeActivity openEnvelopes() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        idle();
        main.findViewById(R.id.received_healthy).performClick();
        return follow(main, RedPacketTakeActivity.class);
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the view showing the given text in the given tree (dialog buttons have no ids). */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(clickText(dialog.getWindow().getDecorView(), "确定"));
        idle();
    }

    /** Turns a picker as the user's swipe does, which tells its listener. */
    static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /** Sends an envelope of the given amount and count, paid from the balance; returns its code. */
    private String sendEnvelope(RedPacketTakeActivity take, String amount, int count) throws Exception {
        page(take, SendRedPackgeFragment.class).getView().findViewById(R.id.commit).performClick();
        SendRedEnvelopesActivityV2 send = follow(take, SendRedEnvelopesActivityV2.class);
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        ((EditText) send.findViewById(R.id.edittext_money)).setText(amount);
        pick((NumberPicker) send.findViewById(R.id.enve_number_picker), count - 1);
        pick((NumberPicker) send.findViewById(R.id.send_milesPicker), 7);
        send.findViewById(R.id.send_btn_PayType).performClick();
        idle();
        DialogFragment pay = (DialogFragment) send.getSupportFragmentManager().findFragmentByTag("PayMentMethodDialog");
        pay.getView().findViewById(R.id.layout_balance).performClick();
        idle();
        assertEquals("使用余额支付", ((TextView) send.findViewById(R.id.send_tv_paytyple)).getText().toString());
        send.findViewById(R.id.send_push).performClick();
        confirmDialog();
        waitUntil(send::isFinishing);
        SelectFriendsActivityV2 share = follow(send, SelectFriendsActivityV2.class);
        String shown = ((TextView) share.findViewById(R.id.tv_code)).getText().toString();
        assertTrue(shown, shown.matches("领取码：\\w{4}"));
        return shown.substring(4);
    }

    @Test
    public void sendEnvelopesPaidFromTheBalanceAndOpenTheSentOne() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 50;
        String code = sendEnvelope(openEnvelopes(), "2.5", 4);

        assertEquals("4.50", backend.last(APIURL.CREATE_REDPACKGE).param("Mileage"));
        assertEquals("4", backend.last(APIURL.CREATE_REDPACKGE).param("Num"));
        assertEquals(40.0, user.money, 0.001);

        RedPacketTakeActivity take = openEnvelopes();
        SendRedPackgeFragment sent = page(take, SendRedPackgeFragment.class);
        RecyclerView list = (RecyclerView) sent.getView().findViewById(R.id.recyclerview);
        waitUntil(() -> { idle(); return list.getAdapter().getItemCount() > 1 && list.getChildCount() > 1; });
        assertEquals(" 1 ", ((TextView) sent.getView().findViewById(R.id.tv_num)).getText().toString());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("10.0元", ((TextView) row.itemView.findViewById(R.id.StartTime)).getText().toString());
        row.itemView.performClick();
        SendRedEnvelopesDetailActivity detail = follow(take, SendRedEnvelopesDetailActivity.class);
        waitUntil(() -> code.equals(((TextView) detail.findViewById(R.id.send_code)).getText().toString()));
        assertEquals("4.5公里", ((TextView) detail.findViewById(R.id.red_permoney)).getText().toString());
    }
}
