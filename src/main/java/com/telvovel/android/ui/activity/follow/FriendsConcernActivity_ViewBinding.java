/*
 * Connects a FriendsConcernActivity to its layout. The constructor looks up each view by id, casts
 * it to the type its field is declared with and stores it on the activity. It also sends clicks on
 * five containers to the activity's single onClick(View) handler through debouncing listeners. The
 * view tree is either the activity's decor view or a root the caller passes in. unbind() undoes
 * all of this: it nulls every bound field, detaches the five listeners and drops its own
 * references, and a second call throws IllegalStateException.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class FriendsConcernActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private FriendsConcernActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on the follow container; the other
   * four View fields below serve the same purpose for their containers.
   */
  private View followConcernParentView;

  private View phoneConcernParentView;

  private View qqConcernParentView;

  private View wxConcernParentView;

  private View searchClickView;

  @UiThread
  public FriendsConcernActivity_ViewBinding(FriendsConcernActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsConcernActivity_ViewBinding(final FriendsConcernActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", SimpleTitleBarView.class);
    // Each clickable container is found once as a plain View, cast separately for its field, and
    // the same View is kept so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.follow_concern_parent, "field 'followConcernParent' and method 'onClick'");
    target.followConcernParent = Utils.castView(view, R.id.follow_concern_parent, "field 'followConcernParent'", RelativeLayout.class);
    followConcernParentView = view;
    // All five listeners forward to the same onClick(View), so the activity tells the containers
    // apart by the id of v; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.followImage = Utils.findRequiredViewAsType(source, R.id.follow_image, "field 'followImage'", ImageView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_concern_parent, "field 'phoneConcernParent' and method 'onClick'");
    target.phoneConcernParent = Utils.castView(view, R.id.phone_concern_parent, "field 'phoneConcernParent'", RelativeLayout.class);
    phoneConcernParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneImage = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'phoneImage'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_concern_parent, "field 'qqConcernParent' and method 'onClick'");
    target.qqConcernParent = Utils.castView(view, R.id.qq_concern_parent, "field 'qqConcernParent'", RelativeLayout.class);
    qqConcernParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qqImage = Utils.findRequiredViewAsType(source, R.id.qq_image, "field 'qqImage'", ImageView.class);
    target.qqTv = Utils.findRequiredViewAsType(source, R.id.qq_tv, "field 'qqTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_concern_parent, "field 'wxConcernParent' and method 'onClick'");
    target.wxConcernParent = Utils.castView(view, R.id.wx_concern_parent, "field 'wxConcernParent'", RelativeLayout.class);
    wxConcernParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wxImage = Utils.findRequiredViewAsType(source, R.id.wx_image, "field 'wxImage'", ImageView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // followLing, phoneLing, qqLing and wxLing are bound as plain View with no cast, so a view of
    // any type with those ids is accepted.
    target.followLing = Utils.findRequiredView(source, R.id.follow_ling, "field 'followLing'");
    target.phoneLing = Utils.findRequiredView(source, R.id.phone_ling, "field 'phoneLing'");
    view = Utils.findRequiredView(source, R.id.search_click, "field 'searchClick' and method 'onClick'");
    target.searchClick = Utils.castView(view, R.id.search_click, "field 'searchClick'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RelativeLayout.class);
    target.qqLing = Utils.findRequiredView(source, R.id.qq_ling, "field 'qqLing'");
    target.wxLing = Utils.findRequiredView(source, R.id.wx_ling, "field 'wxLing'");
    target.lly = Utils.findRequiredViewAsType(source, R.id.lly, "field 'lly'", LinearLayout.class);
    target.activityFriendsConcern = Utils.findRequiredViewAsType(source, R.id.activity_friends_concern, "field 'activityFriendsConcern'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsConcernActivity target = this.target;
    // Guards against a second unbind on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above fires on any later call even if
    // this one fails partway.
    this.target = null;

    target.back = null;
    target.followConcernParent = null;
    target.followImage = null;
    target.followTv = null;
    target.phoneConcernParent = null;
    target.phoneImage = null;
    target.phoneTv = null;
    target.qqConcernParent = null;
    target.qqImage = null;
    target.qqTv = null;
    target.wxConcernParent = null;
    target.wxImage = null;
    target.wxTv = null;
    target.content = null;
    target.followLing = null;
    target.phoneLing = null;
    target.searchClick = null;
    target.rv = null;
    target.qqLing = null;
    target.wxLing = null;
    target.lly = null;
    target.activityFriendsConcern = null;

    // Removing each listener stops the views from holding the anonymous listener, which keeps a
    // reference to the activity.
    followConcernParentView.setOnClickListener(null);
    followConcernParentView = null;
    phoneConcernParentView.setOnClickListener(null);
    phoneConcernParentView = null;
    qqConcernParentView.setOnClickListener(null);
    qqConcernParentView = null;
    wxConcernParentView.setOnClickListener(null);
    wxConcernParentView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
