/*
 * Withdrawal screen. The available balance arrives as an intent extra and only fills the amount
 * field's hint. At start it loads the default payout account and the list of payout accounts from
 * the server, and the user may pick another account in a dialog. The default-account response and
 * the dialog choice both write withdrawAccountId, so whichever arrives last is what gets
 * submitted. Submitting sends the typed amount and that id to HttpManage.checkWithdraw. An event
 * with code 5 closes the screen.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.dialog.DefaultAccountSelectDialog;
import com.telvovel.android.entity.AccuntListInfoEntity;
import com.telvovel.android.entity.DefaultAccountEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.util.EditViewUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBarView mTitlebar;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.iv_alipay_icon)
    ImageView mIvAlipayIcon;
    @BindView(R.id.imgalipay_img)
    ImageView mImgalipayImg;
    @BindView(R.id.layout_alipay)
    LinearLayout mLayoutAlipay;
    @BindView(R.id.edit_money)
    EditText mEditMoney;
    @BindView(R.id.layout_money)
    LinearLayout mLayoutMoney;
    @BindView(R.id.tv_tips_Withdraw_way)
    TextView mTvTipsWithdrawWay;
    @BindView(R.id.push)
    Button mPush;
    private int AccountType = 1;
    private String Money = "";
    /**
     * Extra key written by start and read back by getArgs.
     */
    private static String TypeMoney = "TypeMoney";
    private DefaultAccountEntity defaultAccountEntity;
    /**
     * Replaced only by a non-empty account list response; until then it stays an empty list.
     */
    public List<AccuntListInfoEntity.DataBean.ItemsBean> items = new ArrayList<>();
    @BindView(R.id.tv_defaluct)
    TextView tvDefaluct;
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Stays 0 until the default account loads or the user picks one, and it is sent as a decimal
     * string on submit.
     */
    private int withdrawAccountId;//已选定的提现账户
    private boolean is_refresh = true;

    public static void start(Context context, String money) {
        Intent starter = new Intent(context, WithdrawActivity.class);
        starter.putExtra(TypeMoney, money);
        context.startActivity(starter);
    }

    private void getArgs() {
        // getExtras is null when the activity is launched without any extras, so launching it some
        // other way than start fails here with a NullPointerException.
        Money = getIntent().getExtras().getString(TypeMoney, "");
    }


    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        getArgs();
        // The balance string is inserted as given into the hint, for example "12.5" sits between
        // the prefix and the currency suffix.
        mEditMoney.setHint("可提余额为:" + Money + "元");
        getDefaultAccountData();
        getAccountList();//获取支付账号列表
    }


    @OnClick({R.id.layout_alipay, R.id.layout_money, R.id.push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_alipay:
                // The current withdrawAccountId is passed in together with the fixed first
                // argument.
                final DefaultAccountSelectDialog defaultAccountSelectDialog = DefaultAccountSelectDialog.newInstance(-2, withdrawAccountId);
                defaultAccountSelectDialog.show(getSupportFragmentManager(), " DefaultAccount");
                defaultAccountSelectDialog.setOnPositiveListener(new DefaultAccountSelectDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(AccuntListInfoEntity.DataBean.ItemsBean itemsBean) {
                        // Account type 1 gets one icon; every other type gets the other icon.
                        mIvAlipayIcon.setImageResource(itemsBean.getAccountType() == 1 ? R.drawable.alipay_maxx : R.drawable.weixi_maxx);
                        mTvAlipay.setText(itemsBean.getAccountNumber());
                        if (itemsBean.getAccountType() == 1 && !itemsBean.getAccountNumber().equals("")) {
                            // Type-1 numbers have each run of eleven digits masked in the middle,
                            // for example "12345678901" becomes "123****8901". Other types show
                            // the number unmasked.
                            mTvAlipay.setText(itemsBean.getAccountNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                        }
                        // A chosen account hides the "no account set" label and replaces
                        // withdrawAccountId.
                        tvDefaluct.setVisibility(View.GONE);
                        tvType.setText(itemsBean.getName());
                        withdrawAccountId = itemsBean.getWithdrawAccountId();

                    }
                });
                break;
            case R.id.layout_money:
                mEditMoney.requestFocus();
                break;
            case R.id.push:
                // Only an empty field is rejected here; the text is otherwise sent exactly as
                // typed.
                if (TextUtils.isEmpty(mEditMoney.getText().toString())) {
                    ToastUtil.getInstance().show("请输入提现金额");
                    return;
                }
                // The current withdrawAccountId is sent, which is "0" if no account was loaded or
                // chosen.
                HttpManage.checkWithdraw(mEditMoney.getText().toString(), withdrawAccountId + "", WithdrawActivity.this);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void getAccountList() {
        HttpManage.getPayAccountList(this, new BaseCallback<AccuntListInfoEntity>() {
            @Override
            public void onLogicSuccess(AccuntListInfoEntity accuntListInfoEntity) {
                super.onLogicSuccess(accuntListInfoEntity);
                // A null response, null data or empty list leaves the previous items in place.
                if (accuntListInfoEntity == null || accuntListInfoEntity.getData() == null || accuntListInfoEntity.getData().getItems().size() == 0) {
                    return;
                }
                items = accuntListInfoEntity.getData().getItems();

            }
        });
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initTitle() {
        mTitlebar.initTitleWithLeftTxtDrawable("提现", "返回", R.drawable.btn_back_sel, 5);
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Applies the project's price-input handling to the amount field.
        EditViewUtils.setPricePoint(mEditMoney);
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
        // Event code 5 closes this screen; all other events are ignored.
        if (action.eventCode == 5) {
            finish();
        }
    }

    public void getDefaultAccountData() {
        HttpManage.getDefaultPayAccountList(this, new BaseCallback<DefaultAccountEntity>() {
            @Override
            public void onLogicSuccess(DefaultAccountEntity defaultAccountEntity) {
                super.onLogicSuccess(defaultAccountEntity);
                // Stored even when null, before the null check below.
                WithdrawActivity.this.defaultAccountEntity = defaultAccountEntity;
                // With no default account the screen shows the "no account set" label, clears the
                // type and number, and shows the placeholder icon, the same as a logic failure
                // does.
                if (defaultAccountEntity == null || defaultAccountEntity.getData() == null) {
                    tvDefaluct.setText("未设置提现账号");
                    tvDefaluct.setVisibility(View.VISIBLE);
                    tvType.setText("");
                    mTvAlipay.setText("");
                    mIvAlipayIcon.setImageResource(R.drawable.n_set_cash);
                    return;
                }
                // Type 1 is shown with the Alipay icon and label, and any other type with the
                // WeChat ones.
                WithdrawActivity.this.mIvAlipayIcon.setImageResource(defaultAccountEntity.getData().getAccountType() == 1 ? R.drawable.alipay_max : R.drawable.weixi_min);
                WithdrawActivity.this.mTvAlipay.setText(defaultAccountEntity.getData().getAccountNumber());
                tvType.setText(defaultAccountEntity.getData().getAccountType() == 1 ? "支付宝" : "微信");
                if (defaultAccountEntity.getData().getAccountType() == 1 && !defaultAccountEntity.getData().getAccountNumber().equals("")) {
                    WithdrawActivity.this.mTvAlipay.setText(defaultAccountEntity.getData().getAccountNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                }
                // Sets the submitted account id from the server's default, unless the dialog
                // choice arrives later.
                WithdrawActivity.this.withdrawAccountId = defaultAccountEntity.getData().getWithdrawAccountId();
                tvDefaluct.setVisibility(View.GONE);
            }

            @Override
            public void onLogicFailure(DefaultAccountEntity defaultAccountEntity) {
                super.onLogicFailure(defaultAccountEntity);
                tvDefaluct.setText("未设置提现账号");
                tvDefaluct.setVisibility(View.VISIBLE);
                tvType.setText("");
                mTvAlipay.setText("");
                mIvAlipayIcon.setImageResource(R.drawable.n_set_cash);
            }
        });
    }
}
