/*
 * Shows six entry rows and opens a different screen for each one tapped. initView gives every row
 * the same CommonItem type with its own icon and label. onClick maps the clicked view id to an
 * activity start; two of the targets are WebActivity with a browse URL extra. Event-bus delivery
 * updates the message count on the timeline row from a counter held by the hosting MainActivity.
 * The row fields are filled by ButterKnife.bind in onCreateView once the base class has built the
 * content view.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.challenge.CircuseeChallengeActivityV2;
import com.telvovel.android.ui.activity.follow.FollowsTimelineActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.follow.StepRankingActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

public class FollowsCircleFragment extends BaseFragment {

    /**
     * The fields are package-private because the generated binding class in this package assigns
     * them directly.
     */
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.my_run_circle)
    CommonItem myRunCircle;
    @BindView(R.id.my_follows)
    CommonItem myFollows;
    @BindView(R.id.step_ranking)
    CommonItem stepRanking;
    @BindView(R.id.my_reward_circusee)
    CommonItem myRewardCircusee;
    @BindView(R.id.welfare)
    CommonItem welfare;
    @BindView(R.id.sleep)
    CommonItem sleep;

    public static FollowsCircleFragment newInstance() {
        return new FollowsCircleFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_follows_circle;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction action) {
        // Only the follows message count event is handled; any other event code leaves the switch
        // without effect.
        switch (action.eventCode) {
            // follows message count changed
            case EventAction.ACTION_FOLLOWS_MESSAGE_COUNT:
                // The row is null when an event arrives while no view is bound, so the update is
                // skipped then. The host must be a MainActivity for the cast to succeed.
                if(myRunCircle!=null){
                    myRunCircle.setMess_count(((MainActivity) getActivity()).Follows_count);
                }

                break;
        }
    }

    @Override
    protected void initView() {
        // Every row below gets the same three calls in turn: the layout type, the icon drawable
        // and the label text.
        titlebar.initOnlyTitle("跑友圈");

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
    }

    @Override
    protected void initData() {

    }


    /**
     * One handler serves all six rows. Each id listed here needs a matching case below, since an
     * id with no case does nothing.
     */
    @OnClick({R.id.my_run_circle,R.id.step_ranking, R.id.my_follows, R.id.my_reward_circusee,R.id.welfare,R.id.sleep})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_run_circle:
                FollowsTimelineActivity.start(getActivity());
                break;
            case R.id.step_ranking:
                StepRankingActivity.start(getActivity());
                break;
            case R.id.my_follows:
                startActivity(new Intent(getActivity(), MyFollowsListActivity.class));
                break;
            case R.id.my_reward_circusee:
                CircuseeChallengeActivityV2.start(getActivity());
                break;
            case R.id.welfare:
                // The welfare page URL takes the sign string from UserInfo as its query. It is
                // rebuilt on every tap, so it reflects the current user data. An empty share URL
                // extra is also sent.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://run3.service.example/activity/index?" + UserInfo.instance().getSign(getActivity()));
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
            case R.id.sleep:
                // This reuses the intent variable declared in the welfare case, which stays in
                // scope across the whole switch. This page is opened without a share URL extra.
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("KEY_BROWSE_URL", "http://run4.service.example/kl/about");
                startActivity(intent);
                break;

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and binding the returned view assigns the annotated
        // fields and the click handler above.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
