/*
 * Builds a menu screen of six CommonItem rows, each with its own icon and label, under a title bar
 * whose left text closes the screen. onCreate inflates the layout, looks up every view, styles the
 * rows, applies status-bar settings through ImmersionBar, then calls initEvent to attach click
 * handlers. Four rows open in-app screens, either through a static start helper or an explicit
 * Intent. The welfare and sleep rows open WebActivity with a page address in the KEY_BROWSE_URL
 * extra. onDestroy releases the ImmersionBar set up in onCreate.
 */
package com.telvovel.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.telvovel.android.R;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeActivityV2;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.follow.StepRankingActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

public class CircleActivity extends AppCompatActivity {

    private CommonItem myRunCircle;

    private CommonItem stepRanking;

    private CommonItem myFollows;

    private CommonItem myRewardCircusee;
    private CommonItem welfare;
    private CommonItem sleep;

    private TitleBarView titleBar;

    private ImmersionBar immersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById calls, which return null until the layout is inflated.
        setContentView(R.layout.activity_circle);

        titleBar = findViewById(R.id.titleBar);
        myRunCircle = findViewById(R.id.my_run_circle);
        stepRanking = findViewById(R.id.step_ranking);
        myFollows = findViewById(R.id.my_follows);
        myRewardCircusee = findViewById(R.id.my_reward_circusee);
        welfare = findViewById(R.id.welfare);
        sleep = findViewById(R.id.sleep);

        // Every row is set up the same way: the shared CommonItem type, then its icon, then its
        // label.
        myRunCircle.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        myRunCircle.setSummaryImg(R.drawable.saysay_icon);
        myRunCircle.setSummaryText("动态");

        stepRanking.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        stepRanking.setSummaryImg(R.drawable.trophy_icon);
        stepRanking.setSummaryText("好友步数排名");

        myFollows.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        myFollows.setSummaryImg(R.drawable.friend_icon);
        myFollows.setSummaryText("我的好友");

        myRewardCircusee.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        myRewardCircusee.setSummaryImg(R.drawable.reward_icon);
        myRewardCircusee.setSummaryText("打赏赚钱");


        welfare.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        welfare.setSummaryImg(R.drawable.welfare_icon);
        welfare.setSummaryText("福利");


        sleep.setType(CommonItem.Type.SummaryImgSummaryTxt_DetailImg);
        sleep.setSummaryImg(R.drawable.sleep_monitor);
        sleep.setSummaryText("睡眠监测");


        // Left text "返回" with a back drawable; the left-text handler set in initEvent finishes the
        // activity.
        titleBar.initTitleWithLeftTxtDrawable("跑友圈", "返回", R.drawable.btn_back_sel, 5);

        // reset returns the bar settings to their defaults before this screen's colour, dark
        // status-bar font and fitsSystemWindows are chosen; none of them take effect until init.
        immersionBar = ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true);
        immersionBar.init();

        // Runs after every view field is assigned, since each listener is attached to one of them.
        initEvent();
    }

    /**
     * Attaches one listener per row plus one for the title bar's left text; each listener either
     * starts a screen or finishes this one.
     */
    private void initEvent() {
        titleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        myRunCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowsTimelineActivity.start(CircleActivity.this);
            }
        });

        stepRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StepRankingActivity.start(CircleActivity.this);
            }
        });

        myFollows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other in-app rows, this one builds its Intent here instead of calling
                // a static start helper.
                startActivity(new Intent(CircleActivity.this, MyFollowsListActivity.class));
            }
        });

        myRewardCircusee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CircuseeChallengeActivityV2.start(CircleActivity.this);
            }
        });
        welfare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleActivity.this, WebActivity.class);
                // The welfare page address gets the string from UserInfo.getSign appended after
                // its '?', so the web page receives it as the query string.
                intent.putExtra("KEY_BROWSE_URL", "http://v3.sportapp.example/activity/index?" + UserInfo.instance().getSign(CircleActivity.this));
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
            }
        });

        sleep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleActivity.this, WebActivity.class);
                // The sleep page address is fixed, and unlike the welfare row no share extra is
                // put.
                intent.putExtra("KEY_BROWSE_URL", "http://runv4.sportapp.example/kl/about");
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The null check covers an onDestroy reached without onCreate having assigned the bar; the
        // bar is released before super.onDestroy runs.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        super.onDestroy();
    }

}
