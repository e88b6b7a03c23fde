/*
 * Looks up the views of the year plan detail screen by resource id under a root view and writes
 * them into the activity's package-visible fields. unbind clears those fields again. All binding
 * happens in the constructor, so the activity's layout must already be inflated when it runs.
 * unbind may be called once, and afterwards the activity holds no references to these views.
 */
package com.telvovel.android.ui.activity.shop.yearplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.TitleBarView;

public class YearPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private YearPlanDetailActivity target;

  @UiThread
  public YearPlanDetailActivity_ViewBinding(YearPlanDetailActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's window
    // can be found, not only one inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearPlanDetailActivity_ViewBinding(YearPlanDetailActivity target, View source) {
    this.target = target;

    // Every lookup below is required. If an id is missing from source, Butter Knife throws
    // IllegalStateException naming the quoted field. The AsType variants also throw when the view
    // found is not of the given class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // line is kept as a plain View, so no cast or type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.tvYearplanTitle = Utils.findRequiredViewAsType(source, R.id.tv_yearplan_title, "field 'tvYearplanTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.planInfo = Utils.findRequiredViewAsType(source, R.id.plan_info, "field 'planInfo'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // currentProgressBar is bound as a TextView; the bar itself is the ProgressBar field on the
    // next line.
    target.currentProgressBar = Utils.findRequiredViewAsType(source, R.id.current_ProgressBar, "field 'currentProgressBar'", TextView.class);
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    target.planProgress = Utils.findRequiredViewAsType(source, R.id.plan_progress, "field 'planProgress'", RelativeLayout.class);
    target.tvCurrentKm = Utils.findRequiredViewAsType(source, R.id.tv_current_km, "field 'tvCurrentKm'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.tvYearplanHint = Utils.findRequiredViewAsType(source, R.id.tv_yearplan_hint, "field 'tvYearplanHint'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LinearLayout.class);
    target.recommendLv = Utils.findRequiredViewAsType(source, R.id.recommend_lv, "field 'recommendLv'", HorizontalScrollView.class);
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.parentRecommend = Utils.findRequiredViewAsType(source, R.id.parent_recommend, "field 'parentRecommend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing the field lets the lines below null the views while this
    // binding already counts as unbound. A second call then finds null and throws.
    YearPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, in the same order.
    target.titlebar = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.line = null;
    target.icon = null;
    target.tvYearplanTitle = null;
    target.tvMoney = null;
    target.planInfo = null;
    target.tv = null;
    target.currentProgressBar = null;
    target.ProgressBar = null;
    target.planProgress = null;
    target.tvCurrentKm = null;
    target.parent = null;
    target.tvYearplanHint = null;
    target.lv = null;
    target.recommendLv = null;
    target.tvF = null;
    target.tvHint = null;
    target.tvLine = null;
    target.parentRecommend = null;
  }
}
