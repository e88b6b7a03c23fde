/*
 * Runs the add-friends screen, and its single RecyclerView is reused for whichever result was
 * loaded last. onClick(View) sends each row to its action: recommendations, phone contacts after
 * the READ_CONTACTS permission is granted, a name search dialog, or an invitation shared to QQ or
 * WeChat. Recommendations and search results go through showUsers(), which fills the shared users
 * list, adds a trailing placeholder and installs a new FollowsAdapter. Contact matches install a
 * FollowFriendsListAdapter instead. Each new load therefore swaps the whole adapter rather than
 * appending to the old list.
 */
package com.telvovel.android.ui.activity.follow;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvovel.android.BuildConfig;
import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.FollowFriendsListAdapter;
import com.telvovel.android.adapter.follow.FollowsAdapter;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.FollowEntity;
import com.telvovel.android.entity.follow.RecommendEntity;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.PhoneContactsUtils;
import com.telvovel.android.util.ShareTool;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.widget.SimpleTitleBarView;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;

/**
 * Add friends: recommended users (with a "more" row), users found among the phone contacts, a
 * search by name, and invitations through QQ and WeChat. The list under the rows shows the
 * recommended users first.
 */
public class FriendsConcernActivity extends SimpleBaseActivity {

    SimpleTitleBarView back;
    RelativeLayout followConcernParent;
    ImageView followImage;
    TextView followTv;
    RelativeLayout phoneConcernParent;
    ImageView phoneImage;
    TextView phoneTv;
    RelativeLayout qqConcernParent;
    ImageView qqImage;
    TextView qqTv;
    RelativeLayout wxConcernParent;
    ImageView wxImage;
    TextView wxTv;
    FrameLayout content;
    View followLing;
    View phoneLing;
    LinearLayout searchClick;
    RelativeLayout rv;
    View qqLing;
    View wxLing;
    LinearLayout lly;
    RelativeLayout activityFriendsConcern;

    /**
     * Its adapter is replaced on every load, never updated in place.
     */
    private RecyclerView friendsList;
    /** Recommended or searched users; the last entry stands for the "more" row of FollowsAdapter. */
    private List<RecommendEntity.DataBean> users = new ArrayList<>();
    /**
     * Matches from the phone contacts; refilled on every contacts load.
     */
    private List<FollowEntity.DataBean.ConcernUsersBean> contacts = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_friends_concern;
    }

    @Override
    protected void initView() {
        // ShareSDK is initialised once here, before any invite can be shared.
        ShareSDK.initSDK(this);
        back.setTitle("添加好友");
        friendsList = (RecyclerView) findViewById(R.id.friends_list);
        friendsList.setLayoutManager(new LinearLayoutManager(this));
        // The screen opens with the first batch of recommendations.
        loadRecommend(false);
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    /**
     * Taps on the rows go through here; ids not listed below are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow_concern_parent:
                loadRecommend(false);
                break;
            case R.id.phone_concern_parent:
                // Contacts are read only once READ_CONTACTS is granted; when it is denied, a toast
                // is shown and the list stays as it was.
                Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_CONTACTS).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        loadContacts();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.getInstance().show("没有读取通讯录的权限");
                    }
                });
                break;
            case R.id.qq_concern_parent:
                invite(ShareTool.Channel.QQ);
                break;
            case R.id.wx_concern_parent:
                invite(ShareTool.Channel.WEIXIN);
                break;
            case R.id.search_click:
                showSearch();
                break;
        }
    }

    /**
     * RECOMMEND_FRIENDS the first time, LOAD_RECOMMEND ("more") for another batch.
     */
    private void loadRecommend(boolean more) {
        // Both endpoints below return the same entity type, so one callback serves both, and
        // either result replaces the list through showUsers().
        BaseCallback<RecommendEntity> callback = new DialogCallback<RecommendEntity>(this) {
            @Override
            public void onLogicSuccess(RecommendEntity response) {
                super.onLogicSuccess(response);
                showUsers(response.getData());
            }
        };
        if (more) {
            HttpManageV3000.getLoadRecommendList(this, callback);
        } else {
            HttpManageV3000.getRecommendList(this, callback);
        }
    }

    /**
     * Runs for both recommendations and search results. With null or empty data the list holds
     * only the placeholder, so only the "more" row is shown.
     */
    private void showUsers(List<RecommendEntity.DataBean> data) {
        users.clear();
        if (data != null) users.addAll(data);
        // Placeholder for the "more" row that FollowsAdapter draws at the last position.
        users.add(new RecommendEntity.DataBean());
        FollowsAdapter adapter = new FollowsAdapter(this, users);
        // Tapping the "more" row asks for another recommendation batch, which replaces the current
        // users instead of being added to them.
        adapter.setloadListOnclick(() -> loadRecommend(true));
        friendsList.setAdapter(adapter);
    }

    private void loadContacts() {
        // Sends the device's contacts to the server and shows the registered users that come back.
        HttpManageV3000.getPhoneFollowList(this, PhoneContactsUtils.getPhoneContacts(this), new DialogCallback<FollowEntity>(this) {
            @Override
            public void onLogicSuccess(FollowEntity response) {
                super.onLogicSuccess(response);
                contacts.clear();
                if (response.getData() != null && response.getData().getConcernUsers() != null) {
                    contacts.addAll(response.getData().getConcernUsers());
                }
                // An empty result still installs the adapter below, so the screen shows an empty
                // list instead of the previous recommendations.
                if (contacts.isEmpty()) ToastUtil.getInstance().show("通讯录里还没有好友在用");
                friendsList.setAdapter(new FollowFriendsListAdapter(FriendsConcernActivity.this, contacts));
            }
        });
    }

    private void showSearch() {
        final EditText input = new EditText(this);
        input.setHint("输入昵称");
        new AlertDialog.Builder(this).setTitle("搜索用户").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("搜索", (dialog, which) -> {
                    // Input is trimmed, so a name made only of spaces counts as empty, and the
                    // dialog closes without searching.
                    String name = input.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.getInstance().show("请输入昵称");
                        return;
                    }
                    HttpManageV3000.searchUser(this, name, new DialogCallback<RecommendEntity>(this) {
                        @Override
                        public void onLogicSuccess(RecommendEntity response) {
                            super.onLogicSuccess(response);
                            // An empty result shows a toast, and showUsers() still replaces the
                            // list with just the "more" row.
                            if (response.getData() == null || response.getData().isEmpty()) {
                                ToastUtil.getInstance().show("没有找到该用户");
                            }
                            showUsers(response.getData());
                        }
                    });
                }).show();
    }

    /**
     * Invitations are URL shares that point to BuildConfig.HOST, with a fixed title and text; only
     * the channel differs.
     */
    private void invite(ShareTool.Channel channel) {
        ShareTool shareTool = new ShareTool(this);
        shareTool.setType(ShareTool.Type.TYPE_URL);
        shareTool.setTitle("一起来跑步吧");
        shareTool.setContent("我在这里跑步记录每一天，快来加入，和我一起跑！");
        shareTool.setUrl(BuildConfig.HOST);
        shareTool.setChannel(channel);
        shareTool.share();
    }
}
