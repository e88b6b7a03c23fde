/*
 * Binds the views of the follows-timeline screen to FollowsTimelineActivity: the contact list
 * area, the match count, the unread-message strip, the title bar and four clickable controls. The
 * contact button, follow button, unread-message strip and close button all send their clicks to
 * the single target.onClick, which has to tell them apart by id. Each clickable view is kept in a
 * field here so that unbind() can detach its listener after nulling the activity's fields. The
 * constructor must run after the layout is inflated, and unbind() may run only once.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.telvovel.android.widget.TitleBarView;
import de.hdodenhof.circleimageview.CircleImageView;

public class FollowsTimelineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the binding was already released.
   */
  private FollowsTimelineActivity target;

  /**
   * These four fields keep the clickable views only so their listeners can be removed in unbind().
   */
  private View viewContactButton;
  private View viewFollowButton;
  private View viewUnreadMsgLayout;
  private View viewBtnClose;

  @UiThread
  public FollowsTimelineActivity_ViewBinding(FollowsTimelineActivity target) {
    // Searches the whole window from the decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowsTimelineActivity_ViewBinding(final FollowsTimelineActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so
    // layout and field types must agree.
    target.contactListLayout = Utils.findRequiredViewAsType(source, R.id.contact_list_layout, "field 'contactListLayout'", LinearLayout.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.match_count, "field 'matchCount'", TextView.class);
    target.contactListView = Utils.findRequiredViewAsType(source, R.id.contactListView, "field 'contactListView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.contact_button, "field 'contactButton' and method 'onClick'");
    target.contactButton = Utils.castView(view, R.id.contact_button, "field 'contactButton'", TextView.class);
    viewContactButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_button, "field 'followButton' and method 'onClick'");
    target.followButton = Utils.castView(view, R.id.follow_button, "field 'followButton'", TextView.class);
    viewFollowButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    // The unread-message strip is stored as a LinearLayout field and is also clickable.
    view = Utils.findRequiredView(source, R.id.unread_msg_layout, "field 'unreadMsgLayout' and method 'onClick'");
    target.unreadMsgLayout = Utils.castView(view, R.id.unread_msg_layout, "field 'unreadMsgLayout'", LinearLayout.class);
    viewUnreadMsgLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.unreadCount = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'unreadCount'", TextView.class);
    // The unread user's icon is a CircleImageView from the hdodenhof library, and the layout must
    // use that class for the cast to succeed.
    target.unreadUserIcon = Utils.findRequiredViewAsType(source, R.id.unread_user_icon, "field 'unreadUserIcon'", CircleImageView.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'layoutContact'", RelativeLayout.class);
    // The close button gets a click listener but no field on the activity, so only onClick sees
    // it, and unbind() has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowsTimelineActivity target = this.target;
    // A second unbind() fails here with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactListLayout = null;
    target.matchCount = null;
    target.contactListView = null;
    target.contactButton = null;
    target.followButton = null;
    target.tipsLayout = null;
    target.unreadMsgLayout = null;
    target.unreadCount = null;
    target.unreadUserIcon = null;
    target.mTitlebar = null;
    target.layoutContact = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // captured target.
    viewContactButton.setOnClickListener(null);
    viewContactButton = null;
    viewFollowButton.setOnClickListener(null);
    viewFollowButton = null;
    viewUnreadMsgLayout.setOnClickListener(null);
    viewUnreadMsgLayout = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
