/*
 * Drives a home screen showing today's mileage, progress toward a daily target and step count.
 * After the view is set up, a delayed runnable first fills the progress bars from home data cached
 * through SharedPreferenceUtils, then fetches fresh home data from HttpManageV4000 and writes it
 * back to App.model and the cache. Step events (code 1017) recompute the shown mileage from cached
 * totals at 0.5 m per step, while codes 7 and 1005 and a pull-to-refresh trigger a reload. View
 * fields stay null until ButterKnife.bind runs in onCreateView, which is why most methods check
 * them first.
 */
package com.telvovel.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.telvovel.android.R;
import com.telvovel.android.adapter.viewPager.homefragment.DataListener;
import com.telvovel.android.app.App;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.group.FreeRunRecordV2;
import com.telvovel.android.entity.v3000.Home;
import com.telvovel.android.entity.v3000.HomeData;
import com.telvovel.android.entity.v3000.RunCityData;
import com.telvovel.android.entity.v3000.RunData;
import com.telvovel.android.entity.v3000.base.SaveRunCityData;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.service.FreeTrainingServiceV2;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.MapActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivityV2;
import com.telvovel.android.ui.main.base.SimpleBaseFragment;
import com.telvovel.android.util.ActSwitchAnimTool;
import com.telvovel.android.util.ServiceManager;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.GPSLevelView;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.ShowHomeTipsView;
import com.telvovel.android.widget.SwipeRefreshAndMoreLoadLayout;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the DataListener, permission (AcpListener) and swipe-refresh listener for its own
 * screen. The permission callbacks and onData do nothing here.
 */
