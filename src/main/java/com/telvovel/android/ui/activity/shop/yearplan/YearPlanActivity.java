/*
 * Shows the list of year-plan options and lets a logged-in user pick one and go on to payment.
 * initView stores the scheme of any incoming URI as a challenge id and sends users with an empty
 * sign to login. Otherwise it asks the server whether a plan already exists: if it does, the
 * detail screen opens and this one finishes; if not, or if the check fails logically, the adapter
 * is built and Refresh loads the options. The stored challenge id is shared state: leaving by the
 * back key or the title bar clears it, and the title-bar path first opens MainActivity when the id
 * was set.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.shopping.YearPlan.YearPlanAdapter;
import com.telvovel.android.dialog.YearPlanDialog;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.IsStartYearPlanEntity;
import com.telvovel.android.entity.shop.YearPlanSettingEntity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.TitleBarView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class YearPlanActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    TitleBarView titlebar;

    @BindView(R.id.mRecyclerview)
    AppNoScrollerListView mRecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnJoin)
    Button btnJoin;
/**
 * Backing list shared with the adapter; Refresh clears and refills this same instance, so the
 * adapter built in initShowView sees the new rows after notifyDataSetChanged.
 */
private ArrayList<YearPlanSettingEntity.DataBean> Items = new ArrayList<>();
    private YearPlanAdapter yearPlanAdapter;

    private YearPlanDialog yearPlanDialog;


    /**
     * Starts with a plain intent that carries no data URI, so initView's challenge-id branch is
     * skipped on this path.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, YearPlanActivity.class));
    }
    @Override
    protected void setListener() {
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stays null until isYearPlan's callback calls initShowView, so a tap
                // before the server answers shows the toast instead of dereferencing null.
                YearPlanSettingEntity.DataBean selectedPlan = yearPlanAdapter == null ? null : yearPlanAdapter.getSelectedPlan();
                if (selectedPlan == null){
                    ToastUtil.getInstance().show("请选择一个计划");
                    return;
                }
                YearPlanPayActivity.start(baseContext, selectedPlan);
            }
        });
    }
    @Override
    protected void initTitle() {
        titlebar.initTitleWithLeftTxtDrawable("年计划", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                // When a challenge id is stored, the back text opens MainActivity and clears the
                // id, so a later launch does not find it still set.
                if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(YearPlanActivity.this))){
                    startActivity(new Intent(YearPlanActivity.this, MainActivity.class));
                    SharedPreferenceUtils.saveChallengeId(YearPlanActivity.this, "");
                }
                finish();

            }
        });
    }
    @Override
    protected void initView() {
        //年计划H5邀跑
        Uri data = getIntent().getData();
        if (data != null) {
            // String concatenation turns null parts into the text "null", so this check passes for
            // every non-null URI; only the scheme is stored, and the start type is saved as 4.
            if (!TextUtils.isEmpty(data.getScheme() + data.getHost())) {
                SharedPreferenceUtils.saveChallengeId(this, data.getScheme());
                SharedPreferenceUtils.saveStartActivityType(this,4);
            }
        }

        // An empty sign is treated as logged out: login opens in a new task, this screen finishes,
        // and the return skips the server check.
        if (UserInfo.instance(). getSign(this). equals("")) {
            ToastUtil.getInstance().show("您还未登录");
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
            finish();
            return;
        }
        isYearPlan();
    }

    /**
     * Reached from both the no-plan success path and the logical-failure path, so the list appears
     * whenever no existing plan is reported.
     */
    private void initShowView() {
        yearPlanAdapter = new YearPlanAdapter(this, Items);
        mRecyclerview.setAdapter(yearPlanAdapter);
        Refresh();
    }

    private void isYearPlan() {
        HttpManage.IsStartYearPlan(this, new BaseCallback<IsStartYearPlanEntity>() {
            @Override
            public void onLogicSuccess(IsStartYearPlanEntity response) {
                super.onLogicSuccess(response);
                if (response == null) return;
                // With an existing plan, the details screen opens, the challenge id is cleared,
                // any hint dialog is dismissed, and this screen finishes; the next check tests the
                // same flag, so only one branch runs.
                if (response.getData().isExist()) {
                    YearPlanDetailActivity.start(YearPlanActivity.this);
                    SharedPreferenceUtils.saveChallengeId(YearPlanActivity.this, "");
                    if (yearPlanDialog != null) yearPlanDialog.dismiss();

                    finish();
                }
                if (!response.getData().isExist()) {
                    initShowView();
                }


            }

            @Override
            public void onLogicFailure(IsStartYearPlanEntity response) {
                super.onLogicFailure(response);

                // A logical failure still shows the option list, so the user can pick a plan
                // without the existence check.
                initShowView();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the stored challenge id but, unlike the title-bar path, does not
        // open MainActivity; both branches hand the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(this))) {
                SharedPreferenceUtils.saveChallengeId(this, "");
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData() {

    }
    private void Refresh() {
        HttpManage.yearPlanSetting(this, new BaseCallback<YearPlanSettingEntity>() {
            @Override
            public void onLogicSuccess(YearPlanSettingEntity response) {
                super.onLogicSuccess(response);
                // Items is emptied before the null check.
                Items.clear();
                if (response == null || response.getData() == null){
                    return;
                }
                //将推荐计划默认选中
                if (response.getData().size()>=2){
                    // For n options, index n-2 is preselected: with 3 options index 1 is marked,
                    // and with a single option nothing is marked.
                    response.getData().get(response.getData().size()-2).setSelected(true);
                }
                Items.addAll(response.getData());
                yearPlanAdapter.notifyDataSetChanged();
                if (!response.getData().isEmpty()){
                    // The end of the period is the first option's created time plus 365 calendar
                    // days, shown in the same yyyy-MM-dd HH:mm:ss pattern.
                    tvTitle.setText("计划时间:今日 ~"+getDateAfter(response.getData().get(0).getCreated(),365)+"（一年）");

                }
            }
        });

    }
    /**
     * Parses day with a ParsePosition, which returns null rather than throwing when the text does
     * not match the pattern; GregorianCalendar.add carries the overflow into the month and year,
     * and the result is formatted in the same pattern.
     */
    @SuppressLint("WrongConstant")
    private String getDateAfter(String day, int addDay) {
        Date dat = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dat = sdf.parse(day, new ParsePosition(0));
        String maxDate = null;
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(dat);
        gc.add(Calendar.DATE, addDay);
        maxDate = sdf1.format(gc.getTime().getTime());
        return maxDate;
    }
    @Override
    protected boolean isApplyEventBus() {
        return true;
    }
    @Override
    protected void onEventComing(EventAction action) {
        // Event code 303 closes this screen; every other event is ignored.
        if (action.eventCode == 303){
            finish();
        }
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_year_plan;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's inflated layout.
        ButterKnife.bind(this);
    }
    private void showYearPlanDailogHint(){
        // The dialog is kept in yearPlanDialog so that isYearPlan can dismiss it before finishing.
        yearPlanDialog = new YearPlanDialog(this).builder()
                .setTitle("")
                .setContent("")
                .setPositiveBtn( "知道了",new YearPlanDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {


                    }
                })
                .show();

    }
}
