/*
 * Wires SelectFriendsActivity's title bar and four channel rows (contacts, WeChat, Weibo, QQ) into
 * the activity's fields. Every row gets a debouncing listener that forwards to the same
 * target.onClick. Each clickable view is also kept in a field of this class, so that unbind() can
 * remove its listener after clearing the activity's fields. unbind() may be called only once.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

/**
 * Binds SelectFriendsActivity's views and routes clicks on the four channel rows to
 * onClick(View), which branches on the view id.
 */
public class SelectFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which then treats null as "already unbound".
   */
  private SelectFriendsActivity target;

  /**
   * This and the next three fields exist only so unbind() can detach the listeners.
   */
  private View contactsView;

  private View weixinView;

  private View weiboView;

  private View qqView;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // Lookups start at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(final SelectFriendsActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // findRequiredView throws when R.id.Contacts is missing; the quoted text names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.Contacts, "field 'mContacts' and method 'onClick'");
    target.mContacts = Utils.castView(view, R.id.Contacts, "field 'mContacts'", CommonItem.class);
    contactsView = view;
    // All four listeners forward to the same onClick, so adding a row here also needs a matching
    // case in the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'mWeixin' and method 'onClick'");
    target.mWeixin = Utils.castView(view, R.id.weixin, "field 'mWeixin'", CommonItem.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "field 'mWeibo' and method 'onClick'");
    target.mWeibo = Utils.castView(view, R.id.weibo, "field 'mWeibo'", CommonItem.class);
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ, "field 'mQQ' and method 'onClick'");
    target.mQQ = Utils.castView(view, R.id.QQ, "field 'mQQ'", CommonItem.class);
    qqView = view;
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
    SelectFriendsActivity target = this.target;
    // Calling unbind() twice throws instead of failing on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mContacts = null;
    target.mWeixin = null;
    target.mWeibo = null;
    target.mQQ = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    contactsView.setOnClickListener(null);
    contactsView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
