package com.telvovel.android.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.data.Contants;
import com.telvovel.android.entity.UnreadMessageCount;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.HttpManage;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.service.StepService;
import com.telvovel.android.ui.activity.base.BaseActivity;
import com.telvovel.android.ui.activity.login.LoginActivity;
import com.telvovel.android.ui.activity.run.FreeRunningActivityV2;
import com.telvovel.android.ui.main.CircuseeChallengeFragment;
import com.telvovel.android.ui.main.DiscoverFragment;
import com.telvovel.android.ui.main.FollowsCircleFragment;
import com.telvovel.android.ui.main.MainFragment;
import com.telvovel.android.ui.main.MineFragment;
import com.telvovel.android.ui.main.RunFragment;
import com.telvovel.android.ui.main.SpurFragment;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.TabSelectView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host opened after login. The tab index saved with SharedPreferenceUtils.saveMainTabIndex
 * chooses the tab it opens on: 0 home, 1 plans, 2 discover, 3 running (group runs, challenges),
 * 4 challenges, 5 runners' circle, 6 mine.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /** Notified when the network comes back. */
    public interface NetworkListener {
        void AvailableNetwork();
    }

    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_plan, R.id.tab_discover, R.id.tab_run,
            R.id.tab_challenge, R.id.tab_circle, R.id.tab_mine};

    public int Follows_count;
    public StepService mainStepCountService;

    private final List<NetworkListener> networkListeners = new ArrayList<>();
    private final TabSelectView[] tabs = new TabSelectView[TAB_IDS.length];
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = -1;

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            isNetworkAvailable = info != null && info.isConnected();
            if (isNetworkAvailable) {
                for (NetworkListener listener : networkListeners) {
                    listener.AvailableNetwork();
                }
            }
        }
    };

    private final ServiceConnection stepConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mainStepCountService = ((StepService.StepBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mainStepCountService = null;
        }
    };

    public void addNetworkListener(NetworkListener listener) {
        networkListeners.add(listener);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isApplyButterKnife() {
        return false;
    }

    @Override
    protected void initData() {
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The signed-in user's profile and wallet (Mine refreshes on its event 3; the pay screens
        // read the stored balance).
        HttpManage.GetUserLogin(this);
        // The step service feeds the home tab: one event 1028 per step.
        Intent step = new Intent(this, StepService.class);
        startService(step);
        bindService(step, stepConnection, Context.BIND_AUTO_CREATE);
        HttpManage.GetAdList(this);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i] = (TabSelectView) findViewById(TAB_IDS[i]);
        }
        onTabSelected(SharedPreferenceUtils.getMainTabIndex(this));
    }

    @Override
    protected void setListener() {
        for (TabSelectView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onTabSelected(SharedPreferenceUtils.getMainTabIndex(this));
    }

    /**
     * Fetches the unread counts on every return: the circle's for Follows_count (event 1015), the
     * messages' for KEY_UNREAD_MESSAGE_COUNT (event 1027); the circle and mine tabs show them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        OkHttpUtils.post(APIURL.UNREAD_MESSAGE_COUNT).tag(this).execute(new BaseCallback<UnreadMessageCount>() {
            @Override
            public void onLogicSuccess(UnreadMessageCount response) {
                super.onLogicSuccess(response);
                Follows_count = response.getData().getSpaceReadCount();
                SharedPreferenceUtils.put(MainActivity.this, Contants.KEY_CHATTING_CACHE_FILE, Contants.KEY_UNREAD_MESSAGE_COUNT, response.getData().getCount());
                EventBus.getDefault().post(new EventAction(EventAction.ACTION_FOLLOWS_MESSAGE_COUNT));
                EventBus.getDefault().post(new EventAction(EventAction.ACTION_SYSTEM_MESSAGE));
            }
        });
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == view.getId()) onTabSelected(i);
        }
    }

    /**
     * Shows the tab's fragment, creating it on first use, and marks its tab item. The saved index
     * is used once.
     */
    public void onTabSelected(int index) {
        SharedPreferenceUtils.saveMainTabIndex(this, 0);
        if (index == currentTab) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) transaction.hide(fragments[currentTab]);
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].isCheck(i == index);
        }
        currentTab = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return SpurFragment.newInstance();
            case 2:
                return DiscoverFragment.newInstance();
            case 3:
                return RunFragment.newInstance();
            case 4:
                return CircuseeChallengeFragment.newInstance();
            case 5:
                return FollowsCircleFragment.newInstance();
            case 6:
                return MineFragment.newInstance();
            default:
                return MainFragment.newInstance();
        }
    }

    /**
     * Asks for the storage permission a run needs, then opens the free run.
     */
    public void getPerissionsStorage() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                FreeRunningActivityV2.start(MainActivity.this);
            }

            @Override
            public void onDenied(List<String> permissions) {
            }
        });
    }

    @Override
    protected void onEventComing(EventAction event) {
        switch (event.eventCode) {
            case EventAction.ACTION_USER_LOG_OUT:// the server refused the sign: back to the login screen with the sign cleared
                UserInfo.instance().putSign(this, "");
                OkHttpUtils.getInstance().getCommonParams().remove("sign");
                startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case EventAction.ACTION_MAIN_TAB_PLAN:
                onTabSelected(1);
                break;
            case EventAction.ACTION_MAIN_TAB_FIND:
                onTabSelected(2);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkReceiver);
        unbindService(stepConnection);
        super.onDestroy();
    }
}
