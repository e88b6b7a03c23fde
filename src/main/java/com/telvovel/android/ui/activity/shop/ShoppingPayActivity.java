/*
 * Takes the order passed in as a ShopPayInfo, shows its amounts, fetches the user's balance and
 * picks a delivery address, then submits. The address can be replaced by picking from
 * MyAddressListActivity (result REQUEST_ADDRESS) or refreshed after adding one (event 1004).
 * Submitting runs commit, and pay runs only from commit's success callback. A balance payment ends
 * in event 6, which this same activity handles by refreshing the user and closing.
 */
package com.telvovel.android.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.data.PayType;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.MyAddress;
import com.telvovel.android.entity.ShopPayInfo;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.PayHttpManage;
import com.telvovel.android.net.ShopHttpManager;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.SimpleTitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkout of a mall order: the delivery address (MY_ADDRESS_LIST, default first), the coins and
 * penalty money the order uses and the money due. "提交" puts the address on the order
 * (SHOP_PAY_UPDATE_ADDRESS), then pays from the balance (SHOP_PAY) when it covers the amount,
 * else through Alipay (PayType 9). Views and onClick are bound by ShoppingPayActivity_ViewBinding.
 */
public class ShoppingPayActivity extends SimpleBaseActivity {
    private static final String KEY_INFO = "ShopPayInfo";
    /**
     * Request code for the address picker; onActivityResult accepts only a result that carries it.
     */
    private static final int REQUEST_ADDRESS = 1;

    SimpleTitleBarView titlebar;
    TextView addressName;
    TextView addressPhone;
    TextView addressIsDefault;
    TextView addressDetail;
    LinearLayout layoutAddress;
    LinearLayout layoutAdd;
    TextView tvBalance;
    TextView tvTelvovelMoney;
    TextView tvPenaltyMoney;
    TextView tvTotalMoney;
    TextView tvCommit;

    /**
     * Read once in initView, and every amount and the order id come from it, so start must be
     * given a non-null info.
     */
    private ShopPayInfo info;
    /**
     * The address the order will ship to. Null means none yet, which hides the address row and
     * blocks commit.
     */
    private MyAddress.DataBean address;

    public static void start(Context context, ShopPayInfo info) {
        Intent intent = new Intent(context, ShoppingPayActivity.class);
        intent.putExtra(KEY_INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shopping_pay;
    }

    @Override
    protected void initView() {
        info = (ShopPayInfo) getIntent().getSerializableExtra(KEY_INFO);
        titlebar.initTitleWithLeftTxtDrawable("确认订单", "返回", R.drawable.btn_back_sel, 5);
        titlebar.setOnLeftTxtClickListener(this::finish);
        // The balance as the server has it now; pay() decides from it.
        HttpManage.GetUserLogin(this, new BaseCallback<com.telvovel.android.entity.v3000.UserInfo>() {
            @Override
            public void onLogicSuccess(com.telvovel.android.entity.v3000.UserInfo user) {
                super.onLogicSuccess(user);
                // UserInfo is updated before the text is set, so the balance shown and the one
                // pay() reads agree. Until this returns, pay() uses whatever balance UserInfo
                // already held.
                UserInfo.instance().put(ShoppingPayActivity.this, user.getData());
                tvBalance.setText("可用余额：" + UserInfo.instance().getMoney(ShoppingPayActivity.this) + "元");
            }
        });
        // The three amounts are shown as the raw strings from info, without formatting.
        tvTelvovelMoney.setText("-￥" + info.getGold());
        tvPenaltyMoney.setText("-￥" + info.getPunishMoney());
        tvTotalMoney.setText("￥" + info.getMoney());
        loadAddress();
    }

    /**
     * Shows the default address, or the first one; with none, only the "add address" row.
     */
    private void loadAddress() {
        ShopHttpManager.getMyAddress(this, new BaseCallback<MyAddress>() {
            @Override
            public void onLogicSuccess(MyAddress myAddress) {
                super.onLogicSuccess(myAddress);
                // Skips the update when the layout field is unset, so showAddress never touches
                // null views.
                if (layoutAddress == null) return;
                // Cleared first, so a reload that finds no addresses drops the previous choice.
                address = null;
                if (myAddress.getData() != null) {
                    for (MyAddress.DataBean bean : myAddress.getData()) {
                        // Takes the first address, then swaps in a default one and stops. Example:
                        // [A, B(default), C] gives A, then B, and the loop breaks before C. With
                        // no default it stays A.
                        if (address == null || bean.isIsDefault()) address = bean;
                        if (bean.isIsDefault()) break;
                    }
                }
                showAddress();
            }
        });
    }

    private void showAddress() {
        layoutAddress.setVisibility(address == null ? View.GONE : View.VISIBLE);
        layoutAdd.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            addressName.setText(address.getName());
            addressPhone.setText(address.getMobile());
            addressIsDefault.setVisibility(address.isIsDefault() ? View.VISIBLE : View.GONE);
            addressDetail.setText(address.getArea() + address.getAddress());
        }
    }

    /** The address picked in the address list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no RESULT_OK and keeps the current address.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            address = (MyAddress.DataBean) data.getSerializableExtra("MyAddress");
            showAddress();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_address:
                // Picker mode: the chosen address returns through onActivityResult, not through an
                // event.
                MyAddressListActivity.startForSelect(this, REQUEST_ADDRESS);
                break;
            case R.id.layout_add:
                // Started without a result. A saved address comes back as event 1004, which
                // reloads the list and picks the default again, which may not be the new one.
                AddMyAddressActivity.start(this);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        if (address == null) {
            ToastUtil.getInstance().show("请添加收货地址");
            return;
        }
        // The address id is sent as a string. pay() is reached only after the server accepts the
        // address.
        ShopHttpManager.updateAddress(this, info.getOrderId(), address.getId() + "", new DialogCallback<Base>(this) {
            @Override
            public void onLogicSuccess(Base base) {
                super.onLogicSuccess(base);
                pay();
            }
        });
    }

    private void pay() {
        // Both strings must parse as numbers. Example: money 59.9 with balance 60 pays from the
        // balance; with balance 20, Alipay gets the whole 59.9 as both amounts.
        double money = Double.parseDouble(info.getMoney());
        double balance = Double.parseDouble(UserInfo.instance().getMoney(this));
        if (balance >= money) {
            ShopHttpManager.pay(this, info.getOrderId(), new DialogCallback<Base>(this) {
                @Override
                public void onLogicSuccess(Base base) {
                    super.onLogicSuccess(base);
                    // Event 6 comes back to onEventComing here, which shows the success toast and
                    // closes.
                    EventBus.getDefault().post(new EventAction(6));
                }
            });
        } else {
            // The order id must parse as a long for this path.
            PayHttpManage.alipay(Long.parseLong(info.getOrderId()), "商城", money, money, "商城订单", PayType.SHOPPING, this);
        }
    }

    @Override
    protected void onEventComing(EventAction event) {
        switch (event.eventCode) {
            case 1004: // an address was added or edited
                loadAddress();
                break;
            case 6: // paid
                ToastUtil.getInstance().show("支付成功");
                // Asks the server for the user again after payment.
                HttpManage.GetUserLogin(this);
                finish();
                break;
        }
    }
}
