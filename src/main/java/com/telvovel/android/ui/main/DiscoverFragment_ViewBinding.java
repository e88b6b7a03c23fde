/*
 * Wires the views of a DiscoverFragment's inflated layout into that fragment's fields and sends
 * five button clicks to its onViewClicked method. The constructor looks up every view under source
 * by id. It assigns seven of them to fields on target and keeps the five clickable views in this
 * object so their listeners can be removed later. unbind reverses both steps and may run once per
 * binding; a second call throws IllegalStateException.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.LRecyclerView;
import com.telvovel.android.widget.TitleBarView;
import com.telvovel.android.widget.advertiser.BannerViewPager;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value marks the binding as already cleared.
     */
    private DiscoverFragment target;

    /**
     * The clickable views are kept here rather than read back from the fragment, because only
     * btn_follow is also a fragment field, and unbind needs all five to detach their listeners.
     */
    private View btnFollowView;
    private View btnShopView;
    private View btnWelfareView;
    private View btnChallengeView;
    private View btnWatchView;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", ImageView.class);
        target.CoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.CoordinatorLayout, "field 'CoordinatorLayout'", CoordinatorLayout.class);
        View view;
        // btn_follow is both a field and a click source, so it is found once as a plain View, cast
        // for the field, and the same View is reused for the listener. A missing id throws, and
        // the description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", RelativeLayout.class);
        btnFollowView = view;
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", BannerViewPager.class);
        target.discoverParent = Utils.findRequiredViewAsType(source, R.id.discover_parent, "field 'discoverParent'", LinearLayout.class);
        // The other four buttons are not fragment fields, so a single onViewClicked receives
        // clicks from all five buttons and must tell them apart by the view passed in.
        view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
        btnShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_welfare, "method 'onViewClicked'");
        btnWelfareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_challenge, "method 'onViewClicked'");
        btnChallengeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_watch, "method 'onViewClicked'");
        btnWatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverFragment target = this.target;
        // Clearing target before touching the views means any later call stops at this check
        // instead of acting on views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.tvMsg = null;
        target.CoordinatorLayout = null;
        target.btnFollow = null;
        target.vp = null;
        target.discoverParent = null;

        // Each anonymous listener captures target, so detaching it stops the view tree from
        // keeping the fragment reachable.
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        btnShopView.setOnClickListener(null);
        btnShopView = null;
        btnWelfareView.setOnClickListener(null);
        btnWelfareView = null;
        btnChallengeView.setOnClickListener(null);
        btnChallengeView = null;
        btnWatchView.setOnClickListener(null);
        btnWatchView = null;
    }
}
