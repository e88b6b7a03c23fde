/*
 * Lists the user's saved payout accounts of one kind and offers a button to add another; the kind
 * comes from the integer "accountType" extra (1 or 2). initView reads that extra once, fills the
 * hint and title, wires the back and add buttons, and hands currentTypeList to the adapter. Every
 * onResume calls getAccountList. Its success callback empties currentTypeList, lets setdataList
 * refill it with the matching entries, then notifies the adapter. The adapter reads the same list
 * object, so the list is changed in place rather than replaced.
 */
package com.telvovel.android.ui.activity.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.PayAccountManagerAdapter;
import com.telvovel.android.entity.AccuntListInfoEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PayAccountManagerActivity extends BaseActivity {

    @BindView(R.id.data)
    RecyclerView data;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.hint)
    RelativeLayout hint;
    @BindView(R.id.titlebar_left_txt)
    TextView titlebarLeftTxt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_add_account)
    ImageView ivAddAccount;
    @BindView(R.id.ry_add_account)
    RelativeLayout ryAddAccount;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    private PayAccountManagerAdapter payAccountManagerAdapter;

    /**
     * Page kind read from the launching intent. It selects the texts, the add-account screen, the
     * adapter mode and which server entries are kept.
     */
    private int accountType;

    /**
     * The same list object the adapter displays. Within this class only getAccountList and
     * setdataList change its contents.
     */
    private ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> currentTypeList = new ArrayList<>();

    public static void start(Context activity, int accountType) {
        Intent intent = new Intent(activity, PayAccountManagerActivity.class);
        intent.putExtra("accountType", accountType);
        activity.startActivity(intent);
    }


    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // A missing extra falls back to 1.
        accountType = getIntent().getIntExtra("accountType", 1);
        // The hint tests for 2 while the title tests for 1, so a value other than 1 or 2 gives the
        // type-1 hint with the type-2 title.
        tvHint.setText(accountType == 2 ? "支付宝提现账号" : "微信提现账号");
        title.setText(accountType == 1 ? "管理微信提现" : "管理支付宝提现");
        titlebarLeftTxt.setOnClickListener(v -> finish());
        ryAddAccount.setOnClickListener(v -> {
            // Type 1 opens BingWechatActivity and type 2 opens BindAlipayWechatActivit with
            // AccountTypeAlipe. Any other type leaves the button doing nothing.
            switch (accountType) {
                case 1:
                    BingWechatActivity.start(this);
                    break;
                case 2:
                    BindAlipayWechatActivit.start(this, BindAlipayWechatActivit.AccountTypeAlipe);
                    break;
                default:
                    break;
            }
        });

        data.setLayoutManager(new LinearLayoutManager(this));
        payAccountManagerAdapter = new PayAccountManagerAdapter(this, currentTypeList, accountType);
        data.setAdapter(payAccountManagerAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an account added on the bind screens appear once the
        // user comes back here.
        getAccountList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void getAccountList() {
        HttpManage.getPayAccountList(this, new BaseCallback<AccuntListInfoEntity>() {
            @Override
            public void onLogicSuccess(AccuntListInfoEntity entity) {
                super.onLogicSuccess(entity);
                // A missing reply returns early without touching currentTypeList. An empty item
                // list clears the rows, so a removed last account disappears from the screen.
                if (entity == null || entity.getData() == null) {
                    return;
                }
                // Clearing before refilling keeps repeated resumes from stacking duplicate rows.
                currentTypeList.clear();
                setdataList(entity.getData().getItems());
                payAccountManagerAdapter.notifyDataSetChanged();
            }
        });

    }

    private void setdataList(List<AccuntListInfoEntity.DataBean.ItemsBean> items) {
        // Page type and entry type are swapped here. On a type-1 page only entries whose
        // getAccountType() is 2 are kept. On a type-2 page, or any other value, only entries of
        // type 1 are kept.
        int finalAccountType = accountType == 1 ? 2 : 1;
        for (AccuntListInfoEntity.DataBean.ItemsBean itemsBean : items) {
            if (finalAccountType == itemsBean.getAccountType()) {
                currentTypeList.add(itemsBean);
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_pay_account_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction eAction) {

    }

    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }
}
