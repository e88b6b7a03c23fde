/*
 * Connects AddChallengeActivity to its layout by finding each annotated view by id, assigning it
 * to the activity's field, and attaching click listeners that forward to onViewClicked. The four
 * click-target views are also kept here. unbind reverses all of this by clearing the activity's
 * fields and detaching every listener, and it may run only once per binding.
 */
package com.telvovel.android.ui.activity.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;

public class AddChallengeActivity_ViewBinding implements Unbinder {
  private AddChallengeActivity target;

  /**
   * The click-target views are kept so unbind can detach their listeners later.
   */
  private View view2131296929;

  private View view2131296933;

  private View view2131296931;

  private View view2131296467;

  @UiThread
  public AddChallengeActivity_ViewBinding(AddChallengeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChallengeActivity_ViewBinding(final AddChallengeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvChallengeDate = Utils.findRequiredViewAsType(source, R.id.tv_challenge_date, "field 'tvChallengeDate'", TextView.class);
    target.tvRunTime = Utils.findRequiredViewAsType(source, R.id.tv_run_time, "field 'tvRunTime'", TextView.class);
    target.tvRunDay = Utils.findRequiredViewAsType(source, R.id.tv_run_day, "field 'tvRunDay'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.edMoney = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'edMoney'", EditText.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTipsRunDay = Utils.findRequiredViewAsType(source, R.id.tv_tips_run_day, "field 'tvTipsRunDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_datetime, "method 'onViewClicked'");
    view2131296929 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks arriving in immediate succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_run_day, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_miles, "method 'onViewClicked'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button reaches create() through the same handler; onViewClicked tells the views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_push, "method 'onViewClicked'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChallengeActivity target = this.target;
    // A second unbind fails immediately instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvChallengeDate = null;
    target.tvRunTime = null;
    target.tvRunDay = null;
    target.tvMileage = null;
    target.edMoney = null;
    target.tvTotalMoney = null;
    target.tvTipsRunDay = null;

    // Removing each listener also drops that listener's captured reference to the activity.
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
  }
}
