/*
 * Binds the views of SendRedEnvelopesActivityV2's layout to the activity's fields and sends clicks
 * on eight of those views to the activity's single onClick(View) method. The constructor looks up
 * each view by resource id under a root view and keeps each clickable view in a private field.
 * unbind() later nulls every bound field on the activity and removes the listeners from the kept
 * views. The calls must come in that order: construct once after the layout exists, then unbind
 * once.
 */
package com.telvovel.android.ui.activity.envelopes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.telvovel.android.R;
import com.telvovel.android.widget.MyNumberPicker;
import com.telvovel.android.widget.TitleBarView;

public class SendRedEnvelopesActivityV2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null in unbind, which is how a second unbind
   * is detected.
   */
  private SendRedEnvelopesActivityV2 target;

  /**
   * Holds the view found for R.id.layoutDatetime so unbind can clear its click listener. The seven
   * View fields below do the same for the other clickable views, in the order they are bound.
   */
  private View view2131296875;

  private View view2131296909;

  private View view2131297238;

  private View view2131297232;

  private View view2131297250;

  private View view2131296507;

  private View view2131296506;

  private View view2131296438;

  /**
   * Searches from the window's decor view, so every id is looked up across the whole activity
   * hierarchy. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public SendRedEnvelopesActivityV2_ViewBinding(SendRedEnvelopesActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in a fixed sequence, and the first missing id or wrong view class throws.
   * When that happens, the fields bound before the failure stay set on target.
   */
  @UiThread
  public SendRedEnvelopesActivityV2_ViewBinding(final SendRedEnvelopesActivityV2 target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast for its field, stored for
    // unbind, and then given a listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.sendMilesPicker = Utils.findRequiredViewAsType(source, R.id.send_milesPicker, "field 'sendMilesPicker'", MyNumberPicker.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.planPickerViewgroup = Utils.findRequiredViewAsType(source, R.id.plan_picker_viewgroup, "field 'planPickerViewgroup'", RelativeLayout.class);
    target.textviewDatetime = Utils.findRequiredViewAsType(source, R.id.textview_datetime, "field 'textviewDatetime'", TextView.class);
    // The description names both the field and the method, so a lookup failure message says which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.layoutDatetime, "field 'layoutDatetime' and method 'onClick'");
    target.layoutDatetime = Utils.castView(view, R.id.layoutDatetime, "field 'layoutDatetime'", LinearLayout.class);
    view2131296875 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to the same handler. It receives the clicked view, and that is
        // the only way it can tell the eight sources apart.
        target.onClick(p0);
      }
    });
    target.edittextMoney = Utils.findRequiredViewAsType(source, R.id.edittext_money, "field 'edittextMoney'", EditText.class);
    target.layoutSingleMoney = Utils.findRequiredViewAsType(source, R.id.layoutSingleMoney, "field 'layoutSingleMoney'", LinearLayout.class);
    target.textviewNumber = Utils.findRequiredViewAsType(source, R.id.textview_number, "field 'textviewNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_number, "field 'layoutNumber' and method 'onClick'");
    target.layoutNumber = Utils.castView(view, R.id.layout_number, "field 'layoutNumber'", LinearLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textviewTotalMoney = Utils.findRequiredViewAsType(source, R.id.textview_total_money, "field 'textviewTotalMoney'", TextView.class);
    // send_push is bound as a Button and follows the same find, cast, store and listen sequence as
    // layoutDatetime above.
    view = Utils.findRequiredView(source, R.id.send_push, "field 'sendPush' and method 'onClick'");
    target.sendPush = Utils.castView(view, R.id.send_push, "field 'sendPush'", Button.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendTvPaytyple = Utils.findRequiredViewAsType(source, R.id.send_tv_paytyple, "field 'sendTvPaytyple'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_btn_PayType, "field 'sendBtnPayType' and method 'onClick'");
    target.sendBtnPayType = Utils.castView(view, R.id.send_btn_PayType, "field 'sendBtnPayType'", TextView.class);
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // shade is stored as a plain View, so no cast is needed, but it is still clickable and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.shade, "field 'shade' and method 'onClick'");
    target.shade = view;
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enveNumberPicker = Utils.findRequiredViewAsType(source, R.id.enve_number_picker, "field 'enveNumberPicker'", MyNumberPicker.class);
    view = Utils.findRequiredView(source, R.id.button_pick_number, "field 'buttonPickNumber' and method 'onClick'");
    target.buttonPickNumber = Utils.castView(view, R.id.button_pick_number, "field 'buttonPickNumber'", Button.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.enveNumberLin = Utils.findRequiredViewAsType(source, R.id.enve_number_lin, "field 'enveNumberLin'", LinearLayout.class);
    target.numberPickerTitle = Utils.findRequiredViewAsType(source, R.id.numberPicker_title, "field 'numberPickerTitle'", TextView.class);
    target.dayPicker = Utils.findRequiredViewAsType(source, R.id.day_picker, "field 'dayPicker'", DayPickerView.class);
    target.layoutDatetimePicker = Utils.findRequiredViewAsType(source, R.id.layout_datetime_picker, "field 'layoutDatetimePicker'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_pick_datetime, "field 'buttonPickDatetime' and method 'onClick'");
    target.buttonPickDatetime = Utils.castView(view, R.id.button_pick_datetime, "field 'buttonPickDatetime'", Button.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The btn_close id fills the field buttonPickDatetimeClose and is cast to ImageView rather
    // than Button.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'buttonPickDatetimeClose' and method 'onClick'");
    target.buttonPickDatetimeClose = Utils.castView(view, R.id.btn_close, "field 'buttonPickDatetimeClose'", ImageView.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPickDatetime = Utils.findRequiredViewAsType(source, R.id.text_pick_datetime, "field 'textPickDatetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is read and cleared before anything else is touched, so a repeated call throws
    // instead of clearing the fields again.
    SendRedEnvelopesActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Activity code that runs
    // after unbind sees null in every field listed here.
    target.titlebar = null;
    target.textView2 = null;
    target.sendMilesPicker = null;
    target.textView3 = null;
    target.planPickerViewgroup = null;
    target.textviewDatetime = null;
    target.layoutDatetime = null;
    target.edittextMoney = null;
    target.layoutSingleMoney = null;
    target.textviewNumber = null;
    target.layoutNumber = null;
    target.textviewTotalMoney = null;
    target.sendPush = null;
    target.sendTvPaytyple = null;
    target.sendBtnPayType = null;
    target.scrollView = null;
    target.shade = null;
    target.enveNumberPicker = null;
    target.buttonPickNumber = null;
    target.enveNumberLin = null;
    target.numberPickerTitle = null;
    target.dayPicker = null;
    target.layoutDatetimePicker = null;
    target.buttonPickDatetime = null;
    target.buttonPickDatetimeClose = null;
    target.textPickDatetime = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable. Each stored view is then released too.
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
