/*
 * Looks up FollowUserInfoActivity's views by id and assigns them to its fields. Clicks on back,
 * follow, city and hobby go to onClick, and the chat icon goes to onViewClicked. Each clickable
 * view is first found as a plain View, then cast for its field, and then given a debouncing click
 * listener. That view is also kept in a field of this binding. unbind uses those fields to remove
 * the listeners and clears every activity field it set.
 */
package com.telvovel.android.ui.activity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.AppNoScrollerListView;
import com.telvovel.android.widget.NumeralTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowUserInfoActivity_ViewBinding implements Unbinder {
  private FollowUserInfoActivity target;

  /**
   * The views that received click listeners, kept only so unbind can detach them.
   */
  private View backClickView;
  private View followClickView;
  private View cityClickView;
  private View hobbyClickView;
  private View chattingClickView;

  @UiThread
  public FollowUserInfoActivity_ViewBinding(FollowUserInfoActivity target) {
    // Searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUserInfoActivity_ViewBinding(final FollowUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view is found untyped first because the same reference is used for both the field and
    // the click listener. A missing id throws, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single required lookup. A missing id or
    // wrong type throws.
    target.imgAvater = Utils.findRequiredViewAsType(source, R.id.img_avater, "field 'imgAvater'", CircleImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_follow, "field 'textFollow' and method 'onClick'");
    target.textFollow = Utils.castView(view, R.id.text_follow, "field 'textFollow'", ImageView.class);
    followClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tvMileage, "field 'tvMileage'", NumeralTextView.class);
    target.mineTotalDay = Utils.findRequiredViewAsType(source, R.id.mine_total_day, "field 'mineTotalDay'", NumeralTextView.class);
    target.mineTotalFollows = Utils.findRequiredViewAsType(source, R.id.mine_total_follows, "field 'mineTotalFollows'", NumeralTextView.class);
    view = Utils.findRequiredView(source, R.id.text_city, "field 'textCity' and method 'onClick'");
    target.textCity = Utils.castView(view, R.id.text_city, "field 'textCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCareer = Utils.findRequiredViewAsType(source, R.id.text_career, "field 'textCareer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_hobby, "field 'textHobby' and method 'onClick'");
    target.textHobby = Utils.castView(view, R.id.text_hobby, "field 'textHobby'", TextView.class);
    hobbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", AppNoScrollerListView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.sig = Utils.findRequiredViewAsType(source, R.id.sig, "field 'sig'", TextView.class);
    target.lyCity = Utils.findRequiredViewAsType(source, R.id.ly_city, "field 'lyCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_chatting, "field 'imgChatting' and method 'onViewClicked'");
    target.imgChatting = Utils.castView(view, R.id.img_chatting, "field 'imgChatting'", ImageView.class);
    chattingClickView = view;
    // The chat icon is the only view routed to onViewClicked instead of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserInfoActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's network callbacks check textCareer and recyclerView for null to tell that the
    // bindings are gone.
    target.back = null;
    target.imgAvater = null;
    target.username = null;
    target.textFollow = null;
    target.tvMileage = null;
    target.mineTotalDay = null;
    target.mineTotalFollows = null;
    target.textCity = null;
    target.textCareer = null;
    target.textHobby = null;
    target.recyclerView = null;
    target.parent = null;
    target.sig = null;
    target.lyCity = null;
    target.imgChatting = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    followClickView.setOnClickListener(null);
    followClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    hobbyClickView.setOnClickListener(null);
    hobbyClickView = null;
    chattingClickView.setOnClickListener(null);
    chattingClickView = null;
  }
}
