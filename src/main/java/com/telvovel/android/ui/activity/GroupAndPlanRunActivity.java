/*
 * Hosts one of two fragments in the body container, chosen by how the screen was opened. start
 * passes a type extra. initView reads that extra and treats any launch carrying a data Uri as type
 * 1. It then replaces the body with PlanFragmentV2 for type 0 or GroupFragment for type 1. The
 * group fragment is also kept in the public mGroupFragment field, while the remaining BaseActivity
 * hooks are empty and the event-bus hook returns false.
 */
package com.telvovel.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.main.GroupFragment;
import com.telvovel.android.ui.main.PlanFragmentV2;
import com.telvovel.android.ui.main.base.BaseFragment;

public class GroupAndPlanRunActivity extends BaseActivity {

    private int from;

    @BindView(R.id.body)
    FrameLayout body;

    /**
     * Callers pass 0 for the plan fragment or 1 for the group fragment; the switch in initView
     * handles only these two values.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, GroupAndPlanRunActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_and_plan_run;
    }

    public GroupFragment mGroupFragment;

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the plan fragment is the default.
        from = getIntent().getIntExtra("type", 0);
        try {
            Uri uri = getIntent().getData();
            // A data Uri overrides the extra: for example, a launch with type 0 plus a Uri still
            // yields the group fragment.
            if (uri != null) {
                from = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseFragment baseFragment = null;
        switch (from) {
            case 0:// 跑步计划
                baseFragment = PlanFragmentV2.newInstance();
                break;
            case 1:// 训练营
                mGroupFragment = GroupFragment.newInstance();
                baseFragment = mGroupFragment;
                break;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in body before adding the chosen one.
        ft.replace(R.id.body, baseFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onEventComing(EventAction action) {

    }
}
