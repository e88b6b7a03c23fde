/*
 * Shows the home screen: a pager of cards fetched from the home index endpoint, a main button
 * whose label and enabled state follow the selected card, shortcuts to the challenge, group,
 * weekly and yearly plan screens, a GPS accuracy indicator and a step counter. initView starts the
 * fetch, sets up the pager, starts location updates and prepares the map transition. When the
 * fetch succeeds, the shared list is refilled and initListData builds a new adapter over it. Page
 * selection stores the card in currentData, which the main button uses to pick a run type,
 * resuming from local records when that run's service is already running. Some bus events and
 * network recovery trigger a refetch.
 */
package com.telvovel.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.telvovel.android.R;
import com.telvovel.android.adapter.viewPager.homefragment.DataListener;
import com.telvovel.android.adapter.viewPager.homefragment.HomeDataAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.ChallengeRunRecord;
import com.telvovel.android.entity.run.FreeRunRecord;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.entity.run.group.GroupRunRecord;
import com.telvovel.android.entity.shop.IsStartYearPlanEntity;
import com.telvovel.android.entity.shop.YearPlanEntrity;
import com.telvovel.android.entity.v3000.Home;
import com.telvovel.android.net.ChallengeHttpManager;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.service.BaseLocation;
import com.telvovel.android.service.ChallengeService;
import com.telvovel.android.service.FreeTrainingService;
import com.telvovel.android.service.GroupTrainingService;
import com.telvovel.android.service.TrainingService;
import com.telvovel.android.ui.activity.GroupAndPlanRunActivity;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.MapActivity;
import com.telvovel.android.ui.activity.challenge.ChallengeRunningActivity;
import com.telvovel.android.ui.activity.challenge.MyChallengeActivity;
import com.telvovel.android.ui.activity.group.GroupRunningActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivity;
import com.telvovel.android.ui.activity.run.OnRunningActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanActivity;
import com.telvovel.android.ui.activity.shop.yearplan.YearPlanDetailActivity;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.ActSwitchAnimTool;
import com.telvovel.android.util.ServiceManager;
import com.telvovel.android.widget.GPSLevelView;
import com.telvovel.android.widget.ShowHomeTipsView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */
@Deprecated
public class HomeFragmentV2 extends SimpleBaseFragment implements DataListener {
    /**
     * Views are filled in by ButterKnife.bind in onCreateView and set to null by the binding's
     * unbind, so the asynchronous callbacks below check mViewPager, homeParent, gpsStatus or
     * tvStepCount before touching them.
     */
    @BindView(R.id.gps_status)
    GPSLevelView gpsStatus;
    @BindView(R.id.btn_map)
    ImageView btnMap;
    @BindView(R.id.indicator)
    CircleIndicator mCircleIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.btnGoTORun)
    AppCompatTextView mBtnGoTORun;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_week_plan)
    TextView tvWeekPlan;
    @BindView(R.id.tv_challenge)
    TextView tvChallenge;
    @BindView(R.id.tv_year_plan)
    TextView tvYearPlan;
    @BindView(R.id.home_parent)
    LinearLayout homeParent;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    /**
     * Created and started in initGpsLevel, restarted in onResume, stopped in onPause and destroyed
     * in onDestroy.
     */
    private BaseLocation mBaseLocation;
    private ShowHomeTipsView moreTipsView;
    private ActSwitchAnimTool mActSwitchAnimTool;

    private boolean is_click;
    /**
     * Set only when the host is a MainActivity; the home fetch, the map transition and the tab
     * switch all pass through it.
     */
    MainActivity mMainActivity;
    private HomeDataAdapter dataAdapter;

    /**
     * The same list object is cleared and refilled on each successful fetch and handed to every
     * new adapter, and page selection indexes straight into it.
     */
    List<Home.DataBean> list =new ArrayList<>();
    /**
     * Raised by a year-plan tap and lowered once the detail screen opens, so getYearPlanData
     * navigates only after the user asked for it.
     */
    private boolean is_start_yearplan_detail =false;
    boolean is_run = true;
    public static HomeFragmentV2 newInstance() {
        return new HomeFragmentV2();
    }

    @Override
    public void onAttach(Context context) {
        // Registering with the host's network listener is what lets AvailableNetwork refetch the
        // cards when connectivity returns.
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.mMainActivity = (MainActivity) context;
            mMainActivity.addNetworkListener(this);
        }

    }

    @Override
    protected void initView() {
        // initViewPager labels the button with the refresh text, so until a card is selected or
        // onDataEmpty relabels it, a tap refetches instead of starting a run.
        initdata();
        initViewPager();
        initGpsLevel();
        initSwitchAnimTool();
    }

    protected void initdata() {
        // Only success is handled here: the list is replaced in place and the adapter rebuilt,
        // while a late response after the pager is unbound is dropped.
        HttpManageV3000.HomeIndex(mMainActivity, new BaseCallback<Home>() {
            @Override
            public void onLogicSuccess(Home home) {
                super.onLogicSuccess(home);
                if (list == null || mViewPager == null){
                    return;
                }
                list.clear();
                list.addAll(home.getData());
                initListData();
            }
        });
    }

    private void initViewPager() {
        // Keeps up to ten pages on each side of the current one, so swiping between cards does not
        // recreate their views.
        mViewPager.setOffscreenPageLimit(10);
        mViewPager.addOnPageChangeListener(new PageChangeListener());
        mBtnGoTORun.setText("刷新");
    }

    private void initGpsLevel() {
        mBaseLocation = new BaseLocation(getContext());
        // Each fix updates the GPS widget with its accuracy and, whenever the fix names a city,
        // uploads that city, so an upload can happen on every update.
        mBaseLocation.setListener(new BaseLocation.LocationChangedListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (gpsStatus != null) {
                    gpsStatus.upLevel(location.getAccuracy());
                }
                if (!TextUtils.isEmpty(location.getCity())) {
                    HttpManageV3000.uploadCity(getContext(), location.getCity());
                }
            }
        });
        mBaseLocation.start();
    }


    private void initSwitchAnimTool() {
        // Built once against the map button with equal start and end colours; a map tap plays it
        // with type 0, and onResume plays type 1 on return.
        Intent intent = new Intent(getActivity(), MapActivity.class);
        mActSwitchAnimTool = new ActSwitchAnimTool(mMainActivity)
                .setAnimType(0)
                .target(btnMap)
                .setShrinkBack(true)
                .setmColorStart(Color.parseColor("#f4f4f4"))
                .setmColorEnd(Color.parseColor("#f4f4f4"))
                .startActivity(intent, false);
    }

    @OnClick({R.id.btnGoTORun, R.id.tv_challenge,R.id.tv_group, R.id.tv_week_plan, R.id.tv_year_plan, R.id.btn_map})
    public void onViewClicked(View view) {
        // The weekly plan and group shortcuts open the same screen, told apart by 0 and 1; the
        // year-plan case sets the request flag before the lookup so its result navigates.
        switch (view.getId()) {
            case R.id.btnGoTORun:
                initButtonClick();
                break;
            case R.id.tv_challenge:
                MyChallengeActivity.start(getActivity());
                break;
            case R.id.tv_group:
                GroupAndPlanRunActivity.start(getActivity(), 1);
                break;
            case R.id.tv_week_plan:
                //参加周训跑步
                GroupAndPlanRunActivity.start(getActivity(), 0);
                break;
            case R.id.tv_year_plan:
                //参加年计划
                is_start_yearplan_detail = true;

                getYearPlanData();
                break;
            case R.id.btn_map:
                mActSwitchAnimTool
                        .setAnimType(0)
                        .build();
                break;
            default:
                break;
        }
    }

    public void getYearPlanData(){
        // Two-step lookup: with no plan and a pending tap it opens the plan start screen; with a
        // plan it fetches the details and opens the detail screen if a tap is pending, then clears
        // the flag. With a plan but no pending tap, the detail fetch still runs but nothing opens.
        HttpManage.IsStartYearPlan(getActivity(), new BaseCallback<IsStartYearPlanEntity>() {
            @Override
            public void onLogicSuccess(IsStartYearPlanEntity data) {
                super.onLogicSuccess(data);
                if (homeParent == null){
                    return;
                }
                if (data == null){
                    return;
                }
                if (is_start_yearplan_detail && !data.getData().isExist()){//开始年计划
                    YearPlanActivity.start(getActivity());
                    return;
                }
                if (data.getData().isExist()){
                    HttpManage.userYearPlanInfo(getActivity(), new BaseCallback<YearPlanEntrity>() {
                        @Override
                        public void onLogicSuccess(YearPlanEntrity data) {
                            super.onLogicSuccess(data);
                            if (homeParent == null){
                                return;
                            }
                            if (data.getData() != null){
                                if (is_start_yearplan_detail){
                                    YearPlanDetailActivity.start(getActivity(),data);
                                    is_start_yearplan_detail = false;
                                }
                            }
                        }

                    });
                }
            }
        });
    }

    /**
     * The refresh check compares the label with the exact text set in initViewPager. Otherwise an
     * empty list posts the plan-tab event, no selected card switches to tab 0, and the card's
     * function type chooses the run: for example type 2 goes to startGroupRunning, and a type
     * outside 0 to 3 does nothing.
     */
    private void initButtonClick() {
        if (mBtnGoTORun.getText().toString().equals("刷新")) {
            initdata();
            return;
        }

        if (list != null && list.size() == 0) {
            EventBus.getDefault().post(new EventAction(EventAction.ACTION_MAIN_TAB_PLAN));
        } else {
            if (currentData == null) {
                mMainActivity.onTabSelected(0);
            } else {
                switch (currentData.getFunctionType()) {
                    case 0:
                        startPlanRunning();
                        break;
                    case 1:
                        startChallengeRunning();
                        break;
                    case 2:
                        startGroupRunning();
                        break;
                    case 3:
                        starFreeRunning();
                        break;
                }
            }
        }
    }

    /**
     * 开始计划跑
     */
    private void startPlanRunning() {
        // Each start method follows the same rule: if the matching service is running, resume from
        // stored records; otherwise start a new run. The run id is cast to int, so values beyond
        // the int range lose their high bits.
        boolean isRunning = ServiceManager.isServiceRunning(getActivity(), TrainingService.class.getName());
        if (isRunning) {
            startPlanRunFromNative();
        } else {
            PlanHttpManager.startPlan((int) currentData.getRunId(), mMainActivity);
        }
    }

    /**
     * 开始挑战跑
     */
    private void startChallengeRunning() {
        boolean isRunning = ServiceManager.isServiceRunning(getActivity(), ChallengeService.class.getName());
        if (isRunning) {
            starChallengeRunFromNative();
        } else {
            ChallengeHttpManager.startRun(mMainActivity, (int) currentData.getRunId());
        }
    }

    /**
     * 开始组队跑
     */
    private void startGroupRunning() {
        boolean isRunning = ServiceManager.isServiceRunning(getActivity(), GroupTrainingService.class.getName());
        if (isRunning) {
            startGroupFromNative();
        } else {
            // Group runs also pass the card's money value to the start request.
            HttpManage.startGroupRun(getActivity(), (int) currentData.getRunId(), currentData.getMoney());
        }
    }

    /**
     * 开始自由跑
     */
    private void starFreeRunning() {
        boolean isRunning = ServiceManager.isServiceRunning(getActivity(), FreeTrainingService.class.getName());
        if (isRunning) {
            startFreeFromNative();
        } else {
            // Free runs need no server call and open the running screen directly.
            FreeRunningActivity.start(getActivity());
        }
    }

    /**
     * 如果是服务在运行，则取数据库里的数据，进行动画显示
     */
    private void startPlanRunFromNative() {
        // Stored records mean a run is under way, so the running screen reopens; with none, event
        // 7 is posted, which onEventComing here answers by refetching the cards.
        List<RunRecord> runRecords = RunRecord.listAll(RunRecord.class);
        if (runRecords.size() > 0) {
            OnRunningActivity.start(getActivity());
        } else {
            EventAction action = new EventAction(7);
            EventBus.getDefault().post(action);
        }
    }

    /**
     * 开始挑战跑
     */
    private void starChallengeRunFromNative() {
        // Same rule as the plan case, using challenge records and the challenge running screen.
        List<ChallengeRunRecord> runRecords = ChallengeRunRecord.listAll(ChallengeRunRecord.class);
        if (runRecords.size() > 0) {
            ChallengeRunningActivity.start(getActivity());
        } else {
            EventAction action = new EventAction(7);
            EventBus.getDefault().post(action);
        }
    }

    /**
     * 开始组队跑
     */
    private void startGroupFromNative() {
        List<GroupRunRecord> runRecords = GroupRunRecord.listAll(GroupRunRecord.class);
        if (runRecords.size() > 0) {
            GroupRunningActivity.start(getActivity());
        } else {
            EventAction action = new EventAction(7);
            EventBus.getDefault().post(action);
        }
    }

    /**
     * 开始自由跑
     */
    private void startFreeFromNative() {
        List<FreeRunRecord> runRecords = FreeRunRecord.listAll(FreeRunRecord.class);
        if (runRecords.size() > 0) {
            FreeRunningActivity.start(getActivity());
        } else {
            EventAction action = new EventAction(7);
            EventBus.getDefault().post(action);
        }
    }

    /**
     * A new adapter is built on every fetch. The indicator is hidden only when exactly one card
     * exists; an empty list still shows it.
     */
    private void initListData() {
        if (mViewPager == null){
            return;
        }
        dataAdapter = new HomeDataAdapter(mViewPager, list);
        // Lets the adapter report an empty data set through onDataEmpty.
        dataAdapter.setDataEmptyListener(this);
        mViewPager.setAdapter(dataAdapter);
        if (currentData != null && list.size() > 0) {
            currentData = list.get(0);
            setButtonState(currentData);
        }
        mCircleIndicator.setViewPager(mViewPager);
        if (list.size() == 1) {
            mCircleIndicator.setVisibility(View.GONE);
        } else {
            mCircleIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set on page selection, and reset to the first card when a reload rebuilds the adapter; it
     * stays null until the user swipes or a selection event fires.
     */
    private Home.DataBean currentData;

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Position is used directly as an index into list, which is the list the current
            // adapter was built from.
            if (list.size() == 0) {
                return;
            }
            currentData = list.get(position);
            setButtonState(list.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers to the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 设置按钮状态，文字
     */
    private void setButtonState(Home.DataBean overviewEntity) {
        // The card's message has literal backslash-n pairs turned into line breaks, so text
        // arriving as Start\nRun with a real backslash shows on two lines. Only run type 1 enables
        // the button; 0, 2, 3 and any other value disable it.
        int run_type = overviewEntity.getRunType();
        String run_name = overviewEntity.getButtonMessage();
        run_name = run_name.replaceAll("\\\\n", "\n");
        mBtnGoTORun.setText(run_name);
        switch (run_type) {
            case 0:
                mBtnGoTORun.setEnabled(false);
                break;
            case 1:
                mBtnGoTORun.setEnabled(true);
                break;
            case 2:
                mBtnGoTORun.setEnabled(false);
                break;
            case 3:
                mBtnGoTORun.setEnabled(false);
                break;
            default:
                mBtnGoTORun.setEnabled(false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        mBaseLocation.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (mBaseLocation != null) {
            mBaseLocation.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // When the map transition is waiting for the return, it plays the reverse animation with
        // type 1 and clears the waiting flag, so it runs once per return.
        if (mBaseLocation != null) {
            mBaseLocation.start();
        }
        if (mActSwitchAnimTool == null) {
            return;
        }
        if (mActSwitchAnimTool.isWaitingResume()) {
            mActSwitchAnimTool.setAnimType(1)
                    .setIsWaitingResume(false)
                    .build();
        }
        super.onResume();
    }

    @Override
    public void onData() {
    }

    @Override
    protected void onEventComing(EventAction action) {
        // Codes 1000, 1005, 6, 7 and 8 all refetch the cards; 1017 carries the step count in data
        // and is shown only while the view is bound; other codes are ignored.
        switch (action.eventCode) {
            case 1000:
            case 1005:
            case 6:
            case 7:
            case 8:
                initdata();
                break;
            case 1017:
                //更新计步
                if (tvStepCount == null) {
                    return;
                }
                tvStepCount.setText("今日走了 " + action.data + " 步");
                break;
        }
    }

    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
        initdata();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_v2;
    }


    @Override
    public void onDataEmpty() {
        mBtnGoTORun.setText("开始\n跑步");
        mBtnGoTORun.setEnabled(true);
    }

}
