/*
 * Gives the app's fragments a shared lifecycle. When the host is a MainActivity, it keeps a
 * reference to it and registers for network callbacks. It inflates the layout that the subclass
 * names and, if the subclass asks, binds ButterKnife views and registers with EventBus. Once the
 * activity exists it runs initData, initTitle, initView and setListener in that order. Resume and
 * pause report the page to StatService. View teardown cancels OkHttpUtils requests tagged with
 * this fragment and ends the EventBus registration. Non-null EventAction events reach
 * onEventComing on the main thread.
 */
package com.telvovel.android.ui.main.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.data.Contants;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements MainActivity.NetworkListener, Contants {
    protected View rootView;
    public MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a MainActivity host is stored and listened to; under any other activity
        // mMainActivity stays null.
        if (context instanceof MainActivity) {
            this.mMainActivity = (MainActivity)context;
            ((MainActivity) context).addNetworkListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with no parent means the root's layout_* attributes are not applied against
        // the container.
        rootView = inflater.inflate(getContentView(), null, false);
        if (isApplyButterKnife())
            ButterKnife.bind(BaseFragment.this, rootView);
        // isApplyEventBus is read again in onDestroyView, so it must return the same value both
        // times for register and unregister to pair up.
        if (isApplyEventBus())
            EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Requests started with this fragment as their tag are cancelled along with the view.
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
        super.onActivityCreated(savedInstanceState);
        // The views are already created and bound by onCreateView at this point, so all four steps
        // can use them.
        initData();
        initTitle();
        initView();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        startStatisticAnalysis();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopStatisticAnalysis();
    }

    private void startStatisticAnalysis() {
        StatService.onResume(this);
    }

    private void stopStatisticAnalysis() {
        StatService.onPause(this);
    }

    /**
     * Does nothing by default; subclasses override it to react when the network becomes available.
     */
    @Override
    public void AvailableNetwork() {
    }

    protected abstract int getContentView();

    protected abstract void initData();

    protected abstract void initTitle();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract boolean isApplyButterKnife();

    protected abstract boolean isApplyEventBus();

    protected abstract void onEventComing(EventAction action);
}
