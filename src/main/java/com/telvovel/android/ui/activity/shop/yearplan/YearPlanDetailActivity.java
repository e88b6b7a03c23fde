/*
 * Shows the user's active year plan (dates, deposit, mileage, progress and remaining days) along
 * with a row of recommended goods. The "type" extra picks the mode: start(Context,
 * YearPlanEntrity) copies every plan field into extras with type 1 and getArg reads them back,
 * while start(Context) passes type 0 and initView fetches the plan through getdata. Both paths
 * fill the same fields and then call setdata, which renders them and requests the recommendation
 * list. The extra keys written in start and read in getArg must match in name and type.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.RecommendGoodsEntity;
import com.telvovel.android.entity.shop.YearPlanEntrity;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.shop.ShopActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.widget.TitleBarView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YearPlanDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.tv_current_km)
    TextView tvCurrentKm;
    @BindView(R.id.tv_yearplan_title)
    TextView tvYearplanTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lv)
    LinearLayout lv;
    @BindView(R.id.plan_progress)
    RelativeLayout planProgress;
    @BindView(R.id.plan_info)
    RelativeLayout planInfo;
    @BindView(R.id.parent_recommend)
    RelativeLayout parentRecommend;
    @BindView(R.id.tv_f)
    TextView tvF;
    @BindView(R.id.current_ProgressBar)
    TextView currentProgressBar;

    @BindView(R.id.tv_yearplan_hint)
    TextView tvYearplanHint;
    @BindView(R.id.recommend_lv)
    HorizontalScrollView recommendLv;

    private YearPlanEntrity yearPlanEntrity;
    private String created; // 计划开始时间
    private String endTime; // 计划结束时间
    private String icon1;
    private int longTermPlanId; // 年计划ID
    private double mileage; // 年计划里程
    private double money; // 年计划保证金
    private double progress; // 完成进度
    private String starTtime; // 开始时间
    private int useTime;
    private double validMileage; // 已跑里程
    private int LastDay; //剩余天数
    private int type; //0 从服务器获取数据 1 入参显示

    /**
     * entrity and its data must be non-null, because every field is read through getData before
     * the activity starts.
     */
    public static void start(Context mContext,YearPlanEntrity entrity) {
        Intent intent = new Intent(mContext,YearPlanDetailActivity.class);
        intent.putExtra("type",1);
        intent.putExtra("Created",entrity.getData().getCreated());
        intent.putExtra("EndTime",entrity.getData().getEndTime());
        intent.putExtra("Icon",entrity.getData().getIcon());
        intent.putExtra("LongTermPlanId",entrity.getData().getLongTermPlanId());
        intent.putExtra("Mileage",entrity.getData().getMileage());
        intent.putExtra("Money",entrity.getData().getMoney());
        intent.putExtra("Progress",entrity.getData().getProgress());
        intent.putExtra("StarTtime",entrity.getData().getStarTtime());
        intent.putExtra("UseTime",entrity.getData().getUseTime());
        intent.putExtra("ValidMileage",entrity.getData().getValidMileage());
        intent.putExtra("LastDay",entrity.getData().getLastDay());
        mContext.startActivity(intent);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext,YearPlanDetailActivity.class);
        intent.putExtra("type",0);
        mContext.startActivity(intent);
    }

    public void getArg() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so an intent without "type" takes the server path.
        type = intent.getIntExtra("type",0);
        if (type == 0) {
            return;
        }
        created = intent.getStringExtra("Created");
        endTime = intent.getStringExtra("EndTime");
        icon1 = intent.getStringExtra("Icon");
        // Absent numeric extras default to 0, so the matching fields render as 0 or 0.0 instead of
        // failing.
        longTermPlanId = intent.getIntExtra("LongTermPlanId",0);
        mileage = intent.getDoubleExtra("Mileage",0);
        money = intent.getDoubleExtra("Money",0);
        progress = intent.getDoubleExtra("Progress",0);
        starTtime = intent.getStringExtra("StarTtime");
        useTime = intent.getIntExtra("UseTime",0);
        LastDay  = intent.getIntExtra("LastDay",0);
        validMileage = intent.getDoubleExtra("ValidMileage",0);
        setdata();
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_year_plan_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        titlebar.initTitleWithLeftTxtDrawable("年计划", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // getArg must run first because it sets type; for type 1 it also calls setdata itself, so
        // only type 0 reaches getdata.
        getArg();
        if (type == 0) {
            getdata();
        }

    }

    private void setdata() {
        tvTitle.setText("目标时间: " + starTtime + "~"+ endTime);
        DrawableUtils.loadImage(icon, icon1);
        tvMoney.setText("年保证金: "+money+"元");
        // progress is a fraction scaled to percent and truncated, not rounded: for example, 0.356
        // becomes (int)35.6 = 35, which is used for both the bar and the label.
        ProgressBar.setProgress((int)(progress*100));
        tvCurrentKm.setText("已跑里程: "+validMileage +" 公里");
        tvYearplanTitle.setText("年计划跑 " + mileage + " 公里");
        // The int is concatenated with an empty string because setText(int) would treat the number
        // as a string resource id.
        tvDate.setText(LastDay+"");
        currentProgressBar.setText((int)(progress*100)+"%");
        getRecommendList();
    }
    //加载推荐商品
    private void getRecommendList(){
        // Success renders the goods; logical failure and network errors both hide the
        // recommendation section and its tvF label.
        HttpManage.RecommendGoods(this, new BaseCallback<RecommendGoodsEntity>() {
            @Override
            public void onLogicSuccess(RecommendGoodsEntity response) {
                super.onLogicSuccess(response);
                addRecommendList(response.getData());
            }
            @Override
            public void onLogicFailure(RecommendGoodsEntity response) {
                super.onLogicFailure(response);
                parentRecommend.setVisibility(View.GONE);
                tvF.setVisibility(View.GONE);
            }
            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                parentRecommend.setVisibility(View.GONE);
                tvF.setVisibility(View.GONE);
            }
        });
    }
    //加载并添加到跑羞店View
    private void addRecommendList(List<RecommendGoodsEntity.DataBean> entity){
        // A null list hides the section only when both views are bound.
        if (entity == null && parentRecommend!=null &&tvF!=null) {
            parentRecommend.setVisibility(View.GONE);
            tvF.setVisibility(View.GONE);
            return;
        }

        // Each item inflates its own row, loads the first image's mixUrl as a circle image and
        // opens ShopActivity when tapped, whichever item it is; rows are appended to lv, so a
        // second call adds to the rows already there.
        if (recommendLv!=null && tvF!=null &&lv!=null) {
            recommendLv.setVisibility(View.VISIBLE);
            tvF.setVisibility(View.VISIBLE);

            for (int i = 0; i < entity.size(); i++) {
                View view = View.inflate(this, R.layout.layout_recommend_list, null);
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                // Each item needs at least one image, because index 0 is read directly.
                DrawableUtils.loadCircleImage(icon,""+entity.get(i).getImages().get(0).getMixUrl());
                TextView titles = (TextView) view.findViewById(R.id.titles);

                titles.setText(entity.get(i).getTitle());
                view.setOnClickListener(v -> {
                    startActivity(new Intent(this, ShopActivity.class));
                });
                lv.addView(view);
            }

        }


    }
    //Activity Created
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Fills the same fields that getArg sets, from the server response, and keeps the whole
     * response in yearPlanEntrity; when the data is null nothing is rendered and the layout keeps
     * its defaults.
     */
    public void getdata(){
        HttpManage.userYearPlanInfo(this, new BaseCallback<YearPlanEntrity>() {
            @Override
            public void onLogicSuccess(YearPlanEntrity response) {
                super.onLogicSuccess(response);
                yearPlanEntrity = response;
                if (response.getData()!=null){
                    created = response.getData().getCreated();
                    endTime = response.getData().getEndTime();
                    icon1 = response.getData().getIcon();
                    longTermPlanId = response.getData().getLongTermPlanId();
                    mileage = response.getData().getMileage();
                    money = response.getData().getMoney();
                    progress = response.getData().getProgress();
                    starTtime = response.getData().getStarTtime();
                    useTime = response.getData().getUseTime();
                    LastDay = response.getData().getLastDay();
                    validMileage = response.getData().getValidMileage();
                    // setdata also starts the recommendation request, so that request is sent only
                    // after plan data is available.
                    setdata();
                }

            }
        });
    }

}
