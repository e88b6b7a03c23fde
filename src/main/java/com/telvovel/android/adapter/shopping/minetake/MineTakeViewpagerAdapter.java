/*
 * Serves the caller's fragment list to a FragmentPagerAdapter: page n is list element n, and the
 * list's current size is the page count. The list reference is kept as given, not copied.
 */
package com.telvovel.android.adapter.shopping.minetake;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of "my orders", one per order state; the tab titles live in the indicator.
 */
public class MineTakeViewpagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> list;

    public MineTakeViewpagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        // A null list means no pages, so getItem is never asked for one.
        return list == null ? 0 : list.size();
    }
}
