/*
 * Shows the personal challenge screen. The title bar's left text closes the activity, its right
 * text opens ChallengeHistoryActivity, and tapping add_challenge opens AddChallengeActivity. Views
 * are bound in onCreate, and onEventComing ignores every event.
 */
package com.telvovel.android.ui.activity.challenge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.widget.TitleBarView;

public class MyChallengeActivity extends SimpleBaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.add_challenge)
    TextView addChallenge;
    @BindView(R.id.challenge_nodata_title)
    TextView challengeNodataTitle;
    @BindView(R.id.challenge_hint)
    TextView challengeHint;
    @BindView(R.id.challenge_hint_title)
    TextView challengeHintTitle;
    @BindView(R.id.ry_add_challenge)
    RelativeLayout ryAddChallenge;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyChallengeActivity.class));
    }

    @Override
    protected void initView() {
        mTitlebar
                .initTitleWithLeftTxtDrawableTxtRightTxt("\u4e2a\u4eba\u6311\u6218", "\u8fd4\u56de", "\u6311\u6218\u8bb0\u5f55",R.drawable.btn_back_sel,5);
        mTitlebar.setOnLeftTxtClickListener(() -> finish());
        // Passes this activity as the Context for starting the history screen.
        mTitlebar.setOnRightTxtClickListener(() -> ChallengeHistoryActivity.start(this));
    }

    /**
     * Wired to add_challenge by MyChallengeActivity_ViewBinding, which calls this method from a
     * debounced listener.
     */
    @OnClick(R.id.add_challenge)
    public void onViewClicked() {
        AddChallengeActivity.start(this);
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds only after super.onCreate has run, because the required lookups need the views to
        // be present in the window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_challenge_mine;
    }

}
