/*
 * Shows a finished run: distance, user name, end time and avatar, a warning for invalid mileage,
 * the track on the map, a collapsible per-section list, and two pages switched by a radio group.
 * The run arrives as a MapList bean; right after a run, the server's RunComplete reply comes as
 * well, and where both carry a value the reply wins. initData reads the extras, and initView fills
 * the header and builds the map, section list and pages. The lifecycle methods forward to the
 * MapView, which needs each of them.
 */
package com.telvovel.android.ui.activity.run;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.SectionRundataAdapter;
import com.telvovel.android.data.RunType;
import com.telvovel.android.entity.DataCheck;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.entity.RunResultInfo;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.guide.GuidePagerAdapter;
import com.telvovel.android.ui.activity.guide.MyViewPager;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.MapDataFileUtil;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.NumeralTextView;
import com.telvovel.android.widget.TitleBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a run: its track on the map, the distance, a warning about invalid mileage, the
 * per-section data, and two pages (tips and this run's data). Views are bound by
 * RunResultActivity_ViewBinding.
 */
public class RunResultActivity extends BaseActivity implements MyViewPager.ChangeViewCallback {
    public static final String KEY_MAP_DATA = "KEY_MAP_DATA";
    public static final String KEY_RUN_COMPLETE = "KEY_RUN_COMPLETE";
    public static final String KEY_RUN_TYPE = "KEY_RUN_TYPE";

    TitleBarView titlebar;
    MapView mapView;
    RadioButton btnShowMapText;
    ImageView imgQcode;
    TextView tvNickname;
    TextView tvStarttime;
    CircleImageView imgUserIcon;
    RelativeLayout userinfoLayout;
    LinearLayout background;
    MyViewPager viewpager;
    RadioButton radioTips;
    RadioButton radioWeekData;
    AppCompatTextView wgTextView;
    RadioGroup radioGroup;
    LinearLayout layoutViewpager;
    RelativeLayout content;
    View indicatorView;
    LinearLayout indicatorLayout;
    RelativeLayout lyContent;
    TextView logo;
    RelativeLayout parent;
    FrameLayout userInfoParent;
    NumeralTextView days;
    LinearLayout dataLinearLayout;
    ImageView dataImageView;
    XRecyclerView dataRecyclerView;

    /**
     * The run being shown; read in initData and used by every part of the screen.
     */
    private MapList.DataBean mapData;
    /** Only set when the screen is opened straight after a run was uploaded. */
    private RunComplete runComplete;
    private RunType runType;
    private AMap aMap;
    /**
     * True while map labels are shown; onClick toggles it.
     */
    private boolean showMapText = true;

    /** Opens the result right after a run ended. */
    public static void start(Context context, MapList.DataBean mapData, RunComplete runComplete, RunType runType) {
        Intent intent = new Intent(context, RunResultActivity.class);
        intent.putExtra(KEY_MAP_DATA, mapData);
        intent.putExtra(KEY_RUN_COMPLETE, runComplete);
        intent.putExtra(KEY_RUN_TYPE, runType);
        context.startActivity(intent);
    }

    /** Opens a stored run from the records. */
    public static void start(Context context, MapList.DataBean mapData, RunType runType) {
        // With no RunComplete, the screen takes everything from mapData and tells the tips page it
        // was not opened from a running screen.
        start(context, mapData, null, runType);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_run_result;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    @Override
    protected void initData() {
        // Read before initView, which needs mapData to be non-null.
        mapData = (MapList.DataBean) getIntent().getSerializableExtra(KEY_MAP_DATA);
        runComplete = (RunComplete) getIntent().getSerializableExtra(KEY_RUN_COMPLETE);
        runType = (RunType) getIntent().getSerializableExtra(KEY_RUN_TYPE);
    }

    @Override
    protected void initTitle() {
        titlebar.initTitleWithLeftTxtDrawable("跑步完成", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Shows mapData's mileage through decimalFormat, even when a RunComplete is present.
        days.setText(StringUtils.decimalFormat(mapData.getMileage()));
        tvNickname.setText(UserInfo.instance().getName(this));
        // End times are in seconds; 0 means the run has just ended.
        long endTime = mapData.getEndTime() == 0 ? System.currentTimeMillis() : mapData.getEndTime() * 1000;
        tvStarttime.setText(DateUtils.formatDateMM_DD_HH_MM_(endTime));
        PhotoUtil.setPortrait(imgUserIcon, this);

        // A run that just ended uses the server's figure and a stored run uses its own; any value
        // above 0 shows the warning with that many kilometres.
        double cheatMileage = runComplete != null ? runComplete.getData().getCurrentCheatMileage() : mapData.getCurrentCheatMileage();
        if (cheatMileage > 0) {
            wgTextView.setVisibility(View.VISIBLE);
            wgTextView.setText("本次跑步有违规里程" + cheatMileage + "公里");
        } else {
            wgTextView.setVisibility(View.GONE);
        }

        // Map, section list and pages do not depend on each other; each reads mapData.
        initMap();
        initSectionData();
        initViewPager();
    }

    @Override
    protected void setListener() {
        dataLinearLayout.setOnClickListener(v -> {
            // The row toggles the list, and the arrow turns 180 degrees while the list is open.
            boolean show = dataRecyclerView.getVisibility() != View.VISIBLE;
            dataRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
            dataImageView.setRotation(show ? 180 : 0);
        });
    }

    private RunResultInfo getRunResultInfo() {
        RunResultInfo info = new RunResultInfo();
        info.setRunType(runType);
        // The tips page uses this flag to tell a fresh result from a stored one.
        info.setFromRunningActivity(runComplete != null);
        if (runComplete != null) {
            // The reply's fields match mapData's getters one to one, so both branches fill the
            // same seven values.
            RunComplete.DataBase data = runComplete.getData();
            info.setRunSuccess(data.Success);
            info.setInvalid(data.IsInvalid);
            info.setIllegal(data.isCurrentCheat());
            info.setValidMileage(data.CurrentValidMileage);
            info.setInValidMileage(data.getCurrentCheatMileage());
            info.setLastMileage(data.LastMileage);
            info.setRunMileage(data.CurrentRunMileage);
        } else {
            info.setRunSuccess(mapData.isSuccess());
            info.setInvalid(mapData.isInvalid());
            info.setIllegal(mapData.isCurrentCheat());
            info.setValidMileage(mapData.getValidMileage());
            info.setInValidMileage(mapData.getCurrentCheatMileage());
            info.setLastMileage(mapData.getLastMileage());
            info.setRunMileage(mapData.getMileage());
        }
        return info;
    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();

        // The tips page gets the summary and the bean; the data page gets only the bean, under a
        // different key.
        Bundle tipsBundle = new Bundle();
        tipsBundle.putSerializable("KEY_RUN_RESULT_INFO", getRunResultInfo());
        tipsBundle.putSerializable(KEY_MAP_DATA, mapData);
        Fragment tips = new RunResultTipsFragment();
        tips.setArguments(tipsBundle);
        list.add(tips);

        Bundle dataBundle = new Bundle();
        dataBundle.putSerializable("mapData", mapData);
        Fragment weekData = new RunResultWeekDataFragment();
        weekData.setArguments(dataBundle);
        list.add(weekData);

        viewpager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), list));
        viewpager.setChangeViewCallback(this);
        // Checked before the listener is set, so this starting state neither moves the pager nor
        // animates the indicator.
        radioTips.setChecked(true);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the radio to a page: 0 is tips and 1 is the data. The indicator slides one of
            // its own widths per page, so it sits at 0 px for tips and at its width for data.
            int index = checkedId == R.id.radio_week_data ? 1 : 0;
            viewpager.setCurrentItem(index);
            indicatorView.animate().translationX(index * indicatorView.getWidth()).setDuration(300).start();
        });
    }

    /** The per-section speed data, shown under the distance when opened. */
    private void initSectionData() {
        DataCheck dataCheck = null;
        try {
            // An empty or null string gives null and invalid JSON is caught; in both cases a fresh
            // DataCheck supplies the list's Items.
            dataCheck = new Gson().fromJson(mapData.getSpeedData(), DataCheck.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dataCheck == null) {
            dataCheck = new DataCheck();
        }
        // The list only displays data, so pull-to-refresh is turned off.
        dataRecyclerView.setPullRefreshEnabled(false);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataRecyclerView.setAdapter(new SectionRundataAdapter(dataCheck.Items));
    }

    private void initMap() {
        // The MapView must get onCreate before getMap; passing null means no saved map state is
        // restored.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        aMap.showMapText(showMapText);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        List<LatLng> points = readTrack();
        // With no points the map shows no track, markers or camera move, and the bounds code below
        // never sees an empty list.
        if (points.isEmpty()) return;
        // Min and max start from the first point rather than from fixed limits; points (30.1,
        // 120.2) and (30.3, 120.0) give southwest (30.1, 120.0) and northeast (30.3, 120.2).
        double minLat = points.get(0).latitude, maxLat = minLat;
        double minLng = points.get(0).longitude, maxLng = minLng;
        for (LatLng point : points) {
            minLat = Math.min(minLat, point.latitude);
            maxLat = Math.max(maxLat, point.latitude);
            minLng = Math.min(minLng, point.longitude);
            maxLng = Math.max(maxLng, point.longitude);
        }
        LatLngBounds bounds = new LatLngBounds(new LatLng(minLat, minLng), new LatLng(maxLat, maxLng));
        // zIndex 200 keeps the line above overlays with a lower index.
        aMap.addPolyline(new PolylineOptions().addAll(points).width(16).color(Color.rgb(231, 184, 0)).zIndex(200));
        aMap.addMarker(new MarkerOptions().position(points.get(0))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start)));
        aMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_endicon)));
        // Fits the camera to the whole track, with 20 dp of padding converted to pixels.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dip2px(this, 20)));
    }

    /**
     * The track points: the running screens and the records save the track JSON to the map-data
     * file before opening this screen; the bean's own copy is the fallback.
     */
    private List<LatLng> readTrack() {
        List<LatLng> points = new ArrayList<>();
        String json = null;
        try {
            // A read failure is logged and then treated like an empty file.
            json = MapDataFileUtil.read();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (json == null || json.isEmpty()) {
            json = mapData.getMapData();
        }
        try {
            // Each array element should be an object with "w" used as latitude and "j" as
            // longitude; other elements are skipped.
            for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
                if (!element.isJsonObject()) continue;
                JsonObject record = element.getAsJsonObject();
                // A missing key or a non-number value jumps to the catch below, which drops every
                // point read so far, so one such record leaves the map empty.
                points.add(new LatLng(record.get("w").getAsDouble(), record.get("j").getAsDouble()));
            }
        } catch (Exception e) {
            // No track (e.g. a run counted by steps only): the map stays empty.
            points.clear();
        }
        return points;
    }

    /** Shows or hides the map's labels; the button is checked while they are hidden. */
    public void onClick() {
        // The field is flipped and applied to the map first, then the button is set to follow it.
        showMapText = !showMapText;
        aMap.showMapText(showMapText);
        btnShowMapText.setChecked(!showMapText);
    }

    /**
     * Called by the pager when the page changes. Checking the matching radio runs the group
     * listener, which sets the same page and slides the indicator, so swipes and taps end in the
     * same state.
     */
    @Override
    public void changeView(boolean isLastPage, boolean goNext) {
        (viewpager.getCurrentItem() == 1 ? radioWeekData : radioTips).setChecked(true);
    }

    @Override
    public void getCurrentPageIndex(int currentIndex) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView's lifecycle calls follow the activity's, so the map pauses and resumes with
        // the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView keep its state in the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
