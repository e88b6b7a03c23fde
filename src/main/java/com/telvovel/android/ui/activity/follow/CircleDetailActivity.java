/*
 * Shows one circle post, looked up by id. initView sets up the presenter, the shared comment-input
 * controller and the comment adapter, then loadData fetches the post. The fetch callback stores it
 * in circleItem and calls initListData, which fills the header, the like names, the comments and
 * the like button. The post type then picks which ViewStub layout is inflated: a link card or an
 * image grid. Like and comment taps go through OnActionItemClickListener to the presenter, which
 * was built with this activity as its ICircleViewUpdateListener. The update2 callbacks edit
 * favortDatas or commentsDatas, send the matching HTTP request and redraw through initListData,
 * which needs circleItem to be set first.
 */
package com.telvovel.android.ui.activity.follow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.bl.BubbleLayout;
import com.telvovel.android.R;
import com.telvovel.android.adapter.follow.CommentAdapter;
import com.telvovel.android.contral.CirclePublicCommentContral;
import com.telvovel.android.entity.evenbus.EventAction;
import com.telvovel.android.entity.follow.CircleDetail;
import com.telvovel.android.entity.follow.CircleListItem;
import com.telvovel.android.entity.follow.User;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.mvp.view.ICircleViewUpdateListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.DialogCallback;
import com.telvovel.android.ui.activity.base.SimpleBaseActivity;
import com.telvovel.android.util.DrawableUtils;
import com.telvovel.android.util.TextViewUtils;
import com.telvovel.android.util.ToastUtil;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.CircularImage;
import com.telvovel.android.widget.MultiImageView;
import com.telvovel.android.widget.SimpleTitleBarView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends SimpleBaseActivity implements ICircleViewUpdateListener {
    /**
     * Intent extra holding the post id. It is read with getIntExtra, so callers must put an int,
     * and a missing extra gives 0.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_TYPE = "KEY_TYPE";


    @BindView(R.id.headIv)
    CircularImage headIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    /**
     * Link icon inside the URL card. It is only set after a type 1 post inflates the stub and
     * stays null for other types.
     */
    public ImageView link;


    @BindView(R.id.likeBtn)
    TextView btnLike;
    @BindView(R.id.commentBtn)
    TextView btnComment;
    @BindView(R.id.like_text)
    TextView textLike;
    @BindView(R.id.like_layout)
    LinearLayout likeLayout;
    @BindView(R.id.commentList)
    AppNoScrollerListView commentList;
    @BindView(R.id.digCommentBody)
    BubbleLayout commentLayout;
    @BindView(R.id.titlebar)
    SimpleTitleBarView titlebar;

    /**
     * Image grid found after a type 2 post inflates the stub; null for other types.
     */
    public MultiImageView multiImageView;
    /**
     * Found in initView and inflated once in loadData, with the layout chosen by post type.
     */
    ViewStub linkOrImgViewStub;
    /**
     * Post id taken from KEY_ID; 0 when the extra is absent.
     */
    private long DevelopmentId;
    private CirclePresenter mPresenter;
    public LinearLayout urlBody;
    public TextView urlContentTv;

    /**
     * Both lists are replaced by circleItem's lists on every initListData pass. The response list
     * may be null, which the null checks on comments allow for.
     */
    List<CircleListItem.DataBean.MessagesBean> commentsDatas = new ArrayList<CircleListItem.DataBean.MessagesBean>();
    List<CircleListItem.DataBean.LikeUsersBean> favortDatas = new ArrayList<CircleListItem.DataBean.LikeUsersBean>();
    public CommentAdapter bbsAdapter;


    @BindView(R.id.snsBtn)
    ImageView snsBtn;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Shared comment input bar (container, edit text, send button). The presenter, comment type,
     * reply user and position are passed each time it is shown.
     */
    private CirclePublicCommentContral mCirclePublicCommentContral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CircleDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentView() {
        // Layout id handed to the base activity. It must contain every id bound in
        // CircleDetailActivity_ViewBinding, because each lookup there is required.
        return R.layout.activity_circle_detail;
    }


    @Override
    protected void initView() {
        // Logged-in user id. It is compared with comment authors and used to find the user's own
        // like.
        userId = UserInfo.instance().getUserId(baseContext);
        loginUserName = UserInfo.instance().getName(baseContext);
        mPresenter = new CirclePresenter(this);

        mCirclePublicCommentContral = new CirclePublicCommentContral(this, editTextBodyLl, circleEt, sendTv);
        mCirclePublicCommentContral.setAutoVisitDisable();
        try {
            DevelopmentId = getIntent().getIntExtra(KEY_ID, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bbsAdapter = new CommentAdapter(this);
        commentList.setAdapter(bbsAdapter);

        linkOrImgViewStub = (ViewStub) findViewById(R.id.linkOrImgViewStub);
        // Starts the fetch. Everything post-specific is drawn only in its callback.
        loadData();
    }

    CircleListItem.DataBean circleItem;

    private void loadData() {
        // onLogicSuccess receives the parsed CircleDetail, and its data becomes circleItem for
        // every later step.
        HttpManageV3000.getCircleDetail(this, DevelopmentId, new DialogCallback<CircleDetail>(this) {
            @Override
            public void onLogicSuccess(CircleDetail response) {
                super.onLogicSuccess(response);
                circleItem = response.getData();
                // Runs before the type switch, so the header, likes and comments appear for every
                // type, including ones that inflate nothing.
                initListData();
                // Type 1 inflates the link card and type 2 the image grid. Any other type leaves
                // the stub uninflated, and only contentTv shows the text.
                switch (circleItem.getType()) {
                    case 1://url
                        linkOrImgViewStub.setLayoutResource(R.layout.viewstub_urlbody);
                        linkOrImgViewStub.inflate();
                        // Views in the inflated stub are found on the activity after inflate().
                        // When the card is found, contentTv is hidden because urlContentTv shows
                        // the same text.
                        LinearLayout body = (LinearLayout) findViewById(R.id.urlBody);
                        if (body != null) {
                            urlBody = body;
                            urlContentTv = (TextView) findViewById(R.id.urlContentTv);
                            link = (ImageView) findViewById(R.id.link);
                            contentTv.setVisibility(View.GONE);
                        }
                        String stateStr = circleItem.getContent();
                        urlContentTv.setText(stateStr);
                        urlBody.setVisibility(View.VISIBLE);
                        final String url = circleItem.getMethod();
                        if (!TextUtils.isEmpty(url)) {
                            link.setVisibility(View.VISIBLE);
                            if (url.contains("url=")) {
                                link.setBackgroundResource(R.drawable.paoyouquan_weblink);
                            } else {
                                link.setBackgroundResource(circleItem.getMethodType() == 0 ?
                                        R.drawable.paoyouquan_applink : R.drawable.go_view);
                            }
                        } else {
                            link.setVisibility(View.GONE);
                        }
                        // Opens the method string with ACTION_VIEW. An empty method does nothing,
                        // and if no app handles the link the exception is caught and the tap is
                        // ignored.
                        link.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(url)) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    } catch (ActivityNotFoundException e) {
                                        // No activity handles this link.
                                    }
                                }
                            }
                        });
                        break;
                    case 2://img
                        linkOrImgViewStub.setLayoutResource(R.layout.viewstub_imgbody);
                        linkOrImgViewStub.inflate();
                        MultiImageView multiImagView = (MultiImageView) findViewById(R.id.multiImagView);
                        if (multiImagView != null) {
                            multiImageView = multiImagView;
                        }
                        // Each image adds a thumbnail (urlMix, or url when urlMix is empty) and a
                        // full-size url at the same index, so imgs and bigImgs stay parallel. For
                        // example, {urlMix "", url "a"} adds "a" to both lists.
                        List<CircleListItem.DataBean.ImageBean> image = circleItem.getImage();
                        ArrayList<String> imgs = new ArrayList<String>();
                        ArrayList<String> bigImgs = new ArrayList<String>();
                        for (CircleListItem.DataBean.ImageBean imageBean : image) {
                            String smaill = TextUtils.isEmpty(imageBean.getUrlMix()) ? imageBean.getUrl() : imageBean.getUrlMix();
                            imgs.add(smaill);
                            bigImgs.add(imageBean.getUrl());

                        }
                        // The grid is shown only when at least one image exists.
                        if (image != null && image.size() > 0) {
                            multiImageView.setVisibility(View.VISIBLE);
                            multiImageView.setList(CircleDetailActivity.this, imgs, bigImgs, MultiImageView.MAX_WIDTH);
                        } else {
                            multiImageView.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Post author's name, reused in the input hint when the comment button is tapped.
     */
    private String userName;
    private int userId;

    /**
     * Redraws the post from circleItem. The like and comment callbacks call it again after editing
     * the lists, so each pass re-reads the lists, resets the like label and creates new click
     * listeners.
     */
    private void initListData() {
        userName = circleItem.getUserName();

        String iconUrl = circleItem.getUserIcon();
        String stateStr = circleItem.getContent();
        String stateTime = circleItem.getCreated();
        favortDatas = circleItem.getLikeUsers();
        commentsDatas = circleItem.getMessages();
        KLog.d(String.valueOf(commentsDatas));

        boolean hasFavort = circleItem.hasFavort();
        boolean hasComment = circleItem.hasComment();

        DrawableUtils.loadImage(headIv, iconUrl);
        nameTv.setText(userName);
        timeTv.setText(stateTime);
        contentTv.setText(stateStr);

        // When comments exist, the input bar opens at once as a reply to the newest comment,
        // unless that comment is the user's own. For example, with comments by users 7, 8 and 9
        // and userId 5, the hint names user 9 and position 2 is passed.
        if (commentsDatas != null && commentsDatas.size() > 0) {
            CircleListItem.DataBean.MessagesBean messagesBean = commentsDatas.get(commentsDatas.size() > 0 ? commentsDatas.size() - 1 : 0);
            if (userId != messagesBean.getUserId()) {
                User user = new User(messagesBean.getUserId() + "", messagesBean.getUserName(), "");
                circleEt.setHint("回复 @" + messagesBean.getUserName());
                mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, -1, 1, user, circleItem.getId(), commentsDatas.size() > 0 ? commentsDatas.size() - 1 : 0);
            }
        }

        // Empty text hides contentTv, so the bubble and buttons sit directly under the header.
        if (TextUtils.isEmpty(stateStr)) {
            contentTv.setVisibility(View.GONE);
        }
        //操作item
        if (hasFavort || hasComment) {
            if (hasFavort) {
                String likeStr = "";
                // Names are joined with "、" and no separator follows the last. ["A","B","C"] gives
                // "A、B、C", and a single name stays as it is.
                for (int i = 0; i < favortDatas.size(); i++) {
                    String name = favortDatas.get(i).getName();
                    if (i != favortDatas.size() - 1) {
                        likeStr = likeStr + name + "、";
                    } else {
                        likeStr = likeStr + name;
                    }
                }
                textLike.setText(likeStr);
                likeLayout.setVisibility(View.VISIBLE);
            } else {
                likeLayout.setVisibility(View.GONE);
            }
            // The list is filled only when hasComment agrees with a non-empty list. Otherwise it
            // is hidden, while the bubble may still show likes.
            if (hasComment && (commentsDatas != null) && (commentsDatas.size() > 0)) {
                bbsAdapter.setDatasource(commentsDatas);
                bbsAdapter.notifyDataSetChanged();
                commentList.setVisibility(View.VISIBLE);
                //设置评论的监听
                bbsAdapter.setCommentClickListener(new CommentAdapter.ICommentItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position indexes commentsDatas, the same list the adapter was just
                        // given, so both follow the same order. Tapping your own comment only
                        // shows a toast.
                        CircleListItem.DataBean.MessagesBean messagesBean = commentsDatas.get(position);
                        if (userId != messagesBean.getUserId()) {
                            User user = new User(messagesBean.getUserId() + "", messagesBean.getUserName(), "");
                            circleEt.setHint("回复 @" + messagesBean.getUserName());
                            mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, -1, 1, user, circleItem.getId(), position);
                        } else {
                            ToastUtil.getInstance().show("当前用户是自己");
                        }
                    }
                });

            } else {
                commentList.setVisibility(View.GONE);
            }
            // The bubble shows when there are likes or comments, and is hidden when there are
            // neither.
            commentLayout.setVisibility(View.VISIBLE);
        } else {
            commentLayout.setVisibility(View.GONE);
        }

        //朋友圈item按钮点击事件
        int curUserFavortId = circleItem.getCurUserFavortId(userId);
        // A non-zero id means the user already liked the post. The label set here is what
        // OnActionItemClickListener reads to choose add or delete, so label and action must change
        // together.
        if (curUserFavortId != 0) {//如果已点赞
            btnLike.setText("取消");
            TextViewUtils.setLeftImage(btnLike, R.drawable.in_zan, 2.0F);
        } else {//未点赞
            btnLike.setText("点赞");
            TextViewUtils.setLeftImage(btnLike, R.drawable.zan_gray, 2.0F);
        }

        // Each button gets its own listener instance with its own tap timer. The favour id is
        // captured now, so it only changes on the next redraw.
        btnLike.setOnClickListener(new OnActionItemClickListener(circleItem.getId(), circleItem, curUserFavortId));
        btnComment.setOnClickListener(new OnActionItemClickListener(circleItem.getId(), circleItem, curUserFavortId));
        // Tapping the avatar or the name opens the author's profile.
        headIv.setOnClickListener(view -> start(circleItem));
        nameTv.setOnClickListener(view -> start(circleItem));

    }


    /**
     * Passes the author's name, id and avatar url under the keys "userName", "userId" and
     * "avaterImageUrl". FollowUserInfoActivity must read the same keys.
     */
    private void start(CircleListItem.DataBean item) {
        Intent intent = new Intent(baseContext, FollowUserInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userName", item.getUserName());
        bundle.putInt("userId", item.getUserId());
        bundle.putString("avaterImageUrl", item.getUserIcon());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void update2AddFavorite(int circlePosition, int favortId, long circleId) {
        KLog.e("添加点赞");
        CircleListItem.DataBean.LikeUsersBean likeUsersBean = new CircleListItem.DataBean.LikeUsersBean();
        likeUsersBean.setName(loginUserName);
        likeUsersBean.setUserId(userId);
        likeUsersBean.setId(favortId + 1);
        favortDatas.add(likeUsersBean);
        HttpManageV3000.circleAddFavort(this, "" + circleId);
        initListData();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, int favortId, long circleId) {

        KLog.e("删除点赞");
        List<CircleListItem.DataBean.LikeUsersBean> dataBeans = favortDatas;
        HttpManageV3000.circleAddFavort(this, "" + circleId);
        for (int i = 0; i < dataBeans.size(); i++) {
            if (favortId == dataBeans.get(i).getId()) {//点赞Id相同，移除该点赞
                // Returns right after the removal, so the loop never continues over the shortened
                // list.
                favortDatas.remove(i);
                initListData();
                return;
            }
        }
    }

    /**
     * Login name set in initView and written into locally created likes and comments.
     */
    private String loginUserName = "";

    @Override
    public void update2AddComment(int circlePosition, int commentType, User replyUser, long circleId) {
        KLog.e("添加评论");
        // The text is read before clearEditText below, because the same string is both shown and
        // sent.
        String content = "";
        if (null != mCirclePublicCommentContral) {
            content = mCirclePublicCommentContral.getEditTextString();
        }
        CircleListItem.DataBean.MessagesBean addItem = null;
        if (commentType == 0) {//普通评论
            addItem = createPublicComment(content);
        } else if (commentType == 1) {//回复@别人
            addItem = createReplyComment(replyUser, content);
        }

        // The response may carry no message list, so one is created for the first local comment.
        if (commentsDatas == null) {
            commentsDatas = new ArrayList<CircleListItem.DataBean.MessagesBean>();
        }
        commentsDatas.add(addItem);
        bbsAdapter.setDatasource(commentsDatas);
        bbsAdapter.notifyDataSetChanged();
        commentList.setVisibility(View.VISIBLE);
        commentLayout.setVisibility(View.VISIBLE);

        //刷新完成后，录清空已经输入的内容
        if (null != mCirclePublicCommentContral) {
            mCirclePublicCommentContral.clearEditText();
        }
        String toUserId;
        if (replyUser != null) {
            toUserId = replyUser.getUserId();
        } else {
            toUserId = "0";
        }
        HttpManageV3000.circleAddComment(this, circleId + "", toUserId, content);

    }

    //创建普通评论
    public CircleListItem.DataBean.MessagesBean createPublicComment(String content) {

        // Local entry with id -1 and the current user's id and name. It is only shown;
        // update2AddComment sends the request.
        CircleListItem.DataBean.MessagesBean conentItem = new CircleListItem.DataBean.MessagesBean();
        conentItem.setId(-1);
        conentItem.setContent(content);
        conentItem.setUserId(UserInfo.instance().getUserId(baseContext));
        conentItem.setUserName(loginUserName);
        return conentItem;
    }

    //创建回复评论
    public CircleListItem.DataBean.MessagesBean createReplyComment(User replyUser, String content) {
        // Same as createPublicComment plus the reply target's name. replyUser must not be null
        // here.
        CircleListItem.DataBean.MessagesBean conentItem = new CircleListItem.DataBean.MessagesBean();
        conentItem.setId(-1);
        conentItem.setContent(content);
        conentItem.setUserId(UserInfo.instance().getUserId(baseContext));
        conentItem.setUserName(loginUserName);
        conentItem.setToUserName(replyUser.getName());
        return conentItem;
    }

    /**
     * Handles likeBtn and commentBtn by view id, using the post, its id and the user's favour id
     * captured when initListData created it.
     */
    private class OnActionItemClickListener implements View.OnClickListener {

        private CircleListItem.DataBean mCircleItem;
        private long DevelopmentId;
        private int mFavorId;

        /**
         * Time of the last accepted like tap. A tap within 700 ms of it is ignored, so with taps
         * at 1000 and 1500 ms the second one is dropped.
         */
        private long mLasttime = 0;

        public OnActionItemClickListener(long circleId, CircleListItem.DataBean circleItem, int favorId) {

            mFavorId = favorId;
            mCircleItem = circleItem;
            DevelopmentId = circleId;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.likeBtn:
                    String curActionStr = ((TextView) v).getText().toString();
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        //快速点击or双击不做处理
                    } else {
                        mLasttime = System.currentTimeMillis();
                        // The current label, not stored state, picks add or delete.
                        if ("点赞".equals(curActionStr)) {
                            mPresenter.addFavort(-1, mFavorId, DevelopmentId);
                        } else {
                            mPresenter.deleteFavort(-1, mFavorId, DevelopmentId);
                        }
                    }
                    break;
                case R.id.commentBtn:
                    // Opens the bar for a plain comment (type 0, no reply user, position 0) while
                    // the hint names the post author.
                    circleEt.setHint("回复 @" + userName);

                    if (null != mCirclePublicCommentContral) {
                        mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, -1,
                                0, null, DevelopmentId, 0);
                    }
                    break;
            }
        }
    }


    /**
     * Deleting posts or comments is not handled on this screen; the listener interface requires
     * these methods.
     */
    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }


    /**
     * No event-bus events are handled here.
     */
    @Override

    protected void onEventComing(EventAction eventCenter) {

    }


}
