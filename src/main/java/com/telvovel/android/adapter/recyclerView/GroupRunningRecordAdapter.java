/*
 * Lists running records, each row showing mileage, start time and total duration. A group header
 * is shown above the first row of each run of items sharing the same sticky label. Binding parses
 * the item's speed data from JSON, sums its segment seconds and stores the sum back on the item
 * before display. Row taps go to an optional listener set through setOnClickListener, which
 * receives the view, position and item.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telvovel.android.R;
import com.telvovel.android.entity.DataCheck;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.TimerTask;

import java.util.List;

public class GroupRunningRecordAdapter extends RecyclerView.Adapter<GroupRunningRecordAdapter.ViewHolder> {
    /**
     * Tags placed on each row's itemView: 1 for the first row, 2 for a row that starts a new
     * group, and 3 for a row that continues the previous group.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * Items should be ordered so that equal sticky labels sit next to each other, because a header
     * appears wherever the label differs from the row above.
     */
    List<MapList.DataBean> Items;
    Context mContext;

    public GroupRunningRecordAdapter(List<MapList.DataBean> modules) {
        Items = modules;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final int runningNumber = position % 2;


            final MapList.DataBean data = Items.get(position);
            // speedData is a JSON string, and each parsed segment adds its seconds to the total.
            // For example, segments of 60, 90 and 30 seconds give a use time of 180, which is
            // written to the item and then formatted.
            Gson g = new Gson();
            DataCheck dataCheck = g.fromJson(data.getSpeedData(), DataCheck.class);
            // 累加各段用时
            long useTime = 0;
            for (DataCheck.Items i : dataCheck.Items
                    ) {
                useTime += i.getSecond();
            }
            data.setUseTime(useTime);
            double mileage = data.getMileage();


            holder.mMileage.setText(StringUtils.decimalFormat(mileage));
            // startTime is multiplied by 1000 as a long before formatting, so it is held in
            // seconds and the product cannot overflow an int.
            holder.mStartTime.setText(DateUtils.formatDateMM_DD_HH_MM(data.getStartTime() * 1000L));
            holder.mDuration.setText(TimerTask.getFormatedTimeHMS(data.getUseTime()));

            holder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps with no listener set are ignored. The listener is read at click time,
                    // so replacing it or clearing it with null takes effect on the next tap.
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(view, position, data);
                    }
                }
            });
            // 分组标题：首项或与上一项分组不同时显示
            if (position == 0) {
                // Example: labels A, A, B at positions 0, 1, 2 give tags 1, 3, 2, with headers
                // only on rows 0 and 2.
                holder.tvStickyHeader.setVisibility(View.VISIBLE);
                holder.tvStickyHeader.setText(data.sticky);
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                if (!
                        TextUtils.equals(data.sticky, Items.get(position - 1).sticky)) {
                    holder.tvStickyHeader.setVisibility(View.VISIBLE);
                    holder.tvStickyHeader.setText(data.sticky);
                    holder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    // The header is hidden explicitly because a recycled row may still show one
                    // from its last bind.
                    holder.tvStickyHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }

            // Every row carries its group label as its content description, whether or not its
            // header is visible.
            holder.itemView.setContentDescription(data.sticky);

        }

    }

    private OnClickListener mOnClickListener;

    public void setOnClickListener(@Nullable OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_running_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return Items == null ? 0 : Items.size();
    }

    /**
     * Bound through GroupRunningRecordAdapter$ViewHolder_ViewBinding, so
     * recyclerview_running_record must contain all five ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.StartTime)
        TextView mStartTime;
        @BindView(R.id.tv_sticky_header_view)
        TextView tvStickyHeader;
        @BindView(R.id.Duration)
        TextView mDuration;
        @BindView(R.id.contentview)
        LinearLayout mContentView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
