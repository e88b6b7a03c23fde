/*
 * Shows a paged feed of circle posts in a pull-to-refresh list, with an unread-message banner and
 * a prompt to match phone contacts. A full refresh reloads page 1 and the unread count. It runs
 * from onResume, from a pull-down, or after a successful follow. Pulling at the bottom appends
 * page pageIndex. An inline comment box is shared between the list adapter and a comment
 * controller, and a global-layout listener measures the keyboard height so that controller can
 * scroll the list. Tapping the contacts button requests contact permissions; once they are
 * granted, contacts are matched on the server and checked matches can be followed, which reloads
 * the feed.
 */
package com.telvovel.android.ui.activity.follow;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.FollowTimelineAdapterV2;
import com.telvovel.android.adapter.follow.MatchContactsAdapter;
import com.telvovel.android.app.App;
import com.telvovel.android.contral.CirclePublicCommentContralV2;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.MatchingContactsUsers;
import com.telvovel.android.entity.ToFollowUsers;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.CircleListItem;
import com.telvovel.android.entity.follow.UnreadMessageCount;
import com.telvovel.android.interfaces.SwpipeListViewOnScrollListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.CommonUtils;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.PhoneContactsUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.acp.Acp;
import com.telvovel.android.util.acp.AcpListener;
import com.telvovel.android.util.acp.AcpOptions;
import com.telvovel.android.util.sharedpreference.SharedPreferenceUtils;
import com.telvovel.android.widget.SwipeRefreshAndMoreLoadLayout;
import com.telvovel.android.widget.TitleBarView;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as its own pull-to-refresh, load-more and permission-result listener, so the refresh layout
 * and the permission request both call straight back into this activity.
 */
