package com.telvovel.android.ui.activity.challenge;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telvovel.android.AppTestCase;
import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.backend.Backend;

import org.junit.Test;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChallengeTest extends AppTestCase {

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The visible text view showing exactly this text, or null. */
    static TextView shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The main screen, with the user's balance stored as the app keeps it after loading the user. */
    private MainActivity openMain() throws Exception {
        MainActivity main = follow(launch(), MainActivity.class);
        HttpManage.GetUserLogin(main);
        waitUntil(() -> !UserInfo.instance().getMoney(context).isEmpty());
        return main;
    }

    /** Opens a picker row of the add screen and picks the entry shown as {@code value}. */
    private void pick(AddChallengeActivity add, int row, String tag, String value) {
        click(add, row);
        DialogFragment dialog = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag(tag);
        NumberPickerView picker = dialog.getView().findViewById(R.id.picker);
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(value));
        dialog.getView().findViewById(R.id.button_pick).performClick();
        idle();
    }

    @Test
    public void createAChallengeAndPayTheDepositFromTheBalance() throws Exception {
        Backend.User user = signedInUser("13912345678");
        user.money = 200;
        MainActivity main = openMain();
        click(main, R.id.tab_run);
        click(main, R.id.single_challenge);
        MyChallengeActivity mine = follow(main, MyChallengeActivity.class);
        click(mine, R.id.add_challenge);
        AddChallengeActivity add = follow(mine, AddChallengeActivity.class);

        pick(add, R.id.lin_run_day, "daysDialog", "12");
        pick(add, R.id.lin_miles, "milesDialog", "5.0");
        ((EditText) add.findViewById(R.id.ed_money)).setText("100");
        assertEquals("押金总额：100.0元", ((TextView) add.findViewById(R.id.tv_total_money)).getText().toString());
        click(add, R.id.btn_push);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        Backend.Request create = backend.last(APIURL.CHALLENGE_CREATE);
        assertEquals("12", create.param("RunDay"));
        assertEquals("5.0", create.param("Mileage"));

        PayChallengeActivity pay = follow(add, PayChallengeActivity.class);
        click(pay, R.id.commit);
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(100.0, user.money, 0);
        assertEquals(100.0, user.freezeMoney, 0);
        ChallengeDetailActivity detail = follow(pay, ChallengeDetailActivity.class);
        waitUntil(() -> "21天跑12天".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));

        click(main, R.id.tab_challenge);
        waitUntil(() -> shown(main.getWindow().getDecorView(), "21天跑12天") != null);
    }
}
