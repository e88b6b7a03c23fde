/*
 * Base class for fragments that need only a layout, views and event handling. It always binds
 * ButterKnife and registers with EventBus, and leaves data, title and listener setup as empty
 * defaults. A subclass then supplies only getContentView, initView and onEventComing. Its rootView
 * field hides BaseFragment's, and its onCreateView replaces the inherited one without calling it.
 */
package com.telvovel.android.ui.main.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.entity.evenbus.EventAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SimpleBaseFragment extends BaseFragment {
    protected View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only this class's rootView is set; BaseFragment.rootView stays null for these
        // subclasses.
        rootView = inflater.inflate(getContentView(), null, false);
        if (isApplyButterKnife())
            ButterKnife.bind(SimpleBaseFragment.this, rootView);
        if (isApplyEventBus())
            EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        OkHttpUtils.getInstance().cancelTag(this);
        if (isApplyEventBus())
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAction action) {
        if (action != null) {
            this.onEventComing(action);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs initData, initTitle, initView and setListener, once each.
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Empty defaults, so subclasses override only the steps they need.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Both flags are fixed to true, so every subclass has its views bound and is registered with
     * EventBus through the inherited onEventMainThread subscriber.
     */
    @Override
    protected boolean isApplyButterKnife() {
        return true;
    }

    @Override
    protected boolean isApplyEventBus() {
        return true;
    }
}
