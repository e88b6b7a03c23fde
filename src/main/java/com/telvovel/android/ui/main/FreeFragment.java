/*
 * Shows a single-runner screen with a title bar and two buttons. Tapping the free-run button
 * starts FreeRunningActivity, and tapping the plan button opens PlanRunListActivity. The titlebar
 * field and both click handlers are wired up by FreeFragment_ViewBinding.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.run.FreeRunningActivity;
import com.telvovel.android.ui.activity.run.PlanRunListActivity;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.widget.TitleBarView;

@Deprecated
public class FreeFragment extends SimpleBaseFragment {

    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void initView() {
        // The right-hand text is passed as an empty string, so the bar carries only the title.
        titlebar.initTitleWithRightTxt("单人跑","");
    }
    
    @Override
    protected int getContentView() {
        return R.layout.fragment_free;
    }

    /**
     * The fragment takes no arguments, so the factory only constructs it.
     */
    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    
    @Override
    protected void onEventComing(EventAction mEvenCenter) {

    }



    /**
     * Clicks reach this method through the binding's debounced listeners. An id not matched by the
     * switch is ignored.
     */
    @OnClick({R.id.btn_free, R.id.btn_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_free:
                FreeRunningActivity.start(getActivity());//开始自由跑
                break;
            case R.id.btn_plan:
                startActivity(new Intent(getActivity(), PlanRunListActivity.class));
                break;
        }
    }
}
