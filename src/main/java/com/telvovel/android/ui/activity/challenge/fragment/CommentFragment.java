/*
 * Shows one challenge's comments in a vertical list and opens the comment editor, either for a new
 * comment or for a reply. initView() builds the list and calls Refresh(). Refresh() requests a
 * single page of comments and, when it succeeds, replaces the shared list and redraws the adapter.
 * The adapter reads the same list directly, so the list is only changed on the callback and is
 * always followed by notifyDataSetChanged(). Taps on the write button or on a row hand the
 * challenge id plus a target user id and name to ChallengeCommentActivity.start.
 */
package com.telvovel.android.ui.activity.challenge.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.telvovel.android.R;
import com.telvovel.android.entity.ChallengeCommentEntity;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.challenge.ChallengeCommentActivity;
import com.telvovel.android.ui.main.base.BaseFragment;
import com.telvovel.android.util.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment page of a challenge's detail. "写评论" comments to the challenge's owner; tapping a
 * comment replies to its writer. Both open ChallengeCommentActivity, and the detail screen calls
 * Refresh() when a comment was posted.
 * Arguments: ChallengeId, UserId (the owner), state (commenting allowed).
 */
public class CommentFragment extends BaseFragment {

    /**
     * Backing store shared by Refresh() and CommentAdapter; each successful load replaces all of
     * its contents.
     */
    private final List<ChallengeCommentEntity.DataBean> list = new ArrayList<>();
    private CommentAdapter adapter;
    private TextView tvEmpty;
    private int challengeId;
    /**
     * The owner's user id; a new top-level comment is addressed to this user.
     */
    private int ownerId;

    @Override
    protected int getContentView() {
        return R.layout.fragment_challenge_comment;
    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 for a missing key, so a fragment created without these arguments
        // sends ChallengeId 0 to the server.
        challengeId = getArguments().getInt("ChallengeId");
        ownerId = getArguments().getInt("UserId");
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty);
        TextView write = (TextView) rootView.findViewById(R.id.tv_write_comment);
        // Comments are allowed only when the boolean "state" argument is true; when it is missing
        // it reads as false, so the write button is hidden.
        write.setVisibility(getArguments().getBoolean("state") ? View.VISIBLE : View.GONE);
        // A null reply name starts a comment to the owner; the row click in the adapter passes the
        // comment writer's name instead.
        write.setOnClickListener(v -> ChallengeCommentActivity.start(getActivity(), challengeId, ownerId, null));
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentAdapter();
        recyclerView.setAdapter(adapter);
        // Loads the first time here; later reloads come from outside calls to Refresh().
        Refresh();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected boolean isApplyButterKnife() {
        // Views are found by hand in initView, so the base class is told not to apply ButterKnife.
        return false;
    }

    @Override
    protected boolean isApplyEventBus() {
        return false;
    }

    @Override
    protected void onEventComing(EventAction action) {
    }

    /**
     * Reloads all comments of the challenge.
     */
    public void Refresh() {
        // An outside call that arrives before initView has created the adapter does nothing;
        // initView performs the first load itself.
        if (adapter == null) return;
        // Always requests page 1 with Size 100, so at most 100 comments are shown and there is no
        // paging. tag(this) tags the request with this fragment so it can be cancelled by tag.
        OkHttpUtils.post(APIURL.CHALLENGE_COMMENT_LIST)
                .tag(this)
                .params("ChallengeId", challengeId)
                .params("Index", 1)
                .params("Size", 100)
                .execute(new BaseCallback<ChallengeCommentEntity>() {
                    @Override
                    public void onLogicSuccess(ChallengeCommentEntity entity) {
                        super.onLogicSuccess(entity);
                        // A response without data leaves the current list and empty hint
                        // unchanged.
                        if (tvEmpty == null || entity.getData() == null) return;
                        list.clear();
                        list.addAll(entity.getData());
                        adapter.notifyDataSetChanged();
                        // The empty hint is shown exactly when the fresh list has no comments.
                        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_challenge_comment, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final ChallengeCommentEntity.DataBean item = list.get(position);
            DrawableUtils.loadCircleImage(holder.icon, item.getUserIcon());
            // Header text: a plain comment shows only its writer, for example "Ann"; a reply shows
            // writer and addressee, for example "Ann 回复 Bob".
            holder.name.setText(TextUtils.isEmpty(item.getToUserName()) ? item.getUserName()
                    : item.getUserName() + " 回复 " + item.getToUserName());
            holder.content.setText(item.getContent());
            holder.time.setText(item.getCreated());
            // Tapping a row replies to that comment's writer, passing the writer's id and name
            // instead of the owner's.
            holder.itemView.setOnClickListener(v ->
                    ChallengeCommentActivity.start(getActivity(), challengeId, item.getUserId(), item.getUserName()));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the four row views once per holder so that binding does not repeat findViewById.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name, content, time;

            Holder(View view) {
                super(view);
                icon = (ImageView) view.findViewById(R.id.iv_icon);
                name = (TextView) view.findViewById(R.id.tv_name);
                content = (TextView) view.findViewById(R.id.tv_content);
                time = (TextView) view.findViewById(R.id.tv_time);
            }
        }
    }
}
