/*
 * Fills three text views with the user's stored mileage, the getGetMoney value and the map count,
 * all read from UserInfo. A click on the gotoplan view opens PlanAddActivity.
 * NoPlanFragment_ViewBinding fills the fields during onCreateView, before onActivityCreated runs
 * initData and reads them.
 */
package com.telvovel.android.ui.main.startrun;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.sharedpreference.UserInfo;

/**
 * 没设定训练计划
 */
public class NoPlanFragment extends BaseFragment {

    @BindView(R.id.RunMileage)
    TextView mRunMileage;
    /**
     * Bound to the view with id Mileage; initData puts the getGetMoney value in it.
     */
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.RunCount)
    TextView mRunCount;

    /**
     * Takes no arguments, so nothing is put in the fragment's arguments bundle.
     */
    public static NoPlanFragment newInstance() {
        return new NoPlanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Joining with an empty string makes setText receive a String whatever type UserInfo
        // returns, so a number is never read as a string resource id.
        mRunMileage.setText("" + UserInfo.instance().getMileage(getActivity()));
        mMoney.setText("" + UserInfo.instance().getGetMoney(getActivity()));
        mRunCount.setText("" + UserInfo.instance().getMapCount(getActivity()));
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
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_no_plan;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.gotoplan)
    public void onClick() {
        // Opens the plan-adding screen from the current host activity.
        PlanAddActivity.start(getActivity() );
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

}
