/*
 * ButterKnife view binding for AddMyAddressActivity. The constructor finds each annotated view in
 * source by id, casts it and stores it in the activity's field. It also routes layout_area,
 * btn_add_address and shade_view clicks to the activity's onClick through debouncing listeners.
 * unbind reverses all of this and can succeed only once per instance.
 */
package com.telvovel.android.ui.activity.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class AddMyAddressActivity_ViewBinding implements Unbinder {
  private AddMyAddressActivity target;

  /**
   * Clickable views are kept here so unbind can still detach their listeners after the activity's
   * fields are nulled.
   */
  private View layoutAreaView;
  private View btnAddAddressView;
  private View shadeViewView;

  @UiThread
  public AddMyAddressActivity_ViewBinding(AddMyAddressActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyAddressActivity_ViewBinding(final AddMyAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type; the quoted string names the field
    // in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layoutArea' and method 'onClick'");
    target.layoutArea = Utils.castView(view, R.id.layout_area, "field 'layoutArea'", LinearLayout.class);
    layoutAreaView = view;
    // Each debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'edAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onClick'");
    target.btnAddAddress = Utils.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    btnAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shade_view, "field 'shadeView' and method 'onClick'");
    // No cast here because shadeView is declared as a plain View.
    target.shadeView = view;
    shadeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewListAddress = Utils.findRequiredViewAsType(source, R.id.view_list_address, "field 'viewListAddress'", XRecyclerView.class);
    target.addressDialog = Utils.findRequiredViewAsType(source, R.id.address_dialog, "field 'addressDialog'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMyAddressActivity target = this.target;
    // A second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.editName = null;
    target.editPhone = null;
    target.tvArea = null;
    target.layoutArea = null;
    target.edAddress = null;
    target.btnAddAddress = null;
    target.layoutMain = null;
    target.shadeView = null;
    target.viewListAddress = null;
    target.addressDialog = null;
    target.titlebar = null;

    // Listeners are removed so the views no longer point back to the activity through the
    // anonymous classes.
    layoutAreaView.setOnClickListener(null);
    layoutAreaView = null;
    btnAddAddressView.setOnClickListener(null);
    btnAddAddressView = null;
    shadeViewView.setOnClickListener(null);
    shadeViewView = null;
  }
}
