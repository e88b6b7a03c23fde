/*
 * Builds one inflated page per day in the plan's Items list and tracks each page by its root view,
 * which is both added to the container and returned as the page key. Taps go to a listener that
 * may be set at any time, because it is read only when the click happens.
 */
package com.telvovel.android.adapter.viewPager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.SetData;
import com.telvovel.android.util.DateUtils;
import com.telvovel.android.util.StringUtils;

/**
 * 计划详情的每一天：第几天、日期、要跑的里程和是否完成，点一页选中它
 */
public class PlanDetail extends PagerAdapter {

    private final SetData.ItemsBean mPlan;
    private OnItemClickListener mListener;

    public PlanDetail(SetData.ItemsBean plan) {
        mPlan = plan;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mPlan.Items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, which works because instantiateItem returns the page view
        // itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        SetData.Items day = mPlan.Items.get(position);
        // Inflated without attaching, so the view is added exactly once below. The label counts
        // from one, so position 0 reads 第1天. StartTime is scaled by 1000L in long arithmetic, so
        // 1500000000 becomes 1500000000000 without int overflow.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_plan_detail_page, container, false);
        ((TextView) view.findViewById(R.id.tv_day)).setText("第" + (position + 1) + "天");
        ((TextView) view.findViewById(R.id.tv_date)).setText(DateUtils.formatDate(day.StartTime * 1000L));
        ((TextView) view.findViewById(R.id.tv_mileage)).setText(StringUtils.decimalFormat(day.Mileage) + "公里");
        ((TextView) view.findViewById(R.id.tv_state)).setText(day.Complete ? "已完成" : "未完成");
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
