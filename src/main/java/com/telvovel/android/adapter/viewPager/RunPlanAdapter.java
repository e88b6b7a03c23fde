/*
 * Creates one page per plan and sets its arc from that plan's Completed value. Pages are keyed by
 * their own root view, which is added when created and removed when destroyed.
 */
package com.telvovel.android.adapter.viewPager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvovel.android.R;
import com.telvovel.android.entity.SetData;
import com.woodnaonly.arcprogress.ArcProgress;

import java.util.List;

/**
 * 开跑页的计划：每个计划一页，圆弧显示完成百分比
 */
public class RunPlanAdapter extends PagerAdapter {

    private final ViewPager mViewPager;
    private final List<SetData.ItemsBean> mItems;

    public RunPlanAdapter(ViewPager viewPager, List<SetData.ItemsBean> items) {
        mViewPager = viewPager;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates from the pager's context. The arc value below is cast to int, so a fractional
        // Completed is truncated and 87.9 shows as 87.
        View view = LayoutInflater.from(mViewPager.getContext()).inflate(R.layout.item_run_plan_page, container, false);
        ((ArcProgress) view.findViewById(R.id.arc_progress)).setProgress((int) mItems.get(position).Completed);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view returned for this position, matching the identity check in
        // isViewFromObject.
        container.removeView((View) object);
    }
}
