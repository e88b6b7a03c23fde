/*
 * Shows a paged list of comments for one room and lets the user post a comment or a reply. The
 * room id comes from a deep-link query parameter or an intent extra. index tracks the page:
 * refresh reloads page 1 into a cleared list, and load-more appends the next page. Tapping reply
 * on a row sets replyUserId, which the next post sends, and the keyboard listener resets it to 0
 * whenever the keyboard hides. A successful post clears the input and reloads page 1.
 */
package com.telvovel.android.ui.activity.follow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvovel.android.R;
import com.telvovel.android.adapter.recyclerView.StepRankCommentAdapter;
import com.telvovel.android.entity.Base;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.v3000.StepRankComment;
import com.telvovel.android.net.HttpManageV4000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.MyTextWatcher;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.widget.KeyboardChangeListener;
import com.telvovel.android.widget.LRecyclerView;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class StepRankCommentActivity extends SimpleBaseActivity {
    /**
     * start puts its userId argument under this key, and parseAgreement reads it back as roomId
     * when the intent has no data URI.
     */
    public static final String INTENT_INT_USERID = "INTENT_INT_USERID";
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.btnSend)
    TextView btnSend;

    private StepRankCommentAdapter adapter;
    private ArrayList<StepRankComment.DataBean> list = new ArrayList<>();
    /**
     * Page number sent with each list request, starting at 1. onLoadMore increments it before
     * loading, while onRefresh and a successful post reset it to 1.
     */
    private int index = 1;

    /**
     * Stays 0 when neither the intent extra nor the deep link supplies a usable id.
     */
    private int roomId = 0;
    /**
     * 0 while no reply target is chosen. Otherwise it holds the user id from the tapped row and is
     * sent with the next post.
     */
    private int replyUserId = 0;
    private String replyUserName = "";

    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, StepRankCommentActivity.class);
        intent.putExtra(INTENT_INT_USERID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_step_rank_comment;
    }

    @Override
    protected void onEventComing(EventAction eventAction) {

    }

    @Override
    protected void initView() {
        // Runs first so that roomId is set before any list request is made.
        parseAgreement();

        adapter = new StepRankCommentAdapter(this, list);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new LRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                index = 1;
                refreshData();
            }

            @Override
            public void onLoadMore() {
                index++;
                loadMoreData();
            }
        });

        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement hides the keyboard. Hiding it also fires the keyboard
                // listener below, which clears the reply target.
                if (dy != 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            }
        });

        btnSend.setEnabled(false);
        editText.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Keeps the send button disabled while the input is empty. pushComment checks for
                // empty text again anyway.
                btnSend.setEnabled(!editText.getText().toString().equals(""));
            }
        });

        adapter.setOnReplyButtonClickListener(new StepRankCommentAdapter.ReplyButtonClick() {
            @Override
            public void onClick(StepRankComment.DataBean bean) {
                // Stores the reply target and opens the keyboard, so the next send goes out as a
                // reply to this user.
                replyUserId = bean.getUserId();
                replyUserName = bean.getUserName();
                editText.setHint("回复 @" + bean.getUserName());
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        KeyboardChangeListener listener = new KeyboardChangeListener(this);
        listener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // Closing the keyboard abandons the reply: the id returns to 0 and the hint to its
                // default.
                if (!isShow) {
                    replyUserId = 0;
                    editText.setHint("说点什么吧");
                }
            }
        });
    }

    private void refreshData() {
        HttpManageV4000.stepRankCommentList(StepRankCommentActivity.this, index, roomId, new BaseCallback<StepRankComment>() {
            @Override
            public void onLogicSuccess(StepRankComment result) {
                super.onLogicSuccess(result);
                // Clears the list before adding, so a refresh replaces the rows instead of
                // duplicating them.
                list.clear();
                list.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable StepRankComment result, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, result, call, response, e);
                // onAfter runs whatever the outcome. The view field is checked because it may
                // already be cleared when a late response arrives.
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }

    private void loadMoreData() {
        HttpManageV4000.stepRankCommentList(StepRankCommentActivity.this, index, roomId, new BaseCallback<StepRankComment>() {
            @Override
            public void onLogicSuccess(StepRankComment result) {
                super.onLogicSuccess(result);
                // Appends to the current rows. The page requested is the index that onLoadMore
                // already incremented.
                list.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAfter(boolean isFromCache, @Nullable StepRankComment result, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onAfter(isFromCache, result, call, response, e);
                if (recyclerView != null) {
                    recyclerView.loadComplete();
                }
            }
        });
    }

    private void pushComment() {
        String comment = editText.getText().toString();
        if (comment.equals("")) {
            return;
        }

        // Disabled while the post is in flight, so a second tap cannot send the same text again.
        btnSend.setEnabled(false);

        HttpManageV4000.stepRankPostComment(this, roomId, replyUserId, comment, new BaseCallback<Base>() {
            @Override
            public void onLogicSuccess(Base result) {
                super.onLogicSuccess(result);
                btnSend.setEnabled(true);
                editText.setText("");
                replyUserId = 0;
                editText.setHint("说点什么吧");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                ToastUtil.getInstance().show("评论成功");
                // Scrolls to the top so the reloaded first page is in view.
                recyclerView.smoothScrollToPosition(0);
                // index is reset here, so the reload fetches page 1.
                index = 1;
                refreshData();
            }
        });
    }

    private void parseAgreement() {
        try {
            Uri uri = getIntent().getData();
            if (uri == null) {
                roomId = getIntent().getIntExtra(INTENT_INT_USERID, 0);
            } else {
                // Example: a URI with roomid=12 gives a roomId of 12. A missing or non-numeric
                // value makes parseInt throw, the catch swallows it, and roomId stays 0.
                String strId = uri.getQueryParameter("roomid");
                roomId = Integer.parseInt(strId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnSend)
    public void onViewClicked() {
        pushComment();
    }
}
