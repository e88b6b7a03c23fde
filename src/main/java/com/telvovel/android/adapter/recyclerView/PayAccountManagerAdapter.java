/*
 * Shows a list of withdrawal accounts, one row per item, and lets the user edit an account after
 * confirming a dialog. onCreateViewHolder inflates a row, whose ViewHolder binds its child views.
 * onBindViewHolder fills text and logo from the item, masks the account number, and attaches the
 * same confirm dialog to both the edit icon and the hint text. The adapter-wide accountType, fixed
 * at construction, picks the dialog wording and which edit screen opens, while each item's own
 * account type picks its logo and masking.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.AccuntListInfoEntity;
import com.telvovel.android.ui.activity.mine.wallet.ChangeAlipayWechatActivity;
import com.telvovel.android.ui.activity.mine.wallet.ChangeWechatActivity;

import java.util.ArrayList;

public class PayAccountManagerAdapter extends RecyclerView.Adapter<PayAccountManagerAdapter.ViewHolder> {
    /**
     * Held by reference, and the click handlers look items up in it again by position when the
     * user confirms.
     */
    private final ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> list;
    private Activity mContext;
    /**
     * Chosen once for the whole adapter and compared only with 1 and 2 in the confirm handlers;
     * any other value still shows the dialog but starts nothing.
     */
    private final int accountType;

    public PayAccountManagerAdapter(Activity context, ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> list, int accountType) {
        this.list = list;
        this.mContext = context;
        this.accountType = accountType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_pay_account_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        AccuntListInfoEntity.DataBean.ItemsBean itemsBean = list.get(i);
        viewHolder.tvAccount.setText(itemsBean.getAccountNumber());
        viewHolder.tv_name.setText(itemsBean.getName());
        viewHolder.logo.setImageResource(itemsBean.getAccountType() == 1 ? R.drawable.alipay_max : R.drawable.weixi_maxx);

        // For type 1 items with a non-empty number, every run of eleven digits has its middle four
        // hidden, so 12345678901 becomes 123****8901, while a number with fewer than eleven digits
        // in a row keeps the text set above. The number must not be null here because equals is
        // called on it.
        if (itemsBean.getAccountType() == 1 && !itemsBean.getAccountNumber().equals("")) {
            String regEx = "(\\d{3})\\d{4}(\\d{4})";
            String accIdNumber = itemsBean.getAccountNumber().replaceAll(regEx, "$1****$2");
            viewHolder.tvAccount.setText(accIdNumber);
        }
        // Both edit controls are hidden together when the item disallows editing, so their dialogs
        // open only for editable rows.
        viewHolder.ivEdit.setVisibility(itemsBean.isIsDisabledEdit() ? View.GONE : View.VISIBLE);
        viewHolder.tv_hint.setVisibility(itemsBean.isIsDisabledEdit() ? View.GONE : View.VISIBLE);
        viewHolder.ivEdit.setClickable(itemsBean.isIsDisabledEdit());
        // The handler keeps the bind-time position i rather than itemsBean, and reads the list at
        // i only when the user confirms.
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message names the account kind from the adapter's accountType, with 1 giving
                // the first label and any other value the second; the negative handler does
                // nothing of its own.
                new CommonDialog(mContext).builder()
                        .setTitle("提示")
                        .setContentMsg("你已绑定" + (accountType == 1 ? "微信" : "支付宝") + "账号，是否需要修改?")
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                // Type 2 starts the change screen that also takes a leading 1 and
                                // the account number; type 1 starts the one that takes only the id
                                // and name.
                                if (accountType == 2) {
                                    ChangeAlipayWechatActivity.start(mContext, 1, list.get(i).getWithdrawAccountId(), list.get(i).getName(),
                                            list.get(i).getAccountNumber());
                                } else if (accountType == 1) {
                                    ChangeWechatActivity.start(mContext, list.get(i).getWithdrawAccountId(), list.get(i).getName());
                                }

                            }
                        })
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {

                            }
                        })
                        .show();
            }
        });
        // Repeats the edit icon's dialog and branching exactly, so any change has to be made in
        // both places.
        viewHolder.tv_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(mContext).builder()
                        .setTitle("提示")
                        .setContentMsg("你已绑定" + (accountType == 1 ? "微信" : "支付宝") + "账号，是否需要修改?")
                        .setPositiveBtn("确定", new CommonDialog.OnPositiveListener() {
                            @Override
                            public void onPositive(View view) {
                                if (accountType == 2) {
                                    ChangeAlipayWechatActivity.start(mContext, 1, list.get(i).getWithdrawAccountId(), list.get(i).getName(),
                                            list.get(i).getAccountNumber());
                                } else if (accountType == 1) {
                                    ChangeWechatActivity.start(mContext, list.get(i).getWithdrawAccountId(), list.get(i).getName());
                                }

                            }
                        })
                        .setNegativeBtn("取消", new CommonDialog.OnNegativeListener() {
                            @Override
                            public void onNegative(View view) {

                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any data is present.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_hint)
        TextView tv_hint;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
