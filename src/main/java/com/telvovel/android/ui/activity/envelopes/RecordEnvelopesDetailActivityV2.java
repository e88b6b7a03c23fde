/*
 * Shows one red-packet record's progress and lets the user start it. initView reads the record
 * from the "data" intent extra and posts its PremiumUnitId to the detail API. The response is kept
 * in data1, fills the mileage, progress, deadline and amount views, and goes to setBtnStatus,
 * which picks the button and seal layout from the state code. Tapping the start button posts the
 * same id to the start API, and on success the detail request runs again so the views show the new
 * state.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.data.RecordEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.evenbus.RecordDetailEntity;
import com.telvovel.android.entity.evenbus.StartRecordPackgeEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.StatusBarCompat;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

public class RecordEnvelopesDetailActivityV2 extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.red_money)
    TextView redMoney;
    @BindView(R.id.red_permiles)
    TextView redPermiles;
    @BindView(R.id.red_permoney)
    TextView redPermoney;
    @BindView(R.id.red_button_detail)
    Button mCommit;
    @BindView(R.id.red_permoney_title)
    TextView redPermoneyTitle;
    @BindView(R.id.received_info)
    RelativeLayout receivedInfo;
    @BindView(R.id.current_ProgressBar)
    TextView currentProgressBar;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.tv_count_km)
    TextView tvCountKm;
    @BindView(R.id.tv_finish_red_packge)
    ImageView tvFinishRedPackge;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Record item passed in by the opener; stays null until initView reads it, which is why
     * initTitle falls back to a fixed title.
     */
    RecordEntity.DataBean.ItemsBean data = null;
    /**
     * Latest detail response; it is assigned before setBtnStatus runs because that method builds
     * its info text from it.
     */
    private RecordDetailEntity data1;
    /**
     * String form of the record id, sent as the only parameter of both the detail and the start
     * requests.
     */
    String PremiumUnitId;

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_red_envelopes_detailv2;
    }

    @Override
    protected void setListener() {
        tvHint.setOnClickListener(this);
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    /**
     * Events are delivered because isApplyEventBus returns true, but none of them changes this
     * screen.
     */
    @Override
    protected void onEventComing(EventAction action) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#e9374b"));
    }

    @Override
    protected void initTitle() {
        // Uses the fixed title when data is still null; the title is set again with the server's
        // user name once details arrive.
        mTitlebar.initTitleWithLeftTxtDrawable((data==null? "收到的红包" : data.getUserName()), "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // If the extra is absent, data is null and the next line throws a NullPointerException.
        data = (RecordEntity.DataBean.ItemsBean) getIntent().getSerializableExtra("data");
        PremiumUnitId = data.getPremiumUnitId() + "";
        getDetailInfo();
    }

    public void getDetailInfo() {
        OkHttpUtils.post(APIURL.HOME_RECORD_REDPACKGE_DETAIL)
                .tag(this)
                .params("PremiumUnitId", PremiumUnitId)
                .execute(new BaseCallback<RecordDetailEntity>() {
                    @Override
                    public void onLogicSuccess(RecordDetailEntity recordDetailEntity) {
                        super.onLogicSuccess(recordDetailEntity);
                        // parent is set to null by the binding's unbind, so a response arriving
                        // after unbinding skips every view update below.
                        if (parent != null) {
                            data1 = recordDetailEntity;
                            // data1 is assigned just above because setBtnStatus reads end time,
                            // mileage and money from it.
                            setBtnStatus(recordDetailEntity.getData().getState());
                            //红包的里程数
                            redPermiles.setText(recordDetailEntity.getData().getMileage() + "公里");
                            //进度条的当前进度
                            currentProgressBar.setText(recordDetailEntity.getData().getProgress() + "%");
                            // The cast truncates toward zero, so the bar can show a lower value
                            // than the percentage label.
                            ProgressBar.setProgress((int) recordDetailEntity.getData().getProgress());
                            //已跑步里程
                            tvCountKm.setText("累计跑步" + recordDetailEntity.getData().getRunMileage() + "公里");
                            //截止日期
                            redPermoney.setText(recordDetailEntity.getData().getEndTime() + "");
                            //奖励金额
                            redMoney.setText(recordDetailEntity.getData().getMoney() + "");
                            // Replaces the provisional title set in initTitle.
                            mTitlebar.initTitleWithLeftTxtDrawable((recordDetailEntity.getData().getUserName()), "返回", R.drawable.btn_back_sel, 5);
                        }
                    }
                });

    }

    /**
     * Maps the server state to the button and seal: 0 not started, 1 running, -1 failed, -2
     * succeeded. Any other value leaves the views as they were.
     */
    private void setBtnStatus(int state) {
        switch (state) {
            case 0:
                //未开始
                mCommit.setClickable(true);
                mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_guide_selector));
                mCommit.setText("设为进行");
                // The button gets its click listener only in this case, so in the other states a
                // tap on it reaches onClick only if a listener was already registered here.
                mCommit.setOnClickListener(this);
                //用户进入等待启动状态，用户在规定时间内累计完成XX公里，及可解冻余额XX元
                tvInfo.setText("红包解冻：在计划或团跑中启动跑步，" + data1.getData().getEndTime() + "前累计完成" + data1.getData().getMileage() + "公里，红包" + data1.getData().getMoney() + "元自动解冻到余额");
                break;
            // Both finished states hide the button and info text and show a seal image instead,
            // seal_no for failure and seal_yes for success.
            case -1:
                //-1失败
                mCommit.setVisibility(View.GONE);
                tvInfo.setVisibility(View.GONE);
                tvFinishRedPackge.setVisibility(View.VISIBLE);
                tvFinishRedPackge.setImageDrawable(getResources().getDrawable(R.drawable.seal_no));
                break;
            case -2:
                //-2成功
                mCommit.setVisibility(View.GONE);
                tvInfo.setVisibility(View.GONE);
                tvFinishRedPackge.setVisibility(View.VISIBLE);
                tvFinishRedPackge.setImageDrawable(getResources().getDrawable(R.drawable.seal_yes));
                break;
            // Running state keeps the same info text as state 0 but greys the button and makes it
            // unclickable.
            case 1:
                //1 已启动
                tvInfo.setText("红包解冻：在计划或团跑中启动跑步，" + data1.getData().getEndTime() + "前累计完成" + data1.getData().getMileage() + "公里，红包" + data1.getData().getMoney() + "元自动解冻到余额");
                mCommit.setClickable(false);
                mCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_guide_no));
                mCommit.setText("正在进行中...");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_button_detail:
                // Ignores the tap until the first detail response has arrived.
                if (data1 == null) {
                    return;
                }
                startRecordPackgeState();
                break;
            case R.id.tv_hint:
                Intent intent = new Intent(RecordEnvelopesDetailActivityV2.this, WebActivity.class);
                // Opens the help page in WebActivity with an empty share URL.
                intent.putExtra("KEY_BROWSE_URL", "http://hint.example/red-packet");
                intent.putExtra("KEY_SHARE_URL", "");
                startActivity(intent);
                break;
        }
    }

    private void startRecordPackgeState() {
        // Unlike the detail request, this one is sent without a tag. Success shows a toast and
        // then refetches the details, and the refetched state decides the new button look.
        OkHttpUtils.post(APIURL.HOME_START_RECORD_REDPACKGE_DETAIL)
                .params("PremiumUnitId", PremiumUnitId)
                .execute(new BaseCallback<StartRecordPackgeEntity>() {
                    @Override
                    public void onLogicSuccess(final StartRecordPackgeEntity bean) {
                        super.onLogicSuccess(bean);
                        ToastUtil.getInstance().show("红包设置进行成功");
                        getDetailInfo();
                    }
                });
    }

}
