/*
 * Binds a list of timeline posts to list rows and handles the row actions: like, comment, reply,
 * delete and opening the author's profile. getView inflates one shared row layout per recycled
 * view and fills a ViewStub with a link body or an image body, chosen by the item's view type.
 * Like and comment taps go to a CirclePresenter built with this adapter as its
 * ICircleViewUpdateListener. The comment controller set through setmCirclePublicCommentContral is
 * also used for comment taps. The update2 callbacks change the shared datas list in place, send
 * the matching HttpManageV3000 request and refresh the list with notifyDataSetChanged. The comment
 * button does nothing until setmCirclePublicCommentContral has supplied a controller.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;
import com.telvovel.android.R;
import com.telvovel.android.contral.CirclePublicCommentContralV2;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.follow.CircleListItem;
import com.telvovel.android.entity.follow.DeleteFollowTimelineEntity;
import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.mvp.view.ICircleViewUpdateListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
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

//朋友圈
public class FollowTimelineAdapterV2 extends BaseAdapter implements ICircleViewUpdateListener {

    //网页链接
    public static final String ITEM_TYPE_URL = "1";
    //动态图片
    public static final String ITEM_TYPE_IMAGE = "2";
    /**
     * getItemViewType returns the item's getType() unchanged, so data types must be 0, 1 or 2 to
     * match these constants and stay below ITEM_VIEW_TYPE_COUNT, as BaseAdapter requires.
     */
    public static final int ITEM_VIEW_TYPE_DEFAULT = 0;
    public static final int ITEM_VIEW_TYPE_URL = 1;
    public static final int ITEM_VIEW_TYPE_IMAGE = 2;
    /**
     * item布局类型数量
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 3;
    /**
     * The constructor stores the caller's list reference, so removals made by the delete callbacks
     * also change the caller's list.
     */
    private List<CircleListItem.DataBean> datas = new ArrayList<>();
    private Activity mContext;
    private CirclePublicCommentContralV2 mCirclePublicCommentContral;
    private CirclePresenter mPresenter;
    /**
     * The login user's id, read once in the constructor, decides whether a comment can be replied
     * to and whether the like button shows the liked state.
     */
    private int userId = 0;
    private String loginUserName = "";


    /**
     * The login id and name are read only here, so a later change of login is not seen by an
     * existing adapter.
     */
    public FollowTimelineAdapterV2(Activity context, List<CircleListItem.DataBean> datas) {
        this.datas = datas;
        mContext = context;
        mPresenter = new CirclePresenter(this);
        userId = UserInfo.instance().getUserId(mContext);
        loginUserName = UserInfo.instance().getName(mContext);
    }

    public void setmCirclePublicCommentContral(
            CirclePublicCommentContralV2 circlePublicCommentContral) {
        this.mCirclePublicCommentContral = circlePublicCommentContral;
    }

    public List<CircleListItem.DataBean> getDatas() {
        return datas;
    }

    /**
     * A null list is ignored and the old list is kept; this method does not refresh the view
     * itself.
     */
    public void setDatas(List<CircleListItem.DataBean> list2) {
        if (list2 != null) this.datas = list2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = datas.get(position).getType();
        return type;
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
        // The id is just the position, so ids shift when an item above is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        final int type = getItemViewType(position);
        final CircleListItem.DataBean circleItem = datas.get(position);

        final String method = circleItem.getMethod();
        // ListView passes back only a convertView of the same view type, so the stub inflated here
        // always matches the type of any later item bound to this row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_circle_item,
                    null);

            // A ViewStub can be inflated only once, which is why the type-specific body is built
            // only when a new row is created.
            ViewStub stub = (ViewStub) convertView
                    .findViewById(R.id.linkOrImgViewStub);

            holder.btnComment = (TextView) convertView
                    .findViewById(R.id.commentBtn);

            holder.btnLike = (TextView) convertView.findViewById(R.id.likeBtn);
            holder.delete = (TextView) convertView.findViewById(R.id.id_delete);
            holder.headIv = (CircularImage) convertView
                    .findViewById(R.id.headIv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            holder.snsBtn = (ImageView) convertView.findViewById(R.id.snsBtn);
            holder.commentLayout = (BubbleLayout) convertView.findViewById(R.id.digCommentBody);
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.like_layout);
            holder.commentList = (AppNoScrollerListView) convertView.findViewById(R.id.commentList);
            holder.textLike = (TextView) convertView.findViewById(R.id.like_text);

            // Each row owns one CommentAdapter, reused on recycling and given new data on every
            // bind.
            holder.bbsAdapter = new CommentAdapter(mContext);
            holder.commentList.setAdapter(holder.bbsAdapter);


            switch (type) {
                case ITEM_VIEW_TYPE_URL:

                    stub.setLayoutResource(R.layout.viewstub_urlbody);
                    stub.inflate();

                    LinearLayout urlBody = (LinearLayout) convertView
                            .findViewById(R.id.urlBody);
                    if (urlBody != null) {
                        holder.urlBody = urlBody;
                        holder.urlContentTv = (TextView) convertView
                                .findViewById(R.id.urlContentTv);

                        holder.link = (ImageView) convertView.findViewById(R.id.link);
                        // Link posts show their text in urlContentTv instead, so the plain content
                        // view is hidden.
                        holder.contentTv.setVisibility(View.GONE);

                    }
                    break;
                case ITEM_VIEW_TYPE_IMAGE:
                    stub.setLayoutResource(R.layout.viewstub_imgbody);
                    stub.inflate();

                    MultiImageView multiImageView = (MultiImageView) convertView
                            .findViewById(R.id.multiImagView);
                    if (multiImageView != null) {
                        holder.multiImageView = multiImageView;
                    }
                    break;
                default:
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        String userName = circleItem.getUserName();
        String userIcon = circleItem.getUserIcon();
        final String content = circleItem.getContent();
        String created = circleItem.getCreated();
        List<CircleListItem.DataBean.LikeUsersBean> likeUsers = circleItem.getLikeUsers();
        final List<CircleListItem.DataBean.MessagesBean> commentsDatas = circleItem.getMessages();
        boolean isHasFavort = circleItem.hasFavort();
        boolean isHasComment = circleItem.hasComment();
        DrawableUtils.loadImage(holder.headIv, userIcon);
        holder.nameTv.setText(userName);
        holder.timeTv.setText(created);
        holder.contentTv.setText(content);


        // The bubble with likes and comments appears when either list is non-empty; each part is
        // then shown or hidden on its own, because a recycled row may carry the other state.
        if (isHasFavort || isHasComment) {
            if (isHasFavort) {
                String str = "";
                // Names are joined with "、" and there is none after the last, e.g. A, B, C gives
                // "A、B、C" and a single A gives "A".
                for (int i = 0; i < likeUsers.size(); i++) {
                    String name = likeUsers.get(i).getName();
                    if (i != likeUsers.size() - 1) {
                        str = str + name + "、";
                    } else {
                        str = str + name;
                    }
                }
                holder.textLike.setText(str);
                holder.likeLayout.setVisibility(View.VISIBLE);
            } else {
                holder.likeLayout.setVisibility(View.GONE);
            }
            if (isHasComment) {
                // The listener is replaced on every bind so that its closure holds this row's
                // position, circleItem and comments; tapping your own comment does nothing, and
                // other comments open the editor in reply mode (1) with the comment's author and
                // index.
                holder.bbsAdapter.setDatasource(commentsDatas);
                holder.bbsAdapter
                        .setCommentClickListener(new CommentAdapter.ICommentItemClickListener() {
                            @Override
                            public void onItemClick(int commentPosition) {
                                CircleListItem.DataBean.MessagesBean commentItem = commentsDatas.get(commentPosition);
                                if (userId != commentItem.getUserId()) {
                                    User user = new User("" + commentItem.getUserId(), commentItem.getUserName(), "");
                                    mCirclePublicCommentContral
                                            .editTextBodyVisible(View.VISIBLE, mPresenter, position, 1, user, circleItem.getId(), commentPosition);
                                }
                            }
                        });

                holder.bbsAdapter.notifyDataSetChanged();
                holder.commentList.setVisibility(View.VISIBLE);
                holder.commentList.setOnItemClickListener(null);
            } else {
                holder.commentList.setVisibility(View.GONE);
            }
            holder.commentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.commentLayout.setVisibility(View.GONE);
        }

        // A non-zero id means the current user has already liked the post; the button text set
        // here is what the click handler reads to choose between adding and removing the like.
        int curUserFavortId = circleItem.getCurUserFavortId(userId);
        if (curUserFavortId != 0) {
            holder.btnLike.setText("取消");
            TextViewUtils.setLeftImage(holder.btnLike, R.drawable.in_zan, 2.0f);

        } else {
            holder.btnLike.setText("点赞");
            TextViewUtils.setLeftImage(holder.btnLike, R.drawable.zan_gray, 2.0f);

        }
        // The URL and image holder fields exist only on rows inflated for that type, which is why
        // they are touched only inside the matching case.
        switch (type) {
            case ITEM_VIEW_TYPE_URL:
                String urlContent = circleItem.getContent();
                holder.urlContentTv.setText(urlContent);
                holder.urlBody.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);

                // A method containing "url=" gets the web-link icon; any other non-empty method
                // gets the app-link icon when getMethodType() is 0 and go_view otherwise.
                if (!TextUtils.isEmpty(method)) {
                    holder.link.setVisibility(View.VISIBLE);
                    if (method.contains("url=")) {
                        holder.link.setBackgroundResource(R.drawable.paoyouquan_weblink);
                    } else {
                        holder.link.setBackgroundResource(circleItem.getMethodType() == 0 ? R.drawable.paoyouquan_applink : R.drawable.go_view);
                    }
                } else {
                    holder.link.setVisibility(View.GONE);
                }
                // The listener is set again on every bind so it opens this item's method, not the
                // one from the row's previous item.
                holder.link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(method)) {
                            // The method string is opened as a URI with ACTION_VIEW; if no installed
                            // app can resolve it, the tap does nothing.
                            try {
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(method)));
                            } catch (ActivityNotFoundException e) {
                                // No activity handles this method.
                            }
                        }
                    }
                });
                break;
            case ITEM_VIEW_TYPE_IMAGE:

                // It is made visible first because a recycled row may have hidden it for an
                // earlier item with no text.
                holder.contentTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(content)) {
                    holder.contentTv.setVisibility(View.GONE);
                }

                List<CircleListItem.DataBean.ImageBean> images = circleItem.getImage();

                ArrayList<String> bigImgUrls = new ArrayList<>();
                ArrayList<String> thumbnailUrls = new ArrayList<>();


                // The two URL lists are filtered separately, skipping empty entries, so they can
                // differ in length: an image with a thumbnail URL but an empty getUrlMix() appears
                // only in thumbnailUrls.
                if (images != null) {
                    for (CircleListItem.DataBean.ImageBean img : images) {
                        if (!TextUtils.isEmpty(img.getUrlMix())) {
                            bigImgUrls.add(img.getUrlMix());
                        }
                        if (!TextUtils.isEmpty(img.getUrl())) {
                            thumbnailUrls.add(img.getUrl());
                        }

                    }
                }

                // Visibility follows the raw images list, not the filtered lists, so a post whose
                // image URLs are all empty still shows the view with empty lists.
                if (images != null && images.size() > 0) {
                    holder.multiImageView.setVisibility(View.VISIBLE);
                    holder.multiImageView.setList(mContext, bigImgUrls, thumbnailUrls, MultiImageView.MAX_WIDTH);
                } else {
                    holder.multiImageView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // Both buttons get their own instance of the same listener class, which tells them apart
        // by view id; the new instances also reset the 700 ms click timer on each bind.
        holder.btnLike.setOnClickListener(new OnActionItemClickListener(
                position, circleItem.getId(), circleItem, curUserFavortId));
        holder.btnComment.setOnClickListener(new OnActionItemClickListener(
                position, circleItem.getId(), circleItem, curUserFavortId));
        holder.headIv.setOnClickListener(v -> start(circleItem));
        holder.nameTv.setOnClickListener(v -> start(circleItem));
        // INVISIBLE rather than GONE keeps the button's space in the layout for posts that cannot
        // be deleted.
        holder.delete.setVisibility(circleItem.isDelete() ? View.VISIBLE : View.INVISIBLE);
        holder.delete.setClickable(circleItem.isDelete() ? true : false);
        // Tapping delete only opens the confirmation dialog; nothing is removed until the server
        // confirms.
        holder.delete.setOnClickListener(v -> deletes(position, circleItem));
        return convertView;
    }

    /**
     * Shows a wrap-content popup below the row's delete button; tapping the popup closes it and
     * then opens the same delete confirmation as the button itself.
     */
    private void showdelete(final CircleListItem.DataBean entity, ViewHolder holder, final int faPosition) {

        View menuView = View.inflate(mContext, R.layout.popup_views, null);
        RelativeLayout relativeLayout = (RelativeLayout) menuView.findViewById(R.id.popup_view);

        final

        PopupWindow mPopWindow = new PopupWindow(menuView,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) mPopWindow.dismiss();
                deletes(faPosition, entity);
            }
        });

        //获取屏幕宽度
        int width = mContext.getResources().getDisplayMetrics().widthPixels;


        // With a transparent background only menuView's own drawing shows; focusable and
        // outside-touchable let a tap outside close the popup.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopWindow.setFocusable(true);//使其聚集
        mPopWindow.setOutsideTouchable(true);//设置允许在外点击消失
        mPopWindow.showAsDropDown(holder.delete);

    }

    /**
     * On confirm, the post id is sent as a string, and the item at the position captured at bind
     * time is removed only in onLogicSuccess, so a failed request leaves the list unchanged.
     */
    private void deletes(int position, final CircleListItem.DataBean bean) {
        new CommonDialog(mContext).builder().setTitle("提示").setContentMsg("你确定删除么？")
                .setNegativeBtn("取消", null)
                .setPositiveBtn("确定", v -> {
                    //删除接口
                    HttpManageV3000.deleteFollowTime(mContext, bean.getId() + "", new BaseCallback<DeleteFollowTimelineEntity>() {
                        @Override
                        public void onLogicSuccess(DeleteFollowTimelineEntity entity) {
                            super.onLogicSuccess(entity);
                            datas.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                }).show();
    }

    /**
     * Opens the author's profile; FollowUserInfoActivity must read the exact keys "userName",
     * "userId" and "avaterImageUrl".
     */
    private void start(CircleListItem.DataBean circleItem) {
        Intent intent = new Intent(mContext, FollowUserInfoActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("userName", circleItem.getUserName());
        mBundle.putInt("userId", circleItem.getUserId());
        mBundle.putString("avaterImageUrl", circleItem.getUserIcon());
        intent.putExtras(mBundle);
        mContext.startActivity(intent);
    }

    //删除朋友圈//
    @Override
    public void update2DeleteCircle(String circleId) {
        // Ids are compared in string form, and only the first match is removed; when nothing
        // matches, the list is left unchanged and not refreshed.
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(String.valueOf(datas.get(i).getId()))) {
                getDatas().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    //添加点赞//
    @Override
    public void update2AddFavorite(int circlePosition, int addItemId, long diveIds) {
        // The like is added to the local list before the request is sent, with id addItemId + 1,
        // e.g. 5 gives 6; update2DeleteFavort later finds likes by comparing this id with
        // favortId.
        KLog.e("添加点赞");
        CircleListItem.DataBean.LikeUsersBean likeUsersBean = new CircleListItem.DataBean.LikeUsersBean();
        likeUsersBean.setName(loginUserName);
        likeUsersBean.setUserId(userId);
        likeUsersBean.setId(addItemId + 1);
        getDatas().get(circlePosition).getLikeUsers().add(likeUsersBean);
        HttpManageV3000.circleAddFavort(mContext, diveIds + "");
        notifyDataSetChanged();
    }

    //删除点赞//
    @Override
    public void update2DeleteFavort(int circlePosition, int favortId, long DiveId) {
        KLog.e("删除点赞");
        // The request is sent before the local search, so it goes out even when no local like has
        // the given favortId; only the first matching like is removed.
        HttpManageV3000.circleAddFavort(mContext, DiveId + "");
        List<CircleListItem.DataBean.LikeUsersBean> likeItems = getDatas().get(circlePosition).getLikeUsers();
        for (int i = 0; i < likeItems.size(); i++) {
            if (favortId == likeItems.get(i).getId()) {
                getDatas().get(circlePosition).getLikeUsers().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    //添加评论//
    public void update2AddComment(int circlePosition, int replyUserId, User replyUser, long dives) {
        KLog.e("添加评论");
        // The text is read from the controller before clearEditText runs, so the same text is both
        // shown locally and sent to the server; with no controller, an empty string is used.
        String content = "";
        if (mCirclePublicCommentContral != null) {
            content = mCirclePublicCommentContral.getEditTextString();
        }
        CircleListItem.DataBean.MessagesBean addItem = null;
        // replyUserId works as a mode flag here, not a user id: 0 builds a comment on the post and
        // 1 builds a reply to replyUser.
        if (replyUserId == 0) {
            addItem = createPublicComment(content);
        } else if (replyUserId == 1) {
            addItem = createReplyComment(replyUser, content);
        }
        getDatas().get(circlePosition).getMessages().add(addItem);
        notifyDataSetChanged();
        if (mCirclePublicCommentContral != null) {
            mCirclePublicCommentContral.clearEditText();
        }
        // A public comment has no reply user, so "0" is sent as the target user id.
        String toUserId = replyUser == null ? "0" : replyUser.getUserId();
        HttpManageV3000.circleAddComment(mContext, dives + "", toUserId, content);
    }

    @Override
    //删除评论//
    public void update2DeleteComment(int circlePosition, String commentId) {
        KLog.e("删除评论");
        // Comment ids are compared as strings and only the first match is removed; an unknown id
        // leaves the list and view unchanged.
        List<CircleListItem.DataBean.MessagesBean> commentItems = getDatas().get(circlePosition).getMessages();
        for (int i = 0; i < commentItems.size(); i++) {
            if (commentId.equals(String.valueOf(commentItems.get(i).getId()))) {
                getDatas().get(circlePosition).getMessages().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }


    //点赞、评论按钮点击//
    private class OnActionItemClickListener implements View.OnClickListener {

        /**
         * Position, post id, item and like id are fixed when the row is bound, so each click acts
         * on that bind's data.
         */
        private int mCirclePosition;
        private int mFavorId;
        private CircleListItem.DataBean mCircleItem;
        private long DevelopmentId;

        public OnActionItemClickListener(int circlePosition, long dives,
                                         CircleListItem.DataBean circleItem, int favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = circleItem;
            DevelopmentId = dives;
        }

        /**
         * The time of the last accepted like click, per listener instance, used to ignore rapid
         * repeats.
         */
        private long mLasttime = 0;

        @Override
        public void onClick(View v) {
            // Comment opens the editor in mode 0 (a comment on the post) with no reply user and
            // comment index 0; it does nothing if no controller has been set.
            switch (v.getId()) {
                case R.id.commentBtn:
                    if (mCirclePublicCommentContral != null) {
                        mCirclePublicCommentContral
                                .editTextBodyVisible(View.VISIBLE, mPresenter, mCirclePosition, 0, null, DevelopmentId, 0);
                    }
                    break;
                case R.id.likeBtn:
                    TextView likeTt = (TextView) v;
                    String sa = likeTt.getText().toString();
                    //700ms内重复点击不处理
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    // The add-or-remove choice uses the label set in getView, so any other label
                    // text, such as "取消", leads to a delete.
                    if ("点赞".equals(sa)) {
                        mPresenter.addFavort(mCirclePosition, mFavorId, DevelopmentId);
                    } else {
                        mPresenter.deleteFavort(mCirclePosition, mFavorId, DevelopmentId);
                    }
                    break;
            }

        }


    }

    public CircleListItem.DataBean.MessagesBean createPublicComment(
            String content) {
        // Builds a local comment from the current login user, so it can be shown at once before
        // any server response.
        CircleListItem.DataBean.MessagesBean item = new CircleListItem.DataBean.MessagesBean();

        // Every comment built locally gets id -1, so several can share it until the list is
        // reloaded from the server.
        item.setId(-1);
        item.setContent(content);
        item.setUserId(UserInfo.instance().getUserId(mContext));
        item.setUserName(loginUserName);
        return item;
    }

    /**
     * Same as createPublicComment plus the reply target's name; replyUser must be non-null here.
     */
    public CircleListItem.DataBean.MessagesBean createReplyComment(User replyUser, String content) {
        CircleListItem.DataBean.MessagesBean item = new CircleListItem.DataBean.MessagesBean();
        item.setId(-1);
        item.setContent(content);
        item.setUserId(UserInfo.instance().getUserId(mContext));
        item.setUserName(loginUserName);
        item.setToUserName(replyUser.getName());
        return item;
    }

    /**
     * Holds the row's views so recycled rows skip findViewById; urlBody, urlContentTv, link and
     * multiImageView stay null unless the row was inflated for the matching type.
     */
    class ViewHolder {
        public TextView contentTv;
        public CircularImage headIv;
        public MultiImageView multiImageView;

        public SnsPopupWindow snsPopupWindow;
        public TextView btnLike;
        public TextView btnComment;
        public LinearLayout urlBody;
        public TextView urlContentTv;
        public TextView nameTv;
        public TextView timeTv;
        public ImageView snsBtn;
        public ImageView urlImageIv;

        public LinearLayout likeLayout;
        public TextView textLike;
        public AppNoScrollerListView commentList;
        public BubbleLayout commentLayout;
        public CommentAdapter bbsAdapter;
        public TextView delete;
        public ImageView link;


    }
}
