package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Looper;

import com.telvovel.android.AppTestCase;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestCase {

    @Test
    public void everyRowOfMineOpensItsScreen() throws Exception {
        signedInUser("13912345678");
        MainActivity main = follow(launch(), MainActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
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
            main.findViewById((Integer) row[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }
}
