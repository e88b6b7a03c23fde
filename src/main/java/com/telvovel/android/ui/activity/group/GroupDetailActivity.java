/*
 * Shows one group run: a header with the group's terms, a date progress dial, an action button,
 * and a paged list of its runners under the header. The group id comes from a link's query
 * parameter, a serialized list item, or a plain id extra; it passes through the shared
 * GlobalValues.CollectiveId and is then kept in id. initUIData resets the button and page index
 * and sends two tagged POST requests, one for details and one for the first runner page. The
 * detail callback copies the server fields into data and redraws the header, then the dial, then
 * the button, which reads the dial's state. A click then joins the group or starts a run,
 * depending on buttonState.
 */
package com.telvovel.android.ui.activity.group;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupRunnerAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.GroupDetailData;
import com.telvovel.android.entity.GroupListData;
import com.telvovel.android.entity.GroupRunner;
import com.telvovel.android.entity.RunDate;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.interfaces.GlobalValues;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.WebActivity;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.GroupImageSynthesis;
import com.telvovel.android.util.StatusBarTool;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.DateProgressView;
import com.telvovel.android.widget.PopEnterPassword;
import com.telvovel.android.widget.RecycleViewDivider;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 团跑详情页
 *
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Button states. buttonOnClick acts only on JOIN and RUN; the other values are set while the
     * button is disabled.
     */
    private static final int BUTTON_STATE_LOADING = 0;
    private static final int BUTTON_STATE_RUN = 2;
    private static final int BUTTON_STATE_JOIN = 1;
    private static final int BUTTON_STATE_LAST_DAY = 3;
    private static final int BUTTON_STATE_TODAY_FINISH = 4;

    /**
     * Holds the inflated header as its first row and the runner rows below it; its load-more
     * callback drives paging.
     */
    @BindView(R.id.group_dekaroner)
    XRecyclerView runnerView;
    @BindView(R.id.titlebar)
    TitleBarView titleBar;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * 是否应该刷新
     */
    public static boolean isShouldRefresh = true;


    /**
     * 1-based page number sent as pageIndex. initUIData resets it to 1 and each load-more raises
     * it before requesting, so the response for page 1 replaces the list and later pages append.
     */
    private int index = 1;
    /**
     * Collective id used by both requests, copied from GlobalValues.CollectiveId just before that
     * shared field is cleared.
     */
    private String id = "";
    /**
     * Shown while the share image is built on a worker thread, and dismissed through handler.
     */
    ProgressDialog dialog;
    private GroupRunnerAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GroupRunner.DataBean> runnerList = new ArrayList<>();
    /**
     * 按钮当前状态: 0 加载中 1 加入该团 2 进行中 3 已开始无法加入 4 今天已跑
     */
    private int buttonState = BUTTON_STATE_LOADING;
    /**
     * 来源：1 从团跑列表进入 2 通过团跑ID进入
     */
    private int from = 1;
    /**
     * Read only from the extras written by the list-entry start method, then passed to the
     * adapter.
     */
    private boolean isShowRanking = false;
    /**
     * Header layout inflated without a parent; every header widget is looked up in it, not in the
     * activity layout.
     */
    private View inflate;
    /**
     * 加入团跑 vs 开始跑步
     */
    Button btnGo;
    /**
     * 团名称、分享
     */
    TextView groupName, groupToshare;
    /**
     * 团跑详情 人数 天数 选手总赛程
     */
    TextView groupPeople, groupDay, groupKilometre;
    /**
     * 团安慰金
     */
    TextView groupMoney, groupPeopleMoney;
    /**
     * 头像IV
     */
    ImageView groupAvater;
    /**
     * 说明链接、参与人数标题
     */
    TextView hint, joinTitle;
    /**
     * 动态进度条
     */
    DateProgressView dateProgress;
    /**
     * Shown only to the creator of a private group, with the join password.
     */
    TextView tvPassword;
    TextView tvProgressTitle;
    /**
     * 团跑详情数据
     */
    GroupDetailData.DataBean detailData;
    /**
     * Group summary that the header reads. It starts as the list item from the intent, or as a
     * blank bean, and each detail response overwrites it.
     */
    GroupListData.DataBean data;
    /**
     * 总安慰金
     */
    String moneyTotal;
    /**
     * Set by parseTime. updateButtonUI reads startTime and endTime, so parseTime must run before
     * it, as updateDateProgressUI ensures.
     */
    private Date startTime;
    private Date endTime;


    /**
     * Built during activity construction on the main thread, so handleMessage runs there and can
     * touch the dialog for the share worker thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // -1 is the only message sent, posted by shareGroup after the image is synthesized.
            if (msg.what == -1) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        }
    };

    /**
     * Entry point by id: stores from = 2 and no list item, so the header stays empty until the
     * detail response arrives.
     */
    public static void start(Context context, String id){
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("from", 2);
        Intent intent = new Intent(context,GroupDetailActivity.class);
        intent.putExtras(bundle);
        KLog.e(intent.toUri(Intent.URI_INTENT_SCHEME));
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity (details, runners, group check), so
        // their callbacks do not run after destroy.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 从团跑列表启动详情页
     *
     * @param activity        传递当前Activity参数
     * @param view            共享元素视图
     * @param data            团跑数据实体
     * @param isShowRanking   是否显示一下荣誉榜
     */
    public static void start(Activity activity, View view, GroupListData.DataBean data, boolean isShowRanking) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);

        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "titleinfo");

        // The whole list item goes in as a Serializable, so initInfo can fill the header before
        // any network reply.
        Bundle bundle = new Bundle();
        bundle.putSerializable("obj", data);
        bundle.putInt("from", 1);
        bundle.putBoolean("isShowRanking", isShowRanking);
        intent.putExtras(bundle);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && screenHeight > 1280) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }

    }

    @Override
    protected void initTitle() {
        titleBar.initTitleWithLeftTxtDrawable("团跑详情", "返回", R.drawable.btn_back_sel, 5);
        titleBar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Inflated on its own and later added as the recycler's header view.
        inflate = View.inflate(this, R.layout.header_group_view, null);
        groupAvater = (ImageView) inflate.findViewById(R.id.group_avater);
        groupName = (TextView) inflate.findViewById(R.id.group_name);
        groupToshare = (TextView) inflate.findViewById(R.id.group_toshare);
        groupPeople = (TextView) inflate.findViewById(R.id.group_people);
        groupDay = (TextView) inflate.findViewById(R.id.group_day);
        tvPassword = (TextView) inflate.findViewById(R.id.tv_password);
        tvProgressTitle = (TextView) inflate.findViewById(R.id.tv_progress_title);
        groupKilometre = (TextView) inflate.findViewById(R.id.group_kilometre);
        groupMoney = (TextView) inflate.findViewById(R.id.group_money);
        groupPeopleMoney = (TextView) inflate.findViewById(R.id.group_people_money);
        dateProgress = (DateProgressView) inflate.findViewById(R.id.dateProgress);
        btnGo = (Button) inflate.findViewById(R.id.btnLogin);
        hint = (TextView) inflate.findViewById(R.id.hint);
        joinTitle = (TextView)inflate.findViewById(R.id.join_title);

        StatusBarTool.transparent(this);

        groupToshare.setOnClickListener(this);
        hint.setOnClickListener(this);
        btnGo.setOnClickListener(this);
        groupAvater.setOnClickListener(this);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在加载，请稍候...");


        onNewIntent(getIntent());
        try {
            // When the activity is not opened from a link, getData() is null and the exception is
            // caught before the assignment. CollectiveId then keeps its prior value, which this
            // class clears after each use.
            GlobalValues.CollectiveId = getIntent().getData().getQueryParameter("id");
            if (!TextUtils.isEmpty(GlobalValues.CollectiveId)) {
                // Stores the linked id and a start type of 2; onKeyDown clears the stored id again
                // on back.
                SharedPreferenceUtils.saveChallengeId(this, GlobalValues.CollectiveId);
                SharedPreferenceUtils.saveStartActivityType(this, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty sign means no login. The activity opens the login screen, finishes and returns
        // before any request or adapter setup.
        if (UserInfo.instance().getSign(this).equals("")) {
            ToastUtil.getInstance().show("您还未登录");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FROM", GroupDetailActivity.class.getSimpleName());
            startActivity(intent);
            finish();
            return;
        }

        data = new GroupListData.DataBean();
        // Extras are read only when no link id was found. A list item takes precedence over a
        // plain id extra.
        if (TextUtils.isEmpty(GlobalValues.CollectiveId)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getSerializable("obj") != null) {
                data = (GroupListData.DataBean) bundle.getSerializable("obj");
                GlobalValues.CollectiveId = "" + data.getCollectiveId();
            } else {
                GlobalValues.CollectiveId = bundle.getString("id");
            }
            from = bundle.getInt("from");
            isShowRanking = bundle.getBoolean("isShowRanking");
        }
        KLog.e("initView:跑团ID:" + GlobalValues.CollectiveId);
        KLog.e("from:" + from);

        // Copy first, then clear, so the id cannot carry over into the next detail page that is
        // opened.
        id = GlobalValues.CollectiveId;
        GlobalValues.CollectiveId = "";

        // Kept hidden until the detail response arrives; updateDateProgressUI makes it visible.
        dateProgress.setVisibility(View.INVISIBLE);

        // The adapter gets the collective id known at this point. When the page is opened by id,
        // that id comes from the blank bean, not from the later detail response.
        adapter = new GroupRunnerAdapter(data.getCollectiveId(), this, runnerList, isShowRanking);

        runnerView.addHeaderView(inflate);

        // Pull-to-refresh is off and onRefresh is empty. Only load-more fetches, and initUIData
        // performs any reload.
        runnerView.setPullRefreshEnabled(false);
        runnerView.setLoadingMoreEnabled(true);
        runnerView.setRefreshProgressStyle(22);
        runnerView.setLoadingMoreProgressStyle(7);

        runnerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#b6b6b6")));
        runnerView.setNestedScrollingEnabled(false);
        runnerView.setLayoutManager(new LinearLayoutManager(this));
        runnerView.setAdapter(adapter);
        runnerView.setRefreshing(true);

        runnerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Increments before requesting, so the request asks for the next page.
                index++;
                getGroupRunner(id);
            }
        });

        // initInfo fills the header right away from the list item; initUIData then fetches fresh
        // server data.
        initInfo();
        initUIData();
    }

    /**
     * Disables share and the action button until data arrives. onResume calls this again whenever
     * isShouldRefresh is true.
     */
    private void initUIData() {
        groupToshare.setEnabled(false);
        btnGo.setEnabled(false);
        btnGo.setText("加载中...");
        // Also resets the page, so the first runner response clears the old rows.
        buttonState = BUTTON_STATE_LOADING;
        index = 1;
        getGroupDetail(id);
        getGroupRunner(id);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the challenge id stored by a link launch before normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getChallengeId(this))) {
                SharedPreferenceUtils.saveChallengeId(this, "");
            }

            return super.onKeyDown(keyCode, event);
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onEventComing(EventAction action) {
        // On event code 6, shows data's count plus one without changing data. A later detail
        // response then shows the server's count through initInfo.
        if (action.eventCode == 6) {
            groupPeople.setText(data.getCount() + 1 + "人参与挑战");
            joinTitle.setText("本团"+(data.getCount() + 1)+"人参与挑战");
        }
    }

    /**
     * 设置团跑的基本内容
     */
    private void initInfo() {
        // Enables share even on the early return below. This undoes the disabling done in
        // initUIData and in the share click.
        groupToshare.setEnabled(true);
        // A collective id of 0 means no group data yet, so the header is not filled.
        if (data.getCollectiveId() == 0) {
            return;
        }
        // Total prize = run days × daily money × participants; for example, 3 days × 2.5 × 4
        // people gives 30 before formatting. shareGroup reuses the result.
        moneyTotal = StringUtils.decimalFormat((double) data.getRunDay() * data.getOneMoney() * (double) data.getCount());

        groupName.setText(data.getTitle());
        groupPeople.setText(data.getCount() + "人参与挑战");
        // Per-person amount is daily money × run days (2.5 × 3 = 7.5 in the example), shown with
        // the count and the total.
        groupPeopleMoney.setText("完成打卡均分奖金" + StringUtils.decimalFormat(data.getOneMoney() * (double) data.getRunDay()) + "元/人*"
                + data.getCount() + "人=" + moneyTotal + "元");
        groupKilometre.setText(StringUtils.decimalFormat(data.getMileage()) + "公里/天");
        groupDay.setText("一周跑" + data.getRunDay() + "天");
        groupMoney.setText(StringUtils.decimalFormat(data.getOneMoney()) + "元/天");
        // An empty icon string falls back to the default avatar drawable.
        if (data.getIco().equals("")) {
            groupAvater.setImageResource(R.drawable.user_normal);
        } else {
            DrawableUtils.loadImage(groupAvater, data.getIco());
        }
        joinTitle.setText("本团"+data.getCount()+"人参与挑战");
    }


    /**
     * 请求团跑详情
     */
    private void getGroupDetail(String collectiveId) {

        // Tagged with this activity so onDestroy can cancel it.
        PostRequest request = OkHttpUtils
                .post(APIURL.GROUP_RUN_DETAIL)
                .tag(this)
                .params("CollectiveId", collectiveId);
        request.execute(new BaseCallback<GroupDetailData>() {
            @Override
            public void onLogicSuccess(GroupDetailData backE) {
                super.onLogicSuccess(backE);

                // The detail fields are copied into data, so initInfo, the avatar click, startRun
                // and onEventComing all use server values.
                detailData = backE.getData();

                data.setTitle(detailData.getTitle());
                data.setCount(detailData.getCount());
                data.setMileage(detailData.getMileage());
                data.setRunDay(detailData.getRunDay());
                data.setOneMoney(detailData.getOneMoney());
                data.setIco(detailData.getIco());
                data.setCollectiveId(detailData.getCollectiveId());
                data.setUserName(detailData.getUserName());
                data.setUserId(detailData.getUserId());
                data.setPrivate(detailData.isIsPrivate());

                // Order matters: parseTime, inside updateDateProgressUI, sets startTime, endTime
                // and the dial's state, which updateButtonUI then reads.
                initInfo();
                updateDateProgressUI();
                updateButtonUI();

                // Reset on every response; shown again only for the creator of a private group.
                tvPassword.setVisibility(View.GONE);
                if (detailData.isCurrentUserIsMaster()) {//我是创建者
                    if (detailData.isIsPrivate()) {
                        tvPassword.setText("参团密码：" + detailData.getPassword());
                        tvPassword.setVisibility(View.VISIBLE);
                    }
                }

                // isAdd marks that the current user has joined. The title switches between the
                // user's own progress and the group's progress.
                if (detailData.isIsAdd()) {
                    tvProgressTitle.setText("我的进度");
                } else {
                    tvProgressTitle.setText("团跑进度");
                }

                // Private groups can be shared only by their creator; public groups can always be
                // shared.
                if (detailData.isIsPrivate()) {
                    if (detailData.isCurrentUserIsMaster()) {
                        groupToshare.setVisibility(View.VISIBLE);
                    } else {
                        groupToshare.setVisibility(View.GONE);
                    }
                } else {
                    groupToshare.setVisibility(View.VISIBLE);
                }
            }

            // On failure nothing changes, so the button stays disabled with its loading text.
            @Override
            public void onLogicFailure(GroupDetailData backE) {

            }

        });
    }

    /**
     * 请求团跑选手
     */
    private void getGroupRunner(String collectiveId) {

        // Requests 10 runners per page, with the 1-based index.
        PostRequest request = OkHttpUtils
                .post(APIURL.GROUP_RUNNER)
                .tag(this)
                .params("CollectiveId", "" + collectiveId)
                .params("pageIndex", "" + index)
                .params("pageSize", "10");
        request.execute(new BaseCallback<GroupRunner>() {

            @Override
            public void onAfter(boolean isFromCache, @Nullable GroupRunner t, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, t, call, response, e);
                if (runnerView == null) return;

                runnerView.loadMoreComplete();
            }

            @Override
            public void onLogicSuccess(GroupRunner backE) {
                super.onLogicSuccess(backE);

                // Page 1 replaces the rows; later pages append.
                if (index == 1) {
                    runnerList.clear();
                }
                KLog.e("onLogicSuccess >>>> " + backE.getData().size());
                showRunnerUI(backE);
            }

            @Override
            public void onLogicFailure(GroupRunner backE) {

            }
        });
    }

    /**
     * 显示选手
     *
     * @param backE 选手列表实体
     */
    private void showRunnerUI(GroupRunner backE) {

        // Appends to the list the adapter shares, then redraws all rows.
        runnerList.addAll(backE.getData());
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新日期表盘
     */
    private void updateDateProgressUI() {
        // Made visible before its times and progress are set in parseTime.
        dateProgress.setVisibility(View.VISIBLE);

        parseTime();
    }


    /**
     * 更新按钮ui
     */
    private void updateButtonUI() {
        // For joined users the checks run in order. Reaching the required run days wins first,
        // even if the group is over. For example, runDay 3 with 3 finished days shows the
        // completed text. Only the run-today cases set buttonState; the other cases keep the value
        // from initUIData.
        if (detailData.isIsAdd()) {//已经报名
            if (dateProgress.getFinishCount() == detailData.getRunDay()) {//完成任务
                btnGo.setEnabled(false);
                btnGo.setText("打卡已完成");
                btnGo.setTextColor(Color.parseColor("#b1b1b1"));
            } else if (dateProgress.isOver()) {//结束
                btnGo.setEnabled(false);
                btnGo.setText("团跑已结束");
                btnGo.setTextColor(Color.parseColor("#b1b1b1"));
            } else if (dateProgress.isCanRun()) {//开始跑
                if (dateProgress.isTodayFinish()) {//今天跑过
                    buttonState = BUTTON_STATE_TODAY_FINISH;
                    btnGo.setEnabled(false);
                    btnGo.setText("今天已完成");
                    btnGo.setTextColor(Color.parseColor("#b1b1b1"));

                } else {//今天没跑
                    buttonState = BUTTON_STATE_RUN;
                    btnGo.setEnabled(true);
                    btnGo.setText("开始跑步");
                }

            } else {
                btnGo.setEnabled(false);
                btnGo.setText("即将开始");
                btnGo.setTextColor(Color.parseColor("#b1b1b1"));
            }
        } else {//没报名
            // For users who have not joined, now is the server's current time, falling back to the
            // device clock if that text does not parse.
            Calendar calendar = Calendar.getInstance();
            RunDate now = new RunDate(calendar);
            Date serverTime = new Date();
            try {
                SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                serverTime = sFormat.parse(detailData.getCurrentTime());
                calendar.setTime(serverTime);
                now = new RunDate(calendar);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Needs startTime from parseTime, which updateDateProgressUI has already run.
            calendar.setTime(startTime);

            RunDate start = new RunDate(calendar);
            // Before the start the user may join. Afterwards the button is disabled and shows the
            // days left to endTime, or the ended text when that count is 0 or less.
            if (now.isLessOf(start)) { //没开始
                buttonState = BUTTON_STATE_JOIN;
                btnGo.setText("加入该团跑");
                btnGo.setEnabled(true);
            } else { //已开始
                buttonState = BUTTON_STATE_LAST_DAY;
                int days = DateUtils.daysBetween(serverTime, endTime);
                if (days <= 0) {
                    btnGo.setText("团跑已结束");
                } else {
                    btnGo.setText(days + "天后结束");
                }
                btnGo.setTextColor(Color.parseColor("#b1b1b1"));
                btnGo.setEnabled(false);
            }
        }
    }

    /**
     * Reads all times with the device's default time zone and locale. Start and end use
     * ParsePosition parsing, which yields null rather than throwing on bad text. The server's
     * current time falls back to the device clock.
     */
    private void parseTime() {
        SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        startTime = sFormat.parse(detailData.getStartTime(), new ParsePosition(0));
        dateProgress.setStartTime(startTime);

        endTime = sFormat.parse(detailData.getEndTime(), new ParsePosition(0));
        dateProgress.setEndTime(endTime);

        Date serverTime = new Date();
        try {
            serverTime = sFormat.parse(detailData.getCurrentTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dateProgress.setNowCalendar(serverTime);

        try {
            // Completion time is a JSON string whose FinishTime field holds the progress text
            // handed to the dial. Parse errors are caught, and the dial is then left without
            // progress.
            if (!TextUtils.isEmpty(detailData.getCompletionTime())) {
                JSONObject jsonObject = new JSONObject(detailData.getCompletionTime());
                String finishTime = jsonObject.getString("FinishTime");
                Log.e("GroupDetailActivity", "parseTime:" + finishTime);
                dateProgress.setProgress(finishTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header widgets reach this method through setOnClickListener in initView; the fab reaches it
     * through the ButterKnife binding.
     */
    @OnClick({R.id.fab})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_toshare: //分享
                // Disabled to stop repeated taps; the next initInfo call enables it again.
                groupToshare.setEnabled(false);
                shareGroup();
                break;
            case R.id.btnLogin: //加入该团跑
                buttonOnClick();
                break;
            case R.id.hint:
                // Opens the plan explanation page in the web screen with an empty share URL.
                Intent intent1 = new Intent(GroupDetailActivity.this, WebActivity.class);
                intent1.putExtra("KEY_BROWSE_URL", "http://short.example/plan");
                intent1.putExtra("KEY_SHARE_URL", "");
                startActivity(intent1);
                break;
            case R.id.group_avater:
                // Opens the creator's profile using the name, id and icon held in data.
                Intent intent = new Intent(this, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userName", data.getUserName());
                bundle.putInt("userId", data.getUserId());
                bundle.putString("avaterImageUrl", data.getIco());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.fab:
                runnerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Clicks in any other state do nothing, though the button is disabled in those states anyway.
     */
    private void buttonOnClick() {
        if (buttonState ==  BUTTON_STATE_JOIN) { //加入该团跑
            checkPassword();
        } else if (buttonState == BUTTON_STATE_RUN) { //开始跑步
            startRun();
        }

    }

    /**
     * Public groups go straight to the server check. Private groups first show a popup that checks
     * input against the password from the detail response; a wrong entry leads nowhere.
     */
    private void checkPassword() {
        if (!detailData.isIsPrivate()){//公开跑团
            checkGroupStatus();
            return;
        }
        PopEnterPassword popEnterPassword = new PopEnterPassword(this, detailData.getPassword());
        popEnterPassword.setPasswordCheckListener(new PopEnterPassword.PasswordCheckListener() {
            @Override
            public void onCorrect() {
                checkGroupStatus();
            }

            @Override
            public void onError() {

            }
        });
        popEnterPassword.showAtLocation(findViewById(R.id.layoutContent), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Asks the server whether this group can be joined; only a logical success continues to
     * payment.
     */
    private void checkGroupStatus() {
        PostRequest request = OkHttpUtils.post(APIURL.GROUP_CHECK)
                .tag(this)
                .params("CollectiveId", "" + detailData.getCollectiveId());
        request.execute(new DialogCallback<Base>(this) {
            @Override
            public void onLogicSuccess(Base base) {
                super.onLogicSuccess(base);
                joinGroup();
            }
        });
    }

    /**
     * 加入团跑
     */
    private void joinGroup() {
        // Passes the password, id, daily money, run days, type 1, start time, title and mileage to
        // the payment screen. Run days come from data, which the detail response already filled.
        PayGroupActivity.start(GroupDetailActivity.this, detailData.getPassword(),
                "" + detailData.getCollectiveId(), detailData.getOneMoney(), data.getRunDay(), 1,
                detailData.getStartTime(), detailData.getTitle(), "" + detailData.getMileage());

        overridePendingTransition(R.anim.default_anim_in, R.anim.default_anim_out);
    }

    /**
     * 开始跑步
     */
    private void startRun() {
        // Disabled so a second tap cannot start a second run while HttpManage handles the request.
        btnGo.setEnabled(false);
        HttpManage.startGroupRun(this, data.getCollectiveId(), data.getOneMoney());
    }

    /**
     * 分享团
     */
    private void shareGroup() {
        // The dialog is shown on the main thread. The worker thread builds the share image, posts
        // -1 to dismiss the dialog, then opens the friend picker with the password, id, link and
        // moneyTotal from initInfo.
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                GroupImageSynthesis synthesis = new GroupImageSynthesis(GroupDetailActivity.this,
                        detailData.getTitle(), moneyTotal, detailData.getCollectiveUrl(), detailData.getCollectiveId() + "");
                synthesis.synthesis();
                handler.sendEmptyMessage(-1);
                ShareSelectFriendsActivity.startGroupShare(GroupDetailActivity.this,detailData.getPassword(),
                        detailData.getCollectiveId() + "", detailData.getCollectiveUrl(), moneyTotal,
                        ShareSelectFriendsActivity.class.getSimpleName());
            }
        }).start();


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        // Needed for onEventComing to receive events.
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is static, so its value is shared by every instance of this screen.
        if (isShouldRefresh) {

            initUIData();
        }
    }
}
