/*
 * Shows interest tags as a single-choice list, with each bound row showing the tag's name and a
 * check mark when its entry is selected. Tapping a row clears the selection flag on every entry of
 * the shared list and sets it on the tapped one. It then tells the optional OnItemClick listener
 * and redraws the whole list, so only one mark stays visible.
 */
package com.telvovel.android.adapter.recyclerView;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.HobbyTagEntity;

import java.util.List;

/**
 * desc 兴趣标签适配器
 */
public class CareerAdapter extends RecyclerView.Adapter<CareerAdapter.ViewHolder> {
    /**
     * Entries are held by reference, so selection flags set here also change the caller's objects.
     * A null list shows no rows.
     */
    List<HobbyTagEntity.DataBean> list = null;
    Context mContext;
    OnItemClick onItemClick;

    public CareerAdapter(Activity context, List<HobbyTagEntity.DataBean> list) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public CareerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_career, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CareerAdapter.ViewHolder holder, final int position) {
        final HobbyTagEntity.DataBean data = list.get(position);
        holder.tag.setText(data.getName());
        // Both branches are set because recycled holders keep the visibility of the row they
        // showed before.
        holder.state.setVisibility(data.isSelectState() ? View.VISIBLE : View.GONE);
        holder.parent.setOnClickListener(view -> {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelectState(false);
            }
            list.get(position).setSelectState(true);
            if (onItemClick != null)
                onItemClick.setOnItemClick(position);
            // Rebinds every row, so the old check mark disappears as the new one appears. Marking
            // only the tapped row would leave the old mark visible.
            notifyDataSetChanged();
        });
    }

    public void setOnItemClick(CareerAdapter.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tag;
        @BindView(R.id.state)
        ImageView state;
        @BindView(R.id.parent)
        LinearLayout parent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClick {
        void setOnItemClick(int position);
    }
}
