/*
 * Binds ShareUrlActivity's title bar, five share rows, two radio buttons and type bar from a root
 * view. Each of the five rows gets a debounced listener that passes the clicked view to
 * onClick(View), which branches on its id. The five row views are also kept in fields so unbind
 * can detach their listeners. unbind nulls every bound field and then removes those listeners; a
 * second call throws.
 */
package com.telvovel.android.ui.activity.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

public class ShareUrlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which marks the bindings as cleared.
   */
  private ShareUrlActivity target;

  /**
   * The clickable row views are kept so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View contactsView;

  private View weixinView;

  private View wechatMomentsView;

  private View weiboView;

  private View qqView;

  @UiThread
  public ShareUrlActivity_ViewBinding(ShareUrlActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUrlActivity_ViewBinding(final ShareUrlActivity target, View source) {
    this.target = target;

    // Required lookups fail with the given description when the id is absent or has the wrong
    // type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    // Fetched as a plain View so one lookup serves both the typed field and the stored listener
    // reference.
    View view = Utils.findRequiredView(source, R.id.Contacts, "field 'mContacts' and method 'onClick'");
    target.mContacts = Utils.castView(view, R.id.Contacts, "field 'mContacts'", CommonItem.class);
    contactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked row itself, so the single onClick(View) can tell the five rows apart
        // by id.
        target.onClick(p0);
      }
    });
    // The local `view` is reused; the previous row is already saved in `contactsView`.
    view = Utils.findRequiredView(source, R.id.weixin, "field 'mWeixin' and method 'onClick'");
    target.mWeixin = Utils.castView(view, R.id.weixin, "field 'mWeixin'", CommonItem.class);
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatMoments, "field 'wechatMoments' and method 'onClick'");
    target.wechatMoments = Utils.castView(view, R.id.wechatMoments, "field 'wechatMoments'", CommonItem.class);
    wechatMomentsView = view;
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
    // The radio buttons and type bar get no click binding here; the activity sets their listeners
    // itself in initView.
    target.typeLinkButton = Utils.findRequiredViewAsType(source, R.id.type_link, "field 'typeLinkButton'", RadioButton.class);
    target.typeImageButton = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'typeImageButton'", RadioButton.class);
    target.linTypeBar = Utils.findRequiredViewAsType(source, R.id.lin_type_bar, "field 'linTypeBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareUrlActivity target = this.target;
    // Guards against a second unbind after `target` was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity, including those that had no listener.
    target.mTitlebar = null;
    target.mContacts = null;
    target.mWeixin = null;
    target.wechatMoments = null;
    target.mWeibo = null;
    target.mQQ = null;
    target.typeLinkButton = null;
    target.typeImageButton = null;
    target.linTypeBar = null;

    // Removing each listener drops the anonymous listener that holds `target`, then the stored
    // view reference is released.
    contactsView.setOnClickListener(null);
    contactsView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    wechatMomentsView.setOnClickListener(null);
    wechatMomentsView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    qqView.setOnClickListener(null);
    qqView = null;
  }
}
