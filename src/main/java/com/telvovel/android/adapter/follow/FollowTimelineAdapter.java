/*
 * Drives a list of timeline posts: each row comes from one shared layout whose ViewStub is filled
 * once, by view type, with either a link body or an image grid, and is then re-bound from the item
 * on every getView call. Like and comment taps go through OnActionItemClickListener to a
 * CirclePresenter built with this adapter as its ICircleViewUpdateListener, or to the
 * comment-input controller. The update2 callbacks edit the shared datas list in place, send the
 * matching HttpManageV3000 request and call notifyDataSetChanged. The current user's id and name
 * are read once in the constructor and used for like-button state, new likes and new comments.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.telvovel.android.R;
import com.telvovel.android.contral.CirclePublicCommentContral;
import com.telvovel.android.entity.follow.CircleListItem;
import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.mvp.view.ICircleViewUpdateListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.ui.activity.follow.FollowUserInfoActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.TextViewUtils;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.CircularImage;
import com.telvovel.android.widget.MultiImageView;
import com.telvovel.android.widget.SnsPopupWindow;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class FollowTimelineAdapter extends BaseAdapter implements ICircleViewUpdateListener {

    public final static String ITEM_TYPE_URL = "1";
    public final static String ITEM_TYPE_IMAGE = "2";
    /**
     * Values returned by getType() must be 0, 1 or 2, because BaseAdapter needs every item view
     * type to fall below getViewTypeCount(), which is 3.
     */
    public final static int ITEM_VIEW_TYPE_DEFAULT = 0;
    public final static int ITEM_VIEW_TYPE_URL = 1;//含有url
    public final static int ITEM_VIEW_TYPE_IMAGE = 2;
    private static final int ITEM_VIEW_TYPE_COUNT = 3;

    /**
     * Opens and reads the comment input box; it is only reached through the setter below, and
     * update2AddComment falls back to an empty string when it is null.
     */
    private CirclePublicCommentContral mCirclePublicCommentContral;

    /**
     * Holds the caller's list by reference, so getDatas() and the update2 callbacks change the
     * same list the caller passed in.
     */
    private List<CircleListItem.DataBean> datas = new ArrayList<>();
    private CirclePresenter mPresenter;
    private Activity mContext;
    /**
     * Cached at construction; like-button state, reply checks and new likes all compare against
     * this id, so a later login change is not picked up.
     */
    private int userId = 0;
    private String loginUserName = "";

    public FollowTimelineAdapter(Activity context, List<CircleListItem.DataBean> data) {
        datas = data;
        mContext = context;
        mPresenter = new CirclePresenter(this);
        userId = UserInfo.instance().getUserId(mContext);
        loginUserName = UserInfo.instance().getName(mContext);
    }

    public void setmCirclePublicCommentContral(CirclePublicCommentContral mCirclePublicCommentContral) {
        this.mCirclePublicCommentContral = mCirclePublicCommentContral;
    }

    public List<CircleListItem.DataBean> getDatas() {
        return datas;
    }

    /**
     * A null argument is ignored and the previous list is kept; the list is swapped without
     * notifyDataSetChanged, so the caller has to trigger the refresh.
     */
    public void setDatas(List<CircleListItem.DataBean> datas) {
        if (datas != null) {
            this.datas = datas;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because each type gets its own recycled views, a view passed back to getView already has
        // the stub body for this item's type.
        return datas.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the row index as the id, so ids shift whenever a post is removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder holder;
        final CircleListItem.DataBean circleItem = datas.get(position);
        final String method = circleItem.getMethod();
        // Only a new view finds its children and inflates the ViewStub; a ViewStub can be inflated
        // once, so recycled views reuse the holder stored in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.adapter_circle_item, null);
            ViewStub vsContent = view.findViewById(R.id.linkOrImgViewStub);
            holder.btnComment = view.findViewById(R.id.commentBtn);
            holder.btnLike = view.findViewById(R.id.likeBtn);
            holder.headIv = view.findViewById(R.id.headIv);
            holder.nameTv = view.findViewById(R.id.nameTv);
            holder.contentTv = view.findViewById(R.id.contentTv);
            holder.timeTv = view.findViewById(R.id.timeTv);
            holder.snsBtn = view.findViewById(R.id.snsBtn);
            holder.commentLayout = view.findViewById(R.id.digCommentBody);
            holder.likeLayout = view.findViewById(R.id.like_layout);
            holder.commentList = view.findViewById(R.id.commentList);
            holder.textLike = view.findViewById(R.id.like_text);
            holder.bbsAdapter = new CommentAdapter(mContext);
            holder.commentList.setAdapter(holder.bbsAdapter);
            switch (type) {
                case ITEM_VIEW_TYPE_DEFAULT:
                    break;
                case ITEM_VIEW_TYPE_URL:
                    vsContent.setLayoutResource(R.layout.viewstub_urlbody);
                    vsContent.inflate();
                    LinearLayout urlBody = view.findViewById(R.id.urlBody);
                    if (urlBody != null) {
                        holder.urlBody = urlBody;
                        holder.urlContentTv = view.findViewById(R.id.urlContentTv);
                        holder.link = (ImageView) view.findViewById(R.id.link);
                        // A link row shows the text in urlContentTv instead, so the plain content
                        // view stays hidden for the life of this view.
                        holder.contentTv.setVisibility(View.GONE);
                    }
                    break;
                case ITEM_VIEW_TYPE_IMAGE:
                    vsContent.setLayoutResource(R.layout.viewstub_imgbody);
                    vsContent.inflate();
                    MultiImageView multiImagView = view.findViewById(R.id.multiImagView);
                    if (multiImagView != null) {
                        holder.multiImageView = multiImagView;
                    }
                    break;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final String name = circleItem.getUserName();
        final String headImg = circleItem.getUserIcon();
        final String content = circleItem.getContent();
        final String time = circleItem.getCreated();
        final List<CircleListItem.DataBean.LikeUsersBean> likeUsers = circleItem.getLikeUsers();
        final List<CircleListItem.DataBean.MessagesBean> commentsDatas = circleItem.getMessages();
        final boolean isHasFabort = circleItem.hasFavort();
        final boolean isHasPrise = circleItem.hasComment();

        DrawableUtils.loadImage(holder.headIv, headImg);
        holder.nameTv.setText(name);
        holder.timeTv.setText(time);
        holder.contentTv.setText(content);
        // Empty content is hidden for every type, but it is only shown again here for plain rows;
        // link rows keep it hidden, and image rows set it again in the type switch below.
        if (TextUtils.isEmpty(content)) {
            holder.contentTv.setVisibility(View.GONE);
        } else if (type == ITEM_VIEW_TYPE_DEFAULT) {
            holder.contentTv.setVisibility(View.VISIBLE);
        }

        // The whole like/comment bubble is hidden when the post has neither likes nor comments;
        // otherwise each part is shown or hidden on its own.
        if (!isHasFabort && !isHasPrise) {
            holder.commentLayout.setVisibility(View.GONE);
        } else {
            if (isHasFabort) {
                String temp = "";
                // Joins liker names with "、" and no trailing separator; for names A, B, C the text
                // becomes "A、B、C", and a single name is shown alone.
                for (int i = 0; i < likeUsers.size(); i++) {
                    String userName = likeUsers.get(i).getName();
                    if (i != likeUsers.size() - 1) {
                        temp += userName + "、";
                    } else {
                        temp += userName;
                    }
                }
                holder.textLike.setText(temp);
                holder.likeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.likeLayout.setVisibility(View.GONE);
            }
            if (isHasPrise) {
                holder.bbsAdapter.setDatasource(commentsDatas);
                holder.bbsAdapter.setCommentClickListener(new CommentAdapter.ICommentItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        CircleListItem.DataBean.MessagesBean comment = commentsDatas.get(commentPosition);
                        // Tapping a comment written by the current user does nothing; any other
                        // author opens the input in reply mode (type 1) with that author as the
                        // target.
                        if (userId != comment.getUserId()) {//回复别人的评论
                            User user = new User(comment.getUserId() + "", comment.getUserName(), "");
                            mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, position, 1, user, circleItem.getId(), commentPosition);
                        }
                    }
                });
                holder.bbsAdapter.notifyDataSetChanged();
                holder.commentList.setVisibility(View.VISIBLE);
                // Clears any list-level item listener so taps reach the reply logic only through
                // the CommentAdapter callback set above.
                holder.commentList.setOnItemClickListener(null);
            } else {
                holder.commentList.setVisibility(View.GONE);
            }
            holder.commentLayout.setVisibility(View.VISIBLE);
        }

        // A nonzero id means the current user already liked this post; the button label chosen
        // here is read back in OnActionItemClickListener to decide between adding and deleting.
        int mCurUserFavortId = circleItem.getCurUserFavortId(userId);
        if (mCurUserFavortId != 0) {
            holder.btnLike.setText("取消");
            TextViewUtils.setLeftImage(holder.btnLike, R.drawable.in_zan, 2.0F);
        } else {
            holder.btnLike.setText("点赞");
            TextViewUtils.setLeftImage(holder.btnLike, R.drawable.zan_gray, 2.0F);
        }
        switch (type) {
            case ITEM_VIEW_TYPE_URL:
                final String urlText = circleItem.getContent();
                holder.urlContentTv.setText(urlText);
                holder.urlBody.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(method)) {
                    holder.link.setVisibility(View.VISIBLE);
                    // Any method string containing "url=" gets the web-link icon; every other
                    // non-empty method gets the app-link icon.
                    if (method.contains("url=")) {
                        holder.link.setBackgroundResource(R.drawable.paoyouquan_weblink);
                    } else {
                        holder.link.setBackgroundResource(R.drawable.paoyouquan_applink);
                    }
                } else {
                    holder.link.setVisibility(View.GONE);
                }

                holder.link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(method)) {
                            // The method string is parsed as a URI and opened with ACTION_VIEW; if
                            // no app handles it, the ActivityNotFoundException is only logged and
                            // the tap has no visible effect.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(method));
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                KLog.e(e.getMessage());
                            }
                        }
                    }
                });
                break;
            case ITEM_VIEW_TYPE_IMAGE:
                // Resets visibility first because a recycled image row may have hidden it for an
                // earlier item with empty content.
                holder.contentTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(content)) {
                    holder.contentTv.setVisibility(View.GONE);
                }
                List<CircleListItem.DataBean.ImageBean> img_urls = circleItem.getImage();
                // Two parallel lists in the same order: getUrlMix values and getUrl values, both
                // passed to MultiImageView.setList.
                ArrayList<String> imagesMix = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                for (CircleListItem.DataBean.ImageBean img_url : img_urls) {
                    imagesMix.add(img_url.getUrlMix());
                    images.add(img_url.getUrl());
                }
                // 如果没有图片就隐藏其内容控件
                if (img_urls != null && img_urls.size() > 0) {
                    holder.multiImageView.setVisibility(View.VISIBLE);
                    holder.multiImageView.setList(mContext, imagesMix, images, MultiImageView.MAX_WIDTH);
                } else {
                    holder.multiImageView.setVisibility(View.GONE);
                }
                break;
        }

        //事件监听
        holder.btnLike.setOnClickListener(new OnActionItemClickListener(position, circleItem.getId(), circleItem, mCurUserFavortId));
        holder.btnComment.setOnClickListener(new OnActionItemClickListener(position, circleItem.getId(), circleItem, mCurUserFavortId));
        //头像事件
        holder.headIv.setOnClickListener(v -> start(circleItem));
        holder.nameTv.setOnClickListener(v -> start(circleItem));
        return view;
    }

    /**
     * Passes the author's name, id and avatar URL to FollowUserInfoActivity under the extras keys
     * "userName", "userId" and "avaterImageUrl".
     */
    private void start(CircleListItem.DataBean item) {
        Intent mIntent = new Intent(mContext, FollowUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", item.getUserName());
        bundle.putInt("userId", item.getUserId());
        bundle.putString("avaterImageUrl", item.getUserIcon());
        mIntent.putExtras(bundle);
        mContext.startActivity(mIntent);
    }

    @Override
    public void update2DeleteCircle(String circleId) {
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(String.valueOf(datas.get(i).getId()))) {
                getDatas().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, int addItemId, long mLunchPostID) {
        KLog.e("添加点赞");
        CircleListItem.DataBean.LikeUsersBean likesBean = new CircleListItem.DataBean.LikeUsersBean();
        likesBean.setName(loginUserName);
        likesBean.setUserId(userId);
        // The local like id is addItemId + 1; for example, addItemId 4 gives 5.
        likesBean.setId(addItemId + 1);
        getDatas().get(circlePosition).getLikeUsers().add(likesBean);

        HttpManageV3000.circleAddFavort(mContext, mLunchPostID + "");
        notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, int favortId, long mLunchPostID) {
        KLog.e("删除点赞");
        HttpManageV3000.circleAddFavort(mContext, mLunchPostID + "");
        List<CircleListItem.DataBean.LikeUsersBean> favortItems = getDatas().get(circlePosition).getLikeUsers();
        for (int i = 0; i < favortItems.size(); i++) {
            if (favortId == favortItems.get(i).getId()) {
                getDatas().get(circlePosition).getLikeUsers().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, int type, User atBodyUser, long mLunchPostID) {
        KLog.e("添加评论");
        CircleListItem.DataBean.MessagesBean addItem = null;
        String commentString = "";
        if (mCirclePublicCommentContral != null) {
            commentString = mCirclePublicCommentContral.getEditTextString();
        }
        if (type == 0) {
            addItem = createPublicComment(commentString);
        } else if (type == 1) {
            addItem = createReplyComment(atBodyUser, commentString);
        }
        getDatas().get(circlePosition).getMessages().add(addItem);
        notifyDataSetChanged();
        if (mCirclePublicCommentContral != null) {
            mCirclePublicCommentContral.clearEditText();
        }
        // The request sends "0" as the target user when there is no reply target, for example for
        // a public comment opened from the comment button.
        String userStr0 = "0";
        if (atBodyUser != null) {
            userStr0 = atBodyUser.getUserId();
        }
        HttpManageV3000.circleAddComment(mContext, mLunchPostID + "", userStr0, commentString);
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        KLog.e("删除评论");
        List<CircleListItem.DataBean.MessagesBean> commentItems = getDatas().get(circlePosition).getMessages();
        for (int i = 0; i < commentItems.size(); i++) {
            if (commentId.equals(String.valueOf(commentItems.get(i).getId()))) {
                getDatas().get(circlePosition).getMessages().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Builds a local comment from the logged-in user with id -1 rather than a server id.
     */
    public CircleListItem.DataBean.MessagesBean createPublicComment(String content) {
        CircleListItem.DataBean.MessagesBean addItem = new CircleListItem.DataBean.MessagesBean();
        addItem.setId(-1);
        addItem.setContent(content);// 评论内容
        addItem.setUserId(UserInfo.instance().getUserId(mContext));// 评论者ID
        addItem.setUserName(loginUserName);// 设置评论者姓名
        return addItem;
    }

    /**
     * Same as createPublicComment, plus the name of the user being replied to; atBodyUser must not
     * be null here.
     */
    public CircleListItem.DataBean.MessagesBean createReplyComment(User atBodyUser, String content) {
        CircleListItem.DataBean.MessagesBean addItem = new CircleListItem.DataBean.MessagesBean();
        addItem.setId(-1);
        addItem.setContent(content);// 评论内容
        addItem.setUserId(UserInfo.instance().getUserId(mContext));// 评论者ID
        addItem.setUserName(loginUserName);// 设置评论者姓名
        addItem.setToUserName(atBodyUser.getName());// 被回复者姓名
        return addItem;
    }

    /**
     * One instance is made per button on each bind, so position, post id and like id are fixed at
     * bind time.
     */
    private class OnActionItemClickListener implements View.OnClickListener {
        private int mFavorId;
        private int mCirclePosition;
        private CircleListItem.DataBean mCircleItem;
        private long DevelopmentId;
        /**
         * Each instance keeps its own last-tap time, so the tap throttle starts over when a row is
         * re-bound.
         */
        private long mLasttime = 0;

        public OnActionItemClickListener(int circlePosition, long DevelopmentId, CircleListItem.DataBean pMyCircleItem, int favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = pMyCircleItem;
            this.DevelopmentId = DevelopmentId;
        }

        @Override
        public void onClick(View pV) {
            // The comment button opens the input in public mode (type 0, no target user, comment
            // position 0) only when a controller has been set.
            switch (pV.getId()) {
                case R.id.commentBtn:
                    if (mCirclePublicCommentContral != null) {
                        mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, mCirclePosition, 0, null, DevelopmentId, 0);
                    }
                    break;
                case R.id.likeBtn: {
                    TextView btn = (TextView) pV;
                    String tempLike = btn.getText().toString();
                    // Ignores taps within 700 ms of the last accepted tap; with an accepted tap at
                    // 1000 ms, a tap at 1500 ms is dropped and one at 1800 ms goes through.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    // The decision rests on the exact label text set in getView: "点赞" adds a like,
                    // and any other label, such as "取消", deletes one.
                    if ("点赞".equals(tempLike)) {
                        mPresenter.addFavort(mCirclePosition, mFavorId, DevelopmentId);
                    } else {
                        mPresenter.deleteFavort(mCirclePosition, mFavorId, DevelopmentId);
                    }
                }
                break;
            }
        }
    }


    /**
     * Caches child views on the row's tag; the link and image fields are only filled for rows of
     * the matching view type.
     */
    class ViewHolder {
        public TextView btnComment;// 评论
        public TextView btnLike; // 点赞
        public ImageView link;
        public SnsPopupWindow snsPopupWindow;// 弹出菜单
        public TextView textLike;
        public LinearLayout likeLayout;

        /* 头像 */
        public CircularImage headIv;
        /* 名字 */
        public TextView nameTv;
        /* 内容 */
        public TextView contentTv;
        /* 时间 */
        public TextView timeTv;
        public ImageView snsBtn;
        /* 点赞评论列表 */
        public BubbleLayout commentLayout;
        /* 图片内容 */
        public MultiImageView multiImageView;

        public AppNoScrollerListView commentList;

        /* URL内容 */
        public LinearLayout urlBody;
        public TextView urlContentTv;
        public ImageView urlImageIv;

        public CommentAdapter bbsAdapter;
    }
}
