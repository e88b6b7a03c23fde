/*
 * Looks up the add-plan screen's views by id in a root view and stores them, cast to their
 * expected types, in the activity's fields. The id lookups throw if a required view is missing, so
 * the layout must contain every id used here. Five views get debounced click listeners that all
 * forward to the activity's single onClick(View), which must tell them apart by the view passed
 * in. The listener-bearing views are also kept in this object's own fields so that unbind can
 * detach them and null every binding.
 */
package com.telvovel.android.ui.activity.single;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.telvovel.android.R;
import com.telvovel.android.widget.MyNumberPicker;
import com.telvovel.android.widget.TitleBarView;

public class PlanAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private PlanAddActivity target;

  /**
   * Views that carry click listeners, held here only so unbind can remove those listeners later.
   */
  private View numberPickerButtonView;
  private View shadeView;
  private View edittextMoneyPerdayView;
  private View tvInfoView;
  private View runDayLinView;

  @UiThread
  public PlanAddActivity_ViewBinding(PlanAddActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanAddActivity_ViewBinding(final PlanAddActivity target, View source) {
    this.target = target;

    // Shared holder for each clickable view: it is found untyped first, stored, then given a
    // listener, so the same instance is both bound and listened to.
    View view;
    target.pickerViewGroup = Utils.findRequiredViewAsType(source, R.id.plan_picker_viewgroup, "field 'pickerViewGroup'", RelativeLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", TitleBarView.class);
    target.btnPush = Utils.findRequiredViewAsType(source, R.id.push, "field 'btnPush'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.dayPicker, "field 'dayPicker'", NumberPickerView.class);
    target.milePicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'milePicker'", MyNumberPicker.class);
    target.numberPickerContent = Utils.findRequiredViewAsType(source, R.id.numberPicker_content, "field 'numberPickerContent'", TextView.class);
    // The description names both the field and the method, so an error for a missing id mentions
    // both uses.
    view = Utils.findRequiredView(source, R.id.numberPicker_button, "field 'numberPickerButton' and method 'onClick'");
    target.numberPickerButton = Utils.castView(view, R.id.numberPicker_button, "field 'numberPickerButton'", Button.class);
    numberPickerButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberPickerView = Utils.findRequiredViewAsType(source, R.id.numberPicker_view, "field 'numberPickerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shade, "field 'shade' and method 'onClick'");
    // The shade is bound as a plain View with no cast, so any view type with this id is accepted.
    target.shade = view;
    shadeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutSingleMoney = Utils.findRequiredViewAsType(source, R.id.layoutSingleMoney, "field 'layoutSingleMoney'", LinearLayout.class);
    target.numberPickerTitle = Utils.findRequiredViewAsType(source, R.id.numberPicker_title, "field 'numberPickerTitle'", TextView.class);
    target.textviewRunTime = Utils.findRequiredViewAsType(source, R.id.textview_run_time, "field 'textviewRunTime'", TextView.class);
    target.textviewRunDay = Utils.findRequiredViewAsType(source, R.id.textview_run_day, "field 'textviewRunDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edittext_money_perday, "field 'edittextMoneyPerday' and method 'onClick'");
    target.edittextMoneyPerday = Utils.castView(view, R.id.edittext_money_perday, "field 'edittextMoneyPerday'", EditText.class);
    edittextMoneyPerdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewTotalMoney = Utils.findRequiredViewAsType(source, R.id.textview_total_money, "field 'textviewTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    tvInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click; the activity has no field for it, so only this object
    // keeps a reference.
    view = Utils.findRequiredView(source, R.id.run_day_lin, "method 'onClick'");
    runDayLinView = view;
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
    // Copies the target and clears the field before nulling anything, so a second call fails at
    // the check instead of working on released views.
    PlanAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickerViewGroup = null;
    target.mTitlebar = null;
    target.btnPush = null;
    target.mScrollView = null;
    target.dayPicker = null;
    target.milePicker = null;
    target.numberPickerContent = null;
    target.numberPickerButton = null;
    target.numberPickerView = null;
    target.shade = null;
    target.layoutSingleMoney = null;
    target.numberPickerTitle = null;
    target.textviewRunTime = null;
    target.textviewRunDay = null;
    target.edittextMoneyPerday = null;
    target.textviewTotalMoney = null;
    target.tvInfo = null;

    // Removing each listener drops the anonymous listener objects, which hold the activity, from
    // views that may outlive this binding.
    numberPickerButtonView.setOnClickListener(null);
    numberPickerButtonView = null;
    shadeView.setOnClickListener(null);
    shadeView = null;
    edittextMoneyPerdayView.setOnClickListener(null);
    edittextMoneyPerdayView = null;
    tvInfoView.setOnClickListener(null);
    tvInfoView = null;
    runDayLinView.setOnClickListener(null);
    runDayLinView = null;
  }
}
