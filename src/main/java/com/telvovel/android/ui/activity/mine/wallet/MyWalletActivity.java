/*
 * Runs the "my wallet" screen: it shows balances read from locally cached user info, checks the
 * server for linked withdrawal accounts, and fetches a gold count in a separate request. initData
 * fills the balance views and sets IsBindPhone from the cached mobile number. Each onResume
 * reloads the account list, which sets SetAlipay and SetWeChat and changes the row labels. onClick
 * reads IsBindPhone and those two flags to decide whether a tap opens a manage screen, a bind
 * screen, or a prompt to bind a phone first. The empty layout covers the content while the account
 * request is in flight and offers a retry on error.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.AccuntListInfoEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.shop.GlodTakeEntity;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseCooperateActivity;
import com.telvovel.android.ui.activity.envelopes.RedPacketTakeActivity;
import com.telvovel.android.ui.activity.mine.setting.SetingPhoneActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import name.mimeria.app.libs.emptylayout.EmptyLayout;

import okhttp3.Call;
import okhttp3.Response;

public class MyWalletActivity extends BaseCooperateActivity {

    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.Mileage)
    TextView mMoney;
    @BindView(R.id.btn_withdraw)
    TextView mBtnWithdraw;
    @BindView(R.id.FreezeMoney)
    TextView mFreezeMoney;
    @BindView(R.id.tv_tips_penalty)
    TextView mTvTipsPenalty;
    @BindView(R.id.PunishMoney)
    TextView mPunishMoney;
    @BindView(R.id.tv_healthy_red)
    TextView mTvHealthyRed;
    @BindView(R.id.tv_healthy_red_rigthico)
    ImageView mTvHealthyRedRigthico;
    @BindView(R.id.layoutPunishMoney)
    RelativeLayout mLayoutPunishMoney;
    @BindView(R.id.tv_tips_Withdraw_way)
    TextView mTvTipsWithdrawWay;
    @BindView(R.id.imgalipay)
    ImageView mImgalipay;
    @BindView(R.id.tvalipay)
    TextView mTvalipay;
    @BindView(R.id.imgalipay_img)
    ImageView mImgalipayImg;
    @BindView(R.id.layout_alipay)
    RelativeLayout mLayoutAlipay;
    @BindView(R.id.imgweixi)
    ImageView mImgweixi;
    @BindView(R.id.tvweixin)
    TextView mTvweixin;
    @BindView(R.id.weixiright_img)
    ImageView mWeixirightImg;
    @BindView(R.id.layout_weixin)
    RelativeLayout mLayoutWeixin;

    @BindView(R.id.EmptyLayout)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.layoutTransactionRecord)
    RelativeLayout layoutTransactionRecord;

    @BindView(R.id.cooperate)
    ImageView cooperate;

    @BindView(R.id.telvovel_money_num)
    TextView telvovelMoneyNum;

    @BindView(R.id.telvovel_money)
    RelativeLayout telvovelMoney;

    /**
     * Built lazily on the first click and then reused for every later "bind a phone first" prompt.
     */
    CommonDialog mCommonDialog;


    /**
     * Become true when the account list contains an Alipay or WeChat account; onClick uses them to
     * pick the manage screen over the bind screen.
     */
    private Boolean SetAlipay = false;
    private Boolean SetWeChat = false;

    /**
     * Cached balance strings copied from UserInfo in initData; Money is also passed on to the
     * withdraw screen.
     */
    private String FreezeMoney = "";
    private String PunishMoney = "";
    private String Money = "";

    private String WeiChatUser = "";
    private String alipayUser = "";


    /**
     * True only when the cached mobile number is non-empty; withdrawing and managing accounts are
     * gated on it.
     */
    boolean IsBindPhone = false;

    /**
     * Makes the login refresh in initData run at most once per activity instance, even though
     * initData is called again on retry and on events.
     */
    boolean IsInitData = true;

    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // The login refresh is sent only when a sign value is cached and this is the first
        // qualifying call.
        if (!UserInfo.instance().getSign( this).equals("") && IsInitData) {
            HttpManage.GetUserLogin(this);
            IsInitData = false;
        }
        KLog.d("====", "initData");
        // Balances come from the local cache, not from a request made here, so they reflect
        // whatever UserInfo last stored.
        Money = UserInfo.instance().getMoney( this);

        FreezeMoney = UserInfo.instance().getFreezeMoney( this);
        PunishMoney = UserInfo.instance().getPunishMoney( this);

        mMoney.setText("" + Money);
        // Frozen and penalty amounts get a currency suffix appended, for example a cached "12.50"
        // is shown as "12.50元".
        mFreezeMoney.setText(FreezeMoney + "元");
        mPunishMoney.setText(PunishMoney + "元");

        Mobile = UserInfo.instance().getMobile( this);
        // An empty cached mobile counts as unbound; the flag is set in both branches, so a later
        // call can also turn it back to false.
        if ("".equals(Mobile)) {
            IsBindPhone = false;
        } else {
            IsBindPhone = true;
        }

    }

    private String Mobile;


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the Alipay and WeChat rows update after the user returns
        // from a bind or manage screen.
        loadAccountList();
    }

    private void loadAccountList() {
        // Loads the withdrawal accounts. The loading view is shown before the request, each
        // returned item updates the matching row, and the layout is hidden only after the whole
        // list has been processed.
        HttpManage.WithdrawAccountItemsFind(MyWalletActivity.this, new BaseCallback<AccuntListInfoEntity>() {
            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
                mEmptyLayout.showLoading();
            }

            @Override
            public void onLogicSuccess(AccuntListInfoEntity info) {
                super.onLogicSuccess(info);
                String string = "";
                KLog.d("=====", "" + info.getData().getItems().size());

                for (AccuntListInfoEntity.DataBean.ItemsBean bean : info.getData().getItems()) {
                    // Types other than 1 and 2 fall through the switch and are ignored.
                    switch (bean.getAccountType()) {
                        case 1://支付宝
                            string = bean.getAccountNumber();
                            // An Alipay entry marks the row as set only when its account number is
                            // non-empty. WeChat entries below are marked without that check.
                            if (!string.equals("")) {
                                // Masks the middle digits of eleven-digit runs; for example
                                // "13812345678" becomes "138****5678". The result stays in the
                                // local string.
                                string = string.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                                mTvalipay.setText("管理");
                                SetAlipay = true;
                                alipayUser = bean.getAccountNumber();
                            }

                            break;
                        case 2://微信
                            mTvweixin.setText("管理");
                            SetWeChat = true;
                            WeiChatUser = bean.getAccountNumber();
                            break;
                    }
                }
                // The loading overlay is removed only on the success path; on error it is swapped
                // for the error view instead.
                mEmptyLayout.hide();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                if (e != null) {
                    KLog.d("====", e.getMessage() + "," + e.getLocalizedMessage());
                }
                // Any exception thrown by showError is caught and discarded, so a failed request
                // never crashes the callback.
                try {
                    mEmptyLayout.showError();
                } catch (Exception e1) {

                }

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wallet;
    }


    @Override
    protected void initTitle() {
        // The left text acts as a back button: tapping it closes this activity.
        mTitlebar.initTitleWithLeftTxtDrawable("我的钱包", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null before this call, so anything that touches
        // views must run after it.
        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {
        super.initView();
        // The error button is the only retry path shown for a failed account load.
        mEmptyLayout.setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry calls initData, which re-reads cached values, and repeats the account
                // request from onResume.
                initData();
                loadAccountList();
            }
        });

        // The gold count is requested once when the view is set up, not on every resume.
        getGoldNum();

    }

    @Override
    public ImageView getCooperateView() {
        return cooperate;
    }

    @Override
    protected void onEventComing(EventAction event) {
        // Event code 5 only rereads the cached balances and phone state; it does not reload the
        // account list.
        if (event.eventCode == 5) {
            initData();
        }
    }

    @OnClick({R.id.btn_withdraw, R.id.layoutPunishMoney, R.id.layout_alipay, R.id.layout_weixin, R.id.layoutTransactionRecord,R.id.telvovel_money})
    public void onClick(View view) {
        // The dialog's positive button opens the phone-setting screen, tagged with this screen's
        // type constant.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(this).builder();
            mCommonDialog.setTitle("提示").setContentMsg("你还没有绑定手机，是否要去绑定？");
            mCommonDialog.setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                @Override
                public void onPositive(View view) {
                    SetingPhoneActivity.start(MyWalletActivity.this, SetingPhoneActivity.TYPE_MYWALLET_ACTIVITY);

                }
            })
                    .setNegativeBtn("取消", null);
        }
        switch (view.getId()) {
            case R.id.btn_withdraw: //取出金额

                // Withdrawing requires a bound phone; the current cached Money string is handed to
                // the withdraw screen.
                if (IsBindPhone) {
                    WithdrawActivity.start(this, Money);
                } else {
                    mCommonDialog.show();
                }

                break;
            case R.id.layoutPunishMoney: //我的健康红包
                RedPacketTakeActivity.start(this);
                break;
            case R.id.layoutTransactionRecord: //交易记录
                TransactionRecordActivity.start(this);
                break;
            case R.id.layout_alipay: //支付宝管理

                // Alipay needs a bound phone. An account already linked opens the manager screen
                // with argument 2, and otherwise the bind screen for the Alipay account type
                // opens.
                if (IsBindPhone) {
                    if (SetAlipay) {
                        PayAccountManagerActivity.start(this, 2);
                    } else {
                        BindAlipayWechatActivit.start(this, BindAlipayWechatActivit.AccountTypeAlipe);
                    }
                } else {
                    mCommonDialog.show();
                }

                break;
            case R.id.layout_weixin://微信管理
                // Follows the same rule as Alipay, but uses manager argument 1 and a separate bind
                // screen for WeChat.
                if (IsBindPhone) {
                    if (SetWeChat) {
                        PayAccountManagerActivity.start(this, 1);
                    } else {
                        BingWechatActivity.start(this);
                    }
                } else {
                    mCommonDialog.show();
                }


                break;
            // Opening the gold screen does not check for a bound phone.
            case R.id.telvovel_money:
                TelvoVelMoneyActivity.start( this);

                break;
        }
    }

    /**
     * 得到nigoog币数量
     */
    public void getGoldNum() {
        // Posts a fixed Index of 1 and Size of 10. The request is tagged with this activity so
        // OkHttpUtils can find it by tag, and only the gold field of the reply is used.
        OkHttpUtils.post(APIURL.SHOP_ORDER_GOLD_TAKE)
                .tag(this)
                .params("Index", "1")
                .params("Size", "10")
                .execute(new BaseCallback<GlodTakeEntity>() {
                    @Override
                    public void onLogicSuccess(GlodTakeEntity glodTakeEntity) {
                        super.onLogicSuccess(glodTakeEntity);
                        // Both the reply and its data are checked for null, and so is the view,
                        // which can be null if the reply arrives after the bindings were cleared;
                        // for example a gold value of 3 shows as "3个".
                        if (glodTakeEntity!=null && glodTakeEntity.getData()!=null){
                            if (telvovelMoneyNum!=null){
                                telvovelMoneyNum.setText(glodTakeEntity.getData().getGold()+"个");
                            }
                        }
                    }
                });
    }
}
