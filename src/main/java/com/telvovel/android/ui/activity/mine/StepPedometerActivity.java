/*
 * Shows a step count ring together with estimated calories and distance. initView reads a saved
 * step value and starts StepService. After that, each event with code 1017 carries the current
 * step count as its data. onEventComing redraws the ring against a target of 9000, derives
 * calories at 0.038 per step and derives distance at 0.69 per step. isApplyButterKnife and
 * isApplyEventBus both answer true to the base class.
 */
package com.telvovel.android.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.service.StepService;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.StepArcView;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 类描述：App页面
 */

public class StepPedometerActivity extends SimpleBaseActivity {
    @BindView(R.id.cc)
    StepArcView cc;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_des)
    TextView tvDes;
    private int stepPedpmeterData;

    public static void start(Context context) {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_step_pedometer;
    }

    @Override
    protected void initView() {
        stepPedpmeterData = SharedPreferenceUtils.getStepPedpmeterData(this);
        // 开启计步Service
        setupService();
    }

    /**
     * 启动计步Service
     */
    private void setupService() {
        KLog.d("StepPedometerService", "com.telvovel.android.service.StepPedometersService");
        // The service is started rather than bound, so it keeps running after this screen closes
        // until it is stopped.
        startService(new Intent(this, StepService.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventAction eventAction) {
        if (1017 == eventAction.eventCode) {
            stepPedpmeterData = SharedPreferenceUtils.getStepPedpmeterData(this);
            // Unboxes data as an Integer; any other type throws ClassCastException.
            int currentSteps = (int) eventAction.data;
            cc.setCurrentCount(9000, currentSteps);
            DecimalFormat format = new DecimalFormat("0.0");
            // For example, 5000 steps give 5000 * 0.038 = 190.0 calories.
            String calorie = format.format(currentSteps * 0.038);
            info.setText(calorie + "卡路里");
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
            DecimalFormat decimalFormat2 = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//格式化小数
            // With 5000 steps this is 3450.0.
            double km = (double) currentSteps * 0.69;//实例化模拟小明每步运动的距离
            // The US-locale formatter guarantees a dot, so Double.valueOf can parse its output;
            // the value is then divided by 1000 and formatted in the device locale, so 3450.0
            // becomes 3.45.
            String distance = decimalFormat.format(Double.valueOf(decimalFormat2.format(km)) / 1000);
            tvMileage.setText(distance + "km");
            // Shows the undivided product, for example 3450.0 for 5000 steps.
            tvDes.setText("距离:"+km);
            KLog.e("StepPedometerActivity====onEventComing====== =="+stepPedpmeterData+ "StepPedometerActivity======"+ eventAction.data);
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
