/*
 * Shows running records in a RecyclerView, with a group header above the first row of each run of
 * equal sticky values. onBindViewHolder formats each record's type, start time, mileage and
 * duration, and tags the row view with one of the three sticky constants. It also wires the
 * content area to an optional listener set through setOnClickListener. Because each row's sticky
 * is compared only with the previous item's, rows of one group must be adjacent in Items to share
 * a single header.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.MapList;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.StringUtils;
import com.telvovel.android.util.TimerTask;

import java.util.List;

public class RunningRecordAdapter extends RecyclerView.Adapter<RunningRecordAdapter.ViewHolder> {

    /**
     * 悬浮首item
     */
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * 悬浮非首
     */
    public static final int HAS_STICKY_VIEW = 2;
    /**
     * 悬浮布局内容为空的时候
     */
    public static final int NONE_STICKY_VIEW = 3;


    Context mContext;
    List<MapList.DataBean> Items;
    private Context context;
    /**
     * The font is loaded from assets on the first bind, then shared by every row's mileage text.
     */
    Typeface fontFace = null;

    public RunningRecordAdapter(Context context, List<MapList.DataBean> Items) {
        this.Items = Items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_running_record, parent, false);
        return new ViewHolder(v);
    }

    /**
     * This listener is optional; while it is null, taps on the content area do nothing.
     */
    private OnClickListener mOnClickListener;


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            if (fontFace == null) {
                fontFace = Typeface.createFromAsset(context.getAssets(), "fonts/t1.otf");
            }
            final MapList.DataBean data = Items.get(position);

            double mileage = data.getMileage();
            // Type 0 gets the record_syrun label and icon, 1 and 3 the record_plan pair, and 4 the
            // record_dekaron pair. Every other value, e.g. 2 or 5, falls to the record_tuan pair.
            if (data.getType() == 0) {
                holder.type.setText("随意跑");
                holder.imgType.setBackgroundResource(R.drawable.record_syrun);
            } else if(data.getType() == 1 || data.getType() == 3){
                holder.type.setText("计划跑");
                holder.imgType.setBackgroundResource(R.drawable.record_plan);
            } else if(data.getType() == 4){
                holder.type.setText("挑战");
                holder.imgType.setBackgroundResource(R.drawable.record_dekaron);
            } else {
                holder.type.setText("团跑");
                holder.imgType.setBackgroundResource(R.drawable.record_tuan);
            }


            // Start time is in seconds and is scaled to milliseconds. If its formatDate string
            // equals today's, the row shows a today prefix with hour and minute; otherwise it
            // shows formatDateDD's form.
            if (DateUtils.formatDate(data.getStartTime() * 1000L).equals(DateUtils.formatDate(System.currentTimeMillis()))) {
                holder.mStartTime.setText("今天 " + DateUtils.hourAndMinute(data.getStartTime() * 1000L));
            } else {
                holder.mStartTime.setText(DateUtils.formatDateDD(data.getStartTime() * 1000L));
            }
            holder.mMileage.setText(StringUtils.decimalFormat(mileage));
            holder.mMileage.setTypeface(fontFace);
            holder.mDuration.setText(TimerTask.getFormatedTimeHMS(data.getUseTime()));

            // position and data are captured when the row is bound and passed to the listener
            // along with the clicked view. The listener field is read at click time, so one set
            // after binding still applies.
            holder.mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v, position, data);
                    }
                }
            });

            // A worked example for sticky values A, A, B: row 0 shows A tagged FIRST_STICKY_VIEW,
            // and row 1 hides its header tagged NONE_STICKY_VIEW. Row 2 shows B tagged
            // HAS_STICKY_VIEW.
            if (position == 0) {
                holder.tvStickyHeader.setVisibility(View.VISIBLE);
                holder.tvStickyHeader.setText(data.sticky);
                holder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                // TextUtils.equals treats two nulls as equal, so consecutive rows with a null
                // sticky value share one header.
                if (!TextUtils.equals(data.sticky, Items.get(position - 1).sticky)) {
                    holder.tvStickyHeader.setVisibility(View.VISIBLE);
                    holder.tvStickyHeader.setText(data.sticky);
                    holder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    holder.tvStickyHeader.setVisibility(View.GONE);
                    holder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }
            // Every row carries its group text as its content description, whether or not its
            // header is visible.
            holder.itemView.setContentDescription(data.sticky);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of 0 rather than failing.
        return Items == null ? 0 : Items.size();
    }

    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * ButterKnife fills these seven fields by id in the constructor, before any bind reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.run_type)
        TextView type;
        @BindView(R.id.StartTime)
        TextView mStartTime;
        @BindView(R.id.tv_sticky_header_view)
        TextView tvStickyHeader;
        @BindView(R.id.Duration)
        TextView mDuration;
        @BindView(R.id.contentview)
        LinearLayout mContentView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
