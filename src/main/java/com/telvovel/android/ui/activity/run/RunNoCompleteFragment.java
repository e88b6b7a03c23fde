/*
 * Shows the message for a run that was not completed, built from a RunResultInfo passed in the
 * fragment arguments.
 */
package com.telvovel.android.ui.activity.run;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telvovel.android.R;
import com.telvovel.android.data.RunType;
import com.telvovel.android.entity.RunResultInfo;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;

public class RunNoCompleteFragment extends SimpleBaseFragment {

    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.content)
    TextView content;
    private RunResultInfo runResultInfo;

    @Override
    protected int getContentView() {
        return R.layout.run_result_no_complete;

    }

    @Override
    protected void initView() {
        // The arguments must hold a RunResultInfo under "KEY_RUN_RESULT_INFO".
        runResultInfo = (RunResultInfo) getArguments().getSerializable("KEY_RUN_RESULT_INFO");
        // An invalid run gets a fixed message and its own image instead of mileage figures.
        if (runResultInfo.isInvalid()){
            imageView.setBackgroundResource(R.drawable.remind_default_b);
            content.setText("本次无效里程过多，记录为0，请重新开始!");
        }else{
            imageView.setBackgroundResource(R.drawable.remind_default_a);
            // A free run shows only valid and invalid mileage; every other run type also shows the
            // remaining mileage.
            if (runResultInfo!=null&&runResultInfo.getRunType()== RunType.FREE_RUN){
                content.setText("本次跑步有效里程"+runResultInfo.getValidMileage()+"公里，无效"+runResultInfo.getInValidMileage()+"公里");
            } else  {
                content.setText("本次跑步有效里程"+runResultInfo.getValidMileage()+"公里，无效"+runResultInfo.getInValidMileage()+"公里，剩余"+runResultInfo.getLastMileage()+"公里。");
            }
        }
    }

    @Override
    protected void onEventComing(EventAction action) {

    }
}
