/*
 * Confirmation page shown after a group-run payment. The launch type sets the texts. A created
 * group (type 2) gets a creation title and shows its password if it has one. A joined group gets a
 * generic title, and sharing and calling are hidden when it is private. A non-empty password is
 * what makes a group private. Sharing first reloads the group detail, then either opens the friend
 * picker for a private created group or shares through IM and returns to the main screen.
 */
package com.telvovel.android.ui.activity.group;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.GroupDetailData;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.IMHttp;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.im.MyFriendsActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

public class PaySuccessActivity extends SimpleBaseActivity {

    private String collectiveId;
    private String name;
    private String startTime;
    private int type;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.extraInfo)
    TextView extraInfo;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.tvCall)
    TextView tvCall;
    private String title;
    private String password;
    GroupDetailData.DataBean detailData;
    ProgressDialog dialog;


    /**
     * The extras use this page's own keys, such as lowercase startTime, which getArgs reads back.
     */
    public static void start(Context context,String password, String collectiveId, int type, String StartTime,String name) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("id", collectiveId);
        intent.putExtra("password", password);
        intent.putExtra("startTime", StartTime);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    private void getArgs() {
        Bundle bundle = getIntent().getExtras();
        collectiveId = bundle.getString("id", "");
        startTime = bundle.getString("startTime", "");
        name = bundle.getString("name", "");
        // Drops a midnight time suffix: a value ending in " 00:00:00" loses it, while any other
        // time stays.
        startTime=startTime.replaceAll(" 00:00:00","");
        // Defaults to 1, the value of PayGroupActivity.TYPE_JOIN.
        type = bundle.getInt("type", 1);
        password = bundle.getString("password", "");
    }
    @Override
    protected void initView() {
        getArgs();
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在加载，请稍候...");

        // 2 is PayGroupActivity.TYPE_CREATE.
        if (type==2){
            if (isPrivate()){
                title="私密团创建成功";
            }else {
                title="团跑创建成功";
            }
            // Same test as isPrivate(). password is not null here because getArgs falls back to an
            // empty string.
            if(!password.equals("")){
                extraInfo.setText("加团密码："+password);
            }
        }else {
           title= "加入成功";
            if (isPrivate()){
                tvCall.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
            }else {
                tvCall.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
            }
        }
        // The right-hand action opens MainActivity and closes this page.
        mTitlebar.initTitleWithLeftTxtRightTxt(title, "", "完成");
        mTitlebar.setOnRightTxtClickListener(new TitleBarView.OnRightTxtClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(PaySuccessActivity.this, MainActivity.class));
                finish();
            }
        });
        titleText.setText(title);
        String tipsTxt = getResources().getString(R.string.group_tips);
        // group_tips is a format string whose placeholder takes the trimmed start time.
        mTime.setText(String.format(tipsTxt,startTime));
    }

    @OnClick({R.id.detail, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail:
                gotoDetail();
                break;
            case R.id.share:
                // Sharing waits for the group detail to load, and shareGroup runs only on logical
                // success.
                getGroupDetail();
                break;
        }
    }

    private void getGroupDetail() {
        OkHttpUtils.post(APIURL.GROUP_RUN_DETAIL)
                .tag(this)
                .params("CollectiveId", collectiveId)
                .execute(new BaseCallback<GroupDetailData>() {
                    @Override
                    public void onLogicFailure(GroupDetailData data) {
                    }

                    @Override
                    public void onLogicSuccess(GroupDetailData data) {
                        super.onLogicSuccess(data);
                        detailData = data.getData();
                        shareGroup();
                    }
                });
    }

    private boolean isPrivate() {
        // Null and "" both count as not private.
        return !TextUtils.isEmpty(password);
    }

    private void shareGroup() {
        // Only a private group that this user created goes to the friend picker with its password.
        // Every other case shares through IMHttp and then returns to MainActivity.
        if (isPrivate() && type==PayGroupActivity.TYPE_CREATE){
            MyFriendsActivity.start(this,collectiveId,password);
            finish();
        }else {
            IMHttp.shareCollective(this, collectiveId, new DialogCallback<Base>(this, "正在分享") {
                @Override
                public void onLogicSuccess(Base data) {
                    super.onLogicSuccess(data);
                    ToastUtil.getInstance().show("已成功分享给您的好友");
                    startActivity(new Intent(PaySuccessActivity.this, MainActivity.class));
                    finish();
                }
            });
        }
    }

    private void gotoDetail() {
        // Opens the group detail and finishes this page, so Back does not return here.
        GroupDetailActivity.start(PaySuccessActivity.this, collectiveId);
        finish();
    }

    @Override
    protected void onEventComing(EventAction event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views and the detail and share clicks.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_create_succes;
    }
}
