/*
 * Lists the recorded runs of a plan with mileage, start time and duration. The list can be
 * followed by one footer row that holds a view supplied by the caller. Positions below
 * Items.size() map to list entries. When a footer is set, the position equal to Items.size() is
 * the footer and getItemCount adds one. Taps on a row's content view go to an optional listener
 * along with the position and the entry.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.TimerTask;

import java.util.List;

public class PlanDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for list entries; it is also the value the base class returns when no footer is
     * set.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FOOTER = 1;
    List<MapList.DataBean> Items;
    Context mContext;
    private View mFooterView;
    private OnClickListener mOnClickListener;

    public PlanDetailAdapter(List<MapList.DataBean> items) {
        Items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Captured only once, from the first parent seen.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        if (viewType == TYPE_FOOTER) {
            // The footer row holds the supplied footer view.
            FooterViewHolder mFooterHolder = new FooterViewHolder(mFooterView);
            return mFooterHolder;
        } else {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_plan_detail, parent, false);
            ViewHolder mHolder = new ViewHolder(mView);
            return mHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mFooterView == null) return super.getItemViewType(position);
        // With three items, positions 0 to 2 are TYPE_NORMAL and position 3 is TYPE_FOOTER; a null
        // list puts the footer at position 0.
        if (position == (Items == null ? 0 : Items.size())) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders are skipped, so the footer view is shown exactly as supplied.
        if (holder instanceof ViewHolder) {
            final MapList.DataBean data = Items.get(position);
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.mMileage.setText(data.getMileage() + "");
            // The start time is in seconds, so it is scaled to milliseconds before formatting;
            // 1500 becomes 1500000.
            itemHolder.mStartTime.setText(DateUtils.formatDateMM_DD_HH_MM(data.getStartTime() * 1000L));
            // The use time is passed unchanged to the hours-minutes-seconds formatter.
            itemHolder.mDuration.setText(TimerTask.getFormatedTimeHMS(data.getUseTime()));

            itemHolder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v, position, data);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        if (mFooterView == null) return Items == null ? 0 : Items.size();
        else return Items == null ? 1 : Items.size() + 1;
    }

    public void setFooterView(View view) {
        mFooterView = view;
        // Once the footer is set, getItemCount includes it, so the last index is where the footer
        // appears; with five items it is announced at index 5.
        this.notifyItemInserted(getItemCount() - 1);
    }

    public void setOnClickListener(@Nullable OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.StartTime)
        TextView mStartTime;
        @BindView(R.id.Duration)
        TextView mDuration;
        @BindView(R.id.contentview)
        RelativeLayout mContentView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