public class FollowsTimelineActivity extends SimpleBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AcpListener,
        SwipeRefreshAndMoreLoadLayout.OnLoadMoreListener
{

    /**
     * Tag for the keyboard-height debug log written in the global layout listener.
     */
    protected static final String TAG = FollowsTimelineActivity.class.getSimpleName();

    /**
     * The contact match panel stays hidden until matching succeeds, and is hidden again after a
     * successful follow.
     */
    @BindView(R.id.contact_list_layout)
    LinearLayout contactListLayout;
    @BindView(R.id.match_count)
    TextView     matchCount;
    @BindView(R.id.contactListView)
    RecyclerView contactListView;
    @BindView(R.id.contact_button)
    TextView     contactButton;
    /**
     * Enabled and disabled from onEventComing by event codes 1002 and 1003.
     */
    @BindView(R.id.follow_button)
    TextView     followButton;


    //为你找到好友
    @BindView(R.id.tips_layout)
    LinearLayout tipsLayout;
    // 新消息条目
    @BindView(R.id.unread_msg_layout)
    LinearLayout unreadMsgLayout;
    @BindView(R.id.unread_count)
    TextView     unreadCount;
    @BindView(R.id.unread_user_icon)
    CircleImageView unreadUserIcon;
    @BindView(R.id.titlebar)
    TitleBarView     mTitlebar;
    /**
     * Contact prompt container, visible only while the first-entry preference flag is still true.
     */
    @BindView(R.id.contact_layout)
    RelativeLayout   layoutContact;

    private MatchContactsAdapter matchContactsAdapter;

    /**
     * Indexes in this list line up with the keys of MatchContactsAdapter.checkStateMap, which the
     * follow button reads to find checked users.
     */
    private ArrayList<MatchingContactsUsers.DataBean> listMatchContacts = new ArrayList<>();

    private CirclePublicCommentContralV2      mCirclePublicCommentContral;//评论框处理类
    private SwipeRefreshAndMoreLoadLayout     mSwipeRefreshLayout;
    private ListView                          mCircleLv;
    private FollowTimelineAdapterV2           mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place (clear,
     * addAll) and followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<CircleListItem.DataBean> listCircle      = new ArrayList<>();
    private LinearLayout                      mEditTextBody; //发布和评论总布局
    private EditText                          mEditText; //评论内容
    private TextView                          sendTv;//发送
    /**
     * Both heights are set in the global layout listener whenever the measured keyboard height
     * changes, and are read back through the public getters.
     */
    private int                               mScreenHeight;//屏幕高度
    private int                               mEditTextBodyHeight;//评论框高度
    /**
     * Next page for load-more: a successful refresh resets it to 2, and each non-empty appended
     * page adds one, so after a refresh and two loads it is 4.
     */
    private int                               pageIndex  = 1;//上拉加载
    /**
     * Last unread count from the server; it is passed to NewMessageActivity when the banner is
     * tapped and then reset to zero.
     */
    private int                               count      = 0; //消息数量

    /**
     * Set by event 1020 and consumed by the next onResume, which then skips exactly one reload.
     */
    private boolean show_image_no_refresh;




    /**
     * Convenience launcher that needs only a Context and passes no extras.
     */
    public static void start(Context context)
    {
        Intent i = new Intent(context, FollowsTimelineActivity.class);
        context.startActivity(i);
    }


    @Override
    protected int getContentView()
    {
        return R.layout.activity_follows_timeline;
    }

    @Override
    protected void initView()
    {
        setSwipeBackEnable(false);
        // init must run first because it creates the refresh layout and the feed adapter that
        // loadData's callbacks use.
        init();
        initRecycleView();
        // The list loads in onResume, which runs right after initView.
        initPhoneContactsLayout();
    }
    /**
     * 初始化通讯录提示框
     */
    private void initPhoneContactsLayout()
    {
        // The prompt is shown until the user closes it or taps the contacts button; both actions
        // store false under the same key.
        if (isFirstIn())
        {
            layoutContact.setVisibility(View.VISIBLE);
        } else
        {
            layoutContact.setVisibility(View.GONE);
        }
    }

    private boolean isFirstIn()
    {
        // The stored value defaults to true when the key has never been written, so a fresh
        // install shows the contact prompt.
        return (boolean) SharedPreferenceUtils.get(this, "SHARED_FILE_COMMON", "KEY_COMMON_FIRST_IN_TIME_LINE", true);
    }


    @Override
    public void initTitle()
    {
        mTitlebar.initTitleWithLeftTxtDrawableWithRightImg("动态", "返回", R.drawable.btn_back_sel, 5, R.drawable.icon_add);
        // Gives the icon-only add button a spoken label for accessibility services.
        mTitlebar.mRightImg.setContentDescription("添加");
        mTitlebar.setOnLeftTxtClickListener(new TitleBarView.OnLeftTxtClickListener()
        {

            @Override
            public void onClick()
            {
                finish();
            }
        });

        mTitlebar.setOnRightImgClickListener(new TitleBarView.OnRightImgClickListener()
        {
            @Override
            public void onClick()
            {
                showMenu();
            }
        });
    }

    private LinearLayout tvFollows;//圈子数据
    private View         popupview;
    private LinearLayout tvShare;//我要分享

    /**
     * Builds a fresh popup and inflates new views on every tap; the view fields are overwritten
     * each time and are only used inside this method's click listeners.
     */
    public void showMenu()
    {
        popupview = View.inflate(FollowsTimelineActivity.this, R.layout.popup_menu_views, null);
        tvFollows = (LinearLayout) popupview.findViewById(R.id.follows);
        tvShare = (LinearLayout) popupview.findViewById(R.id.share);

        PopupWindow popupWindow = new PopupWindow(popupview,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        // Each menu entry dismisses the popup before navigating, so it is not left showing when
        // the user returns.
        tvFollows.setOnClickListener((v) -> {
            if (popupWindow != null)
            {
                popupWindow.dismiss();
            }
            startFriendsConcernActivity(FollowsTimelineActivity.this);
        });
        tvShare.setOnClickListener((v) -> {
            if (popupWindow != null)
            {
                popupWindow.dismiss();
            }
            startActivity(new Intent(FollowsTimelineActivity.this, Share2CircleActivity.class));
        });

        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup; the zero-alpha color keeps that background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(mTitlebar.mRightImg);

    }

    /**
     * Static so that other screens can open the follow list with any Activity.
     */
    public static void startFriendsConcernActivity(Activity context)
    {
        Intent intent = new Intent(context, FriendsConcernActivity.class);
        context.startActivity(intent);
    }


    private void initRecycleView()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The matched-contacts strip scrolls sideways rather than vertically.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contactListView.setLayoutManager(layoutManager);
    }

    @SuppressLint({"ClickableViewAccessibility", "InlinedApi"})
    private void init()
    {
        // swipeRefresh
        mSwipeRefreshLayout = (SwipeRefreshAndMoreLoadLayout) findViewById(R.id.mRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setOnLoadMoreListener(this); // 加载更多
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);


        //圈子列表
        mCircleLv = (ListView) findViewById(R.id.circleLv);
        mCircleLv.setOnScrollListener(new SwpipeListViewOnScrollListener(mSwipeRefreshLayout));
        // While the comment box is open, the first touch on the feed only closes the box and the
        // keyboard, and returns true so that touch does not scroll or click the list.
        mCircleLv.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (mEditTextBody.getVisibility() == View.VISIBLE)
                {
                    mEditTextBody.setVisibility(View.GONE);
                    CommonUtils.hideSoftInput(FollowsTimelineActivity.this, mEditText);
                    return true;
                }
                return false;
            }
        });
        // Adapter and activity share listCircle, so loadData and onLoadMore only need to edit the
        // list and notify.
        mAdapter = new FollowTimelineAdapterV2(this, listCircle);

        mCircleLv.setAdapter(mAdapter);



        mEditTextBody = (LinearLayout) findViewById(R.id.editTextBodyLl);
        mEditText = (EditText) findViewById(R.id.circleEt);
        sendTv = (TextView) findViewById(R.id.sendTv);
        // The controller receives the box, its input and the send button; it also gets the list
        // view for scrolling, and the same instance is handed to the adapter.
        mCirclePublicCommentContral = new CirclePublicCommentContralV2(this, mEditTextBody, mEditText, sendTv);
        mCirclePublicCommentContral.setmListView(mCircleLv);
        mAdapter.setmCirclePublicCommentContral(mCirclePublicCommentContral);

        setViewTreeObserver();


        // Starts the spinner before the first load; loadData's onAfter turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 设置键盘监听处理
     */
    private void setViewTreeObserver()
    {
        // Keyboard height is derived as root view height minus visible frame height; for example,
        // with a root of 1920 and a visible frame from 60 to 1080, keyH is 1920 - 1020 = 900.
        mSwipeRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                Rect r = new Rect();
                // 获取当前界面可视部分
                mSwipeRefreshLayout.getWindowVisibleDisplayFrame(r);
                // 获取屏幕的高度
                int screenHeight = mSwipeRefreshLayout.getRootView().getHeight();
                // 键盘高度
                int keyH = screenHeight - (r.bottom - r.top);
                // Global layout fires on every layout pass, so nothing is updated unless the
                // height differs from the app-wide stored value.
                if (keyH == App.mKeyBoardH)
                {
                    return;
                }
                Log.d(TAG, "keyH = " + keyH + " &r.bottom=" + r.bottom + " &top=" + r.top);

                App.mKeyBoardH = keyH;
                mScreenHeight = screenHeight;//应用屏幕的高度
                // The comment box height is captured at the same moment, so the controller can
                // combine it with the screen height when scrolling.
                mEditTextBodyHeight = mEditTextBody.getHeight();
                if (mCirclePublicCommentContral != null)
                {
                    mCirclePublicCommentContral.handleListViewScroll();
                }
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Skips the reload once after event 1020, then clears the flag so later resumes reload
        // normally.
        if (!show_image_no_refresh)
        {
            loadData();
        }
        show_image_no_refresh = false;

    }

    @Override
    public void onRefresh()
    {
        loadData();
    }

    /**
     * Sends two independent requests, page 1 of the feed and the unread count; either one can
     * complete first.
     */
    private void loadData()
    {
        HttpManageV3000.getCircleList(this, 1, new BaseCallback<CircleListItem>()
        {
            @Override
            public void onLogicSuccess(CircleListItem circleListItem)
            {
                super.onLogicSuccess(circleListItem);
                // Clearing before adding makes a refresh replace the feed instead of appending to
                // it.
                listCircle.clear();
                listCircle.addAll(circleListItem.getData());
                mAdapter.notifyDataSetChanged();
                // Page 1 is now loaded, so the next load-more asks for page 2.
                pageIndex = 2;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircleListItem circleListItem, Call call,
                                @Nullable Response response, @Nullable Exception e)
            {
                super.onAfter(isFromCache, circleListItem, call, response, e);
                // The spinner is stopped in onAfter rather than in onLogicSuccess, so it is not
                // tied to a successful logical result.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        //获取未读消息
        HttpManageV3000.getUnreadMsgCount(this, new BaseCallback<UnreadMessageCount>()
        {
            @Override
            public void onLogicSuccess(UnreadMessageCount unreadMessageCount)
            {
                super.onLogicSuccess(unreadMessageCount);
                UnreadMessageCount.DataBean bean = unreadMessageCount.getData();
                // Kept for the banner tap, which forwards this number to NewMessageActivity.
                count = bean.getCount();

                // A count above zero shows the banner with the count and sender icon; zero or
                // below hides it.
                if (bean.getCount() > 0)
                {
                    unreadMsgLayout.setVisibility(View.VISIBLE);
                    unreadCount.setText(bean.getCount() + "条新消息");
                    DrawableUtils.loadImage(unreadUserIcon, bean.getUserIcon());
                } else
                {
                    unreadMsgLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onLoadMore()
    {
        KLog.e("加载更多");
        mSwipeRefreshLayout.setLoadingContext("加载更多..");
        // Requests the page pageIndex currently holds; this does not reset the feed the way
        // loadData does.
        HttpManageV3000.getCircleList(this, pageIndex, new BaseCallback<CircleListItem>()
        {
            @Override
            public void onLogicSuccess(CircleListItem circleListItem)
            {
                super.onLogicSuccess(circleListItem);
                // An empty page returns early and leaves pageIndex unchanged, so the next pull
                // asks for the same page again.
                if (circleListItem.getData().size() == 0)
                {
                    return;
                }

                listCircle.addAll(circleListItem.getData());
                mAdapter.notifyDataSetChanged();
                // Advances only after appending data, so pages are never skipped.
                pageIndex++;
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable CircleListItem circleListItem, Call call, @Nullable Response response, @Nullable Exception e)
            {
                // The loading indicator is cleared 800 ms after the request ends, so it stays
                // briefly visible even on fast responses.
                super.onAfter(isFromCache, circleListItem, call, response, e);
                (new Handler()).postDelayed(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        mSwipeRefreshLayout.setLoading(false);
                    }
                }, 800);
            }
        });
    }

    /**
     * Zero until the layout listener has seen a keyboard height that differs from the stored one.
     */
    public int getScreenHeight()
    {
        return mScreenHeight;
    }

    public int getEditTextBodyHeight()
    {
        return mEditTextBodyHeight;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first key-down of a back press is handled; held-key repeats fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            // When the comment box is open, back closes it and consumes the event instead of
            // leaving the screen.
            if (mEditTextBody != null && mEditTextBody.getVisibility() == View.VISIBLE)
            {
                mEditTextBody.setVisibility(View.GONE);
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onEventComing(EventAction eventCenter)
    {
        // The three codes are checked independently, and any other event code leaves the screen
        // unchanged.
        if (eventCenter.eventCode == 1002)//启用关注按钮
        {
            followButton.setEnabled(true);
        }
        if (eventCenter.eventCode == 1003)//禁用关注按钮
        {
            followButton.setEnabled(false);
        }
        if (eventCenter.eventCode == 1020)//下次返回时不刷新
        {
            show_image_no_refresh = true;
        }
    }

    /**
     * 申请权限回调
     */
    @Override
    public void onGranted()
    {

        //匹配
        HttpManageV3000.getContactList(this, PhoneContactsUtils.getPhoneContacts(this), new DialogCallback<MatchingContactsUsers>(this)
        {
            // Handles the server match result for the contacts read in onGranted; the dialog
            // callback wraps the request.
            @Override
            public void onLogicSuccess(MatchingContactsUsers matchingContactsUsers)
            {
                super.onLogicSuccess(matchingContactsUsers);


                // Swaps the tips panel for the match list whenever matching succeeds, even if the
                // result is empty.
                tipsLayout.setVisibility(View.GONE);
                contactListLayout.setVisibility(View.VISIBLE);
                if (matchingContactsUsers.getData().size() > 0)
                {
                    // The type of the first entry chooses the header: 0 means contact matches,
                    // anything else means recommendations; with no entries the header text stays
                    // as it was.
                    if (matchingContactsUsers.getData().get(0).getType() == 0)
                    {
                        matchCount.setText("为你找到" + matchingContactsUsers.getData().size() + "位好友");
                    } else
                    {
                        matchCount.setText("没有找到通讯录好友，为你推荐" + matchingContactsUsers.getData().size() + "位新好友");
                    }
                }

                listMatchContacts.clear();
                listMatchContacts.addAll(matchingContactsUsers.getData());
                // A new adapter is created for each match result over the same backing list.
                matchContactsAdapter = new MatchContactsAdapter(FollowsTimelineActivity.this, listMatchContacts);
                contactListView.setAdapter(matchContactsAdapter);
                matchContactsAdapter.notifyDataSetChanged();

            }
        });


    }

    /**
     * 拒绝权限回调
     */
    @Override
    public void onDenied(List<String> permissions)
    {
        // Denial only shows an informational dialog; its button handler does nothing further.
        new CommonDialog(this).builder()
                .setTitle("提示")
                .setContentMsg("您已经拒绝耐动读取通讯录，稍候可前往 设置->应用管理->耐动->隐私 进行设置")
                .setMiddleBtn("知道了", new CommonDialog.OnMiddleListener()
                {
                    @Override
                    public void onMiddle(View view)
                    {

                    }
                }).show();
    }

    @OnClick({R.id.contact_button, R.id.follow_button, R.id.unread_msg_layout,R.id.btn_close})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_close: //关闭通讯录提示
                // Persisting false keeps the contact prompt hidden on later visits, not just for
                // this session.
                SharedPreferenceUtils.put(getBaseContext(), "SHARED_FILE_COMMON", "KEY_COMMON_FIRST_IN_TIME_LINE",false);
                layoutContact.setVisibility(View.GONE);
                break;

            case R.id.contact_button:

                //权限申请
                Acp.getInstance(this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)
                                .build(),
                        this);
                // The flag is cleared as soon as the request is made, before the permission result
                // arrives, so denying still hides the prompt next time.
                SharedPreferenceUtils.put(getBaseContext(), "SHARED_FILE_COMMON", "KEY_COMMON_FIRST_IN_TIME_LINE",false);

                break;

            case R.id.follow_button: //发送关注

                //发送请求
                HashMap<Integer, Boolean> states = MatchContactsAdapter.checkStateMap;
                // Builds the follow request from the users whose list index is checked in the
                // adapter's shared state map.
                ArrayList<ToFollowUsers.UsersBean> toFollowUsers = new ArrayList<>();

                // For example, three matches with states {0: true, 1: false, 2: true} produce two
                // request entries, for the users at indexes 0 and 2.
                for (int i = 0; i < listMatchContacts.size(); i++)
                {
                    if (states.get(i))
                    {
                        KLog.e(listMatchContacts.get(i).getUserName());

                        ToFollowUsers.UsersBean bean = new ToFollowUsers.UsersBean();
                        // The user id is turned into a string by concatenation, as the request
                        // bean takes a string.
                        bean.setUserId(listMatchContacts.get(i).getUserId() + "");
                        toFollowUsers.add(bean);
                    }
                }
                // With nothing checked, a toast is shown and no request is sent.
                if (toFollowUsers.size() == 0)
                {
                    ToastUtil.getInstance().show("请选择好友加关注~");
                    return;
                }
                HttpManageV3000.circleFollowUser(FollowsTimelineActivity.this, toFollowUsers, new DialogCallback<Base>
                        (FollowsTimelineActivity.this)
                {
                    @Override
                    public void onLogicSuccess(Base base)
                    {
                        super.onLogicSuccess(base);
                        // The toast count is the size of the request list, which this callback
                        // captured.
                        ToastUtil.getInstance().show("你已成功关注" + toFollowUsers.size() + "个好友");
                        contactListLayout.setVisibility(View.GONE);
                        tipsLayout.setVisibility(View.VISIBLE);
                        // After a successful follow the prompt and match list are hidden and the
                        // feed is reloaded.
                        layoutContact.setVisibility(View.GONE);
                        //刷新
                        loadData();
                    }
                });
                break;

            case R.id.unread_msg_layout:

                //跳转到新的消息
                unreadMsgLayout.setVisibility(View.GONE);
                // Resets the stored unread count to 0 before leaving, and hides the banner first.
                SharedPreferenceUtils.put(this, "KEY_CHATTING_CACHE_FILE", "KEY_UNREAD_CIRCLE_COUNT", 0);

                Intent intent = new Intent(FollowsTimelineActivity.this, NewMessageActivity.class);
                // The count is sent as an extra and then zeroed, so a second tap would pass 0
                // until the next reload.
                intent.putExtra("KEY_COUNT", count);
                count = 0;
                startActivity(intent);

                break;
            default:
                break;
        }
    }




}
