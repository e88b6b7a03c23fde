/*
 * Binds a list of circle posts to ListView rows and picks one of three row layouts from each
 * item's type value: a plain row, a row whose ViewStub holds an image grid, or a row whose stub
 * holds a link body. Rows are recycled through a ViewHolder stored as the view tag, so inflation
 * and view lookup happen only when a row is first created, while text, visibility and listeners
 * are reset on every bind. The adapter is also the view-update listener of the CirclePresenter it
 * builds, and of those callbacks only circle deletion changes the data, by removing the matching
 * post and redrawing. Tapping a row's menu button opens a popup that leads to the post's detail
 * screen.
 */
package com.telvovel.android.adapter.follow;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import com.telvovel.android.R;
import com.telvovel.android.contral.CirclePublicCommentContralV2;
import com.telvovel.android.dialog.CommonDialog;
import com.telvovel.android.entity.follow.CircleListItem;
import com.telvovel.android.entity.follow.DeleteFollowTimelineEntity;
import com.telvovel.android.entity.follow.User;
import com.telvovel.android.entity.v3000.CircleListItemV2;
import com.telvovel.android.mvp.presenter.CirclePresenter;
import com.telvovel.android.mvp.view.ICircleViewUpdateListener;
import com.telvovel.android.net.HttpManageV3000;
import com.telvovel.android.net.callback.BaseCallback;
import com.telvovel.android.ui.activity.follow.CircleDetailActivity;
import com.telvovel.android.util.sharedpreference.UserInfo;
import com.telvovel.android.widget.MultiImageView;
import com.telvovel.android.widget.SnsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class FollowTimelineAdapterV3 extends BaseAdapter implements ICircleViewUpdateListener {


    /**
     * Caches the views of one row; only the fields for the type the row was created with are set,
     * so image fields stay null in link rows, link fields stay null in image rows, and both stay
     * null in type-0 rows.
     */
    class ViewHolder {
        //通用部分
        public TextView nameTv, contentTv, timeTv, delete;
        //普通部分
        public MultiImageView multiImageView;
        //图文部分
        public LinearLayout urlBody;
        public TextView urlContentTv;
        public ImageView urlImageIv, link;

        public SnsPopupWindow snsPopupWindow;
        public View show_dialog;
    }

    /**
     * Must cover every value getItemViewType can return: BaseAdapter needs view types from 0 to
     * count minus one, so item types have to be 0, 1 or 2.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = 3;

    public static final int ITEM_VIEW_TYPE_IMAGE = 2;       //普通内容（文字+图片单独一条数据）
    public static final int ITEM_VIEW_TYPE_DEFAULT = 0;     //系统默认
    public static final int ITEM_VIEW_TYPE_URL = 1;         //图文
    public static final String ITEM_TYPE_IMAGE = "2";         //普通内容（文字+图片单独一条数据）
    public static final String ITEM_TYPE_URL = "1";         //图文

    /**
     * The constructor stores the caller's list itself, so changes the caller makes to it appear
     * after notifyDataSetChanged.
     */
    private List<CircleListItemV2.DataBean> datas = new ArrayList<CircleListItemV2.DataBean>();
    private Activity mContext;

    private int userId = 0;//已登录的用户ID
    private String loginUserName = "";//已登录的用户的用户名
    private CirclePresenter mPresenter;
    private CirclePublicCommentContralV2 mCirclePublicCommentContral;

    public void setmCirclePublicCommentContral(CirclePublicCommentContralV2 mCirclePublicCommentContral) {
        this.mCirclePublicCommentContral = mCirclePublicCommentContral;
    }

    public List<CircleListItemV2.DataBean> getDatas() {
        return datas;
    }

    /**
     * A null list is ignored and the current one kept; the caller still has to call
     * notifyDataSetChanged to redraw.
     */
    public void setDatas(List<CircleListItemV2.DataBean> mData) {
        if (mData != null)
            this.datas = mData;
    }

    /**
     * The logged-in user's id and name are read once here, and the presenter receives this adapter
     * as its update listener.
     */
    public FollowTimelineAdapterV3(Activity context, List<CircleListItemV2.DataBean> mData) {
        this.datas = mData;
        this.mContext = context;
        this.mPresenter = new CirclePresenter(this);

        userId = UserInfo.instance().getUserId(mContext);
        loginUserName = UserInfo.instance().getName(mContext);
    }

    /**
     * The favorite and comment callbacks are empty, so those presenter results leave the list as
     * it is.
     */
    @Override
    public void update2AddFavorite(int circlePosition, int addItemPosition, long developmentId) {
    }

    @Override
    public void update2DeleteFavort(int circlePosition, int deleteItemPosition, long developmentId) {
    }

    @Override
    public void update2AddComment(final int circlePosition, int developmentId, User origUser, long commentId) {
    }

    @Override
    public void update2DeleteComment(final int circlePosition, String commentId) {
    }

    /**
     * Compares the id with each item's developmentId as a string, so "42" matches an item whose
     * developmentId is 42; only the first match is removed, and returning right after the removal
     * stops the loop before indexes shift.
     */
    @Override
    public void update2DeleteCircle(String id) {
        for (int i = 0; i < datas.size(); i++) {
            CircleListItemV2.DataBean item = datas.get(i);
            if (id.equals(String.valueOf(item.getDevelopmentId()))) {
                getDatas().remove(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    /**
     * The item's type is used as the view type, so ListView hands back only views built for the
     * same type and a recycled row's holder fields match its layout.
     */
    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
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
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // rowType decides both which stub layout a new row inflates and which binding branch runs
        // below.
        int rowType = getItemViewType(position);
        ViewHolder holder;
        final CircleListItemV2.DataBean circleItem = datas.get(position);
        final String method = circleItem.getMethod();
        // New rows inflate the shared item layout, look up the common views, then fill the
        // ViewStub with the body for the row type; a type-0 row leaves the stub uninflated.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_circle_item_v3, null);
            ViewStub viewStub = (ViewStub) convertView.findViewById(R.id.linkOrImgViewStub);
            holder.delete = convertView.findViewById(R.id.id_delete);
            holder.show_dialog = convertView.findViewById(R.id.show_dialog);
            holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.contentTv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            switch (rowType) {
                case ITEM_VIEW_TYPE_IMAGE:// 图片类型
                    viewStub.setLayoutResource(R.layout.viewstub_imgbody);
                    // inflate replaces the stub in the hierarchy, so the body views are found
                    // afterwards through convertView.
                    viewStub.inflate();
                    MultiImageView multiImageView = (MultiImageView) convertView.findViewById(R.id.multiImagView);
                    if (multiImageView != null)
                        holder.multiImageView = multiImageView;
                    break;
                case ITEM_VIEW_TYPE_URL:// 链接类型
                    viewStub.setLayoutResource(R.layout.viewstub_urlbody);
                    viewStub.inflate();
                    LinearLayout urlBody = (LinearLayout) convertView.findViewById(R.id.urlBody);
                    if (urlBody != null) {
                        holder.urlBody = urlBody;
                        holder.urlContentTv = (TextView) convertView.findViewById(R.id.urlContentTv);
                        holder.link = convertView.findViewById(R.id.link);
                        // Link rows show their text in urlContentTv, so the shared content view is
                        // hidden.
                        holder.contentTv.setVisibility(View.GONE);
                    }
                    break;
            }
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();
        final String name = circleItem.getUserName();
        final String content = circleItem.getContent();
        final String created = circleItem.getCreated();
        holder.nameTv.setText(name);
        holder.timeTv.setText(created);
        holder.contentTv.setText(content);
        // Binding runs on every call, so each branch sets visibility both ways; otherwise a
        // recycled row would keep the previous item's state.
        switch (rowType) {
            case ITEM_VIEW_TYPE_IMAGE:
                holder.contentTv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(content))
                    holder.contentTv.setVisibility(View.GONE);
                List<CircleListItemV2.DataBean.ImageBean> imageList = circleItem.getImage();

                // Thumbnail URLs (urlMix) and full URLs (url) go into two lists, and an empty
                // entry is dropped from each list on its own.
                ArrayList<String> imgURL = new ArrayList<>();
                ArrayList<String> droidImgURL = new ArrayList<>();
                if (imageList != null) {
                    for (CircleListItemV2.DataBean.ImageBean item : imageList) {
                        if (!TextUtils.isEmpty(item.getUrlMix()))
                            imgURL.add(item.getUrlMix());
                        if (!TextUtils.isEmpty(item.getUrl()))
                            droidImgURL.add(item.getUrl());
                    }
                }
                // The grid is shown whenever the item has any image entries, even if all their
                // URLs were empty and both lists are empty.
                if (imageList != null && imageList.size() > 0) {
                    holder.multiImageView.setVisibility(View.VISIBLE);
                    holder.multiImageView.setList(mContext, imgURL, droidImgURL, MultiImageView.MAX_WIDTH);
                } else
                    holder.multiImageView.setVisibility(View.GONE);
                break;
            case ITEM_VIEW_TYPE_URL:
                String content_url = circleItem.getContent();
                holder.urlContentTv.setText(content_url);
                holder.urlBody.setVisibility(View.VISIBLE);
                holder.contentTv.setVisibility(View.GONE);
                // An empty method hides the icon; a method containing "url=" gets the web-link
                // icon, otherwise methodType 0 gets the app-link icon and any other methodType the
                // go-view icon.
                if (!TextUtils.isEmpty(method)) {
                    holder.link.setVisibility(View.VISIBLE);
                    if (method.contains("url="))
                        holder.link.setBackgroundResource(R.drawable.paoyouquan_weblink);
                    else
                        holder.link.setBackgroundResource(circleItem.getMethodType() == 0 ?
                                R.drawable.paoyouquan_applink : R.drawable.go_view);
                } else
                    holder.link.setVisibility(View.GONE);

                // Set on every bind so the listener captures this item's method and replaces the
                // one left by an earlier item in a recycled row.
                holder.link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(method)) {
                            // The method string is opened as a VIEW intent; if no activity can
                            // handle it, the tap does nothing.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(method));
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // No activity handles this method.
                            }
                        }
                    }
                });

                break;

        }
        //操作按钮显示
        holder.delete.setVisibility(View.VISIBLE);
        // The item is looked up by position when the tap happens, not when the row is bound.
        holder.delete.setOnClickListener(v -> showdelete(datas.get(position), holder, position));
        return convertView;
    }

    /**
     * 弹出菜单，点击后进入动态详情
     */
    private void showdelete(CircleListItemV2.DataBean circleItem, ViewHolder holder, int position) {
        // A new popup is built on each tap; tapping its content dismisses it and opens the detail
        // activity with the post's developmentId under KEY_ID.
        View convertViews = View.inflate(mContext, R.layout.popup_detail_views, null);
        RelativeLayout relativeLayout = (RelativeLayout) convertViews.findViewById(R.id.popup_view);
        final PopupWindow popupWindow = new PopupWindow(convertViews,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeLayout.setOnClickListener(view -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            Intent intent = new Intent(mContext, CircleDetailActivity.class);
            intent.putExtra("KEY_ID", circleItem.getDevelopmentId());
            mContext.startActivity(intent);
        });
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored below the row's show_dialog view.
        popupWindow.showAsDropDown(holder.show_dialog);
    }


    /**
     * 删除
     */
    private void deletes(int groupPostion, final CircleListItem.DataBean data) {
        // Asks for confirmation, then sends the delete request with the item's id; only after the
        // server reports success is the entry at groupPostion removed and the list redrawn, so a
        // failed request leaves the list unchanged.
        new CommonDialog(mContext).builder()
                .setTitle("提示")
                .setContentMsg("你确定删除么？")
                .setNegativeBtn("取消", null)
                .setPositiveBtn("确定", v -> {
                    HttpManageV3000.deleteFollowTime(mContext, "" + data.getId(), new BaseCallback<DeleteFollowTimelineEntity>() {
                        @Override
                        public void onLogicSuccess(DeleteFollowTimelineEntity pDeleteFollowTimelineEntity) {
                            super.onLogicSuccess(pDeleteFollowTimelineEntity);
                            datas.remove(groupPostion);
                            notifyDataSetChanged();
                        }
                    });
                }).show();
    }

    /**
     * 评论与点赞按钮的点击监听器
     */
    private class OnActionItemClickListener implements View.OnClickListener {
        /**
         * Time of the last accepted like tap, used by the 700 ms check below.
         */
        private long mLasttime = 0;
        private int mFavorId;
        private int mCirclePosition;
        private CircleListItem.DataBean mCircleItem;
        private long DevelopmentId;

        /**
         * Captures the post's position, id, data and favorite id when the listener is built, so
         * one instance serves one post.
         */
        public OnActionItemClickListener(int circlePosition, long developmentId, CircleListItem.DataBean circleItem, int favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = circleItem;
            DevelopmentId = developmentId;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The comment button opens the comment input through the controller only if one was
            // set, passing the presenter and this post's position and id.
            if (id == R.id.commentBtn) {
                if (mCirclePublicCommentContral != null) {
                    mCirclePublicCommentContral.editTextBodyVisible(View.VISIBLE, mPresenter, mCirclePosition, 0, null, DevelopmentId, 0);
                }
            } else if (id == R.id.likeBtn) {
                // The button's current label picks the action: the label 点赞 sends addFavort, and
                // any other label sends deleteFavort.
                String status = ((TextView) v).getText().toString();
                // 700毫秒内的重复点击忽略
                if (System.currentTimeMillis() - mLasttime < 700) {
                    return;
                }
                mLasttime = System.currentTimeMillis();
                if ("点赞".equals(status)) {
                    mPresenter.addFavort(mCirclePosition, mFavorId, DevelopmentId);
                } else {
                    mPresenter.deleteFavort(mCirclePosition, mFavorId, DevelopmentId);
                }
            }
        }
    }
}
