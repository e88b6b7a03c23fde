/*
 * Lists plans with one of two row layouts. getItemViewType maps each item's Complete flag to a
 * type, onCreateViewHolder inflates the in-progress or the completed layout for that type, and
 * onBindViewHolder fills whichever holder it receives. In-progress rows show the plan's current
 * step, and completed rows show a progress arc and a money total over the successful steps. Every
 * row opens the plan's detail screen on click, using the context stored while views were created.
 */
package com.telvovel.android.adapter.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvovel.android.R;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.ui.activity.single.PlanDetailActivity;
import com.telvovel.android.util.StringResUtil;
import com.telvovel.android.util.StringUtils;
import com.woodnaonly.arcprogress.ArcProgress;

import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter {
    private static final int STATE_ITEM1 = 0;
    private static final int STATE_ITEM2 = 1;
    private static final int STATE_ITEM3 = 3;

    /**
     * Set from the parent in onCreateViewHolder, and the row click handler depends on it; a row is
     * created before it is bound and clicked, so it is set by then.
     */
    Context mContext;

    List<SetData.ItemsBean> Items;

    public PlanAdapter(List<SetData.ItemsBean> items) {
        Items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Only types 0 and 3 get a holder, and getItemViewType yields nothing else because its
        // fallback from RecyclerView.Adapter is also 0.
        if (viewType == STATE_ITEM1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_plan_fragment_state1, parent, false);
            return new State1ViewHolder(view);
        } else if (viewType == STATE_ITEM3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_plan_fragment_state3, parent, false);
            return new State3ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final SetData.ItemsBean itemsBean = Items.get(position);
        // The plan total is stored as text and parsed on every bind, so a non-numeric Mileage
        // throws here for both row types.
        double sum_Mileage = Double.parseDouble(itemsBean.Mileage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlanDetailActivity.start(mContext, itemsBean);
            }
        });

        if (holder instanceof State1ViewHolder) {

            ((State1ViewHolder) holder).mTitle.setText(itemsBean.Title);
            ((State1ViewHolder) holder).mSumMileage.setText(StringResUtil.getString(R.string.single_sum_km, StringUtils.decimalFormat(sum_Mileage)));
            ((State1ViewHolder) holder).mFinishNum.setText(itemsBean.FinishNum + 1 + "");
            ((State1ViewHolder) holder).mPlanNum.setText(itemsBean.PlanNum);
            // Once FinishNum reaches the step count there is no current step, and the step mileage
            // and run mileage views keep whatever text they already had.
            if (itemsBean.FinishNum < itemsBean.Items.size()) {
                ((State1ViewHolder) holder).mMileage.setText(StringUtils.decimalFormat(itemsBean.Items.get(itemsBean.FinishNum).Mileage));
            }
            ((State1ViewHolder) holder).mSingleMoney.setText(itemsBean.SingleMoney);
            if (itemsBean.FinishNum < itemsBean.Items.size()) {
                ((State1ViewHolder) holder).mRunMileage.setText(StringUtils.decimalFormat(itemsBean.Items.get(itemsBean.FinishNum).RunMileage));
            }
        } else if (holder instanceof State3ViewHolder) {
            /**
             * sum the single money of every successful item
             */
            double itemRunMileage = 0;
            // For example, with SingleMoney "5" and three of four steps successful, the total
            // comes to 15.0 before formatting.
            for (SetData.Items items : itemsBean.Items) {
                if (items.Success) {
                    itemRunMileage += Double.parseDouble(itemsBean.SingleMoney);
                }
            }
            ((State3ViewHolder) holder).mTitle.setText(itemsBean.Title);
            ((State3ViewHolder) holder).mSumMileage.setText(StringResUtil.getString(R.string.single_is_over));
            ((State3ViewHolder) holder).mArcProgress.setProgress((int) itemsBean.Completed);
            ((State3ViewHolder) holder).mMileage.setText(StringUtils.decimalFormat(sum_Mileage));
            ((State3ViewHolder) holder).mSingleMoney.setText(itemsBean.Money);
            ((State3ViewHolder) holder).mRunMileage.setText(StringUtils.decimalFormat(itemRunMileage));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType is not called while the list is null.
        return Items == null ? 0 : Items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Complete true maps to the completed layout and false to the in-progress one; positions
        // outside the list fall back to the base type 0.
        if (position >= 0 && position < Items.size()) {
            if (true == Items.get(position).Complete) {
                return STATE_ITEM3;
            } else if (!Items.get(position).Complete) {
                return STATE_ITEM1;
            }

        }
        return super.getItemViewType(position);
    }

    static class State1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Title)
        TextView mTitle;
        @BindView(R.id.SumMileage)
        TextView mSumMileage;
        @BindView(R.id.FinishNum)
        TextView mFinishNum;
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.SingleMoney)
        TextView mSingleMoney;
        @BindView(R.id.RunMileage)
        TextView mRunMileage;
        @BindView(R.id.PlanNum)
        TextView mPlanNum;

        State1ViewHolder(View itemView) {
            super(itemView);

            // Fields are bound once per inflated row and reused as the holder is recycled across
            // items.
            ButterKnife.bind(this, itemView);
        }
    }

    static class State3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Title)
        TextView mTitle;
        @BindView(R.id.SumMileage)
        TextView mSumMileage;
        @BindView(R.id.ArcProgress)
        ArcProgress mArcProgress;
        @BindView(R.id.Mileage)
        TextView mMileage;
        @BindView(R.id.SingleMoney)
        TextView mSingleMoney;
        @BindView(R.id.RunMileage)
        TextView mRunMileage;

        State3ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
