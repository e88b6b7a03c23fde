/*
 * Binds the views of the group-creation screen into fields of a CreateGroupActivity and routes
 * clicks on eight views to its single onClick(View) method. The two-argument constructor looks up
 * each view by ID under a source view and stores it in the activity's field. For each clickable
 * view it also sets a listener and keeps its own reference, so unbind can remove that listener
 * later. The one-argument constructor searches the activity's window decor view. unbind clears the
 * activity's fields first and then the listeners, and it may run only once.
 */
package com.telvovel.android.ui.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.telvovel.android.R;
import com.telvovel.android.widget.SimpleTitleBarView;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * released.
   */
  private CreateGroupActivity target;

  /**
   * Each of these View fields holds one clickable view, so unbind can still reach it to remove its
   * listener after the activity's fields are nulled.
   */
  private View view2131297283;

  private View view2131297187;

  private View view2131297190;

  private View view2131297127;

  private View view2131297076;

  private View view2131297250;

  private View view2131296767;

  private View view2131296957;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", SimpleTitleBarView.class);
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.startTimeText, "field 'startTimeText'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same view can also get the
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.startTime_lin, "field 'startTimeLin' and method 'onClick'");
    target.startTimeLin = Utils.castView(view, R.id.startTime_lin, "field 'startTimeLin'", LinearLayout.class);
    view2131297283 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, which must tell them apart by the
        // passed view, for example by its ID.
        target.onClick(p0);
      }
    });
    target.inputTimeText = Utils.findRequiredViewAsType(source, R.id.inputTimeText, "field 'inputTimeText'", TextView.class);
    target.runDayText = Utils.findRequiredViewAsType(source, R.id.run_day_text, "field 'runDayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_day_lin, "field 'runDayLin' and method 'onClick'");
    target.runDayLin = Utils.castView(view, R.id.run_day_lin, "field 'runDayLin'", LinearLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.runKilometreText = Utils.findRequiredViewAsType(source, R.id.run_kilometre_text, "field 'runKilometreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.run_kilometre_lin, "field 'runKilometreLin' and method 'onClick'");
    target.runKilometreLin = Utils.castView(view, R.id.run_kilometre_lin, "field 'runKilometreLin'", LinearLayout.class);
    view2131297190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.single_money, "field 'moneyEdit'", EditText.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.push, "field 'push' and method 'onClick'");
    target.push = Utils.castView(view, R.id.push, "field 'push'", Button.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyPerMiles = Utils.findRequiredViewAsType(source, R.id.moneyPerMiles, "field 'moneyPerMiles'", TextView.class);
    target.numberPickerTitle = Utils.findRequiredViewAsType(source, R.id.numberPicker_title, "field 'numberPickerTitle'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPickerView.class);
    target.numberPickerContent = Utils.findRequiredViewAsType(source, R.id.numberPicker_content, "field 'numberPickerContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numberPicker_button, "field 'numberPickerButton' and method 'onClick'");
    target.numberPickerButton = Utils.castView(view, R.id.numberPicker_button, "field 'numberPickerButton'", Button.class);
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberPickerView = Utils.findRequiredViewAsType(source, R.id.numberPicker_view, "field 'numberPickerView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shade, "field 'shade' and method 'onClick'");
    // shade is stored as a plain View, so no cast is needed.
    target.shade = view;
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint, "field 'hint' and method 'onClick'");
    target.hint = Utils.castView(view, R.id.hint, "field 'hint'", TextView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privateButton = Utils.findRequiredViewAsType(source, R.id.privateButton, "field 'privateButton'", SwitchButton.class);
    // llSingle_money only gets a listener and has no field in the activity, so the reference kept
    // here is the only way unbind reaches it.
    view = Utils.findRequiredView(source, R.id.llSingle_money, "method 'onClick'");
    view2131296957 = view;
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
    CreateGroupActivity target = this.target;
    // Clearing target before anything else makes a second unbind call fail with this exception
    // instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so code in the activity
    // that checks them for null can tell the screen is gone.
    target.titlebar = null;
    target.startTimeText = null;
    target.startTimeLin = null;
    target.inputTimeText = null;
    target.runDayText = null;
    target.runDayLin = null;
    target.runKilometreText = null;
    target.runKilometreLin = null;
    target.moneyEdit = null;
    target.totalMoney = null;
    target.push = null;
    target.moneyPerMiles = null;
    target.numberPickerTitle = null;
    target.numberPicker = null;
    target.numberPickerContent = null;
    target.numberPickerButton = null;
    target.numberPickerView = null;
    target.shade = null;
    target.hint = null;
    target.privateButton = null;

    // Each anonymous listener captures the activity, so removing them keeps the views from holding
    // the activity after unbind.
    view2131297283.setOnClickListener(null);
    view2131297283 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
  }
}
