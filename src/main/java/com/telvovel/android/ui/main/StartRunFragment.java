/*
 * Shows a start-run screen: a map with gestures and controls turned off, centred on a one-shot
 * location fix, above a panel that shows either the user's totals or a pager of run plans from the
 * server. update() requests the plan list. The response's Date header gives a server time that is
 * copied into every plan; it picks each page's current sub-item and decides whether the go-run
 * button is enabled. Accuracy reports from BaseLocation move a GPS icon one level at a time,
 * through a Timer that posts to a Handler. Events and network recovery trigger reloads.
 */
package com.telvovel.android.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.BuildConfig;
import com.telvovel.android.R;
import com.telvovel.android.adapter.viewPager.RunPlanAdapter;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PlanHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.service.BaseLocation;
import com.telvovel.android.ui.activity.single.PlanAddActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.GPSUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 首页（开始跑步）
 */
@Deprecated
public class StartRunFragment extends BaseFragment implements AMapLocationListener {

    /**
     * Obtained from mMapFragment in initAmap; onLocationChanged moves its camera to each
     * successful fix.
     */
    private AMap aMap;
    //数据列表
    public List<SetData.ItemsBean> Items;
    public static int RUNPLANSTATUS = 1;
    public static int NOPLANSTATUS = 0;
    @BindView(R.id.ll_main)
    ViewGroup mMain;
    @BindView(R.id.mapFragmentlayout)
    FrameLayout mMapFragmentLayout;

    /**
     * These four views are looked up in initViewNoPlan and stay null until that panel has been
     * inflated; setRunInfo writes the totals into them.
     */
    View mLayoutInfo;
    TextView mRunMileage;
    TextView mMoney;
    TextView mRunCount;
    private UiSettings mUiSettings;
    /**
     * A ViewStub can be inflated only once, so the inflated view is kept in mViewRunPlanLayout and
     * only its visibility is toggled afterwards.
     */
    @BindView(R.id.view_run_plan)
    ViewStub mViewRunPlan;

    @BindView(R.id.view_no_plan)
    ViewStub mViewNoPlan;
    /**
     * Assigned only in initViewRunPlan; the BaseLocation listener checks it for null, so the icon
     * only starts changing once the plan pager is shown.
     */
    ImageView gpsStatus;

    @BindView(R.id.plan_conten)
    FrameLayout mPlanConten;
    @BindView(R.id.gotorun)
    TextView mGotorun;

    @BindView(R.id.EmptyLayout)
    EmptyLayout mEmptyLayout;

    View mViewRunPlanLayout;
    View mViewNoPlanLayout;

    private AMapLocationClientOption mLocationOption;
    private SupportMapFragment mMapFragment;

    /**
     * Last successful fix from onLocationChanged, used as the camera target.
     */
    private LatLng myLocation = null;
    private AMapLocationClient mlocationClient;
    private Boolean isfirst = true;
    //选中的具体项目
    int position = 0;
    //选中的那个vpitem
    int vp_position = 0;
    /**
     * Created in initView; started when the plan pager is shown and in onResume, stopped in
     * onPause, destroyed in onDestroy.
     */
    BaseLocation mBaseLocation;

    public static StartRunFragment newInstance() {
        return new StartRunFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_run;
    }


    @Override
    protected boolean isApplyEventBus() {
        return true;
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The map and the one-shot location request are set up before BaseLocation. BaseLocation's
        // reports only feed the GPS icon, never the map.
        initAmap();
        mBaseLocation = new BaseLocation(getContext());
        mBaseLocation.setListener(aMapLocation -> {
            if (gpsStatus != null) {
                setGPSStatusLevel(aMapLocation.getAccuracy());
            }
        });
    }