@Deprecated
public class HomeFragmentV3 extends SimpleBaseFragment implements DataListener, AcpListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Primary bar holding today's progress as a whole percent; saveProgressBar below draws that
     * value plus the share of saved mileage, so it sits at or beyond it.
     */
    @BindView(R.id.ProgressBar)
    ProgressBar ProgressBar;
    @BindView(R.id.current_ProgressBar)
    TextView currentProgressBar;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.challenge_progress)
    RelativeLayout challengeProgress;
    @BindView(R.id.save_ProgressBar)
    ProgressBar saveProgressBar;
    @BindView(R.id.home_parent)
    RelativeLayout homeParent;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshAndMoreLoadLayout mRefreshLayout;
    @BindView(R.id.btn_map)
    ImageView btnMap;
    @BindView(R.id.btnGoTORun)
    AppCompatTextView mBtnGoTORun;
    @BindView(R.id.tv_step_count)
    TextView tvStepCount;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.tvdistance)
    public NumeralTextView tvdistance;
    @BindView(R.id.gps_status)
    GPSLevelView gpsStatus;
    @BindView(R.id.tv)
    TextView tv;
    private ShowHomeTipsView moreTipsView;
    private Home.DataBean currentData;
    private boolean is_log_out;
    /**
     * Built in initSwitchAnimTool; onViewClicked and onResume depend on it being set first.
     */
    private ActSwitchAnimTool mActSwitchAnimTool;
    /**
     * Posts the delayed first load; onDestroyView clears its pending callbacks.
     */
    private Handler mInitHandler;

    public static HomeFragmentV3 newInstance() {
        HomeFragmentV3 fragment = new HomeFragmentV3();
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_home_v3;
    }



    @Override
    protected void initView() {
        // With this false, the first initdata after view setup always takes the branch that only
        // zeroes save__mileage, never the one that clears the whole KRY_FREE_RUN_DATA file;
        // initdata sets it back to true afterwards.
        is_init_clear = false;

        moreTipsView = new ShowHomeTipsView(getActivity());
        moreTipsView.show(getActivity());

        initSwitchAnimTool();
        // The first load runs 1.5 s after view setup. The Handler belongs to the main thread, so
        // the runnable touches views on the UI thread. Pending callbacks are removed in
        // onDestroyView().
        mInitHandler = new Handler();
        mInitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initSaveProgress();
                initdata();
            }
        },1500);

        // The font is loaded from assets on every initView; the check skips it when the view is
        // not bound.
        if (tvdistance != null) {
            Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/t1.otf");
            tvdistance.setTypeface(fontFace);
        }

        if (null != mRefreshLayout) {
            mRefreshLayout.setOnRefreshListener(this);
            mRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
        }
    }

    /**
     * Returns the bound step TextView, or null before binding.
     */
    public TextView setStep() {
        return tvStepCount != null ? tvStepCount : null;
    }
    boolean is_init_clear=true;

    /**
     * Reads nothing from its caller; it resets stored free-run data, seeds App.model from the
     * cache and requests fresh home data. The request is skipped when the host reports no network,
     * but it still goes ahead when there is no activity at all.
     */
    protected void initdata() {

        if (getActivity() != null) {
            // Assumes the host is a MainActivity; any other host throws ClassCastException here.
            if (!((MainActivity) getActivity()).isNetworkAvailable) {
                return;
            }
        }
        // 没有跑步记录时清空自由跑数据，否则把已存里程置0
        try {
            // Run records come from local storage; an exception anywhere in this block is
            // swallowed, so loading continues.
            List<RunData.ItemsBeans> items = RunData.ItemsBeans.listAll(RunData.ItemsBeans.class);
            if(items!=null&& items.size()==0 && is_init_clear) {
                SharedPreferenceUtils.clear(getActivity(), "KRY_FREE_RUN_DATA");
            }else {
                SharedPreferenceUtils.put(getActivity(), "KRY_FREE_RUN_DATA",
                        "save__mileage", "0");
            }
            is_init_clear = true;
        }catch (Exception e){

        }

        // Gives App.model a cached value before the network answers.
        if (null == App.model) {
            App.model = SharedPreferenceUtils.getHomeData(getActivity());
        }
        HttpManageV4000.getHomeData(getActivity(), new BaseCallback<HomeData>() {
            @Override
            public void onLogicSuccess(HomeData data) {
                super.onLogicSuccess(data);
                // The callback can arrive after the views are unbound, so mBtnGoTORun doubles as a
                // check that the view is still alive.
                if (data.getData() != null && mBtnGoTORun != null) {
                    if (data.getData() != null) {
                        frame.setVisibility(View.VISIBLE);
                        currentProgressBar.setVisibility(View.VISIBLE);
                        HomeData.DataBean dataBean = data.getData();
                        mBtnGoTORun.setText("开始\n跑步");
                        mBtnGoTORun.setEnabled(true);
                        tvdistance.setText("" + data.getData().getTotalTodayMileage());
                        tvdistance.invalidate();
                        tv.setText("今日目标 " + dataBean.getMaxTargetMileage() + " km");
                        // The server progress is a fraction: 0.456 becomes 45 after the cast
                        // truncates.
                        ProgressBar.setProgress((int)(data.getData().getProgress() * 100));
                        App.model = data.getData();
                        SharedPreferenceUtils.saveHomeStepData(getActivity(), data.getData());
                        currentProgressBar.setText((int) (data.getData().getProgress() * 100) + "%");
                        // A zero target hides the progress frame and percentage and replaces the
                        // goal text.
                        if (dataBean.getMaxTargetMileage() == 0) {
                            frame.setVisibility(View.GONE);
                            currentProgressBar.setVisibility(View.GONE);
                            tv.setText("耐动→让坚持运动，变得简单！");
                        }
                        // Fresh server totals replace the saved-mileage stack, so the secondary
                        // bar is emptied.
                        saveProgressBar.setProgress(0);
                        // The flag, set by events 7 and 1005, clears only when MainActivity has a
                        // step service and the server reports more than zero steps today.
                        if (is_reset_mainStepCountService) {
                            if (getActivity() != null && ((MainActivity) getActivity()).mainStepCountService != null) {
                                if (data.getData().getTotalTodayStep() > 0) {
                                    is_reset_mainStepCountService = false;
                                }
                            }


                        }

                    }
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable HomeData cache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, cache, call, response, e);
                if(mRefreshLayout!=null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    /**
     * Set by events 7 and 1005 before a reload; cleared in onLogicSuccess.
     */
    boolean is_reset_mainStepCountService=false;
    /**
     * Kilometres derived from steps taken during a free run; subtracted from the total shown by
     * event 1017 so those steps are not counted twice.
     */
    public float cureent_mlieage;
    /**
     * Fills both bars from cached home data plus the saved free-run mileage. In the delayed
     * runnable it runs before initdata, which is what zeroes save__mileage, so the saved value is
     * shown before it is reset.
     */
    public void initSaveProgress() {

        // Returns silently while the views are unbound.
        if(frame==null || tvdistance==null || saveProgressBar==null || ProgressBar==null){
            return;
        }
        frame.setVisibility(View.VISIBLE);
        currentProgressBar.setVisibility(View.VISIBLE);
        // Each value is read from a fresh SharedPreferenceUtils.getHomeData call.
        Double maxTargetMileage = SharedPreferenceUtils.getHomeData(getActivity()).getMaxTargetMileage();
        Double totalFreeTodayMileage = SharedPreferenceUtils.getHomeData(getActivity()).getTotalTodayMileage();
        Double progress = SharedPreferenceUtils.getHomeData(getActivity()).getProgress();
        // Stored as a string, defaulting to "0".
        double save_mileage = Double.valueOf("" + SharedPreferenceUtils.get(getActivity(),
                "KRY_FREE_RUN_DATA", "save__mileage", "0"));
        // Example: a target of 5 km and save_mileage of 2 gives 2 / 5 = 0.4, which adds 40 to
        // the secondary bar.
        double save_progress = save_mileage / maxTargetMileage;

        ProgressBar.setProgress((int) (progress * 100));
        tv.setText("今日目标 " + maxTargetMileage + " km");

        // Read back after setProgress, so the base is the value the bar actually holds (clamped to
        // its range), not the raw percent.
        int temp_progress = ProgressBar.getProgress();

        saveProgressBar.setProgress(temp_progress + (int) (save_progress * 100));
        currentProgressBar.setText((int) (progress * 100) + "%");

        // Same zero-target handling as onLogicSuccess.
        if (maxTargetMileage == 0) {
            frame.setVisibility(View.GONE);
            currentProgressBar.setVisibility(View.GONE);
            tv.setText("耐动→让坚持运动，变得简单！");
        }

    }

    /**
     * The tool is bound to btnMap and MapActivity once here; mMainActivity must already be set by
     * onAttach.
     */
    private void initSwitchAnimTool() {
        Intent intent = new Intent(getActivity(), MapActivity.class);
        mActSwitchAnimTool = new ActSwitchAnimTool(mMainActivity)
                .setAnimType(0)
                .target(btnMap)
                .setShrinkBack(true)
                .setmColorStart(Color.parseColor("#f4f4f4"))
                .setmColorEnd(Color.parseColor("#f4f4f4"))
                .startActivity(intent, false);
    }

    /**
     * Map clicks play animation type 0 toward MapActivity; run clicks go through MainActivity's
     * permission request rather than starting a run directly.
     */
    @OnClick({R.id.btn_map, R.id.btnGoTORun})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_map:
                mActSwitchAnimTool.setAnimType(0).build();
                break;
            case R.id.btnGoTORun:
                ((MainActivity) getActivity()).getPerissionsStorage();
                break;
        }
    }

    /**
     * Re-enables the run button when the data source reports nothing.
     */
    @Override
    public void onDataEmpty() {
        mBtnGoTORun.setText("开始\n跑步");
        mBtnGoTORun.setEnabled(true);
    }

    @Override
    public void onData() {

    }

    /**
     * With the free-training service running, whether a run starts depends on stored records;
     * otherwise a run starts at once and any exception from it is printed and dropped.
     */
    public void starFreeRunning() {
        if (ServiceManager.isServiceRunning(getActivity(), FreeTrainingServiceV2.class.getName())) {
            startFreeFromNative();
        } else {
            try {
                startRun();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The run screen opens first and in every case; the city record below is saved and sent only
     * when a location is held.
     */
    private void startRun() {
        FreeRunningActivityV2.start(getActivity());
        SaveRunCityData saveRunCityData = new SaveRunCityData();
        RunCityData.CityItemsBeans cityItemsBeans = new RunCityData.CityItemsBeans();
        // The start time is formatted twice, once for the local record and once for the uploaded
        // one, so the two can differ by the crossing of a second.
        if (aMapLocation != null) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            String startTime = df.format(System.currentTimeMillis());
            cityItemsBeans.setStartTime(startTime);
            cityItemsBeans.setCity(aMapLocation.getCity());
            cityItemsBeans.setCoordinate(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
            cityItemsBeans.save();

            SaveRunCityData.City tmpCity = new SaveRunCityData.City();
            tmpCity.setStartTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            tmpCity.setCity(aMapLocation.getCity());
            tmpCity.setCoordinate(aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());

            // The upload is a JSON array holding one City, added to the list SaveRunCityData
            // already has.
            saveRunCityData.getItems().add(tmpCity);
            String json = new Gson().toJson(saveRunCityData.getItems());
            // Without network the local record is kept but nothing is sent.
            if (getActivity() != null) {
                if (!((MainActivity) getActivity()).isNetworkAvailable) {
                    return;
                }
            }
            HttpManageV4000.addRunCity(getActivity(), json);
        }
    }

    private AMapLocation aMapLocation;
    private int total_step;                // 步数计数器


    /**
     * Stored FreeRunRecordV2 entries lead to startRun; with none, event code 7 is posted on the
     * default EventBus instead.
     */
    private void startFreeFromNative() {
        List<FreeRunRecordV2> items = FreeRunRecordV2.listAll(FreeRunRecordV2.class);
        if (items.size() > 0) {
            startRun();
        } else {
            EventAction<Object> eventAction = new EventAction<>(7);
            EventBus.getDefault().post(eventAction);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Passing null removes all callbacks and messages, so the delayed first load cannot run
        // against a destroyed view.
        if (mInitHandler != null) {
            mInitHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    /**
     * When the tool reports it is waiting on a resume, it is rebuilt with animation type 1 and the
     * flag cleared, so it does not repeat on the next resume.
     */
    @Override
    public void onResume() {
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

    /**
     * Code 1017 carries a step total in data, cast to int; 7 and 1005 reload home data.
     */
    @Override
    protected void onEventComing(EventAction pEventAction) {
        switch (pEventAction.eventCode) {
            case 1017:
                int totalTodayStep = SharedPreferenceUtils.getHomeData(getActivity()).getTotalTodayStep();
                double totalMileage = SharedPreferenceUtils.getHomeData(getActivity()).getTotalTodayMileage();
                // Example: cached steps 1000 and data 3500 give 2500, which is at least 1000, so
                // it drops again to 1500; 1500 × 0.5 / 1000 = 0.75 km added to the cached mileage.
                int current_step_count = (int) pEventAction.data - totalTodayStep;

                if (current_step_count >= totalTodayStep) {
                    current_step_count = current_step_count - totalTodayStep;
                }
                double current_mileage = (double) current_step_count * 0.5 / 1000; //based on the averaged step length
                float totalStepManageFragment = Float.parseFloat("" + (totalMileage + current_mileage));
                // Outside a free run: if a run ended since the last event, its steps become
                // cureent_mlieage. Example: total_step 2000 and data 4000 give 2000 steps, so 1.0
                // km. That amount is taken off the step mileage saved under save_home_mlieage.
                if (!ServiceManager.isServiceRunning(getActivity(), FreeTrainingServiceV2.class.getName())) {
                    float step_count = Float.parseFloat("" + current_mileage);
                    if (total_step > 0) {
                        total_step = (int) pEventAction.data - total_step;
                        cureent_mlieage = (float) ((double) total_step * 0.5 / 1000); //based on the averaged step length
                        total_step = 0;
                        KLog.e("没跑步--total_step>0 cureent_mlieage="+cureent_mlieage);
                    }
                    float currentStepCount = step_count - cureent_mlieage;

                    SharedPreferenceUtils.put(getActivity(), "save_home_mlieage", "mlieage", currentStepCount);
                } else {
                    // During a free run only the first step total seen is kept, as the baseline
                    // for the branch above.
                    if (total_step == 0) {
                        total_step = (int) pEventAction.data;
                    }
                }

                double save_mileage = Double.valueOf("" + SharedPreferenceUtils.get(getActivity(),
                        "KRY_FREE_RUN_DATA", "save__mileage", "0"));

                // Preference writes above happen even when the view is gone; only the display is
                // skipped.
                if (tvStepCount == null) {
                    return;
                }
                tvStepCount.setText("今日走了 " + pEventAction.data + " 步");

                // Example: step-based total 2.0, saved 0.5 and run mileage 1.0 give 1.5; anything
                // below zero is shown as 0.
                double currentTotalMileage = (totalStepManageFragment + save_mileage - cureent_mlieage);

                if (currentTotalMileage < 0) {
                    currentTotalMileage = 0;
                }

                // Formats with two decimals (1.5 → "1.50"), falling back to the raw double if
                // formatting throws.
                try {
                    DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                    String mileage = df.format(currentTotalMileage);//返回的是String类型的
                    tvdistance.setText("" + mileage);
                } catch (Exception e) {
                    tvdistance.setText("" + currentTotalMileage);
                }
                break;
            // Both codes mark the step-service flag and reload; 1005 also redraws the bars from
            // the cache first.
            case 7:
            case 1005:
                if(pEventAction.eventCode==1005){
                    initSaveProgress();
                }

                is_reset_mainStepCountService = true;
                initdata();
                break;
        }
    }

    /**
     * 有可用网络
     */
    @Override
    public void AvailableNetwork() {
        super.AvailableNetwork();
    }

    /**
     * Registers this fragment for network changes and keeps the activity for the switch animation;
     * a host that is not a MainActivity leaves mMainActivity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mMainActivity = (MainActivity) context;
            mMainActivity.addNetworkListener(this);
        }
    }

    MainActivity mMainActivity;

    @Override
    public void onGranted() {

    }

    @Override
    public void onDenied(List<String> permissions) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Without network the spinner is stopped at once, because no request would reach onAfter
        // to stop it.
        if (getActivity() != null) {
            if (!((MainActivity) getActivity()).isNetworkAvailable) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                return;
            }
        }
        initdata();
    }
}
