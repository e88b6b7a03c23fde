/*
 * Binds coin-record items to item_telvovel_money rows with the entry's description, its creation
 * text and a signed coin amount. The amount is formatted by StringUtils.decimalFormat, and the
 * view inflates with the parent's context.
 */
package com.telvovel.android.adapter.nidoogmoney;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.shop.GlodTakeEntity;
import com.telvovel.android.util.StringUtils;

import java.util.List;

/**
 * Coin records: what each entry was for, when, and the coins it added or spent.
 */
public class TelvoVelMoneyAdapter extends RecyclerView.Adapter<TelvoVelMoneyAdapter.ViewHolder> {

    private final List<GlodTakeEntity.DataBean.ItemsBean> list;

    public TelvoVelMoneyAdapter(Context context, List<GlodTakeEntity.DataBean.ItemsBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telvovel_money, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlodTakeEntity.DataBean.ItemsBean item = list.get(position);
        holder.tvDescription.setText(item.getDescription());
        holder.tvCreated.setText(item.getCreated());
        // Earned coins get a plus sign; spent ones already carry their minus.
        holder.tvGold.setText((item.getGold() > 0 ? "+" : "") + StringUtils.decimalFormat(item.getGold()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The views are found once per inflated row and reused on every bind.
         */
        final TextView tvDescription, tvCreated, tvGold;

        ViewHolder(View view) {
            super(view);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            tvCreated = (TextView) view.findViewById(R.id.tv_created);
            tvGold = (TextView) view.findViewById(R.id.tv_gold);
        }
    }
}
