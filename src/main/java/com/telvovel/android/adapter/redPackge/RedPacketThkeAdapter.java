/*
 * Gives a ViewPager caller-supplied fragments by position: page i is list element i, and a null
 * list gives zero pages.
 */
package com.telvovel.android.adapter.redPackge;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the red envelope screen: received ones, then sent ones.
 */
public class RedPacketThkeAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> list;

    public RedPacketThkeAdapter(FragmentManager fm, Context context, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's existing fragment; FragmentPagerAdapter asks for it only when none
        // is attached for the position.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
