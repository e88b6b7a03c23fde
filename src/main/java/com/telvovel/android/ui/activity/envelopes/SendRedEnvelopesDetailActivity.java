/*
 * Shows the details of one red envelope the user sent. It reads the envelope from the starting
 * Intent, posts its PremiumId to the detail endpoint, and fills the amount, mileage, end time,
 * code, description and receiver list from the reply. The request runs from initView and again on
 * each onResume while listview is bound, and each success replaces the list and the shown fields.
 * Tapping the share text records the envelope in shared preferences, shows a progress dialog and
 * checks for a head photo. toShare then builds the share image on a worker thread, closes the
 * dialog through the Handler and opens the friend picker. If a portrait download is started
 * instead, toShare is reached through event code 1004.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.RedEnvelopesDetailV2;
import com.telvovel.android.entity.RedEnvelopesIntent;
import com.telvovel.android.entity.SendEnvelopesInfoEntity;
import com.telvovel.android.entity.SendRedPackgeEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.PhotoUtil;
import com.telvovel.android.util.RedPackageImageSynthesis;
import com.telvovel.android.util.StatusBarCompat;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.DividerItemDecoration;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发出的红包
 */
public class SendRedEnvelopesDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Envelope id sent as the PremiumId request parameter and saved for sharing. It is derived
     * from data in initView.
     */
    String ProjectId;

    RedEnvelopesIntent type;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.send_code)
    TextView sendCode;


    public static int FORMTORECEIVE = 0x01;
    /**
     * These three are read from the Intent extras in initView and default to 0, 0 and false when
     * absent.
     */
    private int formto;
    private int State;
    private boolean IsExpired;
    @BindView(R.id.listview)
    XRecyclerView listview;
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.red_money)
    TextView redMoney;
    @BindView(R.id.red_permoney)
    TextView redPermoney;
    @BindView(R.id.red_datetime)
    TextView redDatetime;
    @BindView(R.id.finish_info)
    TextView finishInfo;
    @BindView(R.id.received_info)
    LinearLayout receivedInfo;
    @BindView(R.id.red_msg)
    TextView redMsg;
    @BindView(R.id.send)
    LinearLayout send;
    @BindView(R.id.ling)
    View ling;

    private String[] days = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Stays null until the first successful reply. onClick ignores share taps while it is null,
     * and toShare reads every share value from it.
     */
    private SendEnvelopesInfoEntity setData;//已加载的红包详情
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<SendEnvelopesInfoEntity.DataBean.ItemsBean> listReceiveInfo = new
                                                                               ArrayList<>();
    private RedEnvelopesDetailV2 adapter;
    SendRedPackgeEntity.DataBean.ItemsBean data = null;
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#e9374b"));
        // initView uses listview and the other bound views at once, so they must already be bound
        // when super.onCreate returns.
        initView();
    }

    @Override
    protected void initTitle() {
        // The left back text only finishes the activity and returns nothing to the caller.
        mTitlebar.initTitleWithLeftTxtDrawable("发出红包详细", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                SendRedEnvelopesDetailActivity.this.finish();

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_send_red_envelopes_detail;
    }

    @Override
    protected void initView() {
        // Touches outside the dialog do not close it, so it stays open until the Handler receives
        // message -1.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        // The Intent must carry a serializable "data" extra of this type, because ProjectId is
        // derived from it below.
        data = (SendRedPackgeEntity.DataBean.ItemsBean) getIntent().getSerializableExtra("data");
        formto = getIntent().getIntExtra("formto", 0);
        State = getIntent().getIntExtra("State", 0);
        IsExpired = getIntent().getBooleanExtra("IsExpired", false);
        type = (RedEnvelopesIntent) getIntent().getSerializableExtra("type");
        mLinearLayoutManager = new LinearLayoutManager(this);
        adapter = new RedEnvelopesDetailV2(listReceiveInfo);
        listview.setAdapter(adapter);
        listview.addItemDecoration(new DividerItemDecoration(this, 1));
        listview.setLayoutManager(mLinearLayoutManager);
        // Pull-to-refresh is turned off; the data is reloaded from onResume instead.
        listview.setPullRefreshEnabled(false);
        // Appending "" turns the id into a String; for example, a premium id of 42 becomes "42".
        ProjectId = data.getPremiumId() + "";

        // onResume also calls this while listview is bound, so opening the screen sends the
        // request from both places.
        getAwardInfo();
    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // listview is nulled when the bindings are cleared, so this check skips the reload after
        // unbind.
        if (listview != null) {
            getAwardInfo();
        }
    }

    @Override
    protected void setListener() {

    }

    private void getAwardInfo() {
        // The request is tagged with this activity, so requests can be cancelled by that tag.
        PostRequest request = OkHttpUtils.post(APIURL.HOME_SEND_REDPACKGE_DETAIL)
                                         .tag(this)
                                         .params("PremiumId", ProjectId + "");
        // Only onLogicSuccess is overridden; every other outcome is left to BaseCallback.
        request.execute(new BaseCallback<SendEnvelopesInfoEntity>() {

                    @Override
                    public void onLogicSuccess(SendEnvelopesInfoEntity obj) {
                        super.onLogicSuccess(obj);
                        // parent is nulled on unbind, so a reply that arrives after the views are
                        // released changes nothing.
                        if(null!=parent){
                            setData = obj;
                            listReceiveInfo.clear();
                            // The list is refilled as a whole, so repeated requests never
                            // duplicate receivers.
                            listReceiveInfo.addAll(obj.getData().getItems());
                            adapter.notifyDataSetChanged();
                            sendCode.setText(obj.getData().getCode());
                            // Mileage gets a kilometre suffix; for example, 5 is shown as "5公里".
                            redPermoney.setText(obj.getData().getMileage() + "公里");
                            redDatetime.setText(obj.getData().getEndTime());
                            redMoney.setText(obj.getData().getMoney() + "");
                            finishInfo.setText(obj.getData().getDescription() + "");
                            // Once the envelope has ended, the share text keeps its space but
                            // becomes invisible and unclickable, while send and ling are removed
                            // from the layout entirely.
                            tvShare.setVisibility(obj.getData().isIsEndTime()?View.INVISIBLE: View.VISIBLE);
                            send.setVisibility(obj.getData().isIsEndTime()?View.GONE: View.VISIBLE);
                            ling.setVisibility(obj.getData().isIsEndTime()?View.GONE: View.VISIBLE);
                            tvShare.setOnClickListener(SendRedEnvelopesDetailActivity.this);
                            tvShare.setClickable(!obj.getData().isIsEndTime());
                        }
                    }
                }
        );
    }

    @Override
    protected void onEventComing(EventAction action) {
        // 1004 is the only event code handled here. It runs the same toShare that loadHeaderIcon
        // calls when no download is needed.
        if (action.eventCode == 1004) {
            toShare();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                if (setData == null)//数据没加载完不可触发该事件
                {
                    return;
                }
                // Stores the id, creation time and share flag of the envelope being shared under
                // the REDPACKGE_SHARE preference group.
                SharedPreferenceUtils.put(this, "REDPACKGE_SHARE", "ProjectId", ProjectId);
                SharedPreferenceUtils.put(this, "REDPACKGE_SHARE", "Created", setData.getData()
                                                                                     .getCreated() + "");
                SharedPreferenceUtils.put(this, "REDPACKGE_SHARE", "ISshare", setData.getData()
                                                                                     .isIsShare());
                // The dialog shown here is dismissed by the Handler after the share image work is
                // started.
                dialog.show();
                loadHeaderIcon();
                break;
        }
    }

    private void loadHeaderIcon() {
        // If the raw head photo file is missing and the user has an icon URL, a portrait download
        // is started instead of sharing. With no icon, or with the file already present, sharing
        // starts at once.
        if (!PhotoUtil.getHeadPhotoFileRaw().exists()) {
            //获取头像地址
            String iconImg = UserInfo.instance().getIcon(this);
            if (iconImg == null || iconImg.equals("")) {
                toShare();
            } else {
                HttpManage.DownloadPortrait(iconImg, this);
            }
        } else {
            toShare();
        }

    }

    private void toShare() {
        // Runs on a new thread so the image work stays off the main thread. The dialog is closed
        // by posting to handler, not directly from this thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each value is turned into a String by appending ""; for example, a single money
                // of 2.5 becomes "2.5".
                new RedPackageImageSynthesis(SendRedEnvelopesDetailActivity.this,
                                             UserInfo.instance().getName(baseContext),
                                             setData.getData().getMileage() + "",
                                             setData.getData().getSingleMoney() + "",
                                             setData.getData().getLastNum() + "",
                                             setData.getData().getCode() + "",
                                             setData.getData().getEndTime() + "").start();
                handler.sendEmptyMessage(-1);

                // The friend picker receives the envelope code and the single amount, both as
                // Strings.
                SelectFriendsActivityV2.start(SendRedEnvelopesDetailActivity.this, setData.getData()
                                                                                          .getCode() + "",
                                              setData.getData().getSingleMoney() + "");
            }
        }).start();
    }

    ProgressDialog dialog;

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there. Message
     * -1 means the progress dialog should close.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what value is ignored.
            if (msg.what == -1) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    };
}
