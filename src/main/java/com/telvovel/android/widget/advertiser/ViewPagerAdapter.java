/*
 * Pairs a list of data beans with prebuilt ImageViews by position. The page count comes from the
 * image list. Each page loads the bean's image into the matching view with Glide and reports
 * clicks with the page index. The view itself is the page key, so isViewFromObject is an identity
 * check and destroyItem only detaches the view.
 */
package com.telvovel.android.widget.advertiser;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telvovel.android.entity.ActivityList;

import java.util.List;

/**
 * Banner pages: one image view per activity, both lists index for index.
 */
public class ViewPagerAdapter extends PagerAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<ActivityList.DataBean> items;
    private final List<ImageView> imageViews;
    private final Context context;
    private final OnItemClickListener listener;

    public ViewPagerAdapter(List<ActivityList.DataBean> items, List<ImageView> imageViews, Context context, OnItemClickListener listener) {
        this.items = items;
        this.imageViews = imageViews;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Counted from the views, so items must have an entry at every index of imageViews.
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The same ImageView instance comes back each time the page is created. It can be added
        // again only because destroyItem removed it from the container first.
        ImageView imageView = imageViews.get(position);
        Glide.with(context).load(items.get(position).getImage()).into(imageView);
        // The position is captured per page. The listener must be non-null by the time a page is
        // tapped.
        imageView.setOnClickListener(v -> listener.onItemClick(v, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The lists are refilled in place, so every page is rebuilt on a change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
