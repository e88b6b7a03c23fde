/*
 * Shows the result screen of a finished free run: a map with the route, summary figures, and three
 * swipeable detail pages, and it can build a share image. getArgs reads the run item from the
 * intent, plus the route JSON from a file. initData parses that JSON into mList and sets
 * MapDataIsValid, and initView reads both, along with mItemsBean. Once the map loads, the route's
 * bounding box is stored in latLngBounds, and the drawer's open and close listeners refit the
 * camera with it. For sharing, a map screenshot and view drawing caches are combined into a
 * temporary image file. Its path is kept in sharefilepath for the platform share methods and
 * deleted in onDestroy.
 */
package com.telvovel.android.ui.activity.single;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvovel.android.R;
import com.telvovel.android.app.App;
import com.telvovel.android.dialog.BigLoadingDialog;
import com.telvovel.android.dialog.BottomShareDialog;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.DataCheck;
import com.telvovel.android.data.RunType;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.entity.RunResultInfo;
import com.telvovel.android.entity.RunComplete;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.run.RunRecord;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.follow.Share2CircleActivity;
import com.telvovel.android.ui.activity.guide.GuidePagerAdapter;
import com.telvovel.android.ui.activity.guide.MyViewPager;
import com.telvovel.android.ui.activity.run.RunNoCompleteFragment;
import com.telvovel.android.ui.activity.run.RunResultSubDataFragment;
import com.telvovel.android.ui.activity.run.RunResultTipsFragment;
import com.telvovel.android.ui.activity.run.RunResultWeekDataFragment;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DensityUtils;
import com.telvovel.android.util.MapDataFileUtil;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.ShareImageUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.TimerTask;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.WalkUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.SlidingDrawer;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.pageTransformer.ZoomOutPageTransformer;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class FreeRunResultActivity extends BaseActivity implements BottomShareDialog.OnShareListenter, PlatformActionListener, MyViewPager.ChangeViewCallback {
    /**
     * Extra key for the serialized MapList.DataBean; both start overloads set it, and getArgs
     * requires it.
     */
    public static final String KEY_ITEMSBEAN = "itemsBean";
    /**
     * Optional extra key; only the three-argument start sets it, so runComplete stays null when
     * the two-argument start is used.
     */
    public static final String KEY_RUNCOMPLETE = "KEY_RUNCOMPLETE";
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.drawer)
    SlidingDrawer drawer;
    @BindView(R.id.Mileage)
    TextView mMileage;
    @BindView(R.id.Duration)
    TextView mDuration;
    @BindView(R.id.Money)
    TextView mMoney;
    @BindView(R.id.UserIcon)
    CircleImageView mUserIcon;
    @BindView(R.id.btnShowMapText)
    RadioButton mBtnShowMapText;
    @BindView(R.id.gif)
    ImageView mGif;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.indicatorView)
    View indicatorView;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.background)
    LinearLayout rootView;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.handle)
    LinearLayout handle;
    @BindView(R.id.qcode)
    ImageView qcode;
    @BindView(R.id.userinfo_layout)
    RelativeLayout mUserinfoLayout;
    @BindView(R.id.txtLicense)
    TextView txtLicense;
    @BindView(R.id.iv_Error)
    ImageView mIvError;
    @BindView(R.id.money_title)
    TextView moneyTitle;
    /**
     * Run item from the intent, with its map data replaced by the file contents in getArgs; most
     * of the screen's text and fragments read from it.
     */
    private MapList.DataBean mItemsBean;
    private AMap aMap;
    private UiSettings mUiSettings;
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;
    /**
     * Stays null until the map has loaded with valid route points; the drawer listeners skip
     * refitting while it is null.
     */
    private LatLngBounds latLngBounds;
    private ProgressDialog dialog;
    private BottomShareDialog bottomShareDialog;
    /**
     * Corners of the route's bounding box, written by findSWandNe and read once the map loads to
     * build latLngBounds.
     */
    LatLng NE;
    LatLng SW;
    /**
     * Route points parsed from the map data JSON, with nulls removed; an empty list on parse
     * failure.
     */
    private List<RunRecord> mList;
    /**
     * Kept so initMap can pass it to mapView.onCreate.
     */
    private Bundle mSavedInstanceState;

    @Override
    protected void onDestroy() {
        // MapView follows the host lifecycle, so each lifecycle callback here forwards to it, as
        // onResume and onPause do.
        mapView.onDestroy();
        super.onDestroy();
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
        // The share image written by screenShot lives in this temporary file, and sharefilepath
        // points at it; it only needs to outlive this screen's share actions.
        if (ShareImageUtils.getHeadPhotoFileTemp().exists()) {
            ShareImageUtils.getHeadPhotoFileTemp().delete();
        }
        // The temporary file from MapDataFileUtil is also removed when this screen closes.
        if (MapDataFileUtil.getHeadPhotoFileTemp().exists()) {
            MapDataFileUtil.getHeadPhotoFileTemp().delete();
        }
    }

    /**
     * Launches with both the run item and the completion result; the result changes the money
     * text, the first detail page and the mileage dialog.
     */
    public static void start(Context context, MapList.DataBean item, RunComplete runComplete) {
        Intent intent = new Intent(context, FreeRunResultActivity.class);
        intent.putExtra(KEY_ITEMSBEAN, item);
        intent.putExtra(KEY_RUNCOMPLETE, runComplete);
        context.startActivity(intent);
    }

    public static void start(Context context, MapList.DataBean item) {
        Intent intent = new Intent(context, FreeRunResultActivity.class);
        intent.putExtra(KEY_ITEMSBEAN, item);
        context.startActivity(intent);
    }

    /**
     * getExtras() must be non-null and hold KEY_ITEMSBEAN, or the cast or setMapData call fails.
     */
    private void getArgs() {
        Bundle bundle = getIntent().getExtras();

        String mapData = null;
        // A failed read leaves mapData null, so the item's map data becomes null; initData then
        // falls into its catch and treats the route as empty.
        try {
            mapData = MapDataFileUtil.read();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mItemsBean = (MapList.DataBean) bundle.getSerializable(KEY_ITEMSBEAN);
        // Route data always comes from the file, overwriting whatever map data the serialized item
        // carried.
        mItemsBean.setMapData(mapData);
        runComplete = (RunComplete) bundle.getSerializable(KEY_RUNCOMPLETE);
    }

    private void initMilesDialog() {
        // Shown only when a completion result exists and both its cheat mileage and remaining
        // mileage are positive; for example, 1.2 and 0 shows nothing.
        if (null != runComplete && runComplete.getData().getCurrentCheatMileage() > 0 && runComplete.getData().LastMileage > 0) {
            String msg = "本次跑步有违规里程CheatMileage公里，还需要LastMileage公里才能完成目标哦~";
            // The placeholder words in the template are swapped for the numbers; for cheat mileage
            // 1.2 and remaining 3.5, the text mentions 1.2 and 3.5 kilometres.
            msg = msg.replaceAll("CheatMileage", "" + runComplete.getData().getCurrentCheatMileage());
            msg = msg.replaceAll("LastMileage", runComplete.getData().LastMileage + "");
            new CommonDialog(this).builder().setTitle("跑步数据异常").setContentMsg(msg).setMiddleBtn("知道了", null).show();
        }
    }

    /**
     * End-of-route marker, created on the first call and only moved afterward, so repeated calls
     * never stack markers.
     */
    private Marker mMarkOverLa;

    private void setMarkOver(LatLng latlng) {
        if (null == mMarkOverLa) {
            mMarkOverLa = aMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_endicon)));
        } else {
            mMarkOverLa.setPosition(latlng);
        }
    }

    /**
     * Start-of-route marker, kept once like the end marker.
     */
    private Marker mMarkStart;

    private void setMarkStart(LatLng latlng) {
        if (null == mMarkStart) {
            mMarkStart = aMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.run_start)));
        } else {
            mMarkStart.setPosition(latlng);
        }
    }

    private void initMap() {

        // mapView.onCreate must run before getMap is used below.
        mapView.onCreate(mSavedInstanceState);
        // Posted so the height is read after layout, when getHeight reports a real size.
        mapView.post(new Runnable() {
            @Override
            public void run() {
                mapViewHeiget = mapView.getHeight();
            }
        });

        // The whole setup runs once, because later calls find aMap already set.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.showMapText(true);
            // Route drawing waits for the map load callback, so the markers, polyline and camera
            // fit are applied to a ready map.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    aMap.showMapText(true);
                    aMap.showBuildings(false);
                    // With valid data and no points, findSWandNe falls back to the last known
                    // location.
                    if (MapDataIsValid)
                        findSWandNe(mList);
                    if (mList != null) {
                        // Valid data with at least one point: first and last points become
                        // markers, the route is drawn, and the camera fits the box with
                        // drawer-open padding.
                        if (MapDataIsValid && mList.size() > 0) {

                            //起点
                            RunRecord sRunRecord = mList.get(0);
                            LatLng start = new LatLng(sRunRecord.w, sRunRecord.j);

                            //终点
                            RunRecord oRunRecord = mList.get(mList.size() - 1);
                            LatLng over = new LatLng(oRunRecord.w, oRunRecord.j);

                            //视野范围
                            latLngBounds = new LatLngBounds(SW, NE);
                            setMarkStart(start);
                            setMarkOver(over);
                            drawTraceTotal();
                            collapse(aMap, latLngBounds, FreeRunResultActivity.this);
                        } else {
                            // Without route points, the camera centres on the last known location
                            // at two levels below maximum zoom; if no location is known yet, the
                            // camera is left as it is.
                            if (locationClient == null)
                                return;
                            AMapLocation amapLocation = locationClient.getLastKnownLocation();
                            if (amapLocation == null)
                                return;
                            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(),
                                    amapLocation.getLongitude()), aMap.getMaxZoomLevel() - 2));
                        }
                    }
                }
            });

            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setLogoPosition(3);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);
            mUiSettings.setMyLocationButtonEnabled(false);//隐藏默认的定位按钮
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            aMap.setMyLocationType(AMap.LOCATION_TYPE_MAP_FOLLOW);
            // The location client is created after the load listener is registered; the listener
            // reads it only when the map finishes loading.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationOption = new AMapLocationClientOption();
            setUpLocationStyle();
        }

    }

    /**
     * Fits the bounds with 20 dp padding on the left, top and right and 240 dp at the bottom; the
     * drawer's open listener uses this, so the route stays above the open drawer.
     */
    public static void collapse(AMap aMap, LatLngBounds latLngBounds, Context context) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, DensityUtils.dip2px(context, FULLSCREEN), DensityUtils.dip2px(context, FULLSCREEN), DensityUtils.dip2px(context, FULLSCREEN), DensityUtils.dip2px(context, 240)));
    }

    /**
     * Fits the bounds with the same 20 dp padding on every side; the drawer's close listener uses
     * this once the drawer no longer covers the map.
     */
    public static void expand(AMap aMap, LatLngBounds latLngBounds, Context context) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dip2px(context, FULLSCREEN)));
    }

    private void setUpLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot));
        myLocationStyle.strokeWidth(0.0f);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(0);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Computes the smallest box holding every non-null point; for points (30.1, 120.2) and (30.3,
     * 120.0), SW is (30.1, 120.0) and NE is (30.3, 120.2).
     */
    private void findSWandNe(List<RunRecord> runRecords) {

        // An empty list gives a zero-size box at the last known location; with no location, SW and
        // NE keep their previous values.
        if (runRecords == null || runRecords.size() < 1) {
            AMapLocation amapLocation = locationClient.getLastKnownLocation();
            if (amapLocation != null) {
                SW = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                NE = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            } else {
                return;
            }
        } else {
            // Seeding the minimums and maximums with the first point keeps the result inside the
            // data, instead of starting from zero or infinity.
            double W1 = runRecords.get(0).w;
            double J1 = runRecords.get(0).j;
            double W2 = runRecords.get(0).w;
            double J2 = runRecords.get(0).j;
            for (RunRecord runRecord : runRecords) {
                if (runRecord == null)
                    continue;
                W1 = Math.min(W1, runRecord.w);
                J1 = Math.min(J1, runRecord.j);
                W2 = Math.max(W2, runRecord.w);
                J2 = Math.max(J2, runRecord.j);
            }
            KLog.d(W1 + "," + J1 + "," + W2 + "," + J2);
            SW = new LatLng(W1, J1);
            NE = new LatLng(W2, J2);
        }

    }

    private int mapViewHeiget;

    @Override
    protected int getContentView() {
        return R.layout.activity_free_run_result;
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
    protected void onEventComing(EventAction action) {

    }

    @Override
    protected void initData() {
        // Share platforms must be initialised before any share method calls ShareSDK.getPlatform.
        ShareSDK.initSDK(this);
        getArgs();

        try {
            // A null or malformed JSON string lands in the catch, leaving an empty list and
            // MapDataIsValid false. Both branches assign the flag, so it is non-null when
            // onMapLoaded unboxes it.
            mList = new Gson().fromJson(mItemsBean.getMapData(), new TypeToken<List<RunRecord>>() {
            }.getType());
            MapDataIsValid = true;
            // Removes every null entry, so later index-based reads of w and j find real points.
            mList.removeAll(Collections.singleton(null));
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d("=====", "catch");
            MapDataIsValid = false;
            mList = new ArrayList<>();
        }

        // Runs after getArgs, because the dialog depends on runComplete.
        initMilesDialog();
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawableTxtRightTxt("跑步完成", "返回", "分享", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Sharing starts with an asynchronous map screenshot; the loading dialog covers the wait,
        // and screenShot continues in the callback.
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                dialog.show();

                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                        screenShot(bitmap);
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {
                    }
                });
            }
        });
    }

    /**
     * 截取分享图片
     */
    private void screenShot(Bitmap internalBitmap) {
        //打开图片缓存
        rootView.setDrawingCacheEnabled(true);
        //必须调后这个方法，缓存图片才用得you值
        rootView.buildDrawingCache();
        //获取屏幕缓存的Bitmap对象
        Bitmap background = rootView.getDrawingCache();

        // The root view cache is taken above, before these views are hidden and before the drawer
        // or handle is captured.
        qcode.setVisibility(View.INVISIBLE);
        mBtnShowMapText.setVisibility(View.INVISIBLE);

        //截取用户信息栏
        {
            mUserinfoLayout.setDrawingCacheEnabled(true);
            mUserinfoLayout.buildDrawingCache();
            Bitmap userinfo_layout = mUserinfoLayout.getDrawingCache();
        }

        // The gif is hidden only while the drawer or handle cache is built, then shown again
        // below.
        mBtnShowMapText.setVisibility(View.VISIBLE);
        qcode.setVisibility(View.INVISIBLE);
        mGif.setVisibility(View.INVISIBLE);
        //是否在打开了底部
        Bitmap foreground;
        // With the drawer open, the whole drawer goes into the image; when closed, only its handle
        // does.
        if (drawer.isOpened()) {
            drawer.setDrawingCacheEnabled(true);
            drawer.buildDrawingCache();
            foreground = drawer.getDrawingCache();
        } else {
            handle.setDrawingCacheEnabled(true);
            handle.buildDrawingCache();
            foreground = handle.getDrawingCache();
        }
        mGif.setVisibility(View.VISIBLE);
        // Combines the page background, the map screenshot and the drawer or handle image into the
        // temporary file read below.
        ShareImageUtils.saveBitmapForCache(getBaseContext(), background, internalBitmap, foreground);

        sharefilepath = ShareImageUtils.getHeadPhotoFileTemp().getAbsolutePath();

        // The share dialog appears once the image file exists; each of its callbacks reads
        // sharefilepath.
        bottomShareDialog.show();
        HttpManage.USER_SHARE_ADD();
        // Message -1 tells the handler to close the loading dialog opened by the title's share
        // click.
        handler.sendEmptyMessage(-1);
    }

    /** What the run result pages show for this run, from the stored run item. */
    private RunResultInfo runResultInfo() {
        RunResultInfo info = new RunResultInfo();
        info.setRunType(RunType.FREE_RUN);
        info.setRunSuccess(mItemsBean.isSuccess());
        info.setInvalid(mItemsBean.isInvalid());
        info.setValidMileage(mItemsBean.getValidMileage());
        info.setInValidMileage(mItemsBean.getCurrentCheatMileage());
        info.setRunMileage(mItemsBean.getMileage());
        return info;
    }

    /**
     * Builds three pages in fixed order, first page, weekly data, then detail data, and links them
     * to the radio group and indicator.
     */
    private void initViewPager() {

        ArrayList<Fragment> list = new ArrayList<>();

        Fragment fragment3 = new RunResultSubDataFragment();
        Bundle bundle3 = new Bundle();
        // The detail page gets the run item under KEY_MAP_DATA.
        bundle3.putSerializable("KEY_MAP_DATA", mItemsBean);
        fragment3.setArguments(bundle3);

        // This bundle is shared by the weekly page and the tips page, and also carries the end
        // time and run result summary.
        Bundle timeBundle = new Bundle();
        timeBundle.putLong("time", mItemsBean.getEndTime());
        timeBundle.putSerializable("mapData", mItemsBean);
        timeBundle.putSerializable("KEY_MAP_DATA", mItemsBean);
        timeBundle.putSerializable("KEY_RUN_RESULT_INFO", runResultInfo());

        Fragment fragment2 = new RunResultWeekDataFragment();
        fragment2.setArguments(timeBundle);

        // The first page depends on the run: a successful run gets the ranking tips; an
        // unsuccessful run with a completion result gets the reminder page with the summary; any
        // other run also gets the ranking tips.
        if (mItemsBean.isSuccess()) {
            radio1.setText("本周排名");
            Fragment fragment1 = new RunResultTipsFragment();
            fragment1.setArguments(timeBundle);
            list.add(fragment1);
        } else if (null != runComplete) {
            radio1.setText("提醒");
            Fragment fragment1 = new RunNoCompleteFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("KEY_RUN_RESULT_INFO", runResultInfo());
            fragment1.setArguments(bundle1);
            list.add(fragment1);
        } else {
            radio1.setText("本周排名");
            Fragment fragment1 = new RunResultTipsFragment();
            fragment1.setArguments(timeBundle);
            list.add(fragment1);
        }

        list.add(fragment2);
        list.add(fragment3);

        viewpager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager(), list));
        viewpager.setCurrentItem(0);
        viewpager.setChangeViewCallback(this);
        // A limit of 2 keeps both neighbours of any page alive, so all three fragments stay
        // created while swiping.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setPageTransformer(true, new ZoomOutPageTransformer());


        radio1.setChecked(true);
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        // Each tab is one third of the screen width; on a 1080-pixel display the indicator moves
        // in steps of 360.
        mIndicatorStepDistance = outMetrics.widthPixels / 3;

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Each case animates from the current slot to the chosen one; going from slot 0 to
                // radio3 moves the indicator from x = 0 to x = 720 on a 1080-pixel screen.
                TranslateAnimation animation = null;
                switch (i) {
                    case R.id.radio1:
                        viewpager.setCurrentItem(0);
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, 0, 0, 0);
                        mIndicatorPosition = 0;
                        break;
                    case R.id.radio2:
                        viewpager.setCurrentItem(1);
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance, 0, 0);
                        mIndicatorPosition = 1;
                        break;
                    case R.id.radio3:
                        viewpager.setCurrentItem(2);
                        animation = new TranslateAnimation(mIndicatorStepDistance * mIndicatorPosition, mIndicatorStepDistance * 2, 0, 0);
                        mIndicatorPosition = 2;
                        break;
                }
                animation.setDuration(500);
                animation.setInterpolator(new DecelerateInterpolator());
                // Fill-after keeps the indicator at its end position, because the animation does
                // not move the view's layout.
                animation.setFillAfter(true);
                indicatorView.startAnimation(animation);
            }
        });
    }


    @Override
    protected void initView() {
        Glide.with(this).load(R.drawable.down_gif).into(mGif);
        // The drawer starts open, matching the down gif loaded above and the 240 dp bottom padding
        // that collapse applies once the route loads.
        drawer.open();
        //显示地图
        initMap();
        // initMap runs first, so aMap exists before any listener below uses it.
        initViewPager();

        // With a completion result, its amount is shown as-is; otherwise the item's money is
        // formatted.
        if (null != runComplete) {
            mMoney.setText(runComplete.getData().OneMoney + "");
        } else mMoney.setText(StringUtils.decimalFormat(mItemsBean.getMoney()));
        mDuration.setText(TimerTask.getFormatedTimeHMS(mItemsBean.getUseTime()));
        double mileage = mItemsBean.getMileage();
        mMileage.setText(StringUtils.decimalFormat(mileage));

        PhotoUtil.setPortrait(mUserIcon, this);
        // An end time of 0 shows the current time instead; any other end time is treated as
        // seconds and multiplied by 1000 for the formatter.
        if (0 == mItemsBean.getEndTime()) {
            tvNickname.setText(UserInfo.instance().getName(this));
            tvStarttime.setText(DateUtils.formatDateMM_DD_HH_MM_(System.currentTimeMillis()));
        } else {
            tvNickname.setText(UserInfo.instance().getName(this));
            tvStarttime.setText(DateUtils.formatDateMM_DD_HH_MM_(mItemsBean.getEndTime() * 1000));
        }

        bottomShareDialog = new BottomShareDialog(this, false);
        bottomShareDialog.setOnShareListenter(this);

        // The dialog is created here, so the share and resume paths that show or dismiss it run
        // after this method.
        initdialog();

        KLog.d("drawer", mapView.getHeight() + "," + mapView.getLayoutParams().height + "," + drawer.getHeight() + ",");
        // The drawer open and close listeners swap the gif direction and refit the camera, when
        // bounds are known, to the padding suited to the drawer state.
        drawer.setOnDrawerCloseListener(() -> {
            Glide.with(FreeRunResultActivity.this).load(R.drawable.up_gif).into(mGif);
            if (latLngBounds != null)
                FreeRunResultActivity.expand(aMap, latLngBounds, FreeRunResultActivity.this);
        });
        drawer.setOnDrawerOpenListener(() -> {
            Glide.with(FreeRunResultActivity.this).load(R.drawable.down_gif).into(mGif);
            if (latLngBounds != null)
                FreeRunResultActivity.collapse(aMap, latLngBounds, FreeRunResultActivity.this);
        });

        try {
            // Any item flagged as an error shows the error icon, and the scan stops at the first
            // one. Invalid or missing speed data gives an empty DataCheck.
            dataCheck = new Gson().fromJson(mItemsBean.getSpeedData(), DataCheck.class);
            for (DataCheck.Items item : dataCheck.Items) {
                if (item.isError()) {
                    mIvError.setVisibility(View.VISIBLE);
                    break;
                }
            }
        } catch (Exception e) {
            dataCheck = new DataCheck();
            dataCheck.Items = new ArrayList<>();
        }
    }

    /**
     * Neither back nor outside touches cancel this dialog, so only code closes it: onResume, the
     * share callbacks, the handler, or the delayed runnable in shareWX.
     */
    private void initdialog() {
        dialog = new BigLoadingDialog(this, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, R.style.LoadingDialogLight);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("加载中");
        dialog.setCancelable(false);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved for mapView.onCreate in initMap.
        mSavedInstanceState = savedInstanceState;
    }


    @Override
    protected void onResume() {
        // Returning from an external share app resumes here, so the loading dialog opened before
        // sharing is closed.
        super.onResume();
        mapView.onResume();
        try {
            dialog.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Draws the route as one gradient polyline with one colour per point. For 100 points, point 0
     * is rgb(208, 255, 0), point 50 is rgb(231, 184, 0), and point 99 is rgb(254, 115, 0).
     */
    private void drawTraceTotal() {
        List<LatLng> mapList = new ArrayList<>();
        List<Integer> coordinates = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            RunRecord runRecod = mList.get(i);
            mapList.add(new LatLng(runRecod.w, runRecod.j));
            coordinates.add(Color.rgb(208 + (int) (i / (double) mList.size() * 47), (int) (255 - i / (double) mList.size() * 141), 0));
        }
        // z-index 200 draws the route above ordinary map overlays.
        aMap.addPolyline(new PolylineOptions()
                .colorValues(coordinates)
                .useGradient(true)
                .addAll(mapList)
                .zIndex(200)
                .width(16));
    }

    private void DrawRideTraceTotal() {
        PolylineOptions polylineOptions = null;
        int[] color = {Color.RED, Color.YELLOW};
        Random random = new Random();

        KLog.d("====.", mList.size());

        for (int i = 0; i < mList.size(); i++) {
            RunRecord runRecod = mList.get(i);
            if (i == 0) {
                polylineOptions = new PolylineOptions().zIndex(200);
                polylineOptions.visible(true).width(20).colorValues(WalkUtil.getColorList(mList.size() / 144 + 1, this)).zIndex(200);
            } else {
                if (runRecod.t != mList.get(i - 1).t) {
                    aMap.addPolyline(polylineOptions);
                    if (runRecod.t == 0) {
                        polylineOptions = new PolylineOptions();
                        polylineOptions.visible(true).width(20).color(getResources().getColor(R.color.kuise)).zIndex(200);
                        polylineOptions.setDottedLine(true);
                    } else {
                        polylineOptions = new PolylineOptions();
                        polylineOptions.visible(true).width(20).colorValues(WalkUtil.getColorList(mList.size() / 144 + 1, this)).zIndex(200);
                        polylineOptions.setDottedLine(false);

                    }
                    polylineOptions.add(new LatLng(mList.get(i - 1).w, mList.get(i - 1).j));
                    continue;
                }
            }

            if (runRecod.t == 0) {
                polylineOptions.add(new LatLng(runRecod.w, runRecod.j)).zIndex(200);
                if (mList.size() - 1 == i) {
                    aMap.addPolyline(polylineOptions);
                }
            } else {
                polylineOptions.add(new LatLng(runRecod.w, runRecod.j)).zIndex(200);
                if (mList.size() - 1 == i) {
                    aMap.addPolyline(polylineOptions);
                }
            }
        }
    }

    /**
     * Toggles map labels; the button's checked state is the opposite of the labels' visibility.
     */
    @OnClick(R.id.btnShowMapText)
    public void onClick() {
        if (isshowMapText) {
            aMap.showMapText(false);
            isshowMapText = false;
            mBtnShowMapText.setChecked(true);
        } else {
            aMap.showMapText(true);
            isshowMapText = true;
            mBtnShowMapText.setChecked(false);
        }
    }

    @Override
    public void shareQQ() {
        // The loading dialog stays up until one of the PlatformActionListener callbacks below
        // closes it.
        dialog.show();
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setImagePath(sharefilepath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    @Override
    public void shareWX_frrend() {
        dialog.show();
        Wechat.ShareParams sp = new Wechat.ShareParams();
        sp.setImagePath(sharefilepath);
        sp.setShareType(Platform.SHARE_IMAGE);
        // Uses the moments platform, with the same image path and listener as the other platform
        // shares.
        Platform wechat_frrend = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat_frrend.setPlatformActionListener(this);
        wechat_frrend.share(sp);
    }

    @Override
    public void shareWeiBo() {
        dialog.show();
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setImagePath(sharefilepath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.share(sp);
    }

    @Override
    public void shareQQZone() {
        dialog.show();
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.setImagePath(sharefilepath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform qzone = ShareSDK.getPlatform(QZone.NAME);
        qzone.setPlatformActionListener(this);
        qzone.share(sp);
    }

    @Override
    public void shareWX() {

        // Sharing runs only when the installed app reports a supported API level of at least this
        // value; otherwise a toast asks the user to install it.
        if (App.sApi.getWXAppSupportAPI() >= 570425345) {
            dialog.show();

            Uri imageUri = Uri.fromFile(new File(sharefilepath));


            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/jpg");
            // This path starts another app's activity directly and registers no platform listener,
            // so the dialog is closed after a fixed 2000 ms.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            if (dialog == null) {
                                return;
                            }
                            dialog.dismiss();
                        }
                    },
                    2000);

            // If the target activity cannot be started, the failure is caught and a toast reports
            // it.
            try {
                intent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.getInstance().show("微信分享失败");
            }
        } else {
            ToastUtil.getInstance().show(getString(R.string.instalWX));
        }
    }

    @Override
    public void shareTelvovel() {
        // Passes the share image path to the in-app circle share screen.
        Intent intent = new Intent(this, Share2CircleActivity.class);
        intent.putExtra("KEY_IMAGE_URI", sharefilepath);
        startActivity(intent);
    }


    /**
     * Padding in dp used by collapse and expand.
     */
    public static final int FULLSCREEN = 20;

    /**
     * Success, error and cancel all end the same way: the loading dialog is closed.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        KLog.d("分享回调", "onComplete");
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        KLog.d("分享回调", "onError");
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onCancel(Platform platform, int i) {
        KLog.d("分享回调", "onCancel");
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Called as the pager changes page, it checks the matching radio button; the group listener
     * then animates the indicator, and setCurrentItem targets the page already shown.
     */
    @Override
    public void changeView(boolean left, boolean right) {
        switch (viewpager.getCurrentItem()) {
            case 0:
                radio1.setChecked(true);
                break;
            case 1:
                radio2.setChecked(true);
                break;
            case 2:
                radio3.setChecked(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void getCurrentPageIndex(int position) {

    }

    /**
     * One third of the screen width in pixels, set in initViewPager.
     */
    private int mIndicatorStepDistance;
    /**
     * Slot the indicator currently sits in, from 0 to 2; it is the start point of the next
     * animation.
     */
    private int mIndicatorPosition = 0;
    private RunComplete runComplete;
    public static final int DELAYED = 100;
    /**
     * Starts true, matching showMapText(true) in initMap.
     */
    private Boolean isshowMapText = true;
    private String sharefilepath;
    private DataCheck dataCheck;

    /**
     * Handles message -1 from screenShot by closing the loading dialog if it is showing; other
     * codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    if (null != dialog && dialog.isShowing())
                        dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    public static final int MAPMOVEPADDING = 120;
    public static final int MAPSCROLLBY = 100;
    /**
     * Set in both branches of initData's parse; onMapLoaded reads it to choose between drawing the
     * route and centring on the last location.
     */
    private Boolean MapDataIsValid;
    private static String KEY_PATHCONFIG = "PathConfig";
}
