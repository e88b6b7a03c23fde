/*
 * Fills seven view fields of a FollowsCircleFragment from its inflated layout. It attaches
 * debounced click listeners to six of those views, and each listener calls the fragment's onClick.
 * Each clickable view is also kept in a private field so unbind can clear its listener along with
 * the fragment's fields. The binding is single-use: after unbind the target is null, and a repeat
 * call throws IllegalStateException.
 */
package com.telvovel.android.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.android.R;
import com.telvovel.android.widget.CommonItem;
import com.telvovel.android.widget.TitleBarView;

public class FollowsCircleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to detect that bindings were already cleared.
   */
  private FollowsCircleFragment target;

  private View myRunCircleView;
  private View stepRankingView;
  private View myFollowsView;
  /**
   * Holds the my_reward_circusee row so unbind can remove its listener.
   */
  private View myRewardCirusee;
  private View welfareView;
  private View sleepView;

  @UiThread
  public FollowsCircleFragment_ViewBinding(final FollowsCircleFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The same View is then cast to CommonItem for the field.
    View view = Utils.findRequiredView(source, R.id.my_run_circle, "field 'myRunCircle' and method 'onClick'");
    target.myRunCircle = Utils.castView(view, R.id.my_run_circle, "field 'myRunCircle'", CommonItem.class);
    myRunCircleView = view;
    // Each listener passes the clicked view itself, so onClick can switch on its id. Debouncing
    // drops repeat taps until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.step_ranking, "field 'stepRanking' and method 'onClick'");
    target.stepRanking = Utils.castView(view, R.id.step_ranking, "field 'stepRanking'", CommonItem.class);
    stepRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follows, "field 'myFollows' and method 'onClick'");
    target.myFollows = Utils.castView(view, R.id.my_follows, "field 'myFollows'", CommonItem.class);
    myFollowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_reward_circusee, "field 'myRewardCircusee' and method 'onClick'");
    target.myRewardCircusee = Utils.castView(view, R.id.my_reward_circusee, "field 'myRewardCircusee'", CommonItem.class);
    myRewardCirusee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.welfare, "field 'welfare' and method 'onClick'");
    target.welfare = Utils.castView(view, R.id.welfare, "field 'welfare'", CommonItem.class);
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sleep, "field 'sleep' and method 'onClick'");
    target.sleep = Utils.castView(view, R.id.sleep, "field 'sleep'", CommonItem.class);
    sleepView = view;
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
    FollowsCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.myRunCircle = null;
    target.stepRanking = null;
    target.myFollows = null;
    target.myRewardCircusee = null;
    target.welfare = null;
    target.sleep = null;

    // The listeners capture target, so they are removed before the view references are dropped,
    // which lets the fragment be released.
    myRunCircleView.setOnClickListener(null);
    myRunCircleView = null;
    stepRankingView.setOnClickListener(null);
    stepRankingView = null;
    myFollowsView.setOnClickListener(null);
    myFollowsView = null;
    myRewardCirusee.setOnClickListener(null);
    myRewardCirusee = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
    sleepView.setOnClickListener(null);
    sleepView = null;
  }
}
