/*
 * Hands a fixed, caller-built list of fragments to a ViewPager: page i is list element i, and a
 * null list gives zero pages.
 */
package com.telvovel.android.adapter.challenge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a challenge's detail screen: the reward list, then the comment list.
 */
public class ChallengeDetailViewpagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> list;

    public ChallengeDetailViewpagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance rather than creating one; FragmentPagerAdapter asks
        // for it only when it has no fragment attached for the position.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
