/*
 * Lists withdrawal accounts in a dialog and marks the default one. Each row shows a type icon, the
 * account number (masked for type 1) and the account's name. A tick appears on the row whose
 * withdraw account id equals the id given to the constructor. A tap on a row hands that row's item
 * to the optional listener.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.AccuntListInfoEntity;

import java.util.ArrayList;

/**
 * desc  默认账号选择的Adapter
 */
public class DefaultSelectDialogAdapter extends RecyclerView.Adapter<DefaultSelectDialogAdapter.ViewHolder> {

    private final ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> list;
    /**
     * Compared with each item's getWithdrawAccountId to pick the row that gets the tick. If
     * nothing matches, every tick stays hidden.
     */
    private final int withdrawAccountId;

    public DefaultSelectDialogAdapter(Activity context, ArrayList<AccuntListInfoEntity.DataBean.ItemsBean> list, int withdrawAccountId) {
        this.list = list;
        this.mContext = context;
        this.withdrawAccountId = withdrawAccountId;
    }

    private Activity mContext;

    @Override
    public DefaultSelectDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_default_pay_account_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DefaultSelectDialogAdapter.ViewHolder holder, final int position) {
        final AccuntListInfoEntity.DataBean.ItemsBean itemsBean = list.get(position);
        // Hidden first because holders are recycled; only a match below shows it again.
        holder.is_default.setVisibility(View.GONE);
        // Type 1 gets the alipay_maxx drawable, and any other type gets weixi_maxx.
        holder.logos.setImageResource(itemsBean.getAccountType() == 1 ? R.drawable.alipay_maxx : R.drawable.weixi_maxx);
        holder.tv_account.setText(itemsBean.getAccountNumber());
        if (itemsBean.getAccountType() == 1 && !itemsBean.getAccountNumber().equals("")) {
            // Each run of three, four and four digits has its middle four replaced by asterisks,
            // so 12345678901 becomes 123****8901. Text without eleven consecutive digits is shown
            // unchanged.
            holder.tv_account.setText(itemsBean.getAccountNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        holder.tvTypeName.setText(itemsBean.getName());

        if (withdrawAccountId == itemsBean.getWithdrawAccountId()) {
            holder.is_default.setVisibility(View.VISIBLE);
        }

        holder.btnWeixin.setOnClickListener(v -> {
            // The item is read from the list at click time, using the position captured at bind
            // time.
            if (onItemClickListener != null) onItemClickListener.setOnItemClickListener(list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(DefaultSelectDialogAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void setOnItemClickListener(AccuntListInfoEntity.DataBean.ItemsBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logos)
        ImageView logos;
        @BindView(R.id.is_default)
        ImageView is_default;
        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;
        @BindView(R.id.btn_weixin)
        RelativeLayout btnWeixin;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
