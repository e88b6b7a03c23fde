/*
 * Shows the result of a year plan payment: the gift icon and the coin amount passed in by start.
 * From here the user can go to the shop, or use the title bar to go to the year plan detail
 * screen. It posts event code 303 while setting up its views and does nothing with incoming
 * events.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.shop.ShopActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/** 年计划支付成功页面*/

public class YearPlanPaySuccessActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.shopping)
    TextView shopping;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_year_plan_pay_success;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    /**
     * The extra keys here must match the ones read in initData; gold is stored as a double.
     */
    public static void start(Context context,String icon,double gold){
        Intent intent =new Intent(context,YearPlanPaySuccessActivity.class);
        intent.putExtra("icon",icon);
        intent.putExtra("gold",gold);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Posted each time the views are set up. This screen only posts this event; its own
        // onEventComing is empty.
        EventAction action=new EventAction<>(303);
        EventBus.getDefault().post(action);
    }

    @Override
    protected void initData() {
        DrawableUtils.loadImage(icon,getIntent().getStringExtra("icon"));
        // A missing gold extra reads as 0. Doubles print with a decimal part, so 50 coins show as
        // "获得50.0个耐动币".
        tvHint.setText("年计划设置成功，获得"+getIntent().getDoubleExtra("gold",0)+"个耐动币，耐动币可以在运动商城抵扣商品哦！");
    }

    @Override
    protected void setListener() {
        shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so going back from the shop returns to it.
                startActivity(new Intent(YearPlanPaySuccessActivity.this, ShopActivity.class));
            }
        });
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithRightTxt("确认支付","完成");
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                // Unlike the shop button, this closes the success screen after opening the detail
                // screen.
                YearPlanDetailActivity.start(YearPlanPaySuccessActivity.this);
                finish();
            }
        });
    }
}
