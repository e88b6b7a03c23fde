/*
 * Shows one group member's run summary above a paged list of comments on that member's entry, and
 * lets the user post a comment or a reply to another commenter. initView fills the shared data
 * bean either from intent extras or from query parameters of a launch URI. It then calls init to
 * wire the input box, list and listeners, and loadMore to fetch the first page. refresh, loadMore
 * and pushComment all share list, index, data and replyUserId: paging reads and advances index,
 * and posting reads replyUserId and puts a local copy of the new comment at the top. initBaseInfo
 * redraws the header from data each time data changes.
 */
package com.telvovel.android.ui.activity.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.GroupCommentAdapter;
import com.telvovel.android.entity.BaseResp;
import com.telvovel.android.entity.GroupComment;
import com.telvovel.android.entity.GroupRunner;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.RunnerBaseInfo;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.MyTextWatcher;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.XRecyclerViewTool;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.KeyboardChangeListener;
import com.telvovel.android.widget.RatingBar;
import com.telvovel.android.widget.SimpleTitleBarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class GroupCommentActivity extends SimpleBaseActivity {

    @BindView(R.id.titlebar)
    SimpleTitleBarView titlebar;
    @BindView(R.id.avater)
    ImageView avater;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.like_image)
    ImageView likeImage;
    @BindView(R.id.like)
    LinearLayout like;
    @BindView(R.id.comment)
    LinearLayout comment;
    @BindView(R.id.input)
    LinearLayout input;
    @BindView(R.id.info)
    LinearLayout info;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.btn_send_msg)
    TextView btnSendMsg;
    @BindView(R.id.lin_inputbar)
    LinearLayout linInputbar;
    @BindView(R.id.like_text)
    TextView likeText;
    @BindView(R.id.comment_text)
    TextView commentText;
    @BindView(R.id.view_no_data)
    LinearLayout viewNoData;
    @BindView(R.id.kilometre)
    TextView kilometre;
    private GroupCommentAdapter adapter;
    /**
     * Handed to the adapter at construction; every load changes this same list in place and then
     * notifies the adapter.
     */
    private ArrayList<GroupComment.DataBean> list = new ArrayList<>();
    /**
     * Entry whose comments are shown: its AddId keys every list request and every send, and its
     * counts fill the header.
     */
    private GroupRunner.DataBean data;
    /**
     * Sent with each post and with the base-info request; stays 0 when the extra or query
     * parameter is absent.
     */
    private long CollectiveId = 0;
    /**
     * User id that a new comment replies to; 0 means a plain comment. It is set by the reply
     * button and reset to 0 when the keyboard hides or a post succeeds.
     */
    private int replyUserId = 0;
    private String replyUserName = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_group_runner_comment;
    }

    @Override
    protected void initView() {
        // Raises GroupDetailActivity's static isShouldRefresh flag as soon as this screen opens.
        GroupDetailActivity.isShouldRefresh = true;
        // The avatar opens a profile built from data, so it starts disabled; only a successful
        // getBaseInfo enables it.
        avater.setEnabled(false);
        try {
            Uri uri = getIntent().getData();
            // Without a URI the caller passes the whole bean as the serializable extra obj, and
            // the header is drawn at once. With a URI every field arrives as a query string and is
            // parsed here, then getBaseInfo fetches fresh counts.
            if (uri == null) {
                data = (GroupRunner.DataBean) getIntent().getSerializableExtra("obj");
                CollectiveId = getIntent().getLongExtra("CollectiveId", 0);
                initBaseInfo();
            } else {
                data = new GroupRunner.DataBean();
                CollectiveId = Integer.parseInt(uri.getQueryParameter("CollectiveId"));
                String AddId = uri.getQueryParameter("AddId");
                String UserId = uri.getQueryParameter("UserId");
                String UserName = uri.getQueryParameter("UserName");
                String UserIcon = uri.getQueryParameter("UserIcon");
                String FinishNum = uri.getQueryParameter("FinishNum");
                String DayNum = uri.getQueryParameter("DayNum");
                String Like = uri.getQueryParameter("Like");
                String Comment = uri.getQueryParameter("Comment");
                String ValidMileage = uri.getQueryParameter("ValidMileage");
                data.setAddId(Integer.parseInt(AddId));
                data.setComment(Integer.parseInt(Comment));
                data.setFinishNumber(Integer.parseInt(FinishNum));
                data.setLike(Integer.parseInt(Like));
                data.setRunDay(Integer.parseInt(DayNum));
                data.setUserIcon(UserIcon);
                data.setUserId(Integer.parseInt(UserId));
                data.setUserName(UserName);
                data.setValidMileage(Double.parseDouble(ValidMileage));
                // On success getBaseInfo overwrites the like, day, finish, comment and mileage
                // values parsed above with the server's values.
                getBaseInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // init must come first because loadMore's callback uses the adapter that init creates.
        init();
        loadMore();
    }

    private void init() {
        // Send starts disabled, and the watcher enables it only while the box is non-empty;
        // pushComment still checks for empty text itself.
        btnSendMsg.setEnabled(false);
        etInput.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                btnSendMsg.setEnabled(!etInput.getText().toString().equals(""));
            }
        });
        adapter = new GroupCommentAdapter(this, list);
        recyclerView.setAdapter(adapter);
        XRecyclerViewTool.init(this, recyclerView, true, true, false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll, in either direction, hides the soft keyboard.
                if (dy != 0) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                    }
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.setOnReplyButtonClickListener(new GroupCommentAdapter.ReplyButtonClick() {
            @Override
            public void onClick(GroupComment.DataBean bean) {
                // Choosing reply on a comment stores that author as the target, shows their name
                // in the hint, focuses the box and forces the keyboard open.
                replyUserId = bean.getUserId();
                replyUserName = bean.getUserName();
                etInput.setHint("回复 @" + bean.getUserName());
                etInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener
                .KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Closing the keyboard drops the reply target and restores the default hint, so
                // the next send goes out as a plain comment.
                if (!isShow) {
                    replyUserId = 0;
                    etInput.setHint("说点什么吧");
                }
            }
        });
    }

    /**
     * Next page number for loadMore, starting at 1. loadMore advances it as it sends and steps it
     * back when a page comes back empty, so after k non-empty pages it equals k+1.
     */
    private int index = 1;

    private void refresh() {
        // Reloads everything seen so far in one request, page 1 with size (index-1)*10, at least
        // 10. Example: with index 3 (two pages loaded) this asks for 20 items. A null
        // bean keeps the old list.
        HttpManageV3000.groupRunnerMessageList(this, data.getAddId(), 1, Math.max(index - 1, 1) * 10, new BaseCallback<GroupComment>() {

            @Override
            public void onLogicSuccess(GroupComment bean) {
                super.onLogicSuccess(bean);
                // Unlike loadMore, refresh replaces the list instead of appending to it.
                if (bean != null) {
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
                // An empty list swaps the list for the empty-state view; tapping that view in
                // onClick brings the list back and starts a refresh.
                if (list.size() == 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    viewNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable GroupComment bean, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, bean, call, response, e);
                // The null check covers a response that arrives after unbind has cleared the view
                // fields.
                if (recyclerView != null) {
                    recyclerView.refreshComplete();
                }
            }
        });
    }

    private void loadMore() {
        // index++ sends the current page number and advances it before any reply; for example, the
        // first call asks for page 1 with 10 items and leaves index at 2.
        HttpManageV3000.groupRunnerMessageList(this, data.getAddId(), index++, 10, new BaseCallback<GroupComment>() {

            @Override
            public void onLogicSuccess(GroupComment bean) {
                super.onLogicSuccess(bean);
                if (bean != null) {
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                    // An empty page undoes the increment, so the next load-more asks for the same
                    // page again rather than skipping past it.
                    if (bean.getData().size() == 0) {
                        index--;
                    }
                }
                if (list.size() == 0) {
                    viewNoData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    viewNoData.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable GroupComment bean, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, bean, call, response, e);
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                }
            }

        });
    }

    private void pushComment() {
        String msg = etInput.getText().toString();
        if (msg.equals("")) {
            return;
        }
        // Disabled while the request is in flight so a second tap can't send twice; the success
        // callback enables it again, as does any later edit through the text watcher.
        btnSendMsg.setEnabled(false);
        HttpManageV3000.groupRunnerSendMessage(CollectiveId, data.getAddId(), msg, replyUserId, new BaseCallback<BaseResp>() {

            @Override
            public void onLogicSuccess(BaseResp bean) {
                super.onLogicSuccess(bean);
                btnSendMsg.setEnabled(true);
                // addOneItem must run before the box is cleared and replyUserId is reset, because
                // it reads both to build the local copy.
                addOneItem();
                etInput.setText("");
                replyUserId = 0;
                etInput.setHint("说点什么吧");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                ToastUtil.getInstance().show("评论成功");
                // The new comment sits at position 0, so scrolling there brings it into view.
                recyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void addOneItem() {
        // Shows one more than data's stored comment count; for example, a stored 7 shows as 8.
        commentText.setText("" + (data.getComment() + 1));
        String msg = etInput.getText().toString();
        GroupComment.DataBean bean = new GroupComment.DataBean();
        bean.setContent(msg);
        bean.setUserName(UserInfo.instance().getName(this));
        bean.setToUserId(replyUserId);
        bean.setToUserName(replyUserName);
        // Local entry with user id -1 and isCurrentUser set; it stays in the list until a refresh
        // replaces the list with server data.
        bean.setUserId(-1);
        bean.setIsCurrentUser(true);
        bean.setIcon(UserInfo.instance().getIcon(this));
        // The time is formatted on the device as MM-dd HH:mm in the default time zone.
        bean.setCreated(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
        list.add(0, bean);
        adapter.notifyDataSetChanged();

        // The list can't be empty right after an insert, so the list is shown and the empty view
        // hidden without a check.
        viewNoData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void getBaseInfo() {
        // Uses a DialogCallback tied to this activity, unlike the list calls. On success it copies
        // five counters into data, then enables the avatar and redraws the header; name and icon
        // stay as parsed from the URI.
        HttpManageV3000.getRunnerBaseInfo(this, CollectiveId, data.getUserId(), new DialogCallback<RunnerBaseInfo>(this) {
            @Override
            public void onLogicSuccess(RunnerBaseInfo bean) {
                super.onLogicSuccess(bean);
                data.setLike(bean.getData().getLike());
                data.setRunDay(bean.getData().getDayNum());
                data.setFinishNumber(bean.getData().getFinishNum());
                data.setComment(bean.getData().getComment());
                data.setValidMileage(bean.getData().getValidMileage());
                avater.setEnabled(true);
                initBaseInfo();
            }
        });
    }

    private void initBaseInfo() {
        // data is null when the obj extra is missing; then the header keeps its layout defaults.
        if (data != null) {
            name.setText(data.getUserName());
            ratingbar.setStarCount(data.getRunDay());
            ratingbar.setStar(data.getFinishNumber());
            // getUserIcon must not return null here; an empty string selects the bundled default
            // avatar.
            if (data.getUserIcon().equals("")) {
                avater.setImageResource(R.drawable.user_normal);
            } else {
                DrawableUtils.loadImage(avater, data.getUserIcon());
            }
            // Numbers are turned into text by joining them to an empty string; for example, a
            // mileage of 3.5 shows as 3.5.
            commentText.setText("" + data.getComment());
            likeText.setText("" + data.getLike());
            kilometre.setText("" + data.getValidMileage());
        }
    }

    @OnClick({R.id.avater, R.id.btn_send_msg, R.id.view_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avater:
                // Opens the member's profile and passes name, id and icon URL as extras.
                Intent intent = new Intent(this, FollowUserInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userName", data.getUserName());
                bundle.putInt("userId", data.getUserId());
                bundle.putString("avaterImageUrl", data.getUserIcon());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_send_msg:
                pushComment();
                break;
            // Shows the list again and sets it refreshing; XRecyclerView's setRefreshing(true)
            // calls the loading listener's onRefresh, which runs refresh().
            case R.id.view_no_data:
                viewNoData.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setRefreshing(true);
                break;
        }
    }

    /**
     * No event-bus actions are handled on this screen.
     */
    @Override
    protected void onEventComing(EventAction eventAction) {

    }
}