    @Override
    protected void initData() {
        // The error view's retry button repeats the same request through update().
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });
        update();


    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }


    @Override
    protected void setListener() {


    }

    /**
     * Single reload path, used by initData, the retry button, onEventComing and AvailableNetwork.
     */
    private void update() {
        getlistproject();
    }


    private void initViewNoPlan() {
        // With no plans the button reads as a prompt to make a plan, and onClick sends an empty
        // list to PlanAddActivity.
        mGotorun.setEnabled(true);
        mGotorun.setText(R.string.make_plans);
        // Inflate the stub only on first use, then hide the plan pager so only one panel is
        // visible.
        if (mViewNoPlanLayout == null) {
            mViewNoPlanLayout = mViewNoPlan.inflate();
        }
        if (mViewRunPlanLayout != null) {
            mViewRunPlanLayout.setVisibility(View.GONE);
        }
        if (mViewNoPlanLayout != null) {
            mViewNoPlanLayout.setVisibility(View.VISIBLE);
        }
        mRunMileage = (TextView) mViewNoPlanLayout.findViewById(R.id.RunMileage);
        mMoney = (TextView) mViewNoPlanLayout.findViewById(R.id.Mileage);
        mRunCount = (TextView) mViewNoPlanLayout.findViewById(R.id.RunCount);
        mLayoutInfo = mViewNoPlanLayout.findViewById(R.id.layout_info);
        mViewNoPlanLayout.findViewById(R.id.gotoplan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
        // Fill in the totals now that the views exist; onEventComing code 3 calls setRunInfo again
        // later.
        setRunInfo();

    }


    private void setRunInfo() {
        // Does nothing until the no-plan panel exists or while the stored money value is an empty
        // string. A stored value that parses to zero, such as "0.00", hides the info block with
        // INVISIBLE, which keeps its space; "12.5" shows it.
        if (mViewNoPlanLayout == null) {
            return;
        }
        if (UserInfo.instance().getGetMoney(getActivity()).equals("")) {
            return;
        }
        if (Double.parseDouble(UserInfo.instance().getGetMoney(getActivity())) == 0) {
            mLayoutInfo.setVisibility(View.INVISIBLE);

        } else {
            mLayoutInfo.setVisibility(View.VISIBLE);
        }
        mRunMileage.setText(UserInfo.instance().getMileage(getActivity()) + "");
        mMoney.setText(UserInfo.instance().getGetMoney(getActivity()) + "");
        mRunCount.setText(UserInfo.instance().getMapCount(getActivity()) + "");
    }

    private void initViewRunPlan() {
        // Called only from onLogicSuccess with a non-empty Items list, because the page-0 setup
        // below reads Items.get(0) directly.
        mGotorun.setText(R.string.start_run);
        if (mViewRunPlanLayout == null) {
            mViewRunPlanLayout = mViewRunPlan.inflate();
        }
        if (mViewNoPlanLayout != null) {
            mViewNoPlanLayout.setVisibility(View.GONE);
        }
        if (mViewRunPlanLayout != null) {
            mViewRunPlanLayout.setVisibility(View.VISIBLE);
        }
        ViewPager mViewpager = (ViewPager) mViewRunPlanLayout.findViewById(R.id.viewpager);
        TextView mTitle = (TextView) mViewRunPlanLayout.findViewById(R.id.Title);
        CircleIndicator indicator = (CircleIndicator) mViewRunPlanLayout.findViewById(R.id.indicator);
        ImageView mIvleft = (ImageView) mViewRunPlanLayout.findViewById(R.id.ivleft);
        ImageView mIvright = (ImageView) mViewRunPlanLayout.findViewById(R.id.ivright);
        TextView mMileage = (TextView) mViewRunPlanLayout.findViewById(R.id.Mileage);
        TextView mSingleMoney = (TextView) mViewRunPlanLayout.findViewById(R.id.SingleMoney);
        TextView mRunMileage = (TextView) mViewRunPlanLayout.findViewById(R.id.RunMileage);
        View contentview = (View) mViewRunPlanLayout.findViewById(R.id.contentview);
        gpsStatus = (ImageView) mViewRunPlanLayout.findViewById(R.id.gps_status);
        // The GPS icon lives in this panel, so accuracy tracking starts here.
        mBaseLocation.start();


        RunPlanAdapter mRunPlanAdapter = new RunPlanAdapter(mViewpager, Items);
        // A one-element array lets the anonymous page listener replace the text object, since a
        // captured local must be effectively final.
        final SpannableString[] mSpannableString = new SpannableString[1];


        //默认viewpager 第一个
        position = SelectPosition(Items.get(0));
        // Page 0 is selected first; position is the sub-item index that SelectPosition chose for
        // that plan.
        vp_position = 0;

        // The sub-item whose time window decides whether the go-run button is enabled for page 0.
        SetData.Items mItems = Items.get(0).Items.get(SelectPosition(Items.get(0)));


        mTitle.setText(Items.get(0).Title);//计划标题
        mMileage.setText(StringUtils.decimalFormat(Items.get(0).Mileage));//计划里程
        mSingleMoney.setText(Items.get(0).Money);//计划费用


        // Shows "current/total" with the total smaller. For example, position 1 and PlanNum 5 give
        // "2/5"; the span runs from the length of "2/" (2) to the length of "2/5" (3), so only "5"
        // is drawn at 60% size.
        mSpannableString[0] = new SpannableString(position + 1 + "/" + Items.get(0).PlanNum);
        mSpannableString[0].setSpan(
                new RelativeSizeSpan(0.6f),
                (position + 1 + "/").length(),
                (position + 1 + "/" + Items.get(0).PlanNum).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRunMileage.setText(mSpannableString[0]); //完成里程数；


        //设置适配器
        mViewpager.setAdapter(new RunPlanAdapter(mViewpager, Items));

        // The indicator is bound after the adapter is set, so it can read the page count.
        indicator.setViewPager(mViewpager);

        // The arrows move the pager by one page; ViewPager clamps an index past either end.
        mIvright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1);
                KLog.d("setOnClickListener", (mViewpager.getCurrentItem() + 1));
            }
        });

        mIvleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KLog.d("setOnClickListener", (mViewpager.getCurrentItem() - 1));
                mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1);
            }
        });
        // The button is enabled only when server time divided by 1000 lies strictly between the
        // item's StartTime and EndTime and the item is not Complete. For example, with StartTime
        // 100 and EndTime 200, a value of 150 enables it, while 200 or 100 disables it.
        if (mItems.StartTime < Items.get(0).longtime / 1000 && Items.get(0).longtime / 1000 < mItems.EndTime && !mItems.Complete) {
            mGotorun.setEnabled(true);
        } else {
            mGotorun.setEnabled(false);
        }
        // Each page change recomputes the sub-item, texts and button state for the newly selected
        // plan.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int vp_position) {

                //选中的具体项目
                position = SelectPosition(Items.get(vp_position));

                // Sub-item chosen for the selected page; it replaces the page-0 item for the
                // title, mileage, counter and button checks below.
                SetData.Items mItems = Items.get(vp_position).Items.get(position);
                KLog.d("====", SelectPosition(Items.get(vp_position)));
                mTitle.setText(Items.get(vp_position).Title);//计划标题
                mMileage.setText(StringUtils.decimalFormat(mItems.Mileage));//计划里程
                mSingleMoney.setText(Items.get(vp_position).SingleMoney);//计划费用
                // Same "current/total" layout as for page 0, now built from the selected plan's
                // PlanNum.
                mSpannableString[0] = new SpannableString(position + 1 + "/" + Items.get(vp_position).PlanNum);//完成里程数；
                mSpannableString[0].setSpan(
                        new RelativeSizeSpan(0.6f),
                        (position + 1 + "/").length(),
                        (position + 1 + "/" + Items.get(vp_position).PlanNum).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mRunMileage.setText(mSpannableString[0]); //完成里程数；

                // Both arrows are made visible again on every page change.
                mIvleft.setVisibility(View.VISIBLE);
                mIvright.setVisibility(View.VISIBLE);

                KLog.d("====666", vp_position + "," + position);
                // Page 0's longtime is used here; onLogicSuccess stamps the same server time on
                // every plan, so it holds for this page too.
                if (mItems.StartTime < Items.get(0).longtime / 1000 && Items.get(0).longtime / 1000 < mItems.EndTime && !mItems.Complete) {
                    mGotorun.setEnabled(true);
                } else {
                    mGotorun.setEnabled(false);
                }


                // The parameter hides the field, so the field is written explicitly; startRuning
                // reads it to pick the plan to start.
                StartRunFragment.this.vp_position = vp_position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Touches on the content area are forwarded to the pager, so a swipe anywhere on it turns
        // pages; the pager's return value tells whether the event was consumed.
        contentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return mViewpager.dispatchTouchEvent(motionEvent);
            }
        });
    }


    //选择具体那一项
    private int SelectPosition(SetData.ItemsBean ItemsBean) {
        // Returns the index of the first sub-item whose EndTime is after the plan's server time
        // divided by 1000. For example, EndTimes [100, 200, 300] with time 250 give 2; with time
        // 350 none qualify and the result is 0. A single sub-item gives 0 without checking, and an
        // empty list also gives 0.
        KLog.d("====/", ItemsBean.longtime + "," + ItemsBean.Items.size());
        if (ItemsBean.Items.size() == 1) {
            //一个项目的时候默认显示第一个
            return 0;
        }
        for (int i = 0; i < ItemsBean.Items.size(); i++) {
            SetData.Items mItemss = ItemsBean.Items.get(i);
            if (ItemsBean.longtime / 1000 < mItemss.EndTime) {
                KLog.d("====/", ItemsBean.longtime + "," + mItemss.EndTime);
                return i;
            }
        }
        return 0;
    }


    private boolean isRefresh = false;
    /**
     * Set once any plan request has finished, whether it succeeded or failed; AvailableNetwork
     * reloads only after that.
     */
    boolean isNetRefresh = false;
    /**
     * Server time parsed from the latest response's Date header; if parsing throws, the previous
     * value, initially 0, is kept.
     */
    private long longtime;

    /**
     * 获取数据
     */
    private void getlistproject() {
        // Loading is shown before the request. Errors show the error view unless the call was
        // cancelled. onResponse records the server time, and onLogicSuccess swaps in the new list
        // and builds the matching panel.
        HttpManage.GetListProject(new BaseCallback<SetData>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                if (mEmptyLayout != null) {
                    mEmptyLayout.showLoading();
                }

            }


            @Override
            public void onAfter(boolean isFromCache, @Nullable SetData t, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                Isfirst = false;
                isRefresh = false;
                // Marks that a request has completed at least once, which lets AvailableNetwork
                // retry.
                isNetRefresh = true;

            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // Without an exception the layout is left as it is.
                if (e == null) return;
                if (e.getMessage() == null) {
                    mEmptyLayout.showError();
                    return;
                }
                if (mEmptyLayout != null) {
                    // An exception whose message is exactly "Canceled" does not switch to the
                    // error view, so a cancelled call is not shown as a failure.
                    if (!e.getMessage().equals("Canceled")) {

                        mEmptyLayout.showError();
                    }
                }
            }

            @Override
            public void onResponse(boolean isFromCache, SetData model, Request request, @Nullable Response response) {
                // Takes the server clock from the HTTP Date header so plan windows are checked
                // against server time rather than the device clock.
                String s = response.headers().get("Date");
                try {
                    longtime = DateUtils.parseGMTToMillis(s);
                    KLog.d("====000", DateUtils.parseGMTToMillis(s) + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stamps the server time on the list that is currently held; onLogicSuccess stamps
                // the list that replaces it.
                if (Items != null) {

                    for (SetData.ItemsBean itemsBean : Items) {
                        itemsBean.longtime = longtime;
                    }
                }


                KLog.d("getlistproject", response.headers().get("Date"));

                super.onResponse(isFromCache, model, request, response);
            }

            @Override
            public void onLogicSuccess(SetData getListProject) {
                super.onLogicSuccess(getListProject);
                KLog.d("getlistproject", "onLogicSuccess");
                // Replaces the held list; the reverse and stamping below work on this same object.
                Items = getListProject.Items;
                mEmptyLayout.hide();
                // An empty list means the user has no plans, so the no-plan panel with totals is
                // shown instead of the pager.
                if (getListProject.Items.size() == 0) {//无跑步计划
                    initViewNoPlan();//初始化无计划显示

                } else {//有跑步计划
                    KLog.d("====001", longtime + "");
                    // Reverses in place, so page 0 shows the server's last entry.
                    Collections.reverse(Items);
                    // Every plan gets the same server time for SelectPosition and the button
                    // checks.
                    for (SetData.ItemsBean itemsBean : Items) {
                        itemsBean.longtime = longtime;
                    }
                    initViewRunPlan();
                }
            }

            @Override
            public void onLogicFailure(SetData getListProject) {
                super.onLogicFailure(getListProject);
            }
        }, this);
    }

    /**
     * Message code for icon steps. Levels run from 0 to 3, where 3 means accuracy within 10 and 0
     * means worse than 30.
     */
    private static final int UPDATE_GPS = 1;
    private static final int GPS_LEVEL_1 = 1;
    private static final int GPS_LEVEL_2 = 2;
    private static final int GPS_LEVEL_3 = 3;
    private static final int GPS_LEVEL_0 = 0;
    /**
     * Shared by all icon animations; its tasks run on the timer's own thread, so icon changes go
     * through handler.
     */
    Timer timer = new Timer();


    /**
     *
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 marks a successful fix; the camera then animates to it at zoom level
            // 16. The request is one-shot, so this runs once per startLocation call.
            if (amapLocation.getErrorCode() == 0) {
                myLocation = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(myLocation, 16);
                aMap.animateCamera(update);


            }
        }
    }

    /**
     * Starts at 50, which is level 0, so the first good report animates upward and onClick treats
     * the signal as weak until then.
     */
    private double preAccuracy = 50;


    private void setGPSStatusLevel(double accuracy) {
        // Compares the new report against the stored accuracy.
        setGPSStatusLevel(preAccuracy, accuracy);
    }


    /**
     * 设置GPS动画
     */
    private void setGPSStatusLevel(double preAccuracy, double accuracy) {
        // Same level: the icon is set directly and the stored accuracy is left alone. Different
        // level: the steps are animated and the new accuracy is stored. For example, a stored 50
        // (level 0) and a new 8 (level 3) step through 0, 1, 2, 3 and store 8.
        int preLevel = getLevel(preAccuracy);
        int nowLevel = getLevel(accuracy);

        if (preLevel == nowLevel) {
            setIconStatus(preLevel);
            return;
        }
        setGPSAnimation(preLevel, nowLevel);
        this.preAccuracy = accuracy;
    }


    /**
     * Builds the list of levels to step through, from the previous level to the new one
     * inclusive. For example, from 1 to 3 gives [1, 2, 3], and from 3 to 0 gives [3, 2, 1, 0].
     */
    private void setGPSAnimation(int from, int to) {
        ArrayList<Integer> status = new ArrayList<>();
        if (from < to) {
            for (int i = from; i <= to; i++) {
                status.add(i);
            }
        } else {
            for (int i = from; i >= to; i--) {
                status.add(i);
            }
        }
        startAnimation(status);
    }

    private void startAnimation(ArrayList<Integer> list) {
        // Runs at once and then every 1000 ms. Each run posts the head of the list and removes it,
        // and cancels itself once the list is empty, so [0, 1, 2, 3] takes four ticks.
        TimerTask task = new TimerTask() {
            public void run() {
                // The timer thread must not touch views, so the level travels in a Message to
                // handler.
                Message message = new Message();
                message.arg1 = list.get(0);
                message.what = UPDATE_GPS;
                handler.sendMessage(message);
                list.remove(0);
                if (list.size() <= 0) {
                    this.cancel();
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }

    Boolean Isfirst = true;


    /**
     * Created with the fragment, so it delivers on that thread's looper and applies each posted
     * level to the icon.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_GPS) {
                setIconStatus(msg.arg1);
            }

        }
    };

    /**
     * Request code for the location settings screen; onActivityResult matches it.
     */
    private static final int GPS_SETTING_FLAG = 0;


    /**
     * Levels outside 0 to 3 leave the icon unchanged.
     */
    private void setIconStatus(int level) {
        switch (level) {
            case GPS_LEVEL_0:
                gpsStatus.setImageResource(R.drawable.gps0);
                break;
            case GPS_LEVEL_1:
                gpsStatus.setImageResource(R.drawable.gps1);
                break;
            case GPS_LEVEL_2:
                gpsStatus.setImageResource(R.drawable.gps2);
                break;
            case GPS_LEVEL_3:
                gpsStatus.setImageResource(R.drawable.gps3);
                break;
        }
    }

    /**
     * Smaller accuracy is better. For example, 10 gives 3, 15 gives 2, 30 gives 1 and 30.1 gives
     * 0. A NaN fails every comparison and gives 0.
     */
    private int getLevel(double accuracy) {
        if (accuracy <= 10) {
            return GPS_LEVEL_3;
        }
        if (10 < accuracy && accuracy <= 20) {
            return GPS_LEVEL_2;
        }
        if (20 < accuracy && accuracy <= 30) {
            return GPS_LEVEL_1;
        }
        return GPS_LEVEL_0;
    }

    /**
     * 初始化Amap对象
     */
    private void initAmap() {

        // The maps SDK is initialized before the map fragment is created; a RemoteException is
        // only logged.
        try {
            MapsInitializer.initialize(getActivity());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The map fragment is placed into the map frame, replacing whatever it held.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        mMapFragment = SupportMapFragment.newInstance();
        transaction.replace(mMapFragmentLayout.getId(), mMapFragment);
        transaction.commit();
        if (aMap != null) {
            aMap = null;
        }
        aMap = mMapFragment.getMap();
        // Once the map has loaded, every control and gesture is turned off, so the map only
        // displays the camera position set by onLocationChanged.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mUiSettings = aMap.getUiSettings();


                mUiSettings.setLogoPosition(2);
                mUiSettings.setZoomControlsEnabled(false);
                mUiSettings.setTiltGesturesEnabled(false);
                mUiSettings.setMyLocationButtonEnabled(false);   //隐藏默认的定位按钮
                mUiSettings.setZoomGesturesEnabled(false);       //禁止地图进行手势缩放操作
                mUiSettings.setScrollGesturesEnabled(false);
                mUiSettings.setRotateGesturesEnabled(false);

            }
        });
        // The map container is disabled too, and the location request starts right after.
        mMapFragmentLayout.setEnabled(false);
        initLocation();

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Requests a single high-accuracy fix without address lookup; the result arrives in
        // onLocationChanged. onResume and AvailableNetwork restart it for a new fix.
        KLog.d("====", "initLocation");

        //初始化定位
        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //不需要地址信息
        mLocationOption.setNeedAddress(false);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }


    /*
    * 事件分发处理
    *
    * */
    @Override
    protected void onEventComing(EventAction eventCenter) {
        // Code 3 refreshes only the totals in the no-plan panel; codes 6, 7, 8 and 1000 reload the
        // plan list.
        switch (eventCenter.eventCode) {
            case 3:
                setRunInfo();
                break;
            case 6:
            case 7:
            case 8:
            case 1000:
                update();
                break;
            default:
                break;
        }

    }

    /**
     * GPS未打开时提示去设置
     */
    private void showDialog() {

        // Confirming opens the system location settings; cancelling just closes the dialog.
        new CommonDialog(getContext()).builder().setTitle("GPS未打开").
                setContentMsg("打开GPS才可以获取定位，是否打开？").setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
            @Override
            public void onPositive(View v) {
                goGpsSetting();
            }
        }).setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
            @Override
            public void onNegative(View v) {

            }
        }).show();

    }

    private void startRuning() {
        // Starts the plan on the page last selected (vp_position, 0 until the user changes page).
        KLog.d("startRuning", vp_position, position);
        KLog.d("====");
        double Mileage = Items.get(vp_position).Items.get(Items.get(vp_position).FinishNum).Mileage;
        double startRuningMileage = Items.get(vp_position).Items.get(Items.get(vp_position).FinishNum).ValidMileage;

        // ProjectId is kept as a string and parsed to an int for the start-plan call.
        PlanHttpManager.startPlan(Integer.parseInt(Items.get(vp_position).ProjectId), getActivity());
    }


    private void goGpsSetting() {
        // Opened for a result, so returning from settings reaches onActivityResult.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, GPS_SETTING_FLAG);
    }

    @Override
    public void onResume() {
        if (mBaseLocation != null) {
            mBaseLocation.start();
        }
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mBaseLocation != null) {
            mBaseLocation.stop();
        }
        if(null != mlocationClient){
            mlocationClient.stopLocation();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mBaseLocation != null) {
            mBaseLocation.destroy();
        }
        //销毁定位客户端
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings screen starts the run whatever the result code is and
        // whether or not GPS was turned on.
        switch (requestCode) {
            case GPS_SETTING_FLAG:
                // 开始跑步
                startRuning();
                break;
        }
    }


    @OnClick({R.id.gotorun})
    public void onClick(View v) {
        if (v.getId() == R.id.gotorun) {
            if (Items == null) {
                return;
            }
            if (Items.size() == 0) {
                PlanAddActivity.start(getActivity());
            } else {
                if (!GPSUtils.isOPen(getContext())) {
                    showDialog();
                } else {
                    KLog.d("BuildConfig", BuildConfig.DEBUG);

                    // 点击开始跑步调用开始跑步接口
                    if (getLevel(this.preAccuracy) == GPS_LEVEL_0) {//GPS信号弱时先提示
                        new CommonDialog(getActivity()).builder()
                                .setPositiveBtn("继续跑", v1 -> startRuning())
                                .setNegativeBtn("等一会再跑", null)
                                .setTitle("GPS信号弱，正在搜索中...")
                                .setContentMsg("建议到开阔的地方进行跑步，以便获得更准确的运动记录哦！")
                                .show();
                    } else {
                        startRuning();
                    }
                }
            }
        }
    }

    @Override
    public void AvailableNetwork() {
        if (Items == null) {
            if (isNetRefresh) {
                update();
            }
            if (null != mlocationClient) {
                mlocationClient.startLocation();
            }
        }
    }
}
