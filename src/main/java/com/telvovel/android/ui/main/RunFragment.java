/*
 * Shows the running menu: four image tiles that open group runs, the weekly plan, the user's
 * challenges or the year plan. onCreateView takes the view from the base class and binds the
 * annotated fields with ButterKnife, which also routes tile taps to onClick. A tap on the
 * year-plan tile starts an asynchronous check of whether a year plan exists. The callback then
 * either opens YearPlanActivity, or fetches the plan and opens its detail screen, with
 * is_start_yearplan_detail carrying the tap across both requests.
 */
package com.telvovel.android.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.IsStartYearPlanEntity;
import com.telvovel.android.entity.shop.YearPlanEntrity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanDetailActivity;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.widget.TitleBarView;

/**
 * desc  : 跑步
 */
public class RunFragment extends SimpleBaseFragment implements View.OnClickListener {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.group_run)
    ImageView groupRun;
    @BindView(R.id.tv_week_plan)
    ImageView tvWeekPlan;
    @BindView(R.id.single_challenge)
    ImageView singleChallenge;
    @BindView(R.id.year_plan)
    ImageView yearPlan;
    @BindView(R.id.run_parent)
    LinearLayout runParent;


    /**
     * Set on a year-plan tap and read in both callbacks; only the detail branch resets it to
     * false, so it stays true after YearPlanActivity opens.
     */
    private boolean is_start_yearplan_detail = false;
    private boolean is_click;

    public static RunFragment newInstance() {
        return new RunFragment();
    }

    @Override
    protected void initView() {
        titlebar.initOnlyTitle("跑步");
        // Marks the year-plan tile non-clickable; View.setOnClickListener, which the binding calls
        // on this tile, makes a view clickable again.
        yearPlan.setClickable(false);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_run_list;
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the returned view and attaches the @OnClick listeners;
        // the returned Unbinder is not kept.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.group_run, R.id.single_challenge, R.id.tv_week_plan, R.id.year_plan})
    @Override
    public void onClick(View view) {
        // Dispatches by view id; any other id falls to default and does nothing.
        switch (view.getId()) {
            // Group run and weekly plan open the same activity and differ only in the int passed:
            // 1 here, 0 for the weekly plan.
            case R.id.group_run:
                //团跑
                GroupAndPlanRunActivity.start(getActivity(), 1);
                break;
            case R.id.single_challenge:
                //我的挑战
                MyChallengeActivity.start(getActivity());
                break;
            case R.id.tv_week_plan:
                //周训练计划
                GroupAndPlanRunActivity.start(getActivity(), 0);
                break;
            case R.id.year_plan:
                //年计划
                is_start_yearplan_detail = true;
                getYearPlanData();
                break;
            default:
                break;
        }
    }



    public void getYearPlanData() {
        HttpManage.IsStartYearPlan(getActivity(), new BaseCallback<IsStartYearPlanEntity>() {
            @Override
            public void onLogicSuccess(IsStartYearPlanEntity bean) {
                super.onLogicSuccess(bean);
                // The runParent null check skips navigation if the bound views have been cleared
                // by the time the response arrives.
                if (bean != null && runParent != null) {
                    // Example: a tap that gets exist=false opens YearPlanActivity; exist=true
                    // skips that branch and requests the user's plan instead.
                    if (is_start_yearplan_detail && !bean.getData().isExist()){
                        YearPlanActivity.start(getActivity());
                    } else {
                        if (bean.getData().isExist()) {
                            HttpManage.userYearPlanInfo(getActivity(), new BaseCallback<YearPlanEntrity>() {
                                @Override
                                public void onLogicSuccess(YearPlanEntrity entrity) {
                                    super.onLogicSuccess(entrity);
                                    // The flag is checked again here because an earlier detail
                                    // response may already have cleared it, so several quick taps
                                    // open the detail screen only once.
                                    if (entrity.getData() != null && runParent != null) {
                                        if (is_start_yearplan_detail) {
                                            YearPlanDetailActivity.start(getActivity(), entrity);
                                            is_start_yearplan_detail = false;
                                        }
                                    }
                                }

                            });

                        }
                    }
                }
            }
        });
    }

}
