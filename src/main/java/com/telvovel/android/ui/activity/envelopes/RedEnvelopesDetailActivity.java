/*
 * Shows a red-envelope plan that arrives as the SetData.ItemsBean extra "data": total money, money
 * per unit, mileage per run, claimed count and a run-date list built from the JSON in UnitsData.
 * The extras "type", "formto", "State" and "IsExpired" decide which panels are visible and which
 * status text the button shows. For types other than RECEIVE, getAwardInfo loads the claim list
 * into the list the adapter shares. A click on send starts sharing the code, either directly or
 * through RedCodeActivity. A click on the detail button fetches the project and opens
 * PlanDetailActivity.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.RedEnvelopesDetail;
import com.telvovel.android.entity.EnvelopesInfo;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.entity.RunPlan;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.single.PlanDetailActivity;
import com.telvovel.android.util.RedPackageImageSynthesis;
import com.telvovel.android.util.StatusBarCompat;
import com.telvovel.android.widget.DividerItemDecoration;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedEnvelopesDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.red_money)
    TextView redMoney;
    @BindView(R.id.red_permoney_title)
    TextView redPermoneyTitle;
    @BindView(R.id.red_permoney)
    TextView redPermoney;
    @BindView(R.id.red_datetime)
    TextView redDatetime;
    @BindView(R.id.red_button_detail)
    Button mCommit;
    @BindView(R.id.red_msg)
    TextView redMsg;
    @BindView(R.id.finish_info)
    TextView finishInfo;
    @BindView(R.id.listview)
    XRecyclerView listview;
    @BindView(R.id.received_info)
    LinearLayout receivedInfo;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.red_permiles)
    TextView redPermiles;

    private RedEnvelopesDetail adapter;
    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Intent extras: State is used for the button text only when formto equals FORMTORECEIVE;
     * IsExpired hides the send panel.
     */
    private int State;
    private boolean IsExpired;

    /**
     * Required: initView reads it without a null check, so the "data" extra must be present.
     */
    SetData.ItemsBean data = null;
    private int formto;
    /**
     * When formto is 1, the button text comes from the State extra instead of data.State.
     */
    public static int FORMTORECEIVE = 0x1;

    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to index 0.
     */
    private String[] days = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    RedEnvelopesIntent type;

    /**
     * The same list instance is handed to the adapter, so appending to it and calling
     * notifyDataSetChanged refreshes the rows.
     */
    private List<EnvelopesInfo.Units> listReceiveInfo = new ArrayList<>();

    /**
     * Kept so the detail button can request the project later.
     */
    String ProjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour is set after super.onCreate, once the window exists.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#F85656"));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_red_envelopes_detail;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        data = (SetData.ItemsBean) getIntent().getSerializableExtra("data");
        formto = getIntent().getIntExtra("formto", 0);
        State = getIntent().getIntExtra("State", 0);
        IsExpired = getIntent().getBooleanExtra("IsExpired", false);
        type = (RedEnvelopesIntent) getIntent().getSerializableExtra("type");
        mLinearLayoutManager = new LinearLayoutManager(RedEnvelopesDetailActivity.this);
        adapter = new RedEnvelopesDetail(listReceiveInfo);
        listview.setAdapter(adapter);
        DividerItemDecoration myDecoration = new DividerItemDecoration(RedEnvelopesDetailActivity.this, 1);
        listview.addItemDecoration(myDecoration);
        listview.setLayoutManager(mLinearLayoutManager);
        listview.setPullRefreshEnabled(false);

        ProjectId = data.ProjectId;

        // Mileage parses as a double, but RunTime must be a whole number or parseInt throws. With
        // Mileage "30" and RunTime "10", permiles is "3.00".
        double mileage = Double.parseDouble(data.Mileage);
        double runtime = Integer.parseInt(data.RunTime);
        DecimalFormat df = new DecimalFormat("0.00");
        String permiles = df.format(mileage / runtime);


        redMsg.setText(data.Remark);

        redMoney.setText(data.Money);
        redPermiles.setText(permiles);
        // The claimed count is Num minus LastNum: for Num 8 and LastNum 3 the text shows 5/8.
        finishInfo.setText("已领取" + (data.Num - data.LastNum) + "/" + data.Num + "个");

        redPermoneyTitle.setText("每" + permiles + "公里激励奖金");
        redPermoney.setText(data.SingleMoney);
        redDatetime.setText(getStartTime(data.UnitsData));

        String d = getStartTime(data.UnitsData);
        SpannableString colorSpan = new SpannableString(getStartTime(data.UnitsData));
        // The loop colours each '|' separator that getStartTime inserts. Each span covers exactly
        // one character. Index 0 holds the first date, never a separator.
        for (int i = 1; i < d.length(); i++) {
            if (d.charAt(i) == '|')
                colorSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_datetime_divider)), i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        redDatetime.setText(colorSpan);

        mCommit.setVisibility(type == RedEnvelopesIntent.RECEIVE ? View.VISIBLE : View.GONE);
        receivedInfo.setVisibility(type != RedEnvelopesIntent.RECEIVE ? View.VISIBLE : View.GONE);
        // This call overrides the one just above, so receivedInfo ends up visible exactly when
        // data.Num > 1, whatever the type.
        receivedInfo.setVisibility(data.Num > 1 ? View.VISIBLE : View.GONE);
        if (formto == FORMTORECEIVE) {
            setBtnStatus(State);
        } else
            setBtnStatus(data.State);

        // The send panel shows only for non-RECEIVE types that are not expired.
        send.setVisibility(type == RedEnvelopesIntent.RECEIVE ? View.GONE : IsExpired ? View.GONE : View.VISIBLE);

        if (type != RedEnvelopesIntent.RECEIVE)
            getAwardInfo();
    }

    /**
     * Appends the response's units without clearing the list, so each call adds rows; initView
     * calls it once.
     */
    private void getAwardInfo() {

        HttpManage.getAwardInfo(data.Id + "", new BaseCallback<EnvelopesInfo>() {
            @Override
            public void onLogicSuccess(EnvelopesInfo map) {
                super.onLogicSuccess(map);
                listReceiveInfo.addAll(map.getUnits());
                adapter.notifyDataSetChanged();
            }
        }, this);
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("耐动跑步红包", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    /**
     * Only states 2 to 5 set a label; any other value leaves the button's existing text.
     */
    private void setBtnStatus(int State) {

        switch (State) {
            case 2:
                mCommit.setText("红包已过期");
                break;
            case 5:
                mCommit.setText("红包计划已结束");
                break;
            case 4:
                mCommit.setText("红包计划进行中");
                break;
            case 3:
                mCommit.setText("红包计划未开始");
                break;
        }

    }

    /**
     * Parses time as a JSON object with a "Units" array whose entries carry StartTime in
     * yyyy-MM-dd form. It renders each entry as MM.dd followed by the weekday in brackets, with
     * entries joined by "  |  ". Any exception (bad JSON, a missing key, an unparseable date) is
     * caught, and the text built so far is returned, which may be empty.
     */
    private String getStartTime(String time) {

        KLog.e("getStartTime", "原始时间:" + time);

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String timeTo = "";
        try {
            JSONObject jsonObject = new JSONObject(time);
            JSONArray jsonArray = jsonObject.getJSONArray("Units");

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject unit = jsonArray.getJSONObject(i);

                Date date = dateFormat.parse(unit.getString("StartTime"));

                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives a valid index into
                // days.
                String week = days[cal.get(Calendar.DAY_OF_WEEK) - 1];

                // Calendar.MONTH is zero-based, hence the +1.
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);

                String monthStr = month + "";
                String dayStr = day + "";

                // Zero-padding makes month 3, day 7 read "03.07".
                if (month < 10) monthStr = "0" + month;
                if (day < 10) dayStr = "0" + day;

                timeTo = timeTo + monthStr + "." + dayStr;
                timeTo = timeTo + "(" + week + ")";
                // No separator is added after the last entry.
                if (i != jsonArray.length() - 1)
                    timeTo = timeTo + "  |  ";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeTo;
    }


    @Override
    protected void setListener() {

    }

    @OnClick({R.id.send, R.id.red_button_detail})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.send:


                // If RedPackageImageSynthesis already returns an image for the code, the friend
                // picker opens directly. Otherwise RedCodeActivity is started with the code,
                // number and singleMoney extras, all passed as strings.
                if (RedPackageImageSynthesis.getImage(data.Code) != null)
                    SelectFriendsActivity.start(this, 1, data.Code, data.SingleMoney);
                else {

                    Intent intent = new Intent(this, RedCodeActivity.class);
                    intent.putExtra("code", data.Code);
                    intent.putExtra("number", "" + data.Num);
                    intent.putExtra("singleMoney", "" + data.SingleMoney);
                    startActivity(intent);
                }

                break;

            case R.id.red_button_detail:

                // Copies the fetched project into a new ItemsBean with a fixed title, opens
                // PlanDetailActivity with it and finishes this screen. Nothing happens here unless
                // the request succeeds.
                HttpManage.GetProject(ProjectId, new DialogCallback<RunPlan>(this) {
                    @Override
                    public void onLogicSuccess(RunPlan response) {
                        super.onLogicSuccess(response);
                        SetData.ItemsBean plan = new SetData.ItemsBean();
                        plan.Complete = response.Complete;
                        plan.Completed = response.Completed;
                        plan.FinishNum = response.FinishNum;
                        plan.Items = response.Items;
                        plan.Mileage = response.Mileage;
                        plan.Money = response.Money;
                        plan.PlanNum=response.PlanNum;
                        plan.ProjectId = response.ProjectId;
                        plan.RunTime = response.RunTime;
                        plan.SingleMoney = response.SingleMoney;
                        plan.SingleTime = response.SingleTime;
                        plan.StartTime = response.StartTime;
                        plan.Title = "跑步计划详情";

                        PlanDetailActivity.start(RedEnvelopesDetailActivity.this, plan);
                        RedEnvelopesDetailActivity.this.finish();
                    }
                }, this);


                break;
        }
    }

    @Override
    protected void onEventComing(EventAction action) {

    }
}
