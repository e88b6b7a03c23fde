/*
 * Connects NewPhoneActivity's seven annotated fields to views under a root view. It sends clicks
 * from the phone row, the get-code button, the code row and the submit button to the activity's
 * onClick(View), passing the clicked view so its id selects the branch. Four fields keep those
 * clickable views so unbind can remove their listeners after it nulls the activity's fields and
 * its own target reference. The one-argument constructor roots the lookups at the activity
 * window's decor view.
 */
package com.telvovel.android.ui.activity.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.ClearEditText;
import com.telvovel.android.widget.TitleBarView;

public class NewPhoneActivity_ViewBinding implements Unbinder {
  private NewPhoneActivity target;

  /**
   * Saved clickable views, one per bound click target. Only unbind reads them, to clear their
   * listeners.
   */
  private View view2131296911;

  private View view2131296720;

  private View view2131296895;

  private View view2131297127;

  @UiThread
  public NewPhoneActivity_ViewBinding(NewPhoneActivity target) {
    // Delegates with the decor view as root, so the activity's content view has to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhoneActivity_ViewBinding(final NewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are looked up and cast in one step. The clickable ones below are looked up,
    // cast, stored and then given a listener.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.mCheckPhoneNumber = Utils.findRequiredViewAsType(source, R.id.check_phone_number, "field 'mCheckPhoneNumber'", ClearEditText.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'mLayoutPhone' and method 'onClick'");
    target.mLayoutPhone = Utils.castView(view, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    view2131296911 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInputcode = Utils.findRequiredViewAsType(source, R.id.inputcode, "field 'mInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetcode' and method 'onClick'");
    target.mGetcode = Utils.castView(view, R.id.getcode, "field 'mGetcode'", Button.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_code, "field 'mLayoutCode' and method 'onClick'");
    target.mLayoutCode = Utils.castView(view, R.id.layout_code, "field 'mLayoutCode'", RelativeLayout.class);
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push, "field 'mPush' and method 'onClick'");
    target.mPush = Utils.castView(view, R.id.push, "field 'mPush'", Button.class);
    view2131297127 = view;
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
    NewPhoneActivity target = this.target;
    // A second unbind call throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mCheckPhoneNumber = null;
    target.mLayoutPhone = null;
    target.mInputcode = null;
    target.mGetcode = null;
    target.mLayoutCode = null;
    target.mPush = null;

    // Listeners are removed through the saved views rather than the activity's fields, which were
    // already set to null above.
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
