/*
 * Confirmation screen after a tip payment, opened by start with the challenge id in the extras.
 * The back text and the done button both just finish, returning to the screen underneath. The
 * my-tips button opens the tipped list and closes this screen, so going back from that list skips
 * it.
 */
package com.telvovel.android.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeTakeActivity;
import com.telvovel.android.widget.TitleBarView;

/**
 * Shown after a tip for a watched challenge was paid. "完成" goes back to the challenge, whose
 * detail reloads on the paid event; the other button lists the challenges I tipped.
 */
public class RewardPaySuccessActivity extends SimpleBaseActivity {

    public static void start(Context context, int challengeId) {
        Intent intent = new Intent(context, RewardPaySuccessActivity.class);
        intent.putExtra("challengeId", challengeId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_reward_pay_success;
    }

    @Override
    protected void initView() {
        TitleBarView titlebar = (TitleBarView) findViewById(R.id.titlebar);
        titlebar.initTitleWithLeftTxtDrawable("打赏成功", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        findViewById(R.id.btn_done).setOnClickListener(v -> finish());
        findViewById(R.id.btn_my_reward).setOnClickListener(v -> {
            // The list opens first and this screen closes right after, so it is not left in the
            // back stack.
            CircuseeChallengeTakeActivity.start(this);
            finish();
        });
    }

    /**
     * Events arrive because SimpleBaseActivity keeps EventBus registration on, but this screen
     * ignores all of them.
     */
    @Override
    protected void onEventComing(EventAction action) {
    }
}
