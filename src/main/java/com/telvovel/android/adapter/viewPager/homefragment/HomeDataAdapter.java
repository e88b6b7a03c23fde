/*
 * Turns each Home.DataBean into one inflated card page, formatting mileage and money through
 * StringUtils.decimalFormat, and uses the page's root view as its key. The data list is held by
 * reference and is the only source for both the page count and the empty check.
 */
package com.telvovel.android.adapter.viewPager.homefragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvovel.android.R;
import com.telvovel.android.entity.v3000.Home;
import com.telvovel.android.util.StringUtils;

import java.util.List;

/**
 * 首页的跑步卡片：每条一页，显示标题、里程和金额
 */
public class HomeDataAdapter extends PagerAdapter {

    private final ViewPager mViewPager;
    private final List<Home.DataBean> mList;

    public HomeDataAdapter(ViewPager viewPager, List<Home.DataBean> list) {
        mViewPager = viewPager;
        mList = list;
    }

    /** 设置后马上告诉页面当前有没有卡片 */
    public void setDataEmptyListener(DataListener listener) {
        // The check runs only once, when the listener is given. The listener is not kept, so later
        // list changes report nothing, and the listener must not be null.
        if (mList.isEmpty()) {
            listener.onDataEmpty();
        } else {
            listener.onData();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Home.DataBean data = mList.get(position);
        // Uses the pager's context, not the container's, and adds the view itself because
        // inflation does not attach it.
        View view = LayoutInflater.from(mViewPager.getContext()).inflate(R.layout.item_home_data, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.tv_mileage)).setText(StringUtils.decimalFormat(data.getMileage()));
        ((TextView) view.findViewById(R.id.tv_money)).setText(StringUtils.decimalFormat(data.getMoney()));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
